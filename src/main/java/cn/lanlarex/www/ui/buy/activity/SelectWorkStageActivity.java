/*
 * Lets the user pick a meeting-room work stage and returns it to the caller under
 * "WorkStageItemVo". The request through RentManager yields cities, each with its own stage list.
 * handleList flattens them into one list of WorkStageItemVo rows: each city adds a header row
 * holding only its name, followed by its stages. The same items list is both the adapter data and
 * what the click handler reads, so adapter positions map straight to items indexes with no offset.
 * initContent must run before loadStages so the adapter and the no-data switcher exist when the
 * response arrives.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.WorkStageItemAdapter;
import cn.lanlarex.www.ui.buy.models.WorkStageItemVo;
import cn.lanlarex.www.ui.buy.models.WorkStageVo;
import cn.lanlarex.www.ui.utils.DialogManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SelectWorkStageActivity extends BaseActivity {

    private TextView headTitle;
    private RecyclerView recyclerView;
    private WorkStageItemAdapter adapter;
    /**
     * Flattened rows, city headers included, in the order the adapter shows them.
     */
    private ArrayList<WorkStageItemVo> items = new ArrayList<>();
    private ViewSwitcher noDataSwitcher;

    /**
     * Row passed in by the caller so it can be highlighted; null when the extra is absent.
     */
    private WorkStageItemVo selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_workstage_layout);
        initContent();
        loadStages();
    }


    /**
     * Loads the meeting-room stage list and flattens each city into a header row followed by its stage rows.
     */
    private void loadStages() {

        requestData(RentManager.getInstance().getMeetingWorkStageList(),
                new TypeToken<ArrayList<WorkStageVo>>() {
                }.getType(), new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        handleList((ArrayList<WorkStageVo>) o);
                    }

                    public void handleList(ArrayList<WorkStageVo> response) {
                        // A null response leaves the previous rows and the no-data page as they
                        // were.
                        if (response == null) {
                            return;
                        }
                        items.clear();
                        // each city becomes a header row followed by its stages
                        for (int i = 0; i < response.size(); i++) {
                            WorkStageItemVo city = new WorkStageItemVo();
                            city.setCity(response.get(i).getCityName());
                            items.add(city);
                            items.addAll(response.get(i).getStageList());
                            // The search runs after each city is appended and covers every row
                            // added so far; when no equal row exists indexOf gives -1 and no
                            // highlight is set.
                            int index = items.indexOf(selectedItem);
                            if (index != -1) {
                                adapter.setSelectedPosition(index);
                            }

                        }
                        // Handed to the adapter only after the loop, so the adapter gets every
                        // city at once.
                        adapter.setWorkStages(items);
                        noDataSwitcher.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        onLoadError(errorBean);
                        return true;
                    }
                });


    }

    @Override
    public void initContent() {
        super.initContent();
        selectedItem = getIntent().getParcelableExtra("WorkStageItemVo");
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText(getString(R.string.select_work_stage));
        recyclerView = (RecyclerView) findViewById(R.id.workstage_list_recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mgr);
        adapter = new WorkStageItemAdapter();
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                Intent intent = new Intent();
                // No offset is needed here, because header rows are stored in items too and
                // position indexes it directly.
                intent.putExtra("WorkStageItemVo", (Parcelable) items.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        noDataSwitcher = findViewById(R.id.uw_no_data_layout);
        findViewById(R.id.no_network_blank_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadStages();
            }
        });
        // Starts on the switcher's second child, the same child onLoadError shows.
        noDataSwitcher.setDisplayedChild(1);
    }

    /**
     * Dismisses the loading dialog, shows the switcher's second child only for error codes 258 and
     * 259, then passes every error on to onRequestError.
     */
    public void onLoadError(ErrorBean error) {
        DialogManager.dismissDialog(this);
        if (error.getCode() == 258 || error.getCode() == 259) {
            noDataSwitcher.setVisibility(View.VISIBLE);
            noDataSwitcher.setDisplayedChild(1);
        }
        onRequestError(error);
    }

}
