package cn.lanlarex.www.common;

import android.view.KeyEvent;

import cn.lanlarex.www.LanlaRexBaseFragment;

/**
 * Title bar of the first-generation main screen. The host hands it key presses first; it takes
 * none of them, so they all go on to the activity.
 */
public class LanlaRexTitleBarFragment extends LanlaRexBaseFragment {

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
