/*
 * Page contract: supplies parameters and shows loading or error states.
 */
package cn.lanlarex.www.ui.perfect.presenter;

public interface MoreInfoView extends BasePresenter.ParamsProvider {
    void showLoading();
    void showError();
}
