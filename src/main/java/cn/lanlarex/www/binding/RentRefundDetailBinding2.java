/*
 * Fills a rent refund detail screen from a single OrderListItem and includes a shared title bar.
 * setRefundDetail stores the item, sets a dirty bit and requests a rebind. executeBindings then
 * reads every displayed value from the item in one pass and writes them to the views, routing the
 * optional rows and the room image through RentRefundDetailActivity helpers. Several getters take
 * the context of the view they fill. The title bar binding is invalidated, checked and executed
 * together with this one.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.activity.RentRefundDetailActivity;
import cn.lanlarex.www.ui.buy.models.OrderListItem;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class RentRefundDetailBinding2 extends RentRefundDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    @Nullable
    private final AbstractTitleBarBinding headLayout;
    private final LinearLayout rootLayout;
    private final TextView priceText;
    private final TextView timeText;
    private final TextView refundNumberText;
    private final TextView closeCauseText;
    private final LinearLayout causeLayout;
    private final TextView causeText;
    private final LinearLayout explainLayout;
    private final TextView explainText;
    private long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(21);
        // Root slot 0 includes head_all_layout in slot 20; with no id map, the other slots come
        // from tagged views.
        includes.setIncludes(0, new String[] {"head_all_layout"}, new int[] {20}, new int[] { R.layout.head_all_layout });
        viewIds = null;
    }

    public RentRefundDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
    }

    private RentRefundDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven views go to the superclass, which holds them as fields such as imageView and
        // refundStatusView; the remaining views stay private to this class.
        super(bindingComponent, root, 0
                , (UWImageView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
        );
        // All bits stay set until invalidateAll below resets the mask to 0x2.
        this.dirtyFlags = -1L;
        this.headLayout = (AbstractTitleBarBinding) bindings[20];
        setContainedBinding(this.headLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[12];
        this.priceText.setTag(null);
        this.timeText = (TextView) bindings[14];
        this.timeText.setTag(null);
        this.refundNumberText = (TextView) bindings[17];
        this.refundNumberText.setTag(null);
        this.closeCauseText = (TextView) bindings[3];
        this.closeCauseText.setTag(null);
        this.causeLayout = (LinearLayout) bindings[5];
        this.causeLayout.setTag(null);
        this.causeText = (TextView) bindings[6];
        this.causeText.setTag(null);
        this.explainLayout = (LinearLayout) bindings[8];
        this.explainLayout.setTag(null);
        this.explainText = (TextView) bindings[9];
        this.explainText.setTag(null);
        // These are superclass fields; their tags are cleared the same way as those of the private
        // views.
        this.imageView.setTag(null);
        this.orderMoneyText.setTag(null);
        this.nameText.setTag(null);
        this.refundMoneyText.setTag(null);
        this.orderSourceText.setTag(null);
        this.refundTimeText.setTag(null);
        this.flowText.setTag(null);
        this.refundAmountText.setTag(null);
        this.refundStatusText.setTag(null);
        this.refundStatusView.setTag(null);
        this.refundTypeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. executeBindings tests 0x3, so either this bit or a
            // detail change (0x1) repaints every view.
            dirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so a full refresh reaches it.
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending work for this binding.
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 27 is accepted, and its value must be an OrderListItem; it is the same id that
        // setRefundDetail notifies.
        if (27 == variableId) {
            setRefundDetail((OrderListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundDetail(@Nullable OrderListItem refundDetail) {
        this.refundDetail = refundDetail;
        synchronized (this) {
            // 0x1 alone still passes the 0x3 test in executeBindings, so a new item repaints
            // everything.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under one lock keeps bits set by a concurrent setter
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // Every value starts as null, so when refundDetail is null each view is handed null below.
        java.lang.String refundExplainCount = null;
        java.lang.String refundAmount = null;
        java.lang.String flow = null;
        cn.lanlarex.www.ui.buy.models.OrderListItem refundDetail = this.refundDetail;
        java.lang.String singlePrice = null;
        java.lang.String time = null;
        java.lang.String reundTime = null;
        java.lang.String refundCloseCause = null;
        android.graphics.drawable.Drawable refundStatusDrawable = null;
        java.lang.String refundTypeType = null;
        java.lang.String refundStatus = null;
        java.lang.String orderMoney = null;
        java.lang.String refundMoney = null;
        java.lang.String orderSource = null;
        java.lang.String refundCause = null;
        java.lang.String name = null;
        java.lang.String refundNumber = null;
        java.lang.String imgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all of the reads, but the views are still written below with
                // the null values.
                if (refundDetail != null) {
                    // read refundDetail.refundExplain
                    refundExplainCount = refundDetail.getRefundExplain();
                    // read refundDetail.refundAmount
                    refundAmount = refundDetail.getRefundAmount(this.refundAmountText.getContext());
                    // read refundDetail.flow
                    flow = refundDetail.getFlow(this.flowText.getContext());
                    // read refundDetail.singlePrice
                    singlePrice = refundDetail.getSinglePrice();
                    // read refundDetail.time
                    time = refundDetail.getTime();
                    // read refundDetail.reundTime
                    reundTime = refundDetail.getReundTime();
                    // read refundDetail.refundCloseCause
                    refundCloseCause = refundDetail.getRefundCloseCause();
                    // read refundDetail.getRefundStatusImg(refundStatusView.getContext())
                    refundStatusDrawable = refundDetail.getRefundStatusImg(this.refundStatusView.getContext());
                    // read refundDetail.refundType
                    refundTypeType = refundDetail.getRefundType(this.refundTypeText.getContext());
                    // read refundDetail.refundStatus
                    refundStatus = refundDetail.getRefundStatus(this.refundStatusText.getContext());
                    // read refundDetail.orderMoney
                    orderMoney = refundDetail.getOrderMoney(this.orderMoneyText.getContext());
                    // read refundDetail.getRefundMoney(refundMoneyText.getContext())
                    refundMoney = refundDetail.getRefundMoney(this.refundMoneyText.getContext());
                    // read refundDetail.orderSource
                    orderSource = refundDetail.getOrderSource();
                    // read refundDetail.refundCause
                    refundCause = refundDetail.getRefundCause();
                    // read refundDetail.name
                    name = refundDetail.getName();
                    // read refundDetail.refundNumber
                    refundNumber = refundDetail.getRefundNumber();
                    // read refundDetail.imgUrl
                    imgUrl = refundDetail.getImgUrl();
                }
        }
        // This uses the same mask as the read block, so the reads and the writes always happen
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
                RentRefundDetailActivity.setTextOrGone(this.priceText, singlePrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundNumberText, refundNumber);
                RentRefundDetailActivity.setTextOrGone(this.closeCauseText, refundCloseCause);
                // refundCause feeds both the container, through setTextOrGone, and the inner text;
                // refundExplainCount does the same for the explain row.
                RentRefundDetailActivity.setTextOrGone(this.causeLayout, refundCause);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.causeText, refundCause);
                RentRefundDetailActivity.setTextOrGone(this.explainLayout, refundExplainCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainText, refundExplainCount);
                // The image URL goes through a static helper rather than a plain setter.
                RentRefundDetailActivity.loadRoomImage(this.imageView, imgUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderMoneyText, orderMoney);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundMoneyText, refundMoney);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSourceText, orderSource);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTimeText, reundTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowText, flow);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmountText, refundAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundStatusText, refundStatus);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.refundStatusView, refundStatusDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTypeText, refundTypeType);
        }
        // Runs the title bar's pending bindings on every pass, even when no bit was set.
        executeBindingsOn(this.headLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
