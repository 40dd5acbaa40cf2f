/*
 * Builds an advertisement screen: a ViewPager of adverts fed by AdvertAdapter, plus a skip text
 * whose click asks the AdvertManager singleton to skip. The inflated root is cached and starts
 * hidden, so callers reveal it later through setRootVisibility.
 */
package cn.lanlarex.advert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class AdvertFragmernt extends Fragment implements View.OnClickListener {

    private ViewPager viewPager;
    private View rootView;
    private TextView passText;
    private AdvertAdapter advertAdapter;
    private AdvertAdapter.OnAdvertClickListener advertListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached root is reused, so repeated onCreateView calls return the same view instead
        // of inflating a new one.
        View view =initView(inflater,container, R.layout.advertisement_layout);
        bindViews(view);
        // The screen stays hidden until a caller switches it on.
        setRootVisibility(View.GONE);
        return view;
    }

    public void bindViews(View view) {
        passText = view.findViewById(R.id.welcome_pass);
        passText.setOnClickListener(this);
            advertAdapter = new AdvertAdapter(getActivity());
            advertAdapter.setOnAdvertClickListener(advertListener);
            viewPager =  view.findViewById(R.id.welcome_viewpager);
                viewPager.setAdapter(advertAdapter);
    }


    private View initView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container, false);
        }
        // A view that still has a parent cannot be attached to a new container, so a reused root
        // is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public TextView getPassText() {
        return passText;
    }

    public void setRootVisibility(int visibility) {
        // Before onCreateView there is no root, and the call does nothing.
        if (rootView != null) {
            rootView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(rootView, visibility);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AdvertManager.getInstance().skip();
    }
}
