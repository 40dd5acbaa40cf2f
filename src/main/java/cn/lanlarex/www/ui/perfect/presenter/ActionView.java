/*
 * Page contract: supplies submit parameters and can show loading.
 */
package cn.lanlarex.www.ui.perfect.presenter;

public interface ActionView extends BasePresenter.ParamsProvider {
    void showLoading();
}
