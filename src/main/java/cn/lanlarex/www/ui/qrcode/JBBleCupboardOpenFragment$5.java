/*
 * Gson TypeToken subclass that captures the generic type List<BluetoothCupboardPermissionsVo>, so
 * JSON can be parsed into that list despite type erasure; it also keeps a reference to the
 * enclosing fragment.
 */
package cn.lanlarex.www.ui.qrcode;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class JBBleCupboardOpenFragment$5 extends TypeToken<List<BluetoothCupboardPermissionsVo>> {
    final JBBleCupboardOpenFragment fragment;

    JBBleCupboardOpenFragment$5(JBBleCupboardOpenFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
