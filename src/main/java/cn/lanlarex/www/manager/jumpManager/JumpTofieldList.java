/*
 * Maps this jump to MainActivity with ToMain 1 and ToChild ChildTabConstants.FIELD_LIST.
 * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.constant.ChildTabConstants;
import cn.lanlarex.www.ui.main.MainActivity;

public class JumpTofieldList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        Intent intent =  new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 1);
        intent.putExtra("ToChild", ChildTabConstants.FIELD_LIST);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return  intent;
    }
}
