/*
 * Supplies a blank fragment: onCreateView returns an empty TextView and onFirstCreate does
 * nothing, so it loads and shows no content.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @Override
    public void onFirstCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from the container's context, so this relies on a non-null container.
        TextView textView=new TextView(container.getContext());
        textView.setText("");
        return textView;
    }
}
