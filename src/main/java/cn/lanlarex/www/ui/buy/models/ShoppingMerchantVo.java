package cn.lanlarex.www.ui.buy.models;

/**
 * The merchant of a product shown on the product page.
 */
public class ShoppingMerchantVo {
    private String companyName;
    private String companySlogan;
    private String headerImg;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanySlogan() {
        return companySlogan;
    }

    public String getHeaderImg() {
        return headerImg;
    }
}
