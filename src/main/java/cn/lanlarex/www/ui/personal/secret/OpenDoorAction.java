/*
 * Action that the dispatcher creates by class name and runs.
 */
package cn.lanlarex.www.ui.personal.secret;

import android.content.Context;

public interface OpenDoorAction {

    void excute(Context context);

}
