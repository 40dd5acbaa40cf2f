package cn.lanlarex.www.ui.model.intact;

import cn.lanlarex.www.ui.model.QuotationVersionVo;

/**
 * Response of the quotation version endpoint.
 */
public class QuotationVersionResult {
    private QuotationVersionVo data;

    public QuotationVersionVo getData() {
        return data;
    }
}
