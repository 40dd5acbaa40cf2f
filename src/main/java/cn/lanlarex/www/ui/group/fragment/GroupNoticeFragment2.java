/*
 * Shows the group notice screen with its own layout, reusing the parent's setup but hiding the
 * header's back button and giving the header background the main content color.
 */
package cn.lanlarex.www.ui.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class GroupNoticeFragment2 extends GroupNoticeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater,container, R.layout.fragment_group_notice2);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Runs after the parent setup, so these header changes override whatever it applied.
        getView().findViewById(R.id.head_view_back).setVisibility(View.GONE);
        getView().findViewById(R.id.head_bg).setBackgroundColor(getResources().getColor(R.color.main_content_color));
    }
}
