package cn.lanlarex.www.ui.notice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.activity.AppraiseActivity;
import cn.lanlarex.www.ui.notice.adapter.AppraiseScoreAdapter;

/**
 * Last appraisal step: tags describing the experience, positive or negative depending on the star
 * rating given in the step before. Submitting hands the picked tags to the activity, which sends
 * the appraisal.
 */
public class AppraiseStep3Fragment extends BaseFragment {

    /**
     * Star rating from step 2; set before the fragment is shown.
     */
    private int scoreLevel;
    private AppraiseScoreAdapter adapter;

    public void setScore(int scoreLevel) {
        this.scoreLevel = scoreLevel;
        if (adapter != null) {
            adapter.setScoreLevel(scoreLevel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_appraise_step3);
        RecyclerView scoreList = view.findViewById(R.id.rv_scores);
        scoreList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new AppraiseScoreAdapter(getContext(), true);
        adapter.setScoreLevel(scoreLevel);
        scoreList.setAdapter(adapter);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraiseActivity activity = (AppraiseActivity) getActivity();
                if (activity == null) {
                    return;
                }
                activity.setContent(adapter.getSelectedScores());
            }
        });
        return view;
    }

    @Override
    public void onFirstCreate() {
    }
}
