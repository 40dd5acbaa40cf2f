/*
 * Contract a web page host implements so page-driven actions can toggle the title bar, refresh and
 * sharing, start a share, and pass text input.
 */
package cn.lanlarex.businessbase.webview;

import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;

public interface WebViewCallback {
    void setTitleBarVisible(boolean visible);
    void setRefreshEnabled(boolean enabled);
    void setShareEnabled(boolean enabled);
    void onShare(String title,String content,String url,String imgUrl);
    void onInputTextContent(InputTextContentJsVo vo);
}
