/*
 * Contact-info step callbacks: validating and saving, and showing address, phone or email fields.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

public interface ContactInfoView extends PerfectViewModel.ParamsProvider{
    void validateAndSave();

    void showAddressFields();

    void showPhoneFields();

    void showEmailFields();
}
