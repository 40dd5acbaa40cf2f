package cn.lanlarex.www.ui.qrcode;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the full generic type List<BluetoothCupboardPermissionsVo>, so Gson can turn a JSON
 * array into a typed list.
 */
class JBBleCupboardOpenFragment$5 extends TypeToken<List<BluetoothCupboardPermissionsVo>> {
    final JBBleCupboardOpenFragment this$0;

    JBBleCupboardOpenFragment$5(JBBleCupboardOpenFragment jbblecupboardopenfragment) {
        super();
        this$0 = jbblecupboardopenfragment;
    }
}
