/*
 * Embeds a web page in a child fragment and places a post button over it. onFirstCreate finds the
 * button once the view exists, then adds a WebBaseFragment into web_layout with the page address
 * in its "url" argument. Tapping the button goes through the parent activity's login check and,
 * from its result callback, opens a second page through the router.
 */
package com.brarevio.community.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import com.lanlarex.router.Router;
import cn.lanlarex.businessbase.webview.WebBaseFragment;

import com.brarevio.community.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * qts
 */

public class QTSFragment extends BaseFragment implements View.OnClickListener {

    private TextView postButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_qts);
    }

    @Override
    public void onFirstCreate() {
        // getView() is used here, so this relies on onCreateView having returned the inflated
        // layout.
        postButton = (TextView) getView().findViewById(R.id.tv_post);
        postButton.setOnClickListener(this);
        addWebFragment();
    }

    private void addWebFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        WebBaseFragment fragment = new WebBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://m.qtshe.com/app/index?authorizedKey=YOUR_AUTHORIZED_KEY");
        fragment.setArguments(bundle);
        // The add runs inside the argument list, so the analytics agent is told about a
        // transaction that has already queued the fragment. commit then applies it.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.web_layout, fragment, transaction.add(R.id.web_layout, fragment));
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The page opens only from the login result callback.
        getParentActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Router.getInstance().open(getActivity(), "https://m.qtshe.com/app/report?authorizedKey=YOUR_AUTHORIZED_KEY");
            }
        });
    }
}
