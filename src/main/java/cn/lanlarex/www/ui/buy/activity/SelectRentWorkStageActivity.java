/*
 * Lets the user pick a desk-rental work stage from a list fetched through RentManager and returns
 * the choice to the caller as a parcelable extra under "WorkStageVo". onCreate runs initContent
 * before loadStages because the response callback writes into the adapter and switcher that
 * initContent creates. The list shown is the server list with one title row inserted in front. The
 * stages field keeps only the server rows, so each adapter position is one higher than the
 * matching index in stages. A stage passed in by the caller is highlighted when an equal entry
 * appears in the loaded list.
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
import cn.lanlarex.www.ui.buy.adapter.WorkStageAdapter;
import cn.lanlarex.www.ui.buy.models.WorkStageVo;
import cn.lanlarex.www.ui.utils.DialogManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SelectRentWorkStageActivity extends BaseActivity {

    private TextView headTitle;
    private RecyclerView recyclerView;
    private WorkStageAdapter adapter;
    private ViewSwitcher noDataSwitcher;

    /**
     * Server rows without the title row; the click handler reads it with position minus one, so
     * row 1 on screen is stages index 0.
     */
    private ArrayList<WorkStageVo> stages = new ArrayList<>();
    /**
     * Stage supplied by the caller under "WorkStageVo"; when the extra is absent it is null, and
     * no row is highlighted unless indexOf finds an equal entry.
     */
    private WorkStageVo selectedStage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_workstage_layout);
        initContent();
        loadStages();
    }

    @Override
    public void initContent() {
        super.initContent();
        // Read before the list loads so handleList can match it against the response with indexOf,
        // which relies on WorkStageVo.equals.
        selectedStage = getIntent().getParcelableExtra("WorkStageVo");
        headTitle = (TextView) findViewById(R.id.head_title);
        headTitle.setText(getString(R.string.select_rent_work_stage));
        recyclerView = (RecyclerView) findViewById(R.id.workstage_list_recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mgr);
        adapter = new WorkStageAdapter();
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                Intent intent = new Intent();
                // the first row is the header, so positions are shifted by one
                intent.putExtra("WorkStageVo", (Parcelable) stages.get(position - 1));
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
        // The reload button on the no-network page reruns the same request through loadStages.
        findViewById(R.id.no_network_blank_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadStages();
            }
        });
        // Selects the second child of the switcher up front, the same child onLoadError shows for
        // its two error codes.
        noDataSwitcher.setDisplayedChild(1);

    }

    /**
     * Loads the desk-rental stages, fills the adapter and highlights the preselected stage.
     */
    private void loadStages() {
        requestData(RentManager.getInstance().getAllStations(),
                new TypeToken<ArrayList<WorkStageVo>>() {
                }.getType(), new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        handleList((ArrayList<WorkStageVo>) o);
                    }

                    public void handleList(ArrayList<WorkStageVo> response) {
                        if (response != null) {
                            // Clearing first keeps repeated loads from the reload button from
                            // stacking duplicate rows.
                            stages.clear();
                            stages.addAll(response);
                            // Title row carrying only the screen title in its city name field; it
                            // goes into response but not into stages, which keeps the two lists
                            // offset by one.
                            WorkStageVo stage = new WorkStageVo();
                            stage.setCityName(getString(R.string.select_rent_work_stage));
                            response.add(0, stage);
                            adapter.setWorkStages(response);
                            // Searched in response, which includes the title row, so the index is
                            // already an adapter position: a stage at stages index 2 is found at
                            // 3.
                            int index = response.indexOf(selectedStage);
                            if (index != -1) {
                                adapter.setSelectedPosition(index);
                            }
                            // Hides the no-data page once any non-null list arrives, even an empty
                            // one.
                            noDataSwitcher.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        onLoadError(errorBean);
                        return true;
                    }
                });

    }

    /**
     * Dismisses the loading dialog, shows the switcher's second child only for error codes 258 and
     * 259, and then passes every error on to onRequestError.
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
