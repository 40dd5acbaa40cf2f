/*
 * Form step that collects the user's services and needs, each with a live character counter.
 * initLayout attaches the watchers before prefilling from UserVo, so the counters reflect the
 * prefilled text. getParams requires both fields to be non-empty after trimming, and it always
 * sets isXiu to "1".
 */
package cn.lanlarex.www.ui.company.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

public class UShowStep3Fragment extends FormFragment {

    private Unbinder unbinder;
    @BindView(R.id.et_u_show_service)
    EditText mEtUShowService;
    @BindView(R.id.tv_u_show_service_num)
    TextView mTvUShowServiceNum;
    @BindView(R.id.et_u_show_need)
    EditText mEtUShowNeed;
    @BindView(R.id.tv_u_show_need_num)
    TextView mTvUShowNeedNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_u_show_step3);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {

        // The counter shows the raw length, including spaces; 15 characters show "15/200". The 200
        // is display text only and sets no limit here.
        mEtUShowService.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvUShowServiceNum.setText(String.format("%d/200", s.length()));
            }
        });
        mEtUShowNeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvUShowNeedNum.setText(String.format("%d/200", s.length()));
            }
        });
        // The watchers are already attached, so these setText calls also update both counters.
        final UserVo userVo = UserVo.get(getActivity());
        // Without a stored user both fields stay empty and the counters keep their layout text.
        if (userVo == null) return;
        mEtUShowService.setText(userVo.getBusiness());
        mEtUShowNeed.setText(userVo.getNeedhelp());
    }

    @Override
    public Map<String, String> getParams() {
        String service = mEtUShowService.getText().toString().trim();
        String need = mEtUShowNeed.getText().toString().trim();
        // The service text is checked first, so at most one toast appears.
        if (TextUtils.isEmpty(service)) {
            ToastUtil.show(getActivity(), R.string.user_service_hint2);
            return null;
        }
        if (TextUtils.isEmpty(need)) {
            ToastUtil.show(getActivity(), R.string.user_need_hint2);
            return null;
        }
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("business", service);
        params.put("needhelp", need);
        // The flag is sent as the fixed string "1".
        params.put("isXiu", "1");
        return params;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super sets the bound view fields back to null.
        unbinder.unbind();
    }


}
