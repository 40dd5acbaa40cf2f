package cn.lanlarex.www.ui.model.intact;

import cn.lanlarex.www.ui.model.ShareWebsiteVo;

import java.util.List;

/**
 * Response of the third-party share website whitelist endpoint.
 */
public class WhitelistResult {
    private List<ShareWebsiteVo> data;

    public List<ShareWebsiteVo> getData() {
        return data;
    }
}
