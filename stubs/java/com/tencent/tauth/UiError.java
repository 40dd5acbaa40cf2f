// Stand-in for the sign-in/share SDK in packages com.tencent.tauth / com.tencent.connect / com.tencent.open; not the real SDK, only
// the members this project uses.
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
