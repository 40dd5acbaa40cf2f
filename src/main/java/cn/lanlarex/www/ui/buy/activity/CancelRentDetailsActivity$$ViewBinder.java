/*
 * Looks up each view the cancel-rent detail screen uses from the source by resource id, casts it
 * to the type of the matching field on the target activity, and stores it there. bind fills every
 * field and unbind sets each of them back to null, so the activity may use these fields only
 * between the two calls. Every lookup is required, so a layout missing any of these ids fails
 * during bind rather than later. Only the tv_other_cost_detail view also gets a click handler,
 * which goes to the activity's no-argument onViewClicked().
 */
package cn.lanlarex.www.ui.buy.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CancelRentDetailsActivity$$ViewBinder<T extends CancelRentDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if source has no view with this id, and the quoted field
        // name goes into that error so the missing binding is easy to find.
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        // castView converts the found view to the declared type of mHeadTitle; if the layout puts
        // a different widget class under this id, the cast fails with the same field description.
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        view = finder.findRequiredView(source, R.id.cancel_type, "field 'mCancelType'");
        target.mCancelType = finder.castView(view, R.id.cancel_type, "field 'mCancelType'");
        view = finder.findRequiredView(source, R.id.cancel_date, "field 'mCancelDate'");
        target.mCancelDate = finder.castView(view, R.id.cancel_date, "field 'mCancelDate'");
        view = finder.findRequiredView(source, R.id.cancel_rent_money, "field 'mCancelRentMoney'");
        target.mCancelRentMoney = finder.castView(view, R.id.cancel_rent_money, "field 'mCancelRentMoney'");
        view = finder.findRequiredView(source, R.id.cancel_rent_style, "field 'mCancelRentStyle'");
        target.mCancelRentStyle = finder.castView(view, R.id.cancel_rent_style, "field 'mCancelRentStyle'");
        view = finder.findRequiredView(source, R.id.cancel_account, "field 'mCancelAccount'");
        target.mCancelAccount = finder.castView(view, R.id.cancel_account, "field 'mCancelAccount'");
        // Only the RecyclerView itself is bound here; no adapter or layout manager is attached, so
        // the activity has to set those after binding.
        view = finder.findRequiredView(source, R.id.rv_cancel, "field 'mRvCancel'");
        target.mRvCancel = finder.castView(view, R.id.rv_cancel, "field 'mRvCancel'");
        view = finder.findRequiredView(source, R.id.cancel_desk_money, "field 'mCancelDeskMoney'");
        target.mCancelDeskMoney = finder.castView(view, R.id.cancel_desk_money, "field 'mCancelDeskMoney'");
        // This id backs both a field and a click handler, which is why the description names both;
        // the view is cast and stored before its listener is attached.
        view = finder.findRequiredView(source, R.id.tv_other_cost_detail, "field 'mTvOtherCostDetail' and method 'onViewClicked'");
        target.mTvOtherCostDetail = finder.castView(view, R.id.tv_other_cost_detail, "field 'mTvOtherCostDetail'");
        // ButterKnife's DebouncingOnClickListener ignores taps until its re-enable, posted after a
        // handled tap, has run, so quick repeat taps on this or any other debounced view reach the
        // handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no View argument, so it cannot tell which view was tapped;
                // only this one view is wired to it.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_other_money, "field 'mCancelOtherMoney'");
        target.mCancelOtherMoney = finder.castView(view, R.id.cancel_other_money, "field 'mCancelOtherMoney'");
        view = finder.findRequiredView(source, R.id.rl_other_cost, "field 'mRlOtherCost'");
        target.mRlOtherCost = finder.castView(view, R.id.rl_other_cost, "field 'mRlOtherCost'");
        view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
        target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
        view = finder.findRequiredView(source, R.id.cancel_num, "field 'mCancelNum'");
        target.mCancelNum = finder.castView(view, R.id.cancel_num, "field 'mCancelNum'");
        view = finder.findRequiredView(source, R.id.num_original, "field 'mNumOriginal'");
        target.mNumOriginal = finder.castView(view, R.id.num_original, "field 'mNumOriginal'");
        view = finder.findRequiredView(source, R.id.cancel_apply_time, "field 'mCancelApplyTime'");
        target.mCancelApplyTime = finder.castView(view, R.id.cancel_apply_time, "field 'mCancelApplyTime'");
        view = finder.findRequiredView(source, R.id.cancel_time, "field 'mCancelTime'");
        target.mCancelTime = finder.castView(view, R.id.cancel_time, "field 'mCancelTime'");
        // The fields from here on use snake_case names but are bound exactly like the others.
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.cancel_rent_money_text, "field 'mCancelRentMoneyText'");
        target.mCancelRentMoneyText = finder.castView(view, R.id.cancel_rent_money_text, "field 'mCancelRentMoneyText'");
        view = finder.findRequiredView(source, R.id.cancel_rent_style_text, "field 'mCancelRentStyleText'");
        target.mCancelRentStyleText = finder.castView(view, R.id.cancel_rent_style_text, "field 'mCancelRentStyleText'");
        view = finder.findRequiredView(source, R.id.cancel_account_text, "field 'mCancelAccountText'");
        target.mCancelAccountText = finder.castView(view, R.id.cancel_account_text, "field 'mCancelAccountText'");
        view = finder.findRequiredView(source, R.id.layout_refund_money, "field 'layout_refund_money'");
        target.layout_refund_money = finder.castView(view, R.id.layout_refund_money, "field 'layout_refund_money'");
        view = finder.findRequiredView(source, R.id.layout_money_total, "field 'layout_money_total'");
        target.layout_money_total = finder.castView(view, R.id.layout_money_total, "field 'layout_money_total'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
        target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mCancelType = null;
        target.mCancelDate = null;
        target.mCancelRentMoney = null;
        target.mCancelRentStyle = null;
        target.mCancelAccount = null;
        target.mRvCancel = null;
        target.mCancelDeskMoney = null;
        target.mTvOtherCostDetail = null;
        target.mCancelOtherMoney = null;
        target.mRlOtherCost = null;
        target.mMoney = null;
        target.mCancelNum = null;
        target.mNumOriginal = null;
        target.mCancelApplyTime = null;
        target.mCancelTime = null;
        target.iv_status = null;
        target.tv_status = null;
        target.mCancelRentMoneyText = null;
        target.mCancelRentStyleText = null;
        target.mCancelAccountText = null;
        target.layout_refund_money = null;
        target.layout_money_total = null;
        target.tv_reason = null;
    }
}
