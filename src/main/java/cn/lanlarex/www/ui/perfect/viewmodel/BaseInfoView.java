/*
 * View callbacks for the base-info step: form parameters and opening school entry.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

public interface BaseInfoView extends PerfectViewModel.ParamsProvider{
    void openAddSchool();
}
