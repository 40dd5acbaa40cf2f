/*
 * Actions the medal announcement layout binds to: open the detail screen or close.
 */
package cn.lanlarex.www.ui.medal.callback;

public interface MedalGetCallback {

    void openMedalDetail();

    void onClose();
}
