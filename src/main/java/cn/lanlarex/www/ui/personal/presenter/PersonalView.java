/*
 * Contract for receiving the loaded user and a real-name status string.
 */
package cn.lanlarex.www.ui.personal.presenter;

import cn.lanlarex.businessbase.user.beans.UserVo;

public interface PersonalView {
    void onUserLoaded(UserVo user);

    void showRealName(String status);
}
