/*
 * Page contract: supplies parameters and shows loading, error or empty states.
 */
package cn.lanlarex.www.ui.perfect.presenter;

public interface CompanyInfoView extends BasePresenter.ParamsProvider {
    void showLoading();
    void showError();
    void showEmpty();
}
