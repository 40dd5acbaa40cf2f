/*
 * Page contract: supplies parameters and can show a loading state.
 */
package cn.lanlarex.www.ui.perfect.presenter;

public interface MedalView extends BasePresenter.ParamsProvider {
    void showLoading();
}
