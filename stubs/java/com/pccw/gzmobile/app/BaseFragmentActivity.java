// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.app;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/** Base activity with a loading dialog and a title helper. */
public class BaseFragmentActivity extends FragmentActivity {

    private ProgressDialog loadingDialog;

    /** Shows the loading dialog; cancelable lets the user dismiss it with back. */
    public void showLoadingDialog(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIndeterminate(true);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Same as showLoadingDialog. */
    public void setLoading(boolean cancelable) {
        showLoadingDialog(cancelable);
    }

    /** Same as showLoadingDialog. */
    public void showLoading(boolean cancelable) {
        showLoadingDialog(cancelable);
    }

    /** Same as hideLoading. */
    public void dismissLoadingDialog() {
        hideLoading();
    }

    /** Dismisses the loading dialog if it is showing. */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setTitleText(String title) {
        setTitle(title);
    }
}
