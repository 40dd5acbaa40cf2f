/*
 * Hands out the QQ, Sina and WeChat share handlers as the common ShareHandler type, each one taken
 * from that handler class's own getInstance, so every caller gets the same handler object per
 * platform.
 */
package cn.lanlarex.www.sdk.share;

import cn.lanlarex.www.sdk.share.platform.QqShareHandler;
import cn.lanlarex.www.sdk.share.platform.SinaShareHandler;
import cn.lanlarex.www.sdk.share.platform.WechatShareHandler;

/**
 * Gives the share handler of each platform; the handlers are singletons.
 */
public class PlatformFactory {
    private static PlatformFactory instance;

    private PlatformFactory() {
    }

    public static PlatformFactory getInstance() {
        // Created on the first call and reused afterwards; the factory keeps no fields of its own.
        if (instance == null) {
            instance = new PlatformFactory();
        }
        return instance;
    }

    public ShareHandler getQqHandler() {
        return QqShareHandler.getInstance();
    }

    public ShareHandler getSinaHandler() {
        return SinaShareHandler.getInstance();
    }

    public ShareHandler getWechatHandler() {
        return WechatShareHandler.getInstance();
    }
}
