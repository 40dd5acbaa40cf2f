// Stand-in for the BGA QRCode library (cn.bingoogolapple.qrcode.core), which no registry serves; not the real
// library, only the members this project calls. There is no camera here: the view opens nothing and decodes
// nothing, so its delegate hears of a code only when a caller passes one on as the scanner would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Camera preview with a scan box that reports decoded codes to its {@link Delegate}.
 */
public abstract class QRCodeView extends RelativeLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Opens the back camera for the preview (none here). */
    public void startCamera() {
    }

    /** Shows the scan box and starts looking for a code. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    /** Starts looking for a code again, as after a result. */
    public void startSpot() {
    }

    public void stopCamera() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
