/*
 * View callbacks for the company-info step; isFormValid gates CompanyInfoViewModel.save.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

public interface CompanyInfoView extends PerfectViewModel.ParamsProvider{

    void onHeadClick();

    void onFirstItemClick();

    void onSecondItemClick();

    void onThirdItemClick();

    boolean isFormValid();
}
