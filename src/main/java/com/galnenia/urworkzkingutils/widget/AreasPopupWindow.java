/*
 * Shows three side-by-side lists for picking a province, then a city, then a county from
 * code-to-name maps, and reports the chosen codes plus a display text to a listener. setData loads
 * the source maps and any prior selection, then refills the lists level by level. A lower list is
 * shown only once its parent level is chosen. Each click stores the code and name for its level,
 * blanks the levels below, and either fills the next list or calls callBack, which writes all
 * three codes into the shared selection map. Every list starts with an ID_DEFAULT row that stops
 * the pick at the level above.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.lanlarex.www.utils.LogUtils;

import com.galnenia.urworkzkingutils.R;
import com.galnenia.urworkzkingutils.adapter.CommunityAreaAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class AreasPopupWindow extends LinearLayout {
    private Context mContext;
    
    private ListView lvProvince;
    
    private ListView lvCity;
    
    private ListView lvCounty;
    
    private CommunityAreaAdapter provinceAdapter;
    
    private CommunityAreaAdapter cityAdapter;
    
    private CommunityAreaAdapter countyAdapter;
    
    private OnRpwSelectClickListener onRpwSelectClickListener;
    
    /**
     * Keyed by PROVINCE_DATA, CITY_DATA and COUNTY_DATA; each inner map goes from area code to
     * display name, and the matching entry must be present before its fill method runs.
     */
    private HashMap<String, HashMap<String, String>> mapSource;
    
    /**
     * After setData this is the caller's own map, not a copy, so the clears and puts done on
     * clicks and in callBack change the caller's object too.
     */
    private HashMap<String, String> mapSelected;
    
    public static String PROVINCE_ID = "provinceId";
    
    private String provinceCode;
    
    private String checkProvince;
    
    public static String CITY_ID = "cityId";
    
    private String cityCode;
    
    private String checkCity;
    
    public static String COUNTY_Id = "countyId";
    
    private String countyCode;
    
    private String checkCounty = "";
    
    /**
     * Static, so it is shared by every instance and keeps the last picked label across views; it
     * is the text handed to the listener.
     */
    public static String SELECTED_TEXT = "";
    
    public static String CITY_DATA = "cityData";
    
    public static String PROVINCE_DATA = "provinceData";
    
    public static String COUNTY_DATA = "countyData";
    
    /**
     * Code of the first row in every list; picking it ends the selection at the level above.
     */
    public static String ID_DEFAULT = "000000000";
    
    private ArrayList<CommunityAreaAdapter.Model> provinceList;
    
    private ArrayList<CommunityAreaAdapter.Model> cityList;
    
    private ArrayList<CommunityAreaAdapter.Model> countyList = new ArrayList<CommunityAreaAdapter.Model>();
    
    public AreasPopupWindow(Context context) {
        this(context, null);
    }
    
    public AreasPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AreasPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mapSource = new HashMap<String, HashMap<String, String>>();
        this.mapSelected = new HashMap<String, String>();
        this.mContext = context;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_areas_selector, this, true);
        this.setBackgroundResource(R.color.white);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViews runs only here, so the lists and adapters exist only after this view has
        // finished inflating from XML; setData and the click handlers need them.
        findViews();
        bindListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Rebuilds the lists and restores a prior pick from selectCode (keys PROVINCE_ID, CITY_ID,
     * COUNTY_Id). The fill calls pass false, so restoring never fires the listener. It stops after
     * provinces when no real province is set, and after cities when no city code is known.
     */
    public void setData(HashMap<String, HashMap<String, String>> source, HashMap<String, String> selectCode) {
        this.mapSource = source;
        this.mapSelected = selectCode;
        this.setHistory(selectCode);
        fillProvinceList();
        if (TextUtils.isEmpty(this.provinceCode) || this.provinceCode.equals(ID_DEFAULT)) return;
        fillCityList(false);
        if (TextUtils.isEmpty(this.cityCode)) return;
        fillCountyList(false);
    }
    
    private void findViews() {
        lvProvince = (ListView)this.findViewById(R.id.list_province);
        lvCity = (ListView)this.findViewById(R.id.list_city);
        lvCounty = (ListView)this.findViewById(R.id.list_county);
        
        this.provinceAdapter = new CommunityAreaAdapter();
        this.cityAdapter = new CommunityAreaAdapter();
        this.countyAdapter = new CommunityAreaAdapter();

        this.lvProvince.setAdapter(provinceAdapter);
        this.lvCity.setAdapter(cityAdapter);
        this.lvCounty.setAdapter(countyAdapter);
    }
    
    private void bindListeners() {
    
        this.lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first drops any city and county kept from an earlier pick; the lower
                // codes are blanked for the same reason.
                mapSelected.clear();
                provinceCode = provinceList.get(position).getKey();
                checkProvince = provinceList.get(position).getValue();
                cityCode = "";
                countyCode = "";
                LogUtils.e("选择省份---" + provinceCode + "__" + checkProvince);
                provinceAdapter.setItemSelected(provinceCode);
                SELECTED_TEXT = checkProvince;
                // The all-provinces row reports only PROVINCE_ID; no city or county keys are
                // written on this path.
                if (provinceCode.equals(ID_DEFAULT)) {
                    mapSelected.clear();
                    mapSelected.put(PROVINCE_ID, provinceCode);
                    // The listener must have been set with setOnRpwSelectClickListener before any
                    // click that reaches here or callBack.
                    onRpwSelectClickListener.onRpwSelected(mapSelected, SELECTED_TEXT);
                } else {
                    fillCityList(true);
                }
            }
        });
        
        this.lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityCode = cityList.get(position).getKey();
                checkCity = cityList.get(position).getValue();
                LogUtils.e("选择城市---" + cityCode + "__" + checkCity);
                cityAdapter.setItemSelected(cityCode);
                // Picking the unlimited city row shows the province's name instead of a city name.
                SELECTED_TEXT = cityCode.equals(ID_DEFAULT) ? checkProvince : checkCity;
                countyCode = "";

                // The unlimited city ends the pick with an empty county code; any other city loads
                // its counties, and callBack then fires only if it has none.
                if (cityCode.equals(ID_DEFAULT)) {
                    callBack();
                } else {
                    fillCountyList(true);
                }
            
            }
        });
        
        this.lvCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countyCode = countyList.get(position).getKey();
                checkCounty = countyList.get(position).getValue();
                LogUtils.e("选择区县---" + countyCode + "__" + checkCounty);
                countyAdapter.setItemSelected(countyCode);
                // Picking the unlimited county row shows the city's name; either way the pick is
                // final here.
                SELECTED_TEXT = countyCode.equals(ID_DEFAULT) ? checkCity : checkCounty;
                callBack();
            }
        });
    }
    
    private void fillProvinceList() {
        HashMap<String, String> provinceMap = mapSource.get(PROVINCE_DATA);
        provinceList = new ArrayList<CommunityAreaAdapter.Model>();
        // HashMap key order is unspecified, so provinces appear in no set order after the leading
        // all row.
        for (String key : provinceMap.keySet()) {
            provinceList.add(new CommunityAreaAdapter.Model(key, provinceMap.get(key)));
        }
        provinceList.add(0,
            new CommunityAreaAdapter.Model(ID_DEFAULT, this.getResources().getString(R.string.text_filter_city_all)));
        // Restores the province label for a saved code, using the all text when the saved code is
        // ID_DEFAULT.
        if(mapSelected != null && mapSelected.get(PROVINCE_ID) != null){
            checkProvince = mapSelected.get(PROVINCE_ID).equals(ID_DEFAULT) ? this.getResources().getString(R.string.text_filter_city_all)
            : provinceMap.get(mapSelected.get(PROVINCE_ID));
        }
        provinceAdapter.setData(provinceList, mapSelected.get(PROVINCE_ID));
    }
    
    private void fillCityList(boolean callback) {
        // Both lower lists are hidden first so a county list from an earlier province never stays
        // on screen; the city list reappears only if matches are found.
        lvCity.setVisibility(View.GONE);
        lvCounty.setVisibility(View.GONE);
        HashMap<String, String> cityMap = mapSource.get(CITY_DATA);
        if (cityList == null) {
            cityList = new ArrayList<CommunityAreaAdapter.Model>();
        }
        cityList.clear();
        // Cities belong to a province when their code shares its first two characters, e.g.
        // province 440000 gives prefix 44 and keeps city 440100. provinceCode needs at least two
        // characters.
        String provinceCodePrefix = provinceCode.substring(0, 2);
        for (String key : cityMap.keySet()) {
            if (key.startsWith(provinceCodePrefix)) {
                cityList.add(new CommunityAreaAdapter.Model(key, cityMap.get(key)));
            }
        }
        // With no cities the province is final; on a click (callback true) the listener gets the
        // province with empty city and county codes, while setData passes false and stays silent.
        if (cityList.isEmpty()) {
            if (callback) {
                callBack();
            }
            return;
        }
        
        cityList.add(0, new CommunityAreaAdapter.Model(ID_DEFAULT, this.getResources().getString(
            R.string.text_workstage_area_unlimited2)));
        // Restores the city label for a saved code, using the unlimited text when the saved code
        // is ID_DEFAULT.
        if(mapSelected != null && mapSelected.get(CITY_ID) != null){
            checkCity = mapSelected.get(CITY_ID).equals(ID_DEFAULT) ? this.getResources().getString(
                R.string.text_workstage_area_unlimited) : cityMap.get(mapSelected.get(CITY_ID));
        }
        cityAdapter.setData(cityList, mapSelected.get(CITY_ID));
        lvCity.setVisibility(View.VISIBLE);
    }
    
    private void fillCountyList(boolean callBack) {
        lvCounty.setVisibility(View.GONE);
        String[] municipality = mContext.getResources().getStringArray(R.array.municipality_code);
        HashMap<String, String> countyMap = mapSource.get(COUNTY_DATA);
        if (countyList == null) {
            countyList = new ArrayList<CommunityAreaAdapter.Model>();
        }
        countyList.clear();
        // Counties match on the first four characters of the city code, e.g. city 440100 keeps
        // 440103; for a code listed in municipality_code only the first two are used, so every
        // county under that prefix matches.
        String prefixCode = Arrays.asList(municipality).contains(cityCode) ? cityCode.substring(0, 2)
            : cityCode.substring(0, 4);
        for (String key : countyMap.keySet()) {
            if (key.startsWith(prefixCode)) {
                countyList.add(new CommunityAreaAdapter.Model(key, countyMap.get(key)));
            }
        }
        // Same rule as for cities: no counties makes the city final, and the listener fires only
        // when called from a click.
        if (countyList.isEmpty()) {
            if (callBack) {
                callBack();
            }
            return;
        }
        
        countyList.add(0, new CommunityAreaAdapter.Model(ID_DEFAULT, this.getResources().getString(
            R.string.text_workstage_area_unlimited2)));
        countyAdapter.setData(countyList, mapSelected.get(COUNTY_Id));
        lvCounty.setVisibility(View.VISIBLE);
    }
    
    private void callBack() {
        // Overwrites the three codes in mapSelected with the current ones and hands that same map
        // and SELECTED_TEXT to the listener.
        mapSelected.put(PROVINCE_ID, provinceCode);
        mapSelected.put(CITY_ID, cityCode);
        mapSelected.put(COUNTY_Id, countyCode);
        onRpwSelectClickListener.onRpwSelected(mapSelected, SELECTED_TEXT);
    }

    public void setHistory(HashMap<String, String> history) {
        // A null or empty history leaves the current codes untouched.
        if (history == null || history.isEmpty()) return;
        this.provinceCode = history.get(PROVINCE_ID);
        this.cityCode = history.get(CITY_ID);
        this.countyCode = history.get(COUNTY_Id);
    }

    public void setOnRpwSelectClickListener(OnRpwSelectClickListener onRpwSelectClickListener) {
        this.onRpwSelectClickListener = onRpwSelectClickListener;
    }
    
    public interface OnRpwSelectClickListener {
        public void onRpwSelected(HashMap<String, String> selectCode, String selectedText);
        
    }
}
