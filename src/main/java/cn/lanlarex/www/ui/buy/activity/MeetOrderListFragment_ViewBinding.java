/*
 * Fills the fragment's tab layout and view pager fields from the inflated view by id, and fails
 * when either view is missing or has the wrong type. unbind clears both fields and detaches the
 * target.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class MeetOrderListFragment_ViewBinding implements Unbinder {
    private MeetOrderListFragment target;

    public MeetOrderListFragment_ViewBinding(MeetOrderListFragment target, View source) {
        this.target = target;
        this.target.mOrderListCateTab = Utils.findRequiredViewAsType(source, R.id.order_list_cate_tab, "field 'mOrderListCateTab'", TabLayout.class);
        this.target.mOrderListCateVp = Utils.findRequiredViewAsType(source, R.id.order_list_cate_vp, "field 'mOrderListCateVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MeetOrderListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mOrderListCateTab = null;
            target.mOrderListCateVp = null;
        }
    }
}
