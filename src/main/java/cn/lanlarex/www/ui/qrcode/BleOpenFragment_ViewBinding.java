/*
 * Binds BleOpenFragment's views by id into its fields and clears them again, as a ButterKnife
 * Unbinder. The constructor looks up each required view in source and casts it to its expected
 * type. It gives the back image and the search button debouncing click listeners that forward to
 * the target's onViewClicked, and keeps both views. unbind nulls every bound field and then uses
 * those saved views to detach their listeners.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import pl.droidsonroids.gif.GifImageView;

public class BleOpenFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private BleOpenFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View bleOpenSearchView;
    private View headViewBackImageView;

    public BleOpenFragment_ViewBinding(final BleOpenFragment target, View source) {
        this.target = target;

        target.mBleOpenRv = Utils.findRequiredViewAsType(source, R.id.ble_open_rv, "field 'mBleOpenRv'", RecyclerView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // Looked up first as a plain View because it needs both a typed field and a click
        // listener; the description names both for the lookup's failure message.
        View view = Utils.findRequiredView(source, R.id.head_view_back_image, "field 'headViewBackImage' and method 'onViewClicked'");
        target.headViewBackImage = Utils.castView(view, R.id.head_view_back_image, "field 'headViewBackImage'", ImageView.class);
        headViewBackImageView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.imageSearching = Utils.findRequiredViewAsType(source, R.id.image_searching, "field 'imageSearching'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.ble_open_search, "field 'bleOpenSearch' and method 'onViewClicked'");
        target.bleOpenSearch = Utils.castView(view, R.id.ble_open_search, "field 'bleOpenSearch'", ImageView.class);
        bleOpenSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bleOpenSearchLayout = Utils.findRequiredViewAsType(source, R.id.ble_open_search_layout, "field 'bleOpenSearchLayout'", RelativeLayout.class);
        target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'headBg'", RelativeLayout.class);
        target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    }

    @Override
    public void unbind() {
        BleOpenFragment target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBleOpenRv = null;
        target.headTitle = null;
        target.headViewBackImage = null;
        target.tvStatus = null;
        target.imageSearching = null;
        target.bleOpenSearch = null;
        target.bleOpenSearchLayout = null;
        target.headBg = null;
        target.headLine = null;

        // Listeners are detached after the fields are cleared, through the views saved in the
        // constructor.
        headViewBackImageView.setOnClickListener(null);
        headViewBackImageView = null;
        bleOpenSearchView.setOnClickListener(null);
        bleOpenSearchView = null;
    }
}
