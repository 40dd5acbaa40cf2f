/*
 * Fragment that asks a newly registered user to fill in more profile details or skip.
 * onFirstCreate wires the confirm and skip buttons on the inflated view. Confirm opens the
 * "PerfectInfo" route with an isRegister flag and then closes the host activity. Skip and the back
 * key only close the activity.
 */
package com.brarevio.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;

import com.brarevio.user.R;
import com.lanlarex.router.AppRouter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PerfectInfoFragment extends BaseFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = initView(inflater, container, R.layout.fragment_perfect_info);
        // A clickable root consumes taps on empty areas, so they do not reach views behind this
        // fragment.
        containerView.setClickable(true);
        return containerView;
    }

    @Override
    public void onFirstCreate() {
        getView().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each listener places its handler between enter and exit hooks. If the handler
                // throws, the exit call is not reached.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                onConfirmClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        getView().findViewById(R.id.tv_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                onSkipClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void onConfirmClick(View view){
        Intent intent = new Intent();
        // The isRegister extra travels with the intent opened for the "PerfectInfo" route.
        intent.putExtra("isRegister",true);
        AppRouter.getInstance().open(getActivity(), "PerfectInfo", intent);
        // The host activity is finished right after the route opens, so going back does not return
        // to this screen.
        getActivity().finish();
    }

    public void onSkipClick(View view){
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        // Back behaves exactly like skip. onSkipClick ignores its view argument, so passing null
        // is acceptable.
        onSkipClick(null);
        return true;
    }
}
