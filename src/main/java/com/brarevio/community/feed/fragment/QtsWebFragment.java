/*
 * Hosts a web page in a child WebContentFragment and adds a post button that opens a second web
 * address after a login check. onCreateView inflates the layout. onFirstCreate then finds the
 * button in that inflated view, wires the click, and adds the child fragment into the web_layout
 * container. As a result, onFirstCreate depends on the view already existing.
 */
package com.brarevio.community.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.brarevio.community.R;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.webview.WebContentFragment;

public class QtsWebFragment extends BaseFragment implements View.OnClickListener
{
    private TextView postButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return initView(inflater, container, R.layout.fragment_qts);
    }

    @Override
    public void onFirstCreate()
    {
        postButton = getView().findViewById(R.id.tv_post);
        postButton.setOnClickListener(this);
        initWebFragment();
    }

    private void initWebFragment()
    {
        // The child fragment manager ties the web fragment to this fragment rather than to the
        // activity.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        WebContentFragment contentFragment = new WebContentFragment();
        Bundle bundle = new Bundle();
        String url = "https://m.qtshe.com/app/index?authorizedKey=YOUR_AUTHORIZED_KEY";
        // The page address is handed over in the arguments under the key "url".
        bundle.putString("url", url);
        contentFragment.setArguments(bundle);
        ft.add(R.id.web_layout, contentFragment);
        ft.commit();
    }

    @Override
    public void onClick(View v)
    {
        // The report address is opened only inside the LoginResultListener callback, so nothing
        // opens until checkLogin invokes it.
        getParentActivity().checkLogin(new LoginResultListener()
        {
            @Override
            public void loginResultListener()
            {
                String reportUrl = "https://m.qtshe.com/app/report?authorizedKey=YOUR_AUTHORIZED_KEY";
                UrlRouter.getInstance().openUri(getActivity(), reportUrl);
            }
        });
    }
}
