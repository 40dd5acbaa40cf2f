package cn.lanlarex.businessbase.webview;

import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;

/**
 * Implemented by the activities that host web pages, so the pages' JavaScript interfaces can drive
 * the title bar, share button, pull-to-refresh and text input. The requests the interfaces make
 * are passed on to the methods the host activities implement; every method does nothing unless
 * the host implements it.
 */
public interface WebActivityCallback {

    // ---- requests of the JavaScript interfaces

    default void setShareInfo(String title, String desc, String url, String imgUrl) {
        onShare(title, desc, url, imgUrl);
    }

    default void setNavigationBarVisible(boolean visible) {
        setHeadVisible(visible);
    }

    default void setShareButtonVisible(boolean visible) {
        setShareVisible(visible);
    }

    default void setRefresh(boolean enabled) {
        setSwipeEnabled(enabled);
    }

    default void onInputContent(InputTextContentJsVo vo) {
        showInputText(vo);
    }

    default void showInputText(InputTextContentJsVo vo) {
        showInput(vo);
    }

    /**
     * A share poster of the given type became available for the page.
     */
    default void showSharePoster(int type) {
    }

    // ---- what the host activities implement

    default void onShare(String title, String desc, String url, String imgUrl) {
    }

    default void setHeadVisible(boolean visible) {
    }

    default void setShareVisible(boolean visible) {
    }

    default void setSwipeEnabled(boolean enabled) {
    }

    default void showInput(InputTextContentJsVo vo) {
    }

    default void setPageLoading(boolean loading) {
    }

    default void onStatus(int statusBarHeight) {
    }

    default void onLoadFinished(int type) {
    }
}
