package cn.lanlarex.www.ui.model;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * EventBus message carrying a WeChat SDK response, tagged with the request state it answers.
 */
public class EventWxModel {
    private String type;
    private BaseResp baseResp;

    public String getType() {
        return type;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }
}
