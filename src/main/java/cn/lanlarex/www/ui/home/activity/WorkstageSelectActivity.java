/*
 * Shows a vertical list of workstages passed in through the launching Intent and returns the
 * tapped one as the activity result. initContent reads the "list" and "select" extras and wires
 * the inner adapter, which renders each entry's name and highlights the entry matching the current
 * selection. Tapping a row puts that entry in the "workstage" extra with RESULT_OK and finishes.
 * The close view finishes without setting a result, so the caller receives the default cancel
 * code.
 */
package cn.lanlarex.www.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.map.beans.MapWorkstageVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;

import java.util.ArrayList;

public class WorkstageSelectActivity extends BaseActivity implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {

    /**
     * The position given to onItemClick2 indexes straight into this list, so it must stay the same
     * list the adapter was given.
     */
    private ArrayList<MapWorkstageVo> workstages;
    /**
     * Null when no "select" extra was sent; binding then uses -1 as the selected id, so no row is
     * highlighted.
     */
    private MapWorkstageVo selectedWorkstage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workstage_select);
        initContent();
    }

    @Override
    public void initContent() {

        workstages = getIntent().getParcelableArrayListExtra("list");
        selectedWorkstage = getIntent().getParcelableExtra("select");

        findViewById(R.id.iv_close).setOnClickListener(this);

        WorkstageAdapter workstageAdapter = new WorkstageAdapter();
        workstageAdapter.setData(workstages);
        workstageAdapter.setListener(this);
        RecyclerView listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        listView.setAdapter(workstageAdapter);
    }

    @Override
    public void onClick(View view) {
        finish();
    }



    @Override
    public void onItemClick2(int i) {
        Intent intent = new Intent();
        intent.putExtra("workstage",workstages.get(i));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(int i) {
        return false;
    }

    class WorkstageAdapter extends BaseListFragment.BaseListAdapter<MapWorkstageVo>{

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workstage_select, viewGroup, false);
            return new WorkstageViewHolder(view);
        }

        @Override
        public void onBindItem(ItemClickViewHolder itemClickViewHolder, int i) {
            WorkstageViewHolder viewHolder = (WorkstageViewHolder) itemClickViewHolder;
            // Matching is by id, not by object identity, because the parcelled selection is a
            // separate instance from the list entries. Example: a selection with id 7 highlights
            // only the row whose getId() is 7.
            int selectId = selectedWorkstage==null?-1:selectedWorkstage.getId();
            // A Chinese locale shows getStageName, and any other locale shows getStageNameEn.
            if (PhoneZutil.isChinese()) {
                viewHolder.nameView.setText(getItemAt(i).getStageName());
            } else {
                viewHolder.nameView.setText(getItemAt(i).getStageNameEn());
            }
            viewHolder.nameView.setSelected(getItemAt(i).getId()==selectId);
        }
    }

    class WorkstageViewHolder extends ItemClickViewHolder{

        TextView nameView;

        WorkstageViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
