// Stand-in for the sign-in/share SDK in packages com.tencent.tauth / com.tencent.connect / com.tencent.open; not the real SDK, only
// the members this project uses.
package com.tencent.tauth;

/** Result of a sign-in, share or API call. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
