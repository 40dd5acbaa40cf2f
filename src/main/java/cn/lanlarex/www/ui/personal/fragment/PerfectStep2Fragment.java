/*
 * Constellation step, showing a four-column grid built from two string arrays of constellation ids
 * and names. A tap is recorded as a zero-based position on the presenter and as a one-based value
 * in the user info. selectCurrentConstellation converts a stored value back into the zero-based
 * selection, so a stored 3 selects position 2. setProfile must run before the layout is built,
 * because the adapter and the listener both read profile.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseGridLayoutManager;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.personal.adapter.PerfectStep2Adapter;

public class PerfectStep2Fragment extends BaseFragment {
    public PerfectStep2Adapter adapter;
    private RecyclerView recyclerView;
    private PerfectInfoPresenter profile;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.perfect_step2_layout);
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);
        // The id and name arrays are passed side by side with the presenter.
        adapter = new PerfectStep2Adapter(getActivity(), getContext().getResources().getStringArray(R.array.uw_constellation_id), getContext().getResources().getStringArray(R.array.uw_constellation_string),profile);
        recyclerView.setAdapter(adapter);
        ABaseGridLayoutManager layoutManager = new ABaseGridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItemListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                profile.setConstellation(position);
                // The stored value is the position plus one: the first cell, position 0, is stored
                // as 1, leaving 0 for no choice, which the check in selectCurrentConstellation
                // relies on.
                profile.getUserInfo().setConstellation(position + 1);
                profile.refresh();
                // A full refresh redraws both the previously selected cell and the new one.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        selectCurrentConstellation();
    }

    private void selectCurrentConstellation() {
        // Only positive stored values restore a selection; 0 leaves the grid unselected.
        if (profile.getUserInfo() != null && profile.getUserInfo().getConstellation() > 0) {
            profile.setConstellation(profile.getUserInfo().getConstellation() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setProfile(PerfectInfoPresenter profile) {
        this.profile = profile;
    }
}
