/*
 * Shows the cancellation notice page in a WebView and handles the confirm button. On a tap, if the
 * host's LogoutSureVo reports a membership, a confirmation dialog comes first. In every case the
 * flow then reaches gotoSetPassword, which opens SetPwdActivity unless a different SMS countdown
 * is still running.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.activity.LogoutActivity;
import cn.lanlarex.www.ui.personal.models.LogoutSureVo;
import cn.lanlarex.www.ui.widget.CommonDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.activity.SetPwdActivity;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

public class LogoutStep2Fragment extends BaseFragment {

    @BindView(R.id.WebView)
    WebView webView;
    @BindView(R.id.tv_sure_logout)
    TextView tvSureLogout;
    private Unbinder unbinder;
    /**
     * Read from the host while the view is built. onViewClicked dereferences it, so the host must
     * have stored a result first.
     */
    LogoutSureVo sureVo;
    /**
     * Loaded once per view creation and used as the dialog body.
     */
    String dialogText;

    @Override
    public void onFirstCreate() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_step2, null);
        unbinder = ButterKnife.bind(this, view);
        dialogText = getResources().getString(R.string.sureLogoutDialog);
        loadLogoutNotice();
        return view;
    }

    private void loadLogoutNotice() {
        sureVo = ((LogoutActivity) getActivity()).getLogoutSure();
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled so that scripts in the notice page run.
        settings.setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing links to another app.
        webView.setWebViewClient(new WebViewClient());
        // The page address is the shared base URL followed by the fixed path "v2/logoutNotice".
        webView.loadUrl(UrlConstants.baseUrl + "v2/logoutNotice");
    }

    private void showLogoutConfirm(String notice) {
        CommonDialog dialog = new CommonDialog(getActivity());
        String string = notice;
        dialog.setContent(string);
        // Only the confirm button continues to gotoSetPassword. The cancel button gets no listener
        // here.
        dialog.setRightButton(getResources().getString(R.string.confirm_logout), new CommonDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                gotoSetPassword();
            }
        });

        dialog.setLeftButton(getResources().getString(R.string.cancel), null);
        dialog.setCancelable(false);
        dialog.show();
    }

    private boolean pending = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void gotoSetPassword() {
        // Example: 30 seconds remaining with type 2 shows the toast with "30" and stops. 30
        // seconds with type 0 or 4, or a remaining time of 0, opens SetPwdActivity.
        int countdownRemaining = SpHandleZutil.getCountdownRemaining(getParentActivity());
        int type = SpHandleZutil.getInt(getParentActivity(), SpHandleZutil.smsType);
        // an SMS countdown of another type is still running
        if (countdownRemaining > 0 && type != 0 && type != 4) {
            ToastUtil.show(getParentActivity(), getString(R.string.string_countdown_remaining, String.valueOf(countdownRemaining)));
            return;
        }
        Intent intent = new Intent(getParentActivity(), SetPwdActivity.class);
        // SetPwdActivity receives the int 3 under the key "hasPwd".
        intent.putExtra("hasPwd", 3);
        startActivity(intent);
    }

    @OnClick(R.id.tv_sure_logout)
    public void onViewClicked() {
        // Members see the dialog first; everyone else goes straight to the same password check.
        if (sureVo.isHasMembership()) {
            showLogoutConfirm(dialogText);
        } else {
            gotoSetPassword();
        }
    }
}
