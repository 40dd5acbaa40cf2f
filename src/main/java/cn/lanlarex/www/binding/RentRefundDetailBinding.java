/*
 * Keeps eleven views of the refund detail screen as final fields, set once by the constructor,
 * along with one nullable refundDetail variable. That variable is passed in through the abstract
 * setRefundDetail, which a concrete subclass implements to store the value in the protected field.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.buy.models.OrderListItem;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Base for the refund detail layout (activity_rent_refund_detail). It exposes the image, the amount
 * and status views and holds the refundDetail variable, a meeting-room or workstation refund seen
 * as an OrderListItem.
 */
public abstract class RentRefundDetailBinding extends ViewDataBinding {

    public final UWImageView imageView;
    public final TextView orderMoneyText;
    public final TextView nameText;
    public final TextView refundMoneyText;
    public final TextView orderSourceText;
    public final TextView refundTimeText;
    public final TextView flowText;
    public final TextView refundAmountText;
    public final TextView refundStatusText;
    /**
     * refundStatusView is a plain ImageView, unlike imageView, which is a UWImageView, so it takes
     * the standard ImageView setters.
     */
    public final ImageView refundStatusView;
    public final TextView refundTypeText;
    /**
     * refundDetail stays null until setRefundDetail is called. It is protected so that the
     * subclass's setter can write it.
     */
    @Nullable
    protected OrderListItem refundDetail;

    /**
     * The views arrive in field order after the ViewDataBinding arguments. refundMoneyText and
     * refundAmountText are both TextViews, so swapping them still compiles but shows each amount
     * in the other's place.
     */
    protected RentRefundDetailBinding(Object bindingComponent, View root, int localFieldCount
        , UWImageView imageView
        , TextView orderMoneyText
        , TextView nameText
        , TextView refundMoneyText
        , TextView orderSourceText
        , TextView refundTimeText
        , TextView flowText
        , TextView refundAmountText
        , TextView refundStatusText
        , ImageView refundStatusView
        , TextView refundTypeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.orderMoneyText = orderMoneyText;
        this.nameText = nameText;
        this.refundMoneyText = refundMoneyText;
        this.orderSourceText = orderSourceText;
        this.refundTimeText = refundTimeText;
        this.flowText = flowText;
        this.refundAmountText = refundAmountText;
        this.refundStatusText = refundStatusText;
        this.refundStatusView = refundStatusView;
        this.refundTypeText = refundTypeText;
    }

    public abstract void setRefundDetail(@Nullable OrderListItem refundDetail);
}
