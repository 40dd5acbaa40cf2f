/*
 * Holds the signed-in user's profile fields: name, full name, certificate type and code, mobile
 * and email. It is Serializable with a fixed version id, and every field is a String that stays
 * null until its setter fills it.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;

/**
 * 个人信息: the profile fields the booking form fills in for the signed-in user.
 */
public class UserInfoBean implements Serializable {

    /**
     * Changing this id makes instances serialized under the old id unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * name and full_name are separate fields, each with its own getter and setter.
     */
    private String full_name;
    private String certificates_type;
    private String certificates_code;
    private String mobile;
    private String email;

    public String getName() {
        return name;
    }
    public String getFull_name() {
        return full_name;
    }
    public String getCertificates_type() {
        return certificates_type;
    }
    public String getCertificates_code() {
        return certificates_code;
    }
    public String getMobile() {
        return mobile;
    }
    public String getEmail() {
        return email;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
    public void setCertificates_type(String certificates_type) {
        this.certificates_type = certificates_type;
    }
    public void setCertificates_code(String certificates_code) {
        this.certificates_code = certificates_code;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setEmail(String email) {
        this.email = email;
    }
}
