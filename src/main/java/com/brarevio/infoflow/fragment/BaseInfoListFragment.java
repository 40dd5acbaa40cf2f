/*
 * Lists posts, opens a detail screen on click and applies the result it returns. onItemClick
 * remembers the position and calls startEdit with request 202. onActivityResult then removes that
 * item for editType 101, or replaces it with the returned parcelable for 102. A result for request
 * 201 with OK just reloads the whole list.
 */
package com.brarevio.infoflow.fragment;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseFragment;

import com.brarevio.infoflow.adapter.InfoItemAdapter;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.LoadListView;

public abstract class BaseInfoListFragment<T extends InfoVo> extends BaseFragment
        implements InfoItemAdapter.ItemClickListener<T>, LoadListView.OnLoadDataListener {

    private LoadListView<T> listView;
    private InfoItemAdapter<T> adapter;

    /**
     * -99 marks no pending click, so results for 202 are ignored until a click stores a position
     * of 0 or more.
     */
    private int pendingPosition = -99;

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        listView = createListView();
        listView.setAdapter(adapter);
        listView.setOnLoadDataListener(this);
    }

    protected abstract LoadListView<T> createListView();

    protected abstract InfoItemAdapter<T> createAdapter();

    public void refreshList() {
        listView.refresh();
    }


    @Override
    public void onItemClick(int position, T values) {
        pendingPosition = position;
        startEdit(position, values, 202);
    }

    public abstract void startEdit(int position, T values, int requestCode);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            refreshList();
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK && data != null
                && pendingPosition >= 0) {
            int editType = data.getIntExtra("editType", -99);
            // The codes match what InfoDetailActivity.finish sends: 101 for a deleted post and 102
            // for a changed one. Any other value changes nothing.
            switch (editType) {
                case 101:
                    adapter.removeItemAt(pendingPosition);
                    break;
                case 102:
                    T itemData = data.getParcelableExtra("Info_detail_value");
                    // The updated post arrives under "Info_detail_value", and the adapter decides
                    // which item it replaces.
                    adapter.updateItem(itemData);
                    break;
            }
        }
    }
}
