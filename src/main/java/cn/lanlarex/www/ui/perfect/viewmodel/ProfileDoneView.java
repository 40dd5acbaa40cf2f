/*
 * Profile-done screen callbacks: form parameters and clearing the name field.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

public interface ProfileDoneView extends PerfectViewModel.ParamsProvider{
    void clearNameInput();
}
