/*
 * Shows a list of info items whose adapter and list view come from subclass factories. A tapped
 * item opens its detail through startDetail with request code 202, and the returned result edits
 * the list in place; request code 201 with RESULT_OK reloads the whole list instead.
 */
package com.brarevio.infoflow.fragment;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseFragment;

import com.brarevio.infoflow.adapter.InfoFlowAdapter;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.LoadListView;

public abstract class InfoFlowFragment<T extends InfoVo> extends BaseFragment implements InfoFlowAdapter.OnItemClickListener<T>, LoadListView.OnLoadDataListener {
    private InfoFlowAdapter<T> adapter;
    private LoadListView<T> listView;
    /**
     * -99 means no item has been tapped yet; results for 202 are applied only when this is 0 or
     * more.
     */
    private int selectedPosition = -99;

    @Override
    public void onFirstCreate() {
        this.initLayout();
    }

    @Override
    public void initLayout() {
        this.adapter = createAdapter();
        this.adapter.setItemClickListener(this);
        this.listView = this.createListView();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnLoadDataListener(this);
    }

    protected abstract LoadListView<T> createListView();

    protected abstract InfoFlowAdapter<T> createAdapter();

    public void refresh() {
        this.listView.refresh();
    }

    @Override
    public void onItemClick2(int position, T item) {
        this.selectedPosition = position;
        this.startDetail(position, item, 202);
    }

    public abstract void startDetail(int position, T item, int requestCode);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result reloads the whole list.
        if(requestCode == 201 && resultCode == Activity.RESULT_OK) {
            this.refresh();
        } else if(requestCode == 202 && resultCode == Activity.RESULT_OK && data != null && this.selectedPosition >= 0) {
            // A missing extra yields -99, which matches no case, so the list is left as it is. 101
            // drops the row at the tapped position. 102 removes the item parcelled in the result,
            // through a raw-typed cast because that item is an InfoVo rather than T.
            int editType = data.getIntExtra("editType", -99);
            switch(editType) {
                case 101:
                    this.adapter.removeItemAt(this.selectedPosition);
                    break;
                case 102:
                    InfoVo info = (InfoVo)data.getParcelableExtra("Info_detail_value");
                    ((InfoFlowAdapter) this.adapter).removeItem(info);
            }
        }

    }
}
