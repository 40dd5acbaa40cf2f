/*
 * Shows the meeting rooms of one workstage for one day and starts a reservation for a chosen range
 * of slots. The workstage comes from the launch intent, saved preferences, the user's first
 * workstage or the nearest one found by location, and the day comes from three tabs tracked in
 * dateMode and selectedDateMillis. Every path ends in loadRoomList, which posts the date and
 * plantId, parses the reply, builds per-room slot lists and refreshes the adapter. UI events are
 * routed through the handler by message code, and a slot choice comes back from the adapter
 * through onConfirm, which may check a time limit before submitting and then opens the
 * confirmation screen.
 */
package cn.lanlarex.www.ui.meet.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.map.navigation.AMapLocator;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.ui.buy.activity.SelectWorkStageActivity;
import cn.lanlarex.www.ui.buy.activity.BlankFragment;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;
import cn.lanlarex.www.ui.buy.models.WorkStageItemVo;
import cn.lanlarex.www.ui.meet.adapter.URMeetingRoomListAdapter;
import cn.lanlarex.www.ui.meet.model.URMeetingRoomListVo;
import cn.lanlarex.www.ui.meet.model.URMeetingRoomUserVo;
import cn.lanlarex.www.ui.utils.DateSelectDialog;
import cn.lanlarex.www.ui.utils.model.UWTimePickerVo;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.URTimeUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class URMeetingRoomListActivity extends BaseActivity implements AMapLocator.LocationCallback, RefreshEventListener, URMeetingRoomListAdapter.OnReserveConfirmListener {


    private String selectDate;

    /**
     * Date picked in the dialog for tab 2; reset to 0 whenever tab 0 or 1 is chosen, and handed to
     * DateSelectDialog as its starting value.
     */
    private long selectedDateMillis;
    private String tag = "MeetingRoomReserActivity";
    private TextView titleText;
    private WorkStageItemVo workStage;
    private RecyclerView recyclerView;
    private URMeetingRoomListAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    private DateSelectDialog dialog;
    private TextView noDataText;
    private ImageView noDataImage;
    private View noNetworkReload;
    private ViewSwitcher emptySwitcher;
    private SlidingTabLayout tabLayout;
    /**
     * Last tab recorded by message 2; message 1286 switches the tab strip back to it.
     */
    public int currentTab = 0;
    /**
     * 0 means today, 1 tomorrow, 2 the date in selectedDateMillis; getSelectedDate turns it into
     * the request date.
     */
    private int dateMode;
    /**
     * Message codes: 0 reloads, 1 opens the date dialog, 1281 carries a picked date in millis,
     * 1282 a picked workstage, 1286 restores currentTab and 2 records a tab. The dialog is given
     * this handler, so it can post to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadRoomList();
                    break;
                case 1:
                    // Guards against stacking a second dialog while one is still showing.
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new DateSelectDialog(URMeetingRoomListActivity.this, handler, selectedDateMillis);
                        dialog.show();
                    }
                    break;
                case 1286:
                    // Reloads only when the shown tab differs from currentTab, so a restore to the
                    // same tab costs no request.
                    if (tabLayout != null && tabLayout.getCurrentTab() != currentTab) {
                        tabLayout.setCurrentTab(currentTab);
                        dateMode=currentTab;
                        loadRoomList();
                    }
                    break;
                case 1281: {
                    long selectedDate = (long)msg.obj;
                    Calendar today = Calendar.getInstance();
                    Calendar selectCale = Calendar.getInstance();
                    Calendar tomorrow = Calendar.getInstance();
                    selectCale.setTimeInMillis(selectedDate);
                    tomorrow.add(Calendar.DATE, 1);
                    if (tabLayout != null) {
                        // A picked date that URTimeUtil.timeEquals matches with today, or that is
                        // earlier, selects tab 0; one matching tomorrow selects tab 1; anything
                        // later stays on tab 2, is stored and shown as that tab's title. Picking
                        // two days ahead therefore ends with dateMode 2 and the list requested for
                        // that day.
                        if (URTimeUtil.timeEquals(today, selectCale) || selectCale.compareTo(today) == -1) {
                            dateMode = 0;
                            tabLayout.setCurrentTab(0);
                        } else if (URTimeUtil.timeEquals(tomorrow, selectCale)) {
                            dateMode = 1;
                            tabLayout.setCurrentTab(1);
                        } else {
                            dateMode = 2;
                            selectedDateMillis = selectedDate;
                            if (selectedDateMillis != 0l) {
                                String time = URTimeUtil.getTimeLocal(selectedDateMillis);
                                getTabTitle(2).setText(time);
                            }
                        }
                    }
                    // Runs even when tabLayout is null, using whatever dateMode already held.
                    loadRoomList();
                    break;
                }
                case 1282:
                    // The extra can be absent, so a null workstage is ignored and nothing reloads.
                    WorkStageItemVo stageItemVo = (WorkStageItemVo) msg.obj;
                    if (stageItemVo != null) {
                        applyWorkStage(stageItemVo);
                        loadRoomList();
                    }
                    break;
                case 2:
                    // Index 2 is never recorded, so currentTab only ever holds today or tomorrow
                    // for message 1286 to go back to.
                    if (msg.arg1 != 2) {
                        currentTab = msg.arg1;
                    }
                    break;
            }
        }
    };

    /**
     * Besides updating the title, persists city, id and name in the MEETING_ROOM_INFO preferences
     * under the same keys loadWorkStage reads, so the next launch reopens this workstage.
     */
    private void applyWorkStage(WorkStageItemVo stageItemVo) {
        workStage = stageItemVo;
        titleText.setText(workStage.getStageName());
        SPUtils.put(this,"MEETING_ROOM_INFO","MEETING_ROOM_CITY",workStage.getCity());
        SPUtils.put(this,"MEETING_ROOM_INFO","",workStage.getId());
        SPUtils.put(this,"MEETING_ROOM_INFO","NAME",workStage.getStageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because both init methods look up views, and initTitleBar
        // must run before initContent, which attaches a listener to titleText and may write the
        // title while loading.
        setContentView(R.layout.meeting_room_reservation_layout);
        initTitleBar();
        initContent();
    }

    private void initTitleBar() {
        titleText = (TextView) findViewById(R.id.head_title);
        titleText.setText(getString(R.string.field_name_hint));
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set from
        // its minimum size.
        Drawable drawableRight = getResources().getDrawable(R.drawable.uw_selec_down);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawableRight, null);
        titleText.setBackgroundDrawable(getResources().getDrawable(R.drawable.uw_item));
        titleText.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.uw_all_margin));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initContent() {
        super.initContent();
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh calls back into onRefresh, which reloads the list.
        refreshLayout.setRefreshStyle(RefreshLayoutFactory.getInstance().createRefreshLayout(this));
        refreshLayout.setMaterialRefreshListener(this);
        recyclerView = findViewById(R.id.meetingRoomRecyclerView);
        recyclerView.setHasFixedSize(true);
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this);
        manager.setLayoutOrientation(RecyclerView.VERTICAL);
        // The adapter gets this activity as its OnReserveConfirmListener, so a confirmed slot
        // range arrives in onConfirm.
        adapter = new URMeetingRoomListAdapter(recyclerView, this);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(URMeetingRoomListActivity.this, SelectWorkStageActivity.class);
                // Request code 3 is matched in onActivityResult to apply the chosen workstage.
                startActivityForResult(intent, 3);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        emptySwitcher = findViewById(R.id.uw_no_data_layout);
        noNetworkReload = findViewById(R.id.no_network_blank_reload);
        // Lets the user retry the list request from the no-network view.
        noNetworkReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRoomList();
            }
        });
        noDataImage = (ImageView) findViewById(R.id.uw_no_data_image);
        noDataImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.uw_no_meetingroom_image));
        noDataText = (TextView) findViewById(R.id.uw_no_data_text);
        TextView noDataSubText = (TextView) findViewById(R.id.uw_no_data_text_sub);
        noDataText.setText(getString(R.string.meet_room_no_data));
        noDataSubText.setText(getString(R.string.meet_room_no_data2));
        initTabs();
        loadWorkStage();
    }

    private void initTabs() {
        // Three BlankFragment pages give the ViewPager, and through it SlidingTabLayout, one page
        // per date tab; the room list itself lives in the RecyclerView.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BlankFragment());
        fragments.add(new BlankFragment());
        fragments.add(new BlankFragment());

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        tabAdapter.setPageTitleResIds(new int[]{R.string.meet_room_date_today, R.string.meet_room_date_tomorrow, R.string.meet_room_date_select});
        tabAdapter.setFragments(fragments);

        ViewPager viewPager = (ViewPager) findViewById(R.id.emptyVp);
        viewPager.setAdapter(tabAdapter);
        tabLayout = (SlidingTabLayout) findViewById(R.id.rent_station_header_time);
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                dateMode = position;
                if (dateMode == 0 || dateMode == 1) {
                    selectedDateMillis = 0L;
                    getTabTitle(2).setText(getString(R.string.meet_room_date_select));
                }
                onTabChanged(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Handled like a selection so tapping tab 2 again reopens the date dialog.
                dateMode = position;
                if (dateMode == 0 || dateMode == 1) {
                    selectedDateMillis = 0L;
                    getTabTitle(2).setText(getString(R.string.meet_room_date_select));
                }
                onTabChanged(position);
            }
        });
    }

    /**
     * Relies on the tab layout's first child being the strip with one view per tab, each holding
     * tv_tab_title; a position outside 0 to 2 yields a null view and a NullPointerException.
     */
    private TextView getTabTitle(int position) {
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        View view = tabStrip.getChildAt(position);
        return (TextView) view.findViewById(R.id.tv_tab_title);
    }


    /**
     * 加载工位配置
     */
    private void loadWorkStage() {
        //选择的园区ID
        String workstageId = getIntent().getStringExtra("workstageId");
        // workstageName is taken from the intent only when the intent also supplies a workstageId.
        String workstageName = getIntent().getStringExtra("workstageName");


        // The default of -1 marks that no workstage has been saved yet.
        int id= (int) SPUtils.get(URMeetingRoomListActivity.this,"MEETING_ROOM_INFO","",-1);
        String city= (String) SPUtils.get(URMeetingRoomListActivity.this,"MEETING_ROOM_INFO","MEETING_ROOM_CITY","");
        String name= (String) SPUtils.get(URMeetingRoomListActivity.this,"MEETING_ROOM_INFO","NAME","");

        // An intent id overrides the saved id; if it fails to parse, the saved id is used with the
        // intent's name. With no intent id, the saved name is used. City always comes from
        // preferences. For example, an intent id of "12" gives id 12, while "abc" gives the saved
        // id.
        int carryId = id;
        if (!TextUtils.isEmpty(workstageId)) {
            try {
                carryId = Integer.parseInt(workstageId);
            } catch (Exception e) {

            }

        }else {
            workstageName=name;
        }


        UserVo userVo = UserVo.get(this);
        // Fallback order is any known id, then the user's first workstage, then location. The
        // second branch assumes the id list is as long as the name list and sets no city.
        if (carryId != -1) {
            workStage = new WorkStageItemVo();
            workStage.setCity(city);
            workStage.setId(carryId);
            workStage.setStageName(workstageName);
            titleText.setText(workStage.getStageName());
            loadRoomList();
        } else if (userVo != null && userVo.getWorkstageNames() != null && !userVo.getWorkstageNames().isEmpty()) {
            workStage = new WorkStageItemVo();
            workStage.setId(Integer.parseInt(userVo.getWorkstageIds().get(0)));
            workStage.setStageName(userVo.getWorkstageNames().get(0));
            titleText.setText(workStage.getStageName());
            loadRoomList();
        } else {
            requestLocation();
        }
    }

    private void requestLocation() {
        // When permission is granted the locator reports back through onLocationSuccess or
        // onLocationFail; otherwise the request uses code 1000, handled in
        // onRequestPermissionsResult.
        int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkResult == PackageManager.PERMISSION_GRANTED) {
            AMapLocator.getInstance().requestLocation(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        }
    }

    /**
     * Left empty: loadRoomList sends no page parameters, so the whole list arrives in one reply.
     */
    @Override
    public void loadMore() {

    }

    /**
     * Sorting by distance with a page size of 1 makes the single returned workstage the nearest
     * one. Note the longitude-first parameter order.
     */
    private void loadNearestStage(double currentLongitude, double currentLatitude) {
        Map<String, String> workStageRequestVo = CommonParams.createCommonParams();
        workStageRequestVo.put("currentLongitude", String.valueOf(currentLongitude));
        workStageRequestVo.put("currentLatitude", String.valueOf(currentLatitude));
        workStageRequestVo.put("orderByDistance", "1");
        workStageRequestVo.put("pageSize", "1");
        Observable apiCall = RentManager.getInstance().getWorkstageList(workStageRequestVo);
        Type type = new TypeToken<ResponseBean<ArrayList<WorkStageItemVo>>>() {
        }.getType();
        requestData(apiCall, type, new ResponseCallback<ResponseBean<ArrayList<WorkStageItemVo>>>() {
            @Override
            public void onResponse(ResponseBean<ArrayList<WorkStageItemVo>> response) {
                // With no workstage listed, workStage stays null and loadRoomList asks for plantId 0.
                if (!response.getResult().isEmpty()) {
                    workStage = new WorkStageItemVo();
                    workStage.setId(response.getResult().get(0).getId());
                    workStage.setStageName(response.getResult().get(0).getStageName());
                    titleText.setText(workStage.getStageName());
                }
                loadRoomList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen workstage is posted as message 1282 rather than applied here; the handler
        // skips a null extra.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Message message = new Message();
                message.what = 1282;
                message.obj = data.getParcelableExtra(WorkStageItemVo.class.getSimpleName());
                handler.sendMessage(message);
            }
        }
        // Returning from the confirmation screen reloads whatever the result code, so newly
        // reserved slots show as taken.
        if (requestCode == 4) {
            loadRoomList();
        }
    }

    /**
     * Today or tomorrow is computed from the current clock on each call, and Calendar.add rolls
     * over month and year, so on the last day of a month tomorrow is the first of the next.
     */
    public String  getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        String selectedDate;
        if (dateMode == 0) {
            selectedDate = URTimeUtil.getTimeForYMD(calendar.getTimeInMillis());
        } else if (dateMode == 1) {
            calendar.add(Calendar.DATE, 1);
            selectedDate = URTimeUtil.getTimeForYMD(calendar.getTimeInMillis());
        } else {
            selectedDate = URTimeUtil.getTimeForYMD(selectedDateMillis);
        }
        return selectedDate;
    }

    /**
     * Without a workstage the request carries plantId 0. The loading indicator is requested only
     * while the adapter is empty, so reloads over an existing list do not show it.
     */
    private void loadRoomList() {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("meetingRoomDate",getSelectedDate());
        if (workStage != null) {
            map.put("plantId", String.valueOf(workStage.getId()));
        }else {
            map.put("plantId","0");
        }
        Observable meetingRoomList = RentManager.getInstance().getMeetingRoomList(map);
        boolean showLoading = adapter.rooms.size() == 0;
        requestData(meetingRoomList, String.class, showLoading, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {

                Gson gson = null;
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.enableComplexMapKeySerialization();
                gson = gsonBuilder.create();
                // The reply is read twice: once as a typed list, then as a raw array, so the
                // reserveOrderMap of each room can be parsed into URMeetingRoomUserVo entries.
                ArrayList<URMeetingRoomListVo> urMeetingRoomListVos = gson.fromJson(response, new TypeToken<ArrayList<URMeetingRoomListVo>>() {
                }.getType());

                // reserveOrderMap is parsed separately per room into typed user entries
                JsonArray jsonArray= new JsonParser().parse(response).getAsJsonArray();
                for (int i=0;i<jsonArray.size();i++){
                    Type type=new TypeToken<Map<String,URMeetingRoomUserVo>>(){}.getType();
                    JsonObject jsonObject=jsonArray.get(i).getAsJsonObject();
                    Map<String,URMeetingRoomUserVo> userVoMap=new HashMap<>();
                    if (jsonObject.get("reserveOrderMap")!=null){
                        userVoMap=gson.fromJson(jsonObject.get("reserveOrderMap").toString(),type);
                    }

                    // Index i pairs each raw element with the typed room built from the same array
                    // position, and a missing reserveOrderMap leaves an empty map rather than
                    // null.
                    urMeetingRoomListVos.get(i).setUrMeetingRoomUserVoMap(userVoMap);

                }

                showRoomList(urMeetingRoomListVos);
            }
        });
    }

    /**
     * @function 显示会议室列表
     */
    private void showRoomList(ArrayList<URMeetingRoomListVo> rooms) {
        // The refresh spinner is stopped first so it ends even when rooms is null; a null list
        // keeps the old rows but still clears the selection.
        refreshLayout.finishRefresh();
        if (rooms != null) {
            fillTimeSlots(rooms);
            WorkStageItemVo item = new WorkStageItemVo();
            // The first returned room's plant becomes the current workstage and is persisted, so
            // after a plantId 0 request the title follows the server's choice.
            if (!rooms.isEmpty()) {
                item.setId(rooms.get(0).getRentPlantId());
                item.setStageName(rooms.get(0).getRentPlantName());
                applyWorkStage(item);
            }
            adapter.rooms.clear();
            adapter.rooms.addAll(rooms);

            // The adapter receives the same date string the request used.
            adapter.setSelectedDate(getSelectedDate());
        }
        // The selection is cleared on every load so stale slot indices never point into new rows.
        adapter.resetSelection();
        adapter.notifyDataSetChanged();
        // View 0 of the switcher is the no-data view shown when no rooms are listed.
        if (adapter.rooms.size() <= 0) {
            emptySwitcher.setDisplayedChild(0);
            emptySwitcher.setVisibility(View.VISIBLE);
        } else {
            emptySwitcher.setVisibility(View.GONE);
        }
    }

    /**
     * Turns each room's comma-separated reserveTime into flags on its slots. For "3,4,,7" with
     * open times 2 to 8, the empty piece is skipped, slots 2 to 7 are built and 3, 4 and 7 are
     * unavailable. A non-numeric piece throws NumberFormatException, and an end not above the
     * start gives no slots.
     */
    private void fillTimeSlots(ArrayList<URMeetingRoomListVo> rooms) {
        for (URMeetingRoomListVo roomVo : rooms) {
            String[] reservedTimes = {};
            if (roomVo.getReserveTime() != null) {
                reservedTimes = roomVo.getReserveTime().split(",");
            }
            SparseArray<Integer> reservedTimesArr = new SparseArray<>();
            for (int i = 0; i < reservedTimes.length; i++) {
                if (!TextUtils.isEmpty(reservedTimes[i])) {
                    int key = Integer.valueOf(reservedTimes[i]);
                    reservedTimesArr.put(key, key);
                }
            }
            ArrayList<UWTimePickerVo> timeSlots = new ArrayList<>();
            for (int i = roomVo.getOpenStarttime(); i < roomVo.getOpenEndtime(); i++) {
                UWTimePickerVo timePickerVo = new UWTimePickerVo();
                timePickerVo.setTime(roomVo.getOpenStarttime());
                timePickerVo.setIndex(i);
                if (reservedTimesArr.indexOfKey(i) >= 0) {
                    timePickerVo.setIsNoAvailable(true);
                }
                timeSlots.add(timePickerVo);
            }
            roomVo.setUwTimePickerVos(timeSlots);
        }
    }

    /**
     * Tab 2 waits for a date from the dialog, which then triggers the load through message 1281;
     * tabs 0 and 1 reload at once. Both go through the handler, so they run after the tab listener
     * returns.
     */
    private void onTabChanged(int position) {
        if (position == 2)
            handler.sendEmptyMessage(1);
        else
            handler.sendEmptyMessage(0);
    }


    @Override
    public void onConfirm(final int roomIndex, final int startIndex, final int endIndex) {
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                if (adapter.rooms.get(roomIndex).getStrMeetingType().contains("0")) {
                    chargeAndReserve(roomIndex, startIndex, endIndex);
                } else {
                    reserveRoom(roomIndex, startIndex, endIndex);
                }
            }
        });

    }


    private void chargeAndReserve(final int roomIndex, final int startIndex, final int endIndex) {
        final int roomId = adapter.rooms.get(roomIndex).getMeetingroomId();
        String date = getSelectedDate();
        // The slot-index difference is multiplied by 0.5, so slots 6 to 10 give 2.0. The
        // reservation follows only from the success callback of this check.
        float timeFactor = (endIndex - startIndex) * 0.5f;
        Observable timeLimit = RentManager.getInstance().getMeetingRoomTimeLimit(roomId, date, timeFactor);
        requestData(timeLimit, Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                reserveRoom(roomIndex, startIndex, endIndex);
            }
        });
    }

    private void reserveRoom(final int roomIndex, final int startIndex, final int endIndex) {
        final int roomId = adapter.rooms.get(roomIndex).getMeetingroomId();
        // The slot indices are turned into time strings by URTimeUtil.intToTime24 before they are
        // sent.
        String startTime = URTimeUtil.intToTime24(startIndex);
        String endTime = URTimeUtil.intToTime24(endIndex);
        submitReservation(roomId, startTime, endTime, adapter.rooms.get(roomIndex).getRentPlantId());
    }

    private void submitReservation(final int roomId, String startTime, String endTime, int rentPlantId) {
        // The same parameter map is sent to the server and passed to the confirmation screen.
        final Map<String, String> map = CommonParams.createCommonParams();
        map.put("meetingRoomId", String.valueOf(roomId));
        map.put("startTime", startTime);
        // selectDate records the date that was sent with this reservation.
        map.put("selectDate", selectDate = getSelectedDate());
        map.put("endTime", endTime);
        map.put("plantId", String.valueOf(rentPlantId));

        Observable reserveMeetingRoom = RentManager.getInstance().reserveMeetingRoom(map);
        requestData(reserveMeetingRoom, RoomReserveVo.class, new ResponseCallback<RoomReserveVo>() {
            @Override
            public void onResponse(RoomReserveVo response) {
                Intent intent = new Intent(URMeetingRoomListActivity.this, MeetingroomOrderConfirmActivity.class);
                intent.putExtra(RoomReserveVo.class.getSimpleName(), response);
                intent.putExtra("map", (Serializable) map);
                // Request code 4 makes onActivityResult reload the list on return.
                startActivityForResult(intent, 4);
            }
        });
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        loadRoomList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result is reported as onLocationFail with code 99, so the screen still
        // loads a list.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AMapLocator.getInstance().requestLocation(this);
            } else {
                onLocationFail(99);
            }
        }
    }

    @Override
    public void onLocationSuccess(String city, String district, double latitude, double longitude) {
        Log.e("",city+"---"+district+"----"+latitude+"---"+longitude);
        // Longitude goes first to match loadNearestStage's parameter order.
        loadNearestStage(longitude, latitude);
    }

    @Override
    public void onLocationFail(int errorCode) {
        // Falls back to a fixed workstage id with a blank title and does not persist it, though
        // showRoomList will persist whatever plant the returned rooms name.
        workStage = new WorkStageItemVo();
        workStage.setId(10043);
        workStage.setStageName("");
        titleText.setText(workStage.getStageName());
        loadRoomList();
    }
}
