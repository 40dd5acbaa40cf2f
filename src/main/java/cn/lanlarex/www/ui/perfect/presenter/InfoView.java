/*
 * Page contract for basic info, adding a form-validity check used before saving.
 */
package cn.lanlarex.www.ui.perfect.presenter;

public interface InfoView extends BasePresenter.ParamsProvider {
    void showLoading();
    void hideLoading();
    void showError();
    void showSuccess();

    boolean isFormValid();
}
