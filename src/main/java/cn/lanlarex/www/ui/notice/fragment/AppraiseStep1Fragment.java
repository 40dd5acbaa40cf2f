package cn.lanlarex.www.ui.notice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.activity.AppraiseActivity;

/**
 * First appraisal step: was the matter dealt with? The answer (1 yes, 0 no) is handed to the
 * activity as the "deal" value of the appraisal, then the star step follows.
 */
public class AppraiseStep1Fragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_appraise_step1);
        view.findViewById(R.id.tv_solved).setOnClickListener(this);
        view.findViewById(R.id.tv_unsolved).setOnClickListener(this);
        return view;
    }

    @Override
    public void onFirstCreate() {
    }

    @Override
    public void onClick(View v) {
        AppraiseActivity activity = (AppraiseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setScore(v.getId() == R.id.tv_solved ? 1 : 0);
        activity.switchStep(1);
    }
}
