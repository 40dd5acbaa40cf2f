/*
 * A step-three screen fragment that inflates its layout and binds it with ButterKnife, with no
 * views, data or actions of its own, since init and onFirstCreate are empty.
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

public class Step3Fragment extends BaseFragment{
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_step3,null);
        unbinder = ButterKnife.bind(this,view);
        init();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so they do not outlive the view.
        unbinder.unbind();
    }

    private void init() {

    }

    @Override
    public void onFirstCreate() {

    }
}
