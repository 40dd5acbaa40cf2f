// Stand-in for the BGA QRCode library (cn.bingoogolapple.qrcode.core), which no registry serves; not the real
// library, only the members this project calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * The frame drawn over the camera preview, with a tip text under it.
 */
public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
