/*
 * Share targets and actions; ShareDispatcher routes seven of them to platform handlers.
 */
package cn.lanlarex.www.sdk.share;

public enum ShareType {
    /**
     * QQ，QQ空间，博客，新浪微博，腾讯微博，微信(朋友)，微信(收藏)，微信朋友圈
     */
    qq, qzone, blog, sinaweibo, tencentweibo, wechat,wechatfavorite, wechatmoments,
    copy, //复制连接
    send,
    refresh //刷新
}
