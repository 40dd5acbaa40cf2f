package cn.lanlarex.www.sdk.share;

/**
 * Share targets of the share sheet; each is the {@link ShareType} of the same name.
 */
public enum SharePlatform {
    qq, qzone, sinaweibo, wechat, wechatmoments;

    ShareType toShareType() {
        return ShareType.valueOf(name());
    }
}
