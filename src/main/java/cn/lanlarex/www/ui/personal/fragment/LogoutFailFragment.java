/*
 * Shows the cancellation-failure screen. It lists up to two reason strings from the LogoutSureVo
 * held by the host LogoutActivity, and shows a customer phone line that can be tapped. The host
 * must hold that LogoutSureVo before this view is built, because refreshTips reads it while the
 * view is being created.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.activity.LogoutActivity;
import cn.lanlarex.www.ui.personal.models.LogoutSureVo;
import cn.lanlarex.www.utils.ApplicationUtils;

import java.util.List;

public class LogoutFailFragment extends BaseFragment {

    @BindView(R.id.tv_step1_tips1)
    TextView tvStep1Tips1;
    @BindView(R.id.tv_logout_fail_tips1)
    TextView tvLogoutFailTips1;
    @BindView(R.id.tv_logout_fail_tips2)
    TextView tvLogoutFailTips2;
    @BindView(R.id.tv_logout_fail_phone)
    TextView tvLogoutFailPhone;
    /**
     * The two reason rows keep their layout visibility unless refreshTips matches one of its three
     * cases.
     */
    @BindView(R.id.ll_logout_fail_tips1)
    LinearLayout llLogoutFailTips1;
    @BindView(R.id.ll_logout_fail_tips2)
    LinearLayout llLogoutFailTips2;
    /**
     * Set in onCreateView and released in onDestroyView, so every rebuilt view gets a fresh
     * binding.
     */
    private Unbinder unbinder;

    @Override
    public void onFirstCreate() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_fail, null);
        // Binding must come before refreshTips, which writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        refreshTips();
        return view;
    }

    private void refreshTips() {
        // Throws ClassCastException if the host is not a LogoutActivity.
        LogoutSureVo vo = ((LogoutActivity) getActivity()).getLogoutSure();
        List<String> resasons = vo.getList();
        // A null list leaves both rows as the layout declares them.
        if (resasons != null) {
            int size = resasons.size();
            // Example: the list ["a"] shows row 1 with "a" and leaves row 2 as laid out. The list
            // ["a","b"] shows both rows.
            if (size == 1) {
                llLogoutFailTips1.setVisibility(View.VISIBLE);
                tvLogoutFailTips1.setText(resasons.get(0));

            } else if (size == 2) {
                llLogoutFailTips1.setVisibility(View.VISIBLE);
                llLogoutFailTips2.setVisibility(View.VISIBLE);
                tvLogoutFailTips1.setText(resasons.get(0));
                tvLogoutFailTips2.setText(resasons.get(1));
            } else {
                llLogoutFailTips1.setVisibility(View.GONE);
                llLogoutFailTips2.setVisibility(View.GONE);
            }
        }

        String string = getString(R.string.customer_phone);
        String strPhone = getResources().getString(R.string.customer_phone);
        // Html.fromHtml renders any markup held in the customer_phone string.
        tvLogoutFailPhone.setText(Html.fromHtml(strPhone));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_logout_fail_phone)
    public void onViewClicked() {
        // The tap passes a Uri parsed from the feed_to_enter_hint4 string to
        // ApplicationUtils.call, together with the host activity.
        ApplicationUtils.call(getActivity(), Uri.parse(getString(R.string.feed_to_enter_hint4)));
    }
}
