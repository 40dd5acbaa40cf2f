/*
 * Inflates the layout for the third logout step and binds it with ButterKnife, keeping the
 * returned Unbinder so onDestroyView can release that binding.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;

public class LogoutStep3Fragment extends BaseFragment {
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_layout_step3, null);
        // The Unbinder stored here is released in onDestroyView, so binding must happen before the
        // view is returned.
        unbinder = ButterKnife.bind(this , view);
        initViews();
        return view;
    }

    private void initViews(){

    }


    @Override
    public void onFirstCreate() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
