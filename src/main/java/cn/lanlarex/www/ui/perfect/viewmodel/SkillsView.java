/*
 * Skills step callbacks: opening interest choice and showing languages or certificates.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

public interface SkillsView extends PerfectViewModel.ParamsProvider{
    void openInterestChoose();

    void showLanguages();

    void showCertificates();
}
