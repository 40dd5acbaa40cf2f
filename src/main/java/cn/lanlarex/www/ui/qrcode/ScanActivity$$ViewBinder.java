/*
 * ButterKnife binder for the scan screen: bind looks up the header and open-option views by id,
 * casting all but the header line to their field types, and attaches click handlers to the three
 * option layouts that forward to the activity. unbind only clears the field references.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is missing, so the activity's layout must provide
        // every view named here.
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        view = finder.findRequiredView(source, R.id.scan_open_qr, "field 'mScanOpenQr'");
        target.mScanOpenQr = finder.castView(view, R.id.scan_open_qr, "field 'mScanOpenQr'");
        view = finder.findRequiredView(source, R.id.scan_open_ble, "field 'mScanOpenBle'");
        target.mScanOpenBle = finder.castView(view, R.id.scan_open_ble, "field 'mScanOpenBle'");
        view = finder.findRequiredView(source, R.id.scan_open_cupboard_ble, "field 'mScanOpenCupboardBle'");
        target.mScanOpenCupboardBle = finder.castView(view, R.id.scan_open_cupboard_ble, "field 'mScanOpenCupboardBle'");
        view = finder.findRequiredView(source, R.id.scan_open_ll, "field 'mScanOpenLl'");
        target.mScanOpenLl = finder.castView(view, R.id.scan_open_ll, "field 'mScanOpenLl'");
        view = finder.findRequiredView(source, R.id.head_bg, "field 'head_bg'");
        target.head_bg = finder.castView(view, R.id.head_bg, "field 'head_bg'");
        view = finder.findRequiredView(source, R.id.head_line, "field 'head_line'");
        // Stored as a plain View, so no cast is needed.
        target.head_line = view;
        view = finder.findRequiredView(source, R.id.head_view_back_image, "field 'head_view_back_image'");
        target.head_view_back_image = finder.castView(view, R.id.head_view_back_image, "field 'head_view_back_image'");
        // The clickable layout has its own id, separate from the view held in the matching field;
        // DebouncingOnClickListener ignores clicks that arrive before it resets on the next
        // main-loop pass, so a quick double tap runs the handler once.
        view = finder.findRequiredView(source, R.id.scan_open_qr_layout, "method 'onQrClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQrClick();
            }
        });
        // The ble option layout forwards taps to onBleClick in the same way.
        view = finder.findRequiredView(source, R.id.scan_open_ble_layout, "method 'onBleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBleClick();
            }
        });
        // The cupboard ble option layout forwards taps to onBleCupboardClick.
        view = finder.findRequiredView(source, R.id.scan_open_cupboard_ble_layout, "method 'onBleCupboardClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBleCupboardClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the click listeners set in bind stay on their views.
        target.mHeadTitle = null;
        target.mScanOpenQr = null;
        target.mScanOpenBle = null;
        target.mScanOpenCupboardBle = null;
        target.mScanOpenLl = null;
        target.head_bg = null;
        target.head_line = null;
        target.head_view_back_image = null;
    }
}
