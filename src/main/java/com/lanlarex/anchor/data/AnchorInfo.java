/*
 * Plain holder of the anchor's account, real name, email and phone, set and read through its
 * accessors; nothing is checked, so unset fields stay null.
 */
package com.lanlarex.anchor.data;

/**
 * The signed-in anchor, as the login reply's "data" object describes it.
 */
public class AnchorInfo {

    /**
     * Sent as the account parameter when VideoListController loads the anchor's own videos.
     */
    private String account;
    private String trueName;
    private String email;
    private String phone;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
