package cn.lanlarex.www.ui.notice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.activity.AppraiseActivity;

/**
 * Second appraisal step: a rating of 1 to 5 stars. Next is possible once at least one star is
 * given; the rating is handed to the activity as the appraisal score, then the tag step follows.
 */
public class AppraiseStep2Fragment extends BaseFragment {

    private RatingBar ratingBar;
    private View nextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_appraise_step2);
        ratingBar = view.findViewById(R.id.rating_bar);
        nextView = view.findViewById(R.id.tv_next);
        nextView.setEnabled(false);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                nextView.setEnabled(rating >= 1);
            }
        });
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraiseActivity activity = (AppraiseActivity) getActivity();
                if (activity == null) {
                    return;
                }
                activity.setType(Math.round(ratingBar.getRating()));
                activity.switchStep(2);
            }
        });
        return view;
    }

    @Override
    public void onFirstCreate() {
    }
}
