/*
 * Contract an activity implements so that ScalePopup, which detects it by an instanceof check in
 * its constructor, can tell it its popup closed.
 */
package cn.lanlarex.www.ui.buy;

public interface DismissCallback {
    void onPopupDismissed();
}
