/*
 * Drives the phone-number screen: it reads the number and country code from a PhoneView, checks
 * them, asks the server to send an SMS code and then stacks the code-entry fragment. The country
 * code is picked in a separate activity. openCountryCode starts it, and the host must forward
 * onActivityResult here so the chosen code can be read back from preferences and shown.
 */
package com.brarevio.user.presenter;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.utils.SpUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.Res;
import com.brarevio.user.activity.CountryCodeActivity;
import com.brarevio.user.data.LoginService;
import com.brarevio.user.data.LoginUtils;
import com.brarevio.user.verify.VerifyCodeFragment;
import com.brarevio.user.view.PhoneView;

public class PhonePresenter {

    /**
     * Host activity, used for network requests, toasts, fragment transactions and launching the
     * country picker.
     */
    private final BaseActivity activity;

    private final PhoneView view;

    public PhonePresenter(BaseActivity activity, PhoneView view) {
        this.activity = activity;
        this.view = view;
    }

    public void hideKeyboard() {
        LoginUtils.goBack(activity);
    }

    public void sendCode() {
        String mobile = view.getMobile();
        // The number is validated against the selected country code; an invalid one only shows a
        // toast, and no request is sent.
        if (!LoginUtils.isValidMobile(mobile, view.getCountryCode())) {
            ToastUtil.showToast(activity, Res.StringRes.user_error_mobile_invail);
            return;
        }
        // call web to send code
        activity.request(
                LoginService.getInstance()
                        .sendMessageCode(view.getMobile(),view.getCountryCode(), 2),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        // Reached only on a successful send; the fragment gets the same mobile,
                        // country code and type 2 used in the request.
                        VerifyCodeFragment fragment = VerifyCodeFragment
                                .newInstance(view.getMobile(), view.getCountryCode(), 2, 0);
                        FragmentTransaction transaction =
                                activity.getSupportFragmentManager().beginTransaction();
                        transaction.add(Res.IdRes.fragment_content, fragment, "VerifyFragment");
                        // Adding to the back stack under the same tag lets back navigation pop the
                        // code fragment and return to this phone screen.
                        transaction.addToBackStack("VerifyFragment");
                        transaction.commit();
                    }
                });
    }

    public void openCountryCode() {

        Intent intent=new Intent(activity, CountryCodeActivity.class);
        // Request code 544 must match the check in onActivityResult, or the picked code is never
        // applied.
        activity.startActivityForResult(intent,544);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 544){
            if (resultCode==Activity.RESULT_OK){
                // The picked code is read from shared preferences rather than from the result
                // Intent, with "86" passed as the default; a cancelled pick leaves the view
                // unchanged.
                String code = (String) SpUtils.get(activity, "USER_INFO", "USER_INFO_PHONE_CODE","86");
                view.setCountryCode(code);
            }
        }
    }
}
