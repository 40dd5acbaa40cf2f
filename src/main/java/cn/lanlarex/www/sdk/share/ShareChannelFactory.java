/*
 * Maps a PlatformType to the singleton handler for that platform, for subclasses to call.
 */
package cn.lanlarex.www.sdk.share;

import cn.lanlarex.www.sdk.share.platform.QqShareHandler;
import cn.lanlarex.www.sdk.share.platform.SinaShareHandler;
import cn.lanlarex.www.sdk.share.platform.WechatShareHandler;

public abstract class ShareChannelFactory {
    /**
     * Each of the three constants has its own case and returns that handler's getInstance result;
     * a type with no case would leave handler null.
     */
    protected ShareHandler createHandler(PlatformType type) {
        ShareHandler handler = null;
        switch (type) {
            case WeChat:
                handler = WechatShareHandler.getInstance();
                break;
            case QQ:
                handler = QqShareHandler.getInstance();
                break;
            case sina:
                handler = SinaShareHandler.getInstance();
                break;
        }
        return handler;
    }
}
