/*
 * More-info step callbacks: opening company search and showing extra fields.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

public interface MoreInfoView extends PerfectViewModel.ParamsProvider{
    void openCompanySearch();

    void showExtraFields();
}
