/*
 * Shows the first cancellation step: a tip containing the user's mobile number and a logout
 * button. A tap asks the server, through UserManager.checkCouldCancellation, whether the account
 * can be cancelled. The parsed LogoutSureVo is stored on the host LogoutActivity, and the host
 * then switches to step 1 if cancellation is allowed or step 3 if not. The sibling fragments read
 * that stored result when they build their views.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.personal.activity.LogoutActivity;
import cn.lanlarex.www.ui.personal.models.LogoutSureVo;

public class LogoutStep1Fragment extends BaseFragment {

    @BindView(R.id.tv_step1_tips1)
    TextView tvStep1Tips1;
    /**
     * Bound to tv_logout and used only as the click target.
     */
    @BindView(R.id.tv_logout)
    TextView tvLayout;
    private Unbinder unbinder;

    @Override
    public void onFirstCreate() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_step1, null);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, because it writes into tvStep1Tips1.
        showMobileTip();
        return view;
    }

    private void showMobileTip() {
        // The mobile number from UserVo.get fills the format argument of the step1_tips1 string.
        String phoneNumber = UserVo.get(getActivity()).getMobile();
        tvStep1Tips1.setText(getString(R.string.step1_tips1, phoneNumber));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_logout)
    public void onViewClicked() {
        Log.d("Dev-layout:", "====================");
        // The parent activity runs the request and parses the reply into LogoutSureVo before it
        // invokes these callbacks.
        getParentActivity().requestData(UserManager.getInstance().checkCouldCancellation(), LogoutSureVo.class, new ResponseCallback<LogoutSureVo>() {
            @Override
            public void onResponse(LogoutSureVo response) {
                handleSureVo(response);
            }

            // The response is stored on the host before the step changes, so the next screen finds
            // it when it builds its view.
            public void handleSureVo(LogoutSureVo response) {
                boolean couldCancellation = response.isCouldCancellation();
                ((LogoutActivity) getActivity()).setLogoutSure(response);
                Log.d("Dev-layout:", "" + couldCancellation);
                // Example: couldCancellation true leads to showStep(1); false leads to
                // showStep(3).
                if (couldCancellation) {
                    ((LogoutActivity) getActivity()).showStep(1);
                } else {
                    ((LogoutActivity) getActivity()).showStep(3);
                }
            }

            @Override
            public void onError(ErrorBean error) {
                // Errors fall through to ResponseCallback's default handling; the step and the
                // stored result stay unchanged.
                super.onError(error);
            }
        });
    }
}
