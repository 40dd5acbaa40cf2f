// Stand-in for the BGA QRCode library (cn.bingoogolapple.qrcode.zxing), which no registry serves; not the real
// library, only the members this project calls (see QRCodeView: no camera, nothing is decoded).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The ZXing-decoding scanner view placed in layouts.
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
