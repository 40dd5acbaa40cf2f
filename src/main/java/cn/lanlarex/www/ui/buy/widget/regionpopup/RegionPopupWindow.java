/*
 * A white, inflated LinearLayout that lets the user pick a province, then a city, then an area or
 * community, from a list with three tabs above a RecyclerView. RegionPopupAdapter shows one level
 * at a time (1 province, 2 city, 3 area/community) and reports each pick through
 * OnRegionSelectListener. The region tree is read locally on every attach. Communities for a city
 * code come from ShopApi.queryWorkstageByCity on the IO scheduler, with results handled on the
 * main thread. The host must call setRegionParams and both listener setters before the view is
 * attached, because refreshData reads that state in onAttachedToWindow.
 */
package cn.lanlarex.www.ui.buy.widget.regionpopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ShopApi;
import cn.lanlarex.www.ui.buy.models.CommunityModel;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.Gson;
import com.galnenia.urworkzkingutils.entity.RegionModel;
import com.galnenia.urworkzkingutils.utils.GsonZutil;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;
import java.util.Map;

public class RegionPopupWindow extends LinearLayout {

    /**
     * Tab views and their underlines; bindViews fills them from the inflated layout, so they are
     * null until onFinishInflate runs.
     */
    FrameLayout forkView;
    TextView provinceView;
    TextView cityView;
    TextView areaView;

    View provinceLine;
    View cityLine;
    View areaLine;

    RecyclerView recyclerView;

    /**
     * Kept as a field so scrollToPosition can use scrollToPositionWithOffset, which plain
     * RecyclerView scrolling lacks.
     */
    private LinearLayoutManager layoutManager;
    private List<RegionModel> regions;

    private Context context;

    private int type; //0 -- 只选择省市区，1 -- 按城市加载社群列表
    private String province;
    /**
     * The two codes start as empty strings and change only through setRegionParams; the selection
     * callback's codes are used directly and never written back here.
     */
    private String provinceCode = "";
    private String city;
    private String cityCode= "";
    private String area;
    /**
     * Filled only by a community response, with a fixed entry put at index 0, so it stays null
     * until the first successful request.
     */
    private List<CommunityModel.DataBean> communities;
    private RegionPopupAdapter adapter;
    /**
     * Only the most recent request is referenced, because each request assigns this field;
     * onDetachedFromWindow cancels that one.
     */
    private Subscription communitySubscription;
    private OnForkClickListener forkListener;
    private OnRpwItemClickListener itemClickListener;

    /**
     * Fired only for a level-3 pick; names equal to the hint string reach it as empty strings.
     */
    public interface OnRpwItemClickListener {
        void onRegionSelected(String province, String provinceCode, String city, String cityCode,
                              String area, int communityIndex, String communityId);
    }

    public interface OnForkClickListener {
        void onForkClick();
    }

    public RegionPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors take an AttributeSet, which suits inflation from XML; the children are
     * inflated here and attached straight to this layout.
     */
    public RegionPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.region_popupwindow, this, true);
        setBackgroundResource(R.color.white);
    }


    /**
     * Runs only when this view is itself inflated from a layout, and after the constructor has
     * added the children, so findViewById in bindViews can succeed; built in code, the tabs and
     * adapter would stay unbound.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        bindListeners();
    }

    /**
     * Data is loaded at attach time, so setRegionParams must already have set type and the names.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshData();
    }

    /**
     * Cancelling the pending request keeps its callback from touching views and the adapter after
     * the view has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (communitySubscription != null) {
            communitySubscription.unsubscribe();
            communitySubscription = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Builds the first screen from type: in type 1 it fetches communities for cityCode and opens
     * level 3; in type 0 it opens level 3 when any name is set, else level 1 with the hint in the
     * province tab. Any other type only reloads regions.
     */
    private void refreshData() {
        // The region tree is reparsed on every attach, so the adapter always receives a fresh
        // list.
        regions = GsonZutil.getJsonData(getContext());

        // Type 1 has no error handling, so on failure the tabs keep their layout defaults and the
        // adapter gets no data.
        if (type == 1) {
            ShopApi galneniaApi = RetrofitManager.getInstance().retrofit.create(ShopApi.class);
            final Map<String, String> map = CommonParams.createCommonParams();
            map.put("cityCode", cityCode);
            communitySubscription = galneniaApi.queryWorkstageByCity(map)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {
                            handleResponse(s);
                        }

                        private void handleResponse(String response) {
                            LogUtils.e("8911100000000000----"+response);
                            CommunityModel communityModel = new Gson().fromJson(response, CommunityModel.class);
                            List<CommunityModel.DataBean> data = communityModel.getData();

                            // The fixed first entry has an empty id and zeros, which shifts every
                            // fetched community down one position in the adapter.
                            CommunityModel.DataBean dataBean = new CommunityModel.DataBean("其他地址","",0,0);
                            data.add(0, dataBean);
                            provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                            provinceView.setText(province);
                            // GONE removes the underline's space, unlike the INVISIBLE used in the
                            // type 0 branch, which keeps the tab height.
                            provinceLine.setVisibility(View.GONE);

                            cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                            cityView.setText(city);
                            cityLine.setVisibility(View.GONE);

                            areaView.setText(area);
                            areaView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                            areaLine.setVisibility(View.VISIBLE);

                            // This list is kept in the communities field, which the tab click
                            // handlers also use.
                            communities = data;
                            adapter.setRegionData(regions, data, 3, province, provinceCode, city, cityCode, area);
                            // An index of -1 from the lookup is turned into a scroll to the top by
                            // scrollToPosition.
                            int communityIndex  = adapter.findCommunityIndex(province, city, area);
                            scrollToPosition(communityIndex);
                        }
                    });

        } else if (type == 0) {

            // Any one non-empty name is enough for level 3; for example, province "A" with empty
            // city and area still opens the area list.
            if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(area)) {

                provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                provinceView.setText(province);
                provinceView.getPaint().setFakeBoldText(false);
                provinceLine.setVisibility(View.INVISIBLE);

                cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                cityView.setText(city);
                cityView.getPaint().setFakeBoldText(false);
                cityLine.setVisibility(View.INVISIBLE);

                areaView.setText(area);
                areaView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                areaView.getPaint().setFakeBoldText(true);
                areaLine.setVisibility(View.VISIBLE);

                // communities is null here unless an earlier response set it, since type 0 never
                // fetches.
                adapter.setRegionData(regions, communities, 3, province, provinceCode, city, cityCode, area);
                int communityIndex  = adapter.findCommunityIndex(this.province, this.city, this.area);
                scrollToPosition(communityIndex);
            } else {

                // Nothing chosen yet: the hint shows in the province tab and the list starts at
                // level 1. For example, setRegionParams(0, "", "", "", "", "") lands here.
                provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                provinceView.setText(getContext().getString(R.string.meeting_order_confirm_theme_hint));
                provinceView.getPaint().setFakeBoldText(false);
                provinceLine.setVisibility(View.VISIBLE);

                cityView.setText("");
                cityLine.setVisibility(View.INVISIBLE);

                areaView.setText("");
                areaLine.setVisibility(View.INVISIBLE);

                adapter.setRegionData(regions, communities, 1, province, provinceCode, city, cityCode, area);
            }
        }

    }

    /**
     * Must run before bindListeners, which dereferences these views and the adapter.
     */
    private void bindViews() {
        forkView = (FrameLayout) findViewById(R.id.flFork);
        provinceView = (TextView) findViewById(R.id.tvProvince);
        cityView = (TextView) findViewById(R.id.tvCity);
        areaView = (TextView) findViewById(R.id.tvArea);

        provinceLine = (View) findViewById(R.id.bottomLineProvince);
        cityLine = (View) findViewById(R.id.bottomLineCity);
        areaLine = (View) findViewById(R.id.bottomLineArea);

        recyclerView = (RecyclerView) findViewById(R.id.recycleView);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new RegionPopupAdapter(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The three tab handlers share one pattern: the tapped tab turns black, bold and underlined,
     * the others are dimmed and plain, the adapter switches to that tab's level, and the list
     * scrolls to the current pick.
     */
    private void bindListeners() {

        provinceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                provinceView.getPaint().setFakeBoldText(true);
                provinceLine.setVisibility(View.VISIBLE);

                cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                cityView.getPaint().setFakeBoldText(false);
                cityLine.setVisibility(View.INVISIBLE);

                areaView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                areaView.getPaint().setFakeBoldText(false);
                areaLine.setVisibility(View.INVISIBLE);

                adapter.setRegionData(regions, communities, 1, province, provinceCode, city, cityCode, area);
                int provinceIndex  = adapter.findProvinceIndex(province);
                scrollToPosition(provinceIndex);
            }
        });

        cityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                provinceView.getPaint().setFakeBoldText(false);
                provinceLine.setVisibility(View.INVISIBLE);

                cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                cityView.getPaint().setFakeBoldText(true);
                cityLine.setVisibility(View.VISIBLE);

                areaView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                areaView.getPaint().setFakeBoldText(false);
                areaLine.setVisibility(View.INVISIBLE);

                adapter.setRegionData(regions, communities, 2, province, provinceCode, city, cityCode, area);
                int cityIndex  = adapter.findCityIndex(province, city);
                scrollToPosition(cityIndex);
            }
        });

        areaView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                provinceView.getPaint().setFakeBoldText(false);
                provinceLine.setVisibility(View.INVISIBLE);

                cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                cityView.getPaint().setFakeBoldText(false);
                cityLine.setVisibility(View.INVISIBLE);

                areaView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                areaView.getPaint().setFakeBoldText(true);
                areaLine.setVisibility(View.VISIBLE);

                // Reuses whatever community list was last loaded; no new request is made from this
                // tab.
                adapter.setRegionData(regions, communities, 3, province, provinceCode, city, cityCode, area);
                int communityIndex  = adapter.findCommunityIndex(province, city, area);
                scrollToPosition(communityIndex);
            }
        });

        forkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forkListener.onForkClick();
            }
        });

        // flag is the level the pick was made on. Level 1 moves to cities, level 2 fetches
        // communities and moves to level 3, and level 3 reports the full pick to the host.
        adapter.setOnRegionSelectListener(new RegionPopupAdapter.OnRegionSelectListener() {
            @Override
            public void onRegionSelected(int flag, String province, String provinceCode,
                                         String city, String cityCode, String area,
                                         int communityIndex, String communityId) {

                // This local shadows the type field and holds the level to show next; a flag
                // outside 1 to 3 leaves it at 0.
                int type = 0;
                if (flag == 1) {
                    RegionPopupWindow.this.province = province;
                    RegionPopupWindow.this.city = city;
                    RegionPopupWindow.this.area = area;

                    provinceView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                    provinceView.getPaint().setFakeBoldText(false);
                    provinceView.setText(RegionPopupWindow.this.province);
                    provinceLine.setVisibility(View.INVISIBLE);

                    cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                    // The city tab shows the hint string, which normalizeText later treats as "not
                    // chosen".
                    cityView.setText(R.string.meeting_order_confirm_theme_hint);
                    cityView.getPaint().setFakeBoldText(true);

                    cityLine.setVisibility(View.VISIBLE);
                    areaView.setText(RegionPopupWindow.this.area);
                    areaView.getPaint().setFakeBoldText(false);
                    areaLine.setVisibility(View.INVISIBLE);

                    // City and area are cleared after the tabs are drawn, so picking a new
                    // province drops the older city and area.
                    RegionPopupWindow.this.city = "";
                    RegionPopupWindow.this.area = "";
                    type = 2;
                } else if (flag == 2) {

                    RegionPopupWindow.this.province = province;
                    RegionPopupWindow.this.city = city;
                    RegionPopupWindow.this.area = area;
                    ShopApi galneniaApi = RetrofitManager.getInstance().retrofit.create(ShopApi.class);
                    final Map<String, String> map = CommonParams.createCommonParams();
                    // cityCode here is the callback parameter, not the field, so the request uses
                    // the city just picked.
                    map.put("cityCode", cityCode);
                    communitySubscription = galneniaApi.queryWorkstageByCity(map)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the list falls back to level 2 with the previous
                                    // communities, so the user can pick a city again.
                                    ToastUtil.show(getContext(), R.string.com_network_wrong);
                                    adapter.setRegionData(regions, communities, 2, RegionPopupWindow.this.province, provinceCode, RegionPopupWindow.this.city, cityCode, RegionPopupWindow.this.area);
                                }

                                @Override
                                public void onNext(String s) {
                                    handleResponse(s);
                                }

                                private void handleResponse(String response) {
                                    LogUtils.e("890000000----"+response);
                                    CommunityModel communityModel = new Gson().fromJson(response, CommunityModel.class);
                                    // As in the type 1 path, the list is kept in the field so
                                    // later area tab clicks reuse it.
                                    communities = communityModel.getData();

                                    CommunityModel.DataBean dataBean = new CommunityModel.DataBean("其他地址","",0,0);
                                    // Inserted into the field's list itself, so the fixed entry is
                                    // also present when the area tab is tapped later.
                                    communities.add(0, dataBean);
                                    adapter.setRegionData(regions, communities, 3, RegionPopupWindow.this.province, provinceCode, RegionPopupWindow.this.city, cityCode, RegionPopupWindow.this.area);

                                    cityView.setTextColor(getContext().getResources().getColor(R.color.color_base_black_5));
                                    cityView.setText(RegionPopupWindow.this.city);
                                    cityView.getPaint().setFakeBoldText(false);
                                    cityLine.setVisibility(View.INVISIBLE);
                                    areaView.setText(getContext().getString(R.string.meeting_order_confirm_theme_hint));
                                    areaView.setTextColor(getContext().getResources().getColor(R.color.color_base_black));
                                    areaView.getPaint().setFakeBoldText(true);
                                    areaLine.setVisibility(View.VISIBLE);
                                    // The area tab keeps the hint while the field is cleared, and
                                    // a later level-3 pick falls back to that hint.
                                    RegionPopupWindow.this.area = "";
                                }
                            });


                    // Level 3 is set at once, so the adapter below shows the old (possibly null)
                    // community list until the response replaces it.
                    type = 3;
                } else if (flag == 3){
                    RegionPopupWindow.this.province = province;
                    RegionPopupWindow.this.city = city;
                    RegionPopupWindow.this.area = area;

                    areaView.setText(RegionPopupWindow.this.area);

                    // Empty names fall back to the tab text. For example, an empty area with the
                    // area tab showing the hint gives the hint, which normalizeText then maps to
                    // "".
                    if (TextUtils.isEmpty(RegionPopupWindow.this.province)) {
                        RegionPopupWindow.this.province =  provinceView.getText().toString();
                    }

                    if (TextUtils.isEmpty(RegionPopupWindow.this.city)) {
                        RegionPopupWindow.this.city =  cityView.getText().toString();
                    }

                    if (TextUtils.isEmpty(RegionPopupWindow.this.area)) {
                        RegionPopupWindow.this.area = areaView.getText().toString();
                    }

                    // The codes passed are the adapter's callback values, not the provinceCode and
                    // cityCode fields.
                    itemClickListener.onRegionSelected(normalizeText(RegionPopupWindow.this.province), provinceCode,
                            normalizeText(RegionPopupWindow.this.city), cityCode,
                            normalizeText(RegionPopupWindow.this.area), communityIndex, communityId);
                }
                // Runs for every flag, after the branch; for flag 2 this happens before the
                // network reply, and for flag 3 the local type is still 0. The city code comes
                // from the field, while the province code comes from the callback.
                adapter.setRegionData(regions, communities, type, RegionPopupWindow.this.province, provinceCode, RegionPopupWindow.this.city, RegionPopupWindow.this.cityCode, RegionPopupWindow.this.area);
                scrollToPosition(0);
            }
        });

    }

    /**
     * Only -1 is mapped to position 0; offset 0 puts the chosen row at the top edge.
     */
    private void scrollToPosition(int index) {
        if (index == -1) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Maps the hint string to "", so placeholder text shown in a tab is never reported as a real
     * name; any other text, including "", passes through unchanged.
     */
    private String normalizeText(String text) {
        String returnText = text;
        if (returnText.equals(getContext().getString(R.string.meeting_order_confirm_theme_hint))) {
            returnText = "";
        }

        return returnText;
    }

    /**
     * Only stores the values; they take effect at the next attach through refreshData, not when
     * this is called.
     */
    public void setRegionParams(int type, String province, String provinceCode,
                                String city, String cityCode, String area) {
        this.type = type;
        this.province = province;
        this.provinceCode = provinceCode;
        this.city = city;
        this.cityCode = cityCode;
        this.area = area;
    }

    /**
     * Stored only; the fork click handler calls it without a check, so set it before the user can
     * tap.
     */
    public void setOnForkClickListener(OnForkClickListener forkListener) {
        this.forkListener = forkListener;
    }

    /**
     * Called on every level-3 pick, so it must be set before the list is used.
     */
    public void setOnRpwItemClickListener(OnRpwItemClickListener onRpwItemClickListener) {
        this.itemClickListener = onRpwItemClickListener;
    }
}
