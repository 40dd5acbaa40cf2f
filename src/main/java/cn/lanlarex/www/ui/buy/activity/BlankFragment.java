/*
 * Supplies a placeholder page whose view is one TextView with empty text, built in the container's
 * context, and whose first-create hook does nothing.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;

public class BlankFragment extends BaseFragment {

    @Override
    public void onFirstCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, because its context is what builds the view.
        TextView view = new TextView(container.getContext());
        view.setText("");
        return view;
    }

}
