/*
 * Binds eight views of one lease-info row to fields of its holder: price, title, station type,
 * quantity and spec views, an image, a check-details view and a bottom divider. bind fills the
 * fields from the source view by resource id, and unbind sets each of them back to null. Every
 * field set in bind has a matching clear in unbind, so adding a view means editing both methods.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CancelRentInfoAdapter$StationLongLeaseInfoHolder$$ViewBinder<T extends CancelRentInfoAdapter.StationLongLeaseInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to whatever type the target field declares, so changing a field's type in
        // the holder needs a matching view type in the layout, or binding fails at run time.
        view = finder.findRequiredView(source, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'");
        target.mLongOrderDetailItemImg = finder.castView(view, R.id.long_order_detail_item_img, "field 'mLongOrderDetailItemImg'");
        view = finder.findRequiredView(source, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'");
        target.mLongOrderDetailItemPrice = finder.castView(view, R.id.long_order_detail_item_price, "field 'mLongOrderDetailItemPrice'");
        view = finder.findRequiredView(source, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'");
        target.mRentOrderDetailItemTitle = finder.castView(view, R.id.rent_order_detail_item_title, "field 'mRentOrderDetailItemTitle'");
        view = finder.findRequiredView(source, R.id.rent_station_type, "field 'mRentStationType'");
        target.mRentStationType = finder.castView(view, R.id.rent_station_type, "field 'mRentStationType'");
        view = finder.findRequiredView(source, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'");
        target.mRentOrderDetailItemNum = finder.castView(view, R.id.rent_order_detail_item_num, "field 'mRentOrderDetailItemNum'");
        view = finder.findRequiredView(source, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'");
        target.mRentOrderDetailItemSpec = finder.castView(view, R.id.rent_order_detail_item_spec, "field 'mRentOrderDetailItemSpec'");
        view = finder.findRequiredView(source, R.id.tv_check_details, "field 'mTvCheckDetails'");
        target.mTvCheckDetails = finder.castView(view, R.id.tv_check_details, "field 'mTvCheckDetails'");
        // The description string repeats the field's own name, bottom_divider, so any error
        // message points at the right field.
        view = finder.findRequiredView(source, R.id.bottom_divider, "field 'bottom_divider'");
        target.bottom_divider = finder.castView(view, R.id.bottom_divider, "field 'bottom_divider'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the row views be released once the holder is unbound, and bind
        // must run again before the fields are used.
        target.mLongOrderDetailItemImg = null;
        target.mLongOrderDetailItemPrice = null;
        target.mRentOrderDetailItemTitle = null;
        target.mRentStationType = null;
        target.mRentOrderDetailItemNum = null;
        target.mRentOrderDetailItemSpec = null;
        target.mTvCheckDetails = null;
        target.bottom_divider = null;
    }
}
