/*
 * Page contract: supplies parameters and shows loading, error, content or empty states.
 */
package cn.lanlarex.www.ui.perfect.presenter;

public interface ExtraInfoView extends BasePresenter.ParamsProvider {
    void showLoading();
    void showError();

    void showContent();
    void showEmpty();
}
