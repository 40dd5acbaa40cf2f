/*
 * Holds the map screen's filter bar: area and price drop-downs, a "more" VR toggle, a keyword
 * search field, and buttons to go back or switch views. Every choice is merged into one
 * searchParams map. That map also stores the label texts, so refreshViews can redraw the bar from
 * it. Each change is pushed out through FilterCallback.onParamsChanged, and drop-down open/close
 * through onDropdownToggled. Area options come from JSON kept in shared preferences, and the
 * chosen area is written back there. getFilterState packs area, price and params into a nested map
 * that restoreState reads back; restored values are drawn once refreshViews runs, which
 * onFirstCreate does.
 */
package cn.lanlarex.www.ui.map.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.map.activity.CommunitySearchActivity;
import cn.lanlarex.www.ui.utils.PopupDialogs;
import cn.lanlarex.www.utils.LogUtils;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.AreasPopupWindow;
import com.galnenia.urworkzkingutils.widget.PricePopupWindow;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图筛选
 */
public class FilterHeaderFragment extends BaseFragment {

    /**
     * Request code used to start the search activity. The start goes through the parent activity,
     * so the result arrives there, not in this fragment.
     */
    public static int REQUEST_CODE = 0x01;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.img_cutover)
    ImageView imgCutover;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    private Unbinder unbinder;
    /**
     * Province, city and county maps keyed by the AreasPopupWindow data constants. It stays empty
     * until loadAreaData finds stored JSON.
     */
    private HashMap<String, HashMap<String, String>> areaData = new HashMap<>();
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;
    private HashMap<String, String> provinceData = new HashMap<>();
    private HashMap<String, String> cityData = new HashMap<>();
    private HashMap<String, String> countyData = new HashMap<>();
    /**
     * Current area choice. It is shared with the area popup and mirrored into preferences under
     * selectedMap.
     */
    private HashMap<String, String> selectedArea = new HashMap<>();
    /**
     * The price popup's last selection, with integer values. They are converted to strings for
     * params and for saved state.
     */
    private HashMap<String, Integer> priceSelection = new HashMap<>();
    //搜索参数
    private HashMap<String, String> searchParams = new HashMap<>();
    /**
     * Reused across getFilterState calls; its three entries are overwritten each time.
     */
    private HashMap<String, HashMap<String, String>> resultParams = new HashMap<>();
    private Drawable cutoverDrawable;

    public static String SEARCH_PARAMETER_KEY = "search_parameter";
    public static String AREA_TEXT_KEY = "tv_area_text";
    public static String PRICE_TEXT_KEY = "tv_price_text";
    public static String CITY_MAP_KEY = "city_map";
    public static String PRICE_MAP_KEY = "price_map";
    public static String PARAMETER_MAP_KEY = "parameter_map";
    public static String HAS_VR_KEY = "hasVR";

    /**
     * VR filter as a string: "false" means off. It is also the default after a restore that has no
     * saved VR value.
     */
    public String moreValue = "false";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_filter_header);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        // Area data has to be loaded here, or the area popup has nothing to offer.
        loadAreaData();

        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_arrow_up_checked);
        // Bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws a drawable only within bounds already set.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_arrow_down_normal);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        // Draws the labels from searchParams, which restoreState may have filled.
        refreshViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.img_cutover, R.id.img_clear, R.id.ll_area, R.id.ll_price, R.id.ll_more, R.id.tv_result})
    public void onViewClicked(View view) {
        // img_back and img_cutover both call onToggleMap, with true and false respectively.
        switch (view.getId()) {
            case R.id.img_back:
                callback.onToggleMap(true);
                break;
            case R.id.ll_area:
                showAreaMenu();
                break;
            case R.id.ll_price:
                showPriceMenu();
                break;
            case R.id.ll_more:
                showMoreMenu();
                break;
            case R.id.img_cutover:
                callback.onToggleMap(false);
                break;
            case R.id.tv_result:
                getParentActivity().startActivityForResult(new Intent(getParentActivity(), CommunitySearchActivity.class), REQUEST_CODE);
                break;
            case R.id.img_clear:
                // Clearing the keyword drops only the search word; applyParams(null) adds nothing
                // and sends the remaining params.
                tvResult.setText("");
                imgClear.setVisibility(View.INVISIBLE);
                searchParams.remove(CommunitySearchActivity.searchWordKey);
                applyParams(null);
                break;
        }
    }

    private void loadAreaData() {
        // Stored JSON with province_list, city_list and county_list objects, each mapping a key to
        // an id string. An empty or absent value returns early and leaves the previous maps as
        // they were.
        String communityAreas = SpHandleZutil.getString(getParentActivity(), SpHandleZutil.communityAreas);
        if (TextUtils.isEmpty(communityAreas)) {
            return;
        }
        // A missing list or bad JSON lands in the catch. areaData has already been replaced by
        // then, so lists parsed before the failure are kept and later ones are absent.
        try {
            /**
             * 省市区字段
             */
            areaData = new HashMap<>();
            JSONObject jsonObject = new JSONObject(communityAreas);
            JSONObject province_list = jsonObject.getJSONObject("province_list");
            provinceData = new HashMap<>();
            Iterator<String> keys = province_list.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String id = province_list.getString(key);
                provinceData.put(key, id);
            }
            areaData.put(AreasPopupWindow.PROVINCE_DATA, provinceData);
            JSONObject city_list = jsonObject.getJSONObject("city_list");
            cityData = new HashMap<>();
            Iterator<String> cityKeys = city_list.keys();
            while (cityKeys.hasNext()) {
                String key = cityKeys.next();
                String id = city_list.getString(key);
                cityData.put(key, id);
            }
            areaData.put(AreasPopupWindow.CITY_DATA, cityData);

            JSONObject county_list = jsonObject.getJSONObject("county_list");
            countyData = new HashMap<>();
            Iterator<String> countyKeys = county_list.keys();
            while (countyKeys.hasNext()) {
                String key = countyKeys.next();
                String id = county_list.getString(key);
                countyData.put(key, id);
            }
            areaData.put(AreasPopupWindow.COUNTY_DATA, countyData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges new entries over the existing ones and notifies even for null or empty input. Keys
     * are only added or replaced here, so any removal must be made on searchParams before this is
     * called.
     */
    private void applyParams(HashMap<String, String> params) {
        if (params != null && !params.isEmpty()) {
            searchParams.putAll(params);
        }
        callback.onParamsChanged(searchParams);
    }

    /**
     * 是否是VR选择
     */
    private void applyVrFlag(String hasVR) {
        // An empty flag leaves HAS_VR_KEY as it was but still notifies.
        if (!hasVR.isEmpty()) {
            searchParams.put(HAS_VR_KEY, hasVR);
        }
        callback.onParamsChanged(searchParams);
    }

    private void showPriceMenu() {
        PopupDialogs.showPricePopup(getParentActivity(), priceSelection, llTab, new PopupDialogs.PriceSelectListener() {
            @Override
            public void onPriceSelected(HashMap<String, Integer> priceValue, String priceText) {
                // The popup's map becomes the new selection, so the next popup opens with it.
                priceSelection = priceValue;
                HashMap<String, String> paramsSelection = new HashMap<>();
                // Each integer value becomes a string param; for example, 2000 becomes "2000".
                // This includes the popup's id key, so everything the popup returns is merged into
                // searchParams.
                for (String key : priceValue.keySet()) {
                    paramsSelection.put(key, String.valueOf(priceValue.get(key)));
                }
                updatePriceLabel(priceValue, priceText);
                // The unlimited option removes both bounds and the price label text. It then
                // clears the new entries, so applyParams adds nothing back.
                if (priceText.equals(getResources().getString(R.string.text_workstage_area_unlimited))) {
                    searchParams.remove(PricePopupWindow.MINPRICE);
                    searchParams.remove(PricePopupWindow.MAXPRICE);
                    searchParams.remove(FilterHeaderFragment.PRICE_TEXT_KEY);
                    paramsSelection.clear();
                }
                applyParams(paramsSelection);
            }

            @Override
            public void onShowStateChanged(boolean expanded) {
                tvPrice.setCompoundDrawables(null, null, expanded ? arrowUpDrawable : arrowDownDrawable, null);
                notifyArrowState(expanded);

            }
        });
    }

    private void showAreaMenu() {

        // Status bar height in pixels, read from the system's own dimension resource.
        int inOrientation = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().
                getIdentifier("status_bar_height", "dimen", "android"));
        int[] location = new int[2];
        llTab.getLocationInWindow(location);
        // The second call overwrites the first, so location ends up holding screen coordinates.
        llTab.getLocationOnScreen(location);
        // A selection stored in preferences takes precedence over the in-memory one when present.
        HashMap<String, String> cuurentSelectCity = SpHandleZutil.getHashMapData(getParentActivity(), SpHandleZutil.selectedMap);
        if (cuurentSelectCity != null) {
            selectedArea = cuurentSelectCity;
        }
        // The popup's y offset is the bar's bottom on screen minus the status bar height. For
        // example, a top of 300 plus a height of 120 minus 72 gives 348 px.
        PopupDialogs.showAreaDialog(getParentActivity(), location[1] + llTab.getHeight() - inOrientation, areaData, selectedArea, new PopupDialogs.AreaSelectListener() {

            @Override
            public void onAreaSelected(HashMap<String, String> selectedArea, String areaText) {
                SpHandleZutil.putHashMapData(getParentActivity(), SpHandleZutil.selectedMap, selectedArea);
                // The same map object is kept in the field, so the clear below also empties
                // selectedArea.
                FilterHeaderFragment.this.selectedArea = selectedArea;
                LogUtils.e("101---" +selectedArea.size() );
                updateAreaText(areaText);
                // Both the unlimited text and the all-cities text mean no area filter. The three
                // id params are removed, and the cleared map makes applyParams add nothing.
                if (areaText.equals(getResources().getString(R.string.text_workstage_area_unlimited))
                        || areaText.equals(getResources().getString(R.string.text_filter_city_all))) {
                    searchParams.remove(AreasPopupWindow.PROVINCE_ID);
                    searchParams.remove(AreasPopupWindow.CITY_ID);
                    searchParams.remove(AreasPopupWindow.COUNTY_Id);
                    selectedArea.clear();
                }
                applyParams(selectedArea);
            }

            @Override
            public void onShowStateChanged(boolean expanded) {
                tvArea.setCompoundDrawables(null, null, expanded ? arrowUpDrawable : arrowDownDrawable, null);
                notifyArrowState(expanded);
            }
        });

    }

    private void showMoreMenu() {

        // moreValue is passed so the popup can show the current choice. The new flag comes back as
        // a string.
        PopupDialogs.showMorePopup(getParentActivity(), moreValue, llTab, new PopupDialogs.MoreSelectListener() {
            @Override
            public void onMoreOptionSelected(String selectId) {
                Log.e("获取的额选择项", selectId);
                moreValue = selectId;
                updateMoreLabel(selectId);
                applyVrFlag(selectId);
            }

            @Override
            public void onShowStateChanged(boolean expanded) {
                tvMore.setCompoundDrawables(null, null, expanded ? arrowUpDrawable : arrowDownDrawable, null);
                notifyArrowState(expanded);

            }
        });
    }

    /**
     * 设置价格筛选的文本
     */
    private void updatePriceLabel(HashMap<String, Integer> priceValue, String priceText) {
        // The reset id or the unlimited text restores the default label in black. PRICE_TEXT_KEY
        // is written only for a real range; its removal in the unlimited case is done by the
        // caller. The PTICEID entry must be present in priceValue.
        if (priceValue.get(PricePopupWindow.PTICEID).intValue() == PricePopupWindow.idDefaultReset
                || priceText.equals(getResources().getString(R.string.text_workstage_area_unlimited))) {
            tvPrice.setText(getResources().getString(R.string.text_map_filter_price));
            tvPrice.setTextColor(getResources().getColor(R.color.color_base_black));
        } else {
            tvPrice.setText(priceText);
            tvPrice.setTextColor(getResources().getColor(R.color.color_base_orange_6));
            searchParams.put(PRICE_TEXT_KEY, priceText);
        }


    }

    private void updateMoreLabel(String moreText) {
        if (TextUtils.isEmpty(moreText)) {
            return;
        } else {
            // Only the literal "false" counts as off; any other non-empty value shows the VR
            // label. The value is stored in searchParams in both cases.
            if (moreText.equals("false")) {
                tvMore.setText(getString(R.string.text_map_filter_more));
                tvMore.setTextColor(getResources().getColor(R.color.color_base_black));
            } else {
                tvMore.setText(getString(R.string.text_workstage_vr_house));
                tvMore.setTextColor(getResources().getColor(R.color.color_base_orange_6));
            }
            searchParams.put(HAS_VR_KEY, moreText);
        }


    }

    /**
     * 更新价格
     */
    private void updatePriceText(String priceText) {
        // Used when redrawing from saved params. The colour is chosen by comparing the text with
        // the default price label, not by the current selection.
        if (TextUtils.isEmpty(priceText)) {
            return;
        } else {
            tvPrice.setText(priceText);
            tvPrice.setTextColor(priceText.equals(getResources().getString(R.string.text_map_filter_price)) ? getResources().getColor(R.color.color_base_black) : getResources().getColor(R.color.color_base_orange_6));
            searchParams.put(PRICE_TEXT_KEY, priceText);
        }
    }

    /**
     * 工位筛选的文本
     */
    private void updateAreaText(String areaText) {
        if (TextUtils.isEmpty(areaText)) {
            return;
        }
        tvArea.setText(areaText);
        // The all-cities text is shown as the default area label in black; any other text is shown
        // as is, in orange. The raw text is what gets saved, so a redraw produces the same result.
        tvArea.setText(areaText.equals(getResources().getString(R.string.text_filter_city_all))
                ? getResources().getString(R.string.text_map_filter_area) : areaText);

        tvArea.setTextColor(areaText.equals(getResources().getString(R.string.text_filter_city_all))
                ? getResources().getColor(R.color.color_base_black) : getResources().getColor(R.color.color_base_orange_6));

        searchParams.put(AREA_TEXT_KEY, areaText);

    }

    /**
     * 设置箭头状态
     */
    private void notifyArrowState(boolean state) {
        // Forwards the open/close state of whichever drop-down changed; the callback is not told
        // which one.
        callback.onDropdownToggled(state);
    }

    public interface FilterCallback {

        /**
         * 筛选参数改变
         */
        void onParamsChanged(HashMap<String, String> params);

        /**
         * 切换地图
         */
        void onToggleMap(boolean toWorkstage);

        /**
         * 下拉菜单状态改变
         */
        void onDropdownToggled(boolean expanded);
    }

    private FilterCallback callback;

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Reads back a map built by getFilterState and expects all three keys. The cutover icon is
     * kept even when filterState is empty. searchParams and selectedArea take the saved maps
     * themselves. Price values are parsed back to integers and added to the existing selection; a
     * non-numeric value throws NumberFormatException.
     */
    public void restoreState(Drawable cutoverDrawable, HashMap<String, HashMap<String, String>> filterState) {
        this.cutoverDrawable = cutoverDrawable;
        if (filterState == null || filterState.isEmpty()) {
            return;
        }
        searchParams = filterState.get(PARAMETER_MAP_KEY);
        moreValue = searchParams.get(HAS_VR_KEY) != null ? searchParams.get(HAS_VR_KEY) : "false";

        selectedArea = filterState.get(CITY_MAP_KEY);
        HashMap<String, String> priceMap = filterState.get(PRICE_MAP_KEY);
        for (String key : priceMap.keySet()) {
            priceSelection.put(key, Integer.parseInt(priceMap.get(key)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-saves the area choice on every resume, so preferences match this fragment's
        // selection.
        if (selectedArea != null) {
            SpHandleZutil.putHashMapData(getParentActivity(), SpHandleZutil.selectedMap, selectedArea);

        }
    }

    /**
     * 更新View显示
     */
    public void refreshViews() {

        // Uses the drawable from restoreState; it is null if none was given.
        imgCutover.setImageDrawable(cutoverDrawable);
        // prevent is true, so redrawing sends no params change.
        setKeyword(searchParams.get(CommunitySearchActivity.searchWordKey), true);
        updatePriceText(searchParams.get(PRICE_TEXT_KEY));
        updateAreaText(searchParams.get(AREA_TEXT_KEY));
        updateMoreLabel(searchParams.get(HAS_VR_KEY));
    }

    public void setKeyword(String keyword, boolean prevent) {
        // Whitespace-only keywords count as empty and remove the search word.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            tvResult.setText("");
            imgClear.setVisibility(View.INVISIBLE);
            searchParams.remove(CommunitySearchActivity.searchWordKey);
        } else {
            tvResult.setText(keyword);
            imgClear.setVisibility(View.VISIBLE);
            searchParams.put(CommunitySearchActivity.searchWordKey, keyword);
        }
        // With prevent false, the change is sent through applyParams.
        if (!prevent) {
            applyParams(null);
        }
    }

    public HashMap<String, HashMap<String, String>> getFilterState() {
        // The area comes from preferences when present, otherwise from the field.
        HashMap<String, String> provinceMap = SpHandleZutil.getHashMapData(getParentActivity(), SpHandleZutil.selectedMap);
        resultParams.put(CITY_MAP_KEY, provinceMap == null ? selectedArea : provinceMap);
        HashMap<String, String> priceMap = new HashMap<>();
        for (String key : priceSelection.keySet()) {

            priceMap.put(key, String.valueOf(priceSelection.get(key)));
        }
        resultParams.put(PRICE_MAP_KEY, priceMap);
        // The live searchParams map is stored here, not a copy.
        resultParams.put(PARAMETER_MAP_KEY, searchParams);
        return resultParams;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }
}
