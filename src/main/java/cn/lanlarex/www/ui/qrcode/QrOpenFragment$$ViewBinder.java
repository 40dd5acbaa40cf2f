/*
 * Attaches views from a layout source to the fields of a QrOpenFragment, and detaches them again
 * later. bind finds each required view by id, casts it to the field's type and assigns it. The
 * flashlight view also gets a click listener that calls the fragment's onFlashLightClick. unbind
 * nulls the same six fields, so after it runs the fragment must not use them.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class QrOpenFragment$$ViewBinder<T extends QrOpenFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the quoted text names the field in the
        // error.
        view = finder.findRequiredView(source, R.id.preview_view, "field 'mPreviewView'");
        target.mPreviewView = finder.castView(view, R.id.preview_view, "field 'mPreviewView'");
        view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'mCaptureScanLine'");
        target.mCaptureScanLine = finder.castView(view, R.id.capture_scan_line, "field 'mCaptureScanLine'");
        view = finder.findRequiredView(source, R.id.capture_crop_layout, "field 'mCaptureCropLayout'");
        target.mCaptureCropLayout = finder.castView(view, R.id.capture_crop_layout, "field 'mCaptureCropLayout'");
        view = finder.findRequiredView(source, R.id.qrcode_open_flashlight, "field 'mQrcodeOpenFlashlight' and method 'onFlashLightClick'");
        target.mQrcodeOpenFlashlight = finder.castView(view, R.id.qrcode_open_flashlight, "field 'mQrcodeOpenFlashlight'");
        // A debounced listener ignores clicks that arrive right after one it has handled, so a
        // quick double tap calls onFlashLightClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onFlashLightClick();
            }
        });
        view = finder.findRequiredView(source, R.id.qrcode_open_flashlight_text, "field 'mQrcodeOpenFlashlightText'");
        target.mQrcodeOpenFlashlightText = finder.castView(view, R.id.qrcode_open_flashlight_text, "field 'mQrcodeOpenFlashlightText'");
        view = finder.findRequiredView(source, R.id.qrcode_canon, "field 'mQrcodeCanon'");
        target.mQrcodeCanon = finder.castView(view, R.id.qrcode_canon, "field 'mQrcodeCanon'");
    }

    /**
     * Only the fields are cleared here; the click listener stays on the flashlight view.
     */
    @Override public void unbind(T target) {
        target.mPreviewView = null;
        target.mCaptureScanLine = null;
        target.mCaptureCropLayout = null;
        target.mQrcodeOpenFlashlight = null;
        target.mQrcodeOpenFlashlightText = null;
        target.mQrcodeCanon = null;
    }
}
