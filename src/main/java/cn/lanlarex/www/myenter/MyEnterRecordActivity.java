/*
 * Shows the user's check-in record in a pull-to-refresh list with a "now" tab and a "history" tab.
 * onCreate binds the views, creates the handler and fetches the record, and pulling the list
 * fetches it again. Each request ends by posting message 1 to the handler. onRefreshFinished stops
 * the refresh spinner. It then either draws the record for the selected tab or, when the reply is
 * missing or its status is not "Y", shows a dialog whose close button ends the activity. The
 * selected tab is kept in currentTab, and switching tabs redraws from the last stored result
 * without a new request.
 */
package cn.lanlarex.www.myenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.EnterInfoResult;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 入驻
 */
public class MyEnterRecordActivity extends LanlaRexBaseActivity implements View.OnClickListener {

    private LinearLayout noDataLayout;
    private PullToRefreshListView refreshListView;
    private ListView recordListView;
    /**
     * Receives the message posted when a request ends; it is created in onCreate before the first
     * request, so no callback sees it null.
     */
    EnterRecordHandler handler;
    /**
     * Null until the first successful reply; a failed request leaves the previous value in place.
     */
    protected EnterInfoResult enterInfoResult;

    // 2代表现在，1代表历史，默认为2
    private int currentTab = 2;

    private TextView nowTab;
    private TextView historyTab;

    /**
     * 绑定视图
     */
    private void initViews() {
        nowTab = (TextView) findViewById(R.id.record_now_tv);
        historyTab = (TextView) findViewById(R.id.record_history_tv);
        refreshListView = (PullToRefreshListView) findViewById(R.id.record_list_list_lv);
        // The adapter is set on this inner ListView, while visibility and refresh state are
        // handled on the wrapping PullToRefreshListView.
        recordListView = refreshListView.getRefreshableView();

        noDataLayout = (LinearLayout) findViewById(R.id.order_list_no_data_lialy);
        // Hidden until showRecords finds there is nothing to show.
        noDataLayout.setVisibility(View.GONE);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull header with the current date and time in abbreviated form before
                // starting a new request.
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadEnterInfo();
            }
        });

        nowTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
    }

    /**
     * Requests the check-in info with the value stored under AppUtils.DEFAULT_KEY. Failure and
     * success post the same message 1, but only success replaces enterInfoResult, so after a
     * failure the older result, or null on the first load, is what a redraw sees.
     */
    final void loadEnterInfo() {
        new ApiRequest(this, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                handler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onSuccess(String result) {
                enterInfoResult = new Gson().fromJson(result, EnterInfoResult.class);
                handler.obtainMessage(1).sendToTarget();
            }
        }).requestEnterInfo(AppUtils.readValue(AppUtils.DEFAULT_KEY));
    }

    /**
     * 请求完毕后更新视图
     */
    final void onRefreshFinished() {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }

        // Calling equalsIgnoreCase on the literal keeps a null status from throwing; a null status
        // falls to the dialog branch, just as a missing reply does.
        if (enterInfoResult != null && "Y".equalsIgnoreCase(enterInfoResult.getStatus())) {

            showRecords(currentTab);
        } else {

            // 弹出提示框，关闭时结束当前窗口
            AlertDialog mAlertDialog = createMessageDialog(getString(R.string.user_center_check_in_text),
                    getString(R.string.no_check_in));
            // Pressing close calls finish(), so the user leaves this screen instead of staying on
            // an empty list.
            mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            mAlertDialog.show();
        }
    }

    /**
     * Draws for a tab value: 2 puts the stored result in the list, and any other value shows the
     * no-data layout. The parameter shadows the field, so callers pass the tab explicitly.
     */
    private void showRecords(int currentTab) {
        if (enterInfoResult != null && enterInfoResult.getResults() != null) {

            ArrayList<EnterInfoResult.EnterInfo> enterList = new ArrayList<EnterInfoResult.EnterInfo>();

            // The reply carries a single record, so the list always has exactly one row on the now
            // tab.
            enterList.add(enterInfoResult.getResults());

            noDataLayout.setVisibility(View.GONE);
            refreshListView.setVisibility(View.VISIBLE);

            if (currentTab == 2) {
                recordListView.setAdapter(new EnterRecordAdapter(enterList, this));
            } else {
                // On the history tab (1), the adapter is cleared and the empty layout is shown
                // even when a record was loaded.
                recordListView.setAdapter(null);
                refreshListView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else {
            refreshListView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择当前
     */
    private void selectNowTab() {

        // Does nothing when this tab is already selected, so a repeated tap neither restyles nor
        // redraws.
        if (currentTab != 2) {
            currentTab = 2;
            nowTab.setTextColor(getResources().getColor(R.color.white));
            historyTab.setTextColor(getResources().getColor(R.color.title_bar_color));
            nowTab.setBackgroundResource(R.drawable.label_left_pressed_bg);
            historyTab.setBackgroundResource(R.drawable.label_right_bg);
            showRecords(currentTab);
        }
    }

    /**
     * 选择历史
     */
    private void selectHistoryTab() {
        // Mirror of selectNowTab: highlights the right-hand history label and dims the left one
        // before redrawing.
        if (currentTab != 1) {
            currentTab = 1;
            nowTab.setTextColor(getResources().getColor(R.color.title_bar_color));
            historyTab.setTextColor(getResources().getColor(R.color.white));
            nowTab.setBackgroundResource(R.drawable.label_left_bg);
            historyTab.setBackgroundResource(R.drawable.label_right_pressed_bg);
            showRecords(currentTab);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_now_tv:
                selectNowTab();
                break;
            case R.id.record_history_tv:
                selectHistoryTab();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_enter_record_activity);
        setMiddleTitle(getString(R.string.user_center_check_in_text));

        // Created before initViews and loadEnterInfo so that any request callback can post to it.
        handler = new EnterRecordHandler(this);

        initViews();
        loadEnterInfo();
    }
}
