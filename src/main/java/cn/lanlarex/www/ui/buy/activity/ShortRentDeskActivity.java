/*
 * Lists short-rent desks for one city and one day, and opens an order confirmation for a tapped
 * desk. A single Handler is the hub: the tab bar, the desk adapter, the date dialog and the
 * city-picker result all send it numbered messages, and it updates the day state and calls
 * loadStations. The day is held as adapter.stateCode (0 today, 1 tomorrow, 2 picked date) plus
 * selectedDate. getSelectedDate turns these into the date string used by both the list request and
 * the desk-detail request. The city comes from the launch intent or from stored values, and is
 * stored again whenever the user picks a new one.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.ui.buy.adapter.RentStationAdapter;
import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.buy.models.StationVo;
import cn.lanlarex.www.ui.buy.models.WorkStageVo;
import cn.lanlarex.www.ui.station.StationOrderConfirmActivity;
import cn.lanlarex.www.ui.utils.DateSelectDialog;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.URTimeUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 短租工位
 */
public class ShortRentDeskActivity extends BaseActivity implements
        RefreshEventListener {
    private String tag = "RentStationActivity";

    /**
     * City whose desks are listed; while it is null, loadStations returns without a request.
     */
    public WorkStageVo workStage;
    /**
     * Desk last tapped in the list, set by message 4 and read by openStationOrder when building
     * the confirmation screen.
     */
    public StationVo station;
    /**
     * Milliseconds of the custom day used when stateCode is 2; tab 0 and tab 1 selections reset it
     * to 0.
     */
    public long selectedDate;
    private RentStationAdapter adapter;
    private RecyclerView recyclerView;
    private MaterialRefreshLayout refreshLayout;
    private ViewSwitcher emptyViewSwitcher;
    private View noNetworkView;
    private ImageView noDataImage;
    private TextView noDataText, titleView;
    private SlidingTabLayout tabLayout;

    /**
     * Last tab other than the date tab, recorded by message 2, so it only ever takes the tab
     * indexes 0 or 1 that arrive there; message 1286 switches back to it.
     */
    public int pendingTab = 0;
    private DateSelectDialog loadingDialog;// 时间选择器对话框
    /**
     * Dispatcher for every message code used here; the adapter and the date dialog are both given
     * this handler, so their events come back through handleMessage on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The check stops a second dialog from stacking on one that is still open, for
                    // example when the date tab is reselected.
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        // The dialog receives this handler so it can post its result back, and the
                        // current selectedDate, which is 0 when no custom day is set.
                        loadingDialog = new DateSelectDialog(ShortRentDeskActivity.this, this, selectedDate);
                        loadingDialog.show();
                    }
                    break;
                case 0:
                    loadStations();
                    break;
                case 4:// 工位点击
                    station = (StationVo) msg.obj;
                    openStationOrder();
                    break;
                case 1281:// 通过弹框选择时间后的回调
                    long tempDate = (long) msg.obj;
                    Calendar currentDate = Calendar.getInstance();
                    Calendar selectDate = Calendar.getInstance();
                    Calendar tempSelectDate = Calendar.getInstance();
                    selectDate.setTimeInMillis(tempDate);

                    // tempSelectDate becomes "now plus one day", the reference for the tomorrow
                    // branch below.
                    tempSelectDate.add(Calendar.DATE, 1);
                    if (tabLayout != null) {
                        // A day that is the same as today, or any earlier instant, is treated as
                        // today, so a past pick falls back to tab 0 instead of being requested as
                        // a custom date.
                        if (URTimeUtil.timeEquals(currentDate, selectDate) || selectDate.compareTo(currentDate) == -1) {// 今日
                            adapter.stateCode = 0;
                            tabLayout.setCurrentTab(0);
                        } else if (URTimeUtil.timeEquals(tempSelectDate, selectDate)) {// 明日
                            adapter.stateCode = 1;
                            tabLayout.setCurrentTab(1);
                        } else {// 选择时间大于明天
                            // Only this branch stores the picked millis; for example, picking a
                            // day three days ahead sets stateCode 2, keeps that time in
                            // selectedDate and writes its formatted date into the date tab title.
                            adapter.stateCode = 2;
                            selectedDate = tempDate;
                            if (selectedDate != 0) {
                                String timeLocal = URTimeUtil.getTimeLocal(selectedDate);
                                TextView textView = getTabTitleView(2);
                                textView.setText(timeLocal);
                            }
                        }
                    }
                    // Reloads in every branch, even when tabLayout is null, using whatever
                    // stateCode and selectedDate now hold.
                    loadStations();
                    break;
                case 1286:// 恢复记录的tab
                    // Only switches when needed, so the current tab is not selected again.
                    // stateCode follows the restored tab, so after a cancelled pick the list and the
                    // station details are asked for that tab's day, not for an unset selectedDate.
                    if (tabLayout != null && tabLayout.getCurrentTab() != pendingTab) {
                        tabLayout.setCurrentTab(pendingTab);
                        adapter.stateCode = pendingTab;
                        loadStations();
                    }
                    break;
                case 1282:// 选择城市
                    // The picked city arrives here from onActivityResult; a null extra leaves the
                    // current city and list unchanged.
                    WorkStageVo extra = (WorkStageVo) msg.obj;
                    if (extra != null) {
                        workStage = extra;
                        DialogManager.show(ShortRentDeskActivity.this);
                        loadStations();
                        titleView.setText(workStage.getCityName());
                        // Both the name and the geo code are stored, so initContent restores this
                        // city on the next launch when the intent carries no city code.
                        SPUtils.put(ShortRentDeskActivity.this, "MEETING_ROOM_INFO", "RENT_STATION_CITY", workStage.getCityName());
                        SPUtils.put(ShortRentDeskActivity.this, "MEETING_ROOM_INFO", "RENT_STATION_CITY_CODE", workStage.getGeoCode());
                    }
                    break;
                case 2:// tab选中记录
                    if (msg.arg1 != 2) {
                        pendingTab = msg.arg1;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleBar has to run before initContent, because initContent writes the city name
        // into titleView. Both have to run before loadStations, which uses refreshLayout, adapter
        // and workStage.
        setContentView(R.layout.rent_station_layout);
        initTitleBar();
        initContent();
        loadStations();
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText(getString(R.string.select_rent_work_stage));
        // Tapping the title opens the city picker with the current city; its result comes back in
        // onActivityResult under request code 3.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShortRentDeskActivity.this, SelectRentWorkStageActivity.class);
                intent.putExtra("WorkStageVo", workStage);
                startActivityForResult(intent, 3);
            }
        });
        Drawable selectDrawable = getResources().getDrawable(
                R.drawable.uw_selec_down);
        // Bounds must be set explicitly because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing without them.
        selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(),
                selectDrawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, selectDrawable, null);
        titleView
                .setCompoundDrawablePadding(DensityUtil.dip2px(this, 5));
    }

    @Override
    public void initContent() {
        super.initContent();

        refreshLayout = ((MaterialRefreshLayout) findViewById(R.id.refresh_layout));
        refreshLayout.setRefreshStyle(RefreshLayoutFactory.getInstance().createRefreshLayout(this));
        refreshLayout.setMaterialRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.meetingRoomRecyclerView);
        recyclerView.setHasFixedSize(true);
        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the handler so that taps on a desk come back as message 4.
        adapter = new RentStationAdapter(handler, ShortRentDeskActivity.this);

        String intentCity = getIntent().getStringExtra("cityName");
        String intentCityCode = getIntent().getStringExtra("cityCode");

        // Stored city values are the fallback, with a string resource and geo code 110000 as
        // defaults when nothing is stored yet.
        String cityName = (String) SPUtils.get(this, "MEETING_ROOM_INFO", "RENT_STATION_CITY", getString(R.string.rent_hour_city));
        int geoCode = (int) SPUtils.get(this, "MEETING_ROOM_INFO", "RENT_STATION_CITY_CODE", 110000);
        // The intent's city code wins only when it is non-empty, is not the literal text "null"
        // and parses as an int. For example "310000" becomes geoCode 310000 with the intent's city
        // name, while "abc" throws, is caught, and leaves the stored values in place.
        if (!TextUtils.isEmpty(intentCityCode) && !TextUtils.equals(intentCityCode, "null")) {
            try {
                geoCode = Integer.parseInt(intentCityCode);
                cityName = intentCity;

            } catch (Exception e) {
            }
        }
        // A geo code of 0 leaves workStage null, so no list request is made until a city is
        // picked.
        if (geoCode != 0) {
            workStage = new WorkStageVo();
            workStage.setCityName(cityName);
            workStage.setGeoCode(geoCode);

            // A missing name, such as an absent intent extra, keeps the default title text.
            if (!TextUtils.isEmpty(cityName) && !TextUtils.equals(cityName, "null"))
                titleView.setText(cityName);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        emptyViewSwitcher = (ViewSwitcher) findViewById(R.id.uw_no_data_layout);

        noNetworkView = findViewById(R.id.no_network_blank_reload);
        noNetworkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 手动刷新网络请求
                loadStations();
            }
        });
        noDataImage = ((ImageView) findViewById(R.id.uw_no_data_image));
        // Child 0 of the switcher holds this image and text and is shown when a request succeeds
        // with no desks.
        noDataImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.rent_station_no));

        noDataText = ((TextView) findViewById(R.id.uw_no_data_text));
        noDataText.setText(getString(R.string.rent_station_no));

        initTabs();
    }

    private void initTabs() {

        // The three empty fragments exist only to give the ViewPager three pages for
        // SlidingTabLayout; the list itself is the single RecyclerView, and the chosen day lives
        // in adapter.stateCode.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BlankFragment());
        fragments.add(new BlankFragment());
        fragments.add(new BlankFragment());

        FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        fragmentAdapter.setPageTitleResIds(new int[]{
                R.string.meet_room_date_today,
                R.string.meet_room_date_tomorrow,
                R.string.meet_room_date_select
        });
        fragmentAdapter.setFragments(fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.emptyVp);

        viewPager.setAdapter(fragmentAdapter);
        tabLayout = (SlidingTabLayout) this.findViewById(R.id.rent_station_header_time);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect run the same steps, so tapping the date tab again reopens
                // the date dialog.
                adapter.stateCode = position;
                // Leaving the date tab clears the custom day and puts the tab's default label
                // back.
                if (adapter.stateCode == 0 || adapter.stateCode == 1) {
                    selectedDate = 0;
                    TextView textView = getTabTitleView(2);
                    textView.setText(getString(R.string.meet_room_date_select));
                }
                sendTabMessage(position);
            }

            @Override
            public void onTabReselect(int position) {
                adapter.stateCode = position;
                if (adapter.stateCode == 0 || adapter.stateCode == 1) {
                    selectedDate = 0;
                    TextView textView = getTabTitleView(2);
                    textView.setText(getString(R.string.meet_room_date_select));
                }
                sendTabMessage(position);
            }
        });

    }

    private void sendTabMessage(int position) {
        // Tab 2 loads nothing yet. It opens the date dialog, and the list loads once a date comes
        // back through 1281, or for the restored tab when the pick is cancelled (1286).
        if (position == 2) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Ends the pull-to-refresh animation first, so it stops even when there is no city and no
     * request is made.
     */
    private void loadStations() {
        refreshLayout.finishRefreshDelayed();
        if (workStage == null) {
            return;
        }
        requestData(RentManager.getInstance().getStationsByCity(getSelectedDate(), workStage.getGeoCode()), new TypeToken<ArrayList<StationVo>>() {
                }.getType(),
                adapter.stations.size() == 0,
                new ResponseCallback<ArrayList<StationVo>>() {
                    @Override
                    public void onResponse(ArrayList<StationVo> station) {
                        showStations(station);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        // Returning true after handleError, which already reports through
                        // onRequestError.
                        handleError(error);
                        return true;
                    }
                });
    }

    public void showStations(ArrayList<StationVo> station) {
        // A null result keeps the old rows but still refreshes the adapter and recomputes the
        // empty view.
        if (station != null) {
            // The rows are copied into a new list before replacing the adapter's list, so the
            // adapter never holds the response's own list.
            ArrayList<StationVo> itemList = new ArrayList<>();
            itemList.addAll(station);

            adapter.stations.clear();
            adapter.stations.addAll(itemList);
        }

        adapter.notifyDataSetChanged();

        recyclerView.setVisibility(View.VISIBLE);
        if (adapter.stations.size() <= 0) {
            emptyViewSwitcher.setDisplayedChild(0);
            emptyViewSwitcher.setVisibility(View.VISIBLE);
        } else {
            emptyViewSwitcher.setVisibility(View.GONE);
        }
    }

    /**
     * @param position tab下标
     * @description 获取tab的view
     */
    private TextView getTabTitleView(int position) {
        // The tab strip's first child is the container of tab views, so position indexes into it;
        // only index 2, the date tab, is used.
        ViewGroup tabView = (ViewGroup) tabLayout.getChildAt(0);
        TextView titleView = (TextView) tabView.getChildAt(position).findViewById(R.id.tv_tab_title);
        return titleView;
    }

    /**
     * @description 获取选择日期
     */
    public String getSelectedDate() {
        String date;
        Calendar current = Calendar.getInstance();
        if (adapter.stateCode == 0) {// 今日
            date = URTimeUtil.getTimeForYMD(current.getTimeInMillis());
        } else if (adapter.stateCode == 1) {// 明日
            // DAY_OF_MONTH addition carries over month and year ends, so January 31 yields
            // February 1.
            current.add(Calendar.DAY_OF_MONTH, 1);
            date = URTimeUtil.getTimeForYMD(current.getTimeInMillis());
        } else {// 自定义日期
            // For stateCode 2 the result depends entirely on selectedDate, which only message 1281
            // sets to a picked day.
            date = URTimeUtil.getTimeForYMD(selectedDate);
        }
        return date;
    }

    public void handleError(ErrorBean errorBean) {
        refreshLayout.finishRefreshDelayed();
        // Only codes 258 and 259 clear the list and show child 1 of the switcher; every error,
        // these included, then goes to onRequestError.
        if ((errorBean.getCode() == 258)
                || (errorBean.getCode() == 259)) {
            emptyViewSwitcher.setVisibility(View.VISIBLE);
            emptyViewSwitcher.setDisplayedChild(1);
            adapter.stations.clear();
            adapter.notifyDataSetChanged();
        }
        onRequestError(errorBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker (request 3) changes the city, through message
        // 1282; any other result simply reloads the current city and day.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Message msg = new Message();
            msg.what = 1282;
            msg.obj = data.getParcelableExtra("WorkStageVo");
            handler.sendMessage(msg);
        } else {
            loadStations();
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Pull-to-refresh reloads the same city and day.
        loadStations();
    }

    private void openStationOrder() {
        if (station == null)
            return;

        // Desk details are requested for the day currently selected, and the confirmation screen
        // opens only once they arrive.
        requestData(RentManager.getInstance().getStationInfo(getSelectedDate(), station.getId()), StationInfoVo.class, new ResponseCallback<StationInfoVo>() {
            @Override
            public void onResponse(StationInfoVo conference) {
                openStationOrderConfirm(conference);
            }

            public void openStationOrderConfirm(StationInfoVo conference) {
                Intent intent = new Intent(ShortRentDeskActivity.this, StationOrderConfirmActivity.class);
                intent.putExtra("stationId", station.getId());
                // getSelectedDate is evaluated again here, at response time, rather than reusing
                // the value sent with the request.
                intent.putExtra("selectDate", getSelectedDate());
                intent.putExtra("StationInfoVo", conference);
                startActivity(intent);
            }
        });
    }
}
