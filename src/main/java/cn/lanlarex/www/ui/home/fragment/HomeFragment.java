/*
 * Home screen that shows one WebFragment and reloads it with location, city and selected-workstage
 * parameters. onStart restores the cached location into the title, and onResume runs
 * checkAndShowWorkstage. Location callbacks, observer events and the picker result all end in
 * reload, which rebuilds the page URL. A logged-in user sees a workstage name as the title and can
 * switch it through WorkstageSelectActivity; otherwise the title shows the city. A null
 * mWorkstages means not yet fetched and an empty one means fetched with none, which decides
 * whether a request is made.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.support.EventObservable;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.map.beans.LocationCityVo;
import cn.lanlarex.map.beans.MapWorkstageVo;
import cn.lanlarex.map.navigation.AMapLocator;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.home.activity.WorkstageSelectActivity;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.widget.MainTitleView;
import cn.lanlarex.www.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AMapLocator.LocationCallback, Observer {
    private MainTitleView mTitleView;
    private WebFragment webFragment;
    private TextView mTvTitle;
    private TextView mTvOpen;
    private double latitude;
    private double longitude;
    private String city;
    private String cityCode;
    private static final int CODE_FOR_WRITE_PERMISSION = 1000;
    private ArrayList<MapWorkstageVo> mWorkstages;
    private MapWorkstageVo selectMapWorkstageVo;
    private WorkstageSelectActivity workstageFragment;
    private ImageView tv_community;
    public static boolean loginStatusChanged;
    private static final String DEFAULT_WORKSTAGE = "default_workstage";

    /**
     * Message 1 retries location after the delay set in onLocationSuccess. Message 2 retries only
     * while the title is still empty or shows the locating text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    startLocation();
                    break;
                case 2:
                    String newtitle = mTvTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(newtitle) || newtitle.equals(mTvTitle.getContext().getString(R.string.home_location_ing))) {
                        startLocation();
                    }

                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView, so update only receives events while the
        // view exists.
        EventObservable.getInstance().addObserver(this);
        return initView(inflater, container, R.layout.fragment_home);
    }

    @Override
    public void onFirstCreate() {
        mTitleView = (MainTitleView) getView().findViewById(R.id.title);
        mTvTitle = (TextView) getView().findViewById(R.id.tv_title);
        mTvTitle.setOnClickListener(this);
        mTvOpen = (TextView) getView().findViewById(R.id.tv_open);
        mTvOpen.setOnClickListener(this);
        initContent();
    }

    private void initContent() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // The first load carries only the language parameter; reload adds the location and
        // workstage parameters once they are known.
        bundle.putString("url", getHomeUrl() + "?lang=" + LanguageUtils.resolveLanguageCode(LanguageManager.getSavedLanguage(BaseApplicationConfig.getInstance().getContext()).toString()));
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", true);
        webFragment.setArguments(bundle);
        ft.add(R.id.web_layout, webFragment);
        ft.commit();
    }


    /**
     * Returns early when the fragment is detached, because the permission request needs the host
     * activity. On grant, the locator reports back through onLocationSuccess or onLocationFail.
     */
    private void startLocation() {
        if (getActivity()==null){
            return;
        }
        PermissionConstants.requestPermissions(getParentActivity(), PermissionConstants.PERMISSION_LOCATION, new PermissionCallback() {
            @Override
            public void onGranted() {
                AMapLocator.getInstance().requestLocation(HomeFragment.this);
            }

            @Override
            public void onDenied() {

            }
        });
    }


    /**
     * Reloads the existing WebView with a full query instead of creating a new fragment.
     * Coordinates equal to 0.0 are sent as empty values, and a missing workstage gives an empty
     * cid. Example: longitude 121.47, latitude 31.23, cityCode 310100 and workstage id 12 give
     * "?longitude=121.47&latitude=31.23&cityid=310100&cid=12&lang=..." appended to the home URL.
     */
    private void reload() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(getHomeUrl() + "?longitude=");
        urlBuilder.append(longitude == 0.0 ? "" : String.valueOf(longitude));
        urlBuilder.append("&latitude=");
        urlBuilder.append(latitude == 0.0 ? "" : String.valueOf(latitude));
        urlBuilder.append("&cityid=" + cityCode);
        urlBuilder.append("&cid=" + (selectMapWorkstageVo != null ? selectMapWorkstageVo.getId() : ""));

        urlBuilder.append("&lang=" + LanguageUtils.resolveLanguageCode(LanguageManager.getSavedLanguage(BaseApplicationConfig.getInstance().getContext()).toString()));
        webFragment.getWebView().stopLoading();
        webFragment.getWebView().loadUrl(urlBuilder.toString());
        // Drops earlier entries so back navigation in the WebView does not step through previous
        // reloads.
        webFragment.getWebView().clearHistory();
    }

    /**
     * Logged-in and logged-out users get different base pages. Both initContent and reload call
     * this, so a login change picks the other page on the next reload.
     */
    private String getHomeUrl() {
        return getParentActivity().isLoggedIn() ? UrlConfig.indexPageUrl1 : UrlConfig.indexPageUrl2;
    }

    /**
     * Returns true only when a network fetch was started; that fetch's callback calls reload
     * itself, so callers reload only on false and the page is not loaded twice. When logged out,
     * it clears the cached list and selection. With a cached list, an empty list shows the city
     * title; otherwise the first entry is selected if nothing was selected yet.
     */
    private boolean checkAndShowWorkstage() {
        if (!getParentActivity().isLoggedIn()) {
            setLocationTittle();
            mWorkstages = null;
            selectMapWorkstageVo = null;
            return false;
        }
        if (mWorkstages != null) {
            if (mWorkstages.isEmpty()) {
                setLocationTittle();
                selectMapWorkstageVo = null;
            } else {
                if (selectMapWorkstageVo == null) {
                    selectMapWorkstageVo = mWorkstages.get(0);
                    setTitleText();
                } else {
                    setTitleText();
                }
            }
            return false;
        } else {
            getParentActivity().requestData(HomeManager.getInstance().getUserWorkstage(), new TypeToken<ArrayList<MapWorkstageVo>>() {
            }.getType(), new ResponseCallback() {
                @Override
                public void onResponse(Object object) {
                    handleWorkstages((ArrayList<MapWorkstageVo>) object);
                }

                public void handleWorkstages(ArrayList<MapWorkstageVo> list) {
                    // A fresh empty list marks the fetch as done even when the response is empty,
                    // so the next check does not request again.
                    mWorkstages = new ArrayList<>();
                    selectMapWorkstageVo = null;
                    if (list == null || list.isEmpty()) {
                        setLocationTittle();
                    } else {
                        // Restores the saved id from preferences; if it is 0 or matches no entry,
                        // the first entry is used. Example: saved id 5 with entries 3 and 5
                        // selects 5, while a saved 9 selects 3.
                        int lastSelectId = SpHandleZutil.getInt(getParentActivity(),SpHandleZutil.selectedWorkstageId);
                        for (MapWorkstageVo item : list) {
                            if (item.getId() == lastSelectId) {
                                selectMapWorkstageVo = item;
                                break;
                            }
                        }
                        if (lastSelectId == 0 || selectMapWorkstageVo == null) {
                            selectMapWorkstageVo = list.get(0);
                        }
                        setTitleText();
                        mWorkstages.addAll(list);
                    }

                    // Runs whether or not workstages were found, so the page always receives the
                    // current cid.
                    reload();
                }
            });
        }
        return true;
    }

    private void setLocationTittle() {
        // Falls back to the reloading text when no city is known, such as before any location has
        // been cached.
        mTvTitle.setText(TextUtils.isEmpty(city) ? getString(R.string.home_location_reloading) : city);
    }

    private void setTitleText() {
        // Saves the selected id each time the title is set, and handleWorkstages reads it back on
        // the next fetch. selectMapWorkstageVo must be non-null here.
        SpHandleZutil.saveInt(getParentActivity(),SpHandleZutil.selectedWorkstageId,selectMapWorkstageVo.getId());
        if (PhoneZutil.isChinese()) {
            mTvTitle.setText(selectMapWorkstageVo.getStageName());
        } else {
            mTvTitle.setText(selectMapWorkstageVo.getStageNameEn());
        }
    }

    /**
     * 从缓存中获取定位数据
     */
    private void getLocationSeved() {
        // Relies on both cached coordinates being parseable number strings, because Double.valueOf
        // throws otherwise.
        latitude = Double.valueOf(SpHandleZutil.getLocationMsg(getParentActivity(),SpHandleZutil.locationCityLat));
        longitude = Double.valueOf(SpHandleZutil.getLocationMsg(getParentActivity(),SpHandleZutil.locationCityLng));
        city = SpHandleZutil.getLocationMsg(getParentActivity(),SpHandleZutil.locationCityName);
        cityCode = SpHandleZutil.getLocationMsg(getParentActivity(),SpHandleZutil.locationCityCode);
        LogUtils.e("HomeFragment   定位---缓存位置信息--" + SpHandleZutil.getLocationMsg(getParentActivity(),SpHandleZutil.locationCityCode) + "--" + SpHandleZutil.getLocationMsg(getParentActivity(),SpHandleZutil.locationCityName));
        setLocationTittle();
    }

    @Override
    public void onStart() {
        super.onStart();
        getLocationSeved();
    }

    @Override
    public void onResume() {
        super.onResume();


        checkAndShowWorkstage();

        if (webFragment != null) {
            // Copies the web fragment's current url into this fragment's url field before calling
            // setCookie.
            this.url = webFragment.url;
            setCookie();
        }

    }


    @Override
    public void onDestroyView() {
        EventObservable.getInstance().deleteObserver(this);
        super.onDestroyView();

    }

    @Override
    public void update(Observable o, Object arg) {
        // Discards the cached list and selection so that a logged-in user triggers a refetch. When
        // logged out, checkAndShowWorkstage returns false and reload is called directly.
        mWorkstages = null;
        selectMapWorkstageVo = null;
        if (!checkAndShowWorkstage()) {
            reload();
        }
    }

    @Override
    public void onLocationSuccess(String cityName, String cityCodePcl, double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;

        city = cityName;
        cityCode = getCityCodeByName(cityName, cityCodePcl);
        // An empty city name schedules message 1, which retries location after 3000 ms without
        // caching anything.
        if (TextUtils.isEmpty(city)) {
            handler.sendEmptyMessageDelayed(1, 3000);
            return;
        }
        SpHandleZutil.saveLocationMsg(getParentActivity(),city, cityCode, lat, lon);

        checkAndShowWorkstage();
    }

    @Override
    public void onLocationFail(int errCode) {
        // The failure text becomes the city, so setLocationTittle shows it when no workstage title
        // applies.
        city = getString(R.string.home_location_fail);

        // 位置获取失败的时候
        if (!checkAndShowWorkstage()) {
            reload();
        }
    }

    /**
     * 通过名称获取code
     */
    private String getCityCodeByName(String cityname, String cityCodePcl) {
        // Reads the whole allCityList.txt asset as UTF-8 JSON. Returns the code of the first entry
        // whose name contains cityname or whose city code equals cityCodePcl, or "" when none
        // match. For example, "Shanghai" matches an entry named "Shanghai City".
        List<LocationCityVo.CitylistBean> locationVos = new ArrayList();
        String jsonStr = null;
        try (InputStream tag = getResources().getAssets().open("allCityList.txt")) {
            int size = tag.available();
            byte[] buffer = new byte[size];
            tag.read(buffer);
            jsonStr = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        LocationCityVo locationVo = gson.fromJson(jsonStr, LocationCityVo.class);
        locationVos = locationVo.getCitylist();
        for (int i = 0; i < locationVos.size(); i++) {
            if (locationVos.get(i).getName().contains(cityname) || locationVos.get(i).getCityCode().equals(cityCodePcl)) {
                return locationVos.get(i).getCode();
            }
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        if (view == mTvTitle) {
            switchLocation();
        } else if (view == mTvOpen) {
            getParentActivity().checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    EventBus.getDefault().post("toOpenTheDoor");
                }
            });
        }
    }

    private void switchLocation() {
        Log.e("home", "按钮的点击");

        // The picker opens only for a logged-in user with two or more workstages. With exactly one
        // there is nothing to switch; with none, or when logged out, a tap runs location again.
        if (getParentActivity().isLoggedIn() && mWorkstages != null && mWorkstages.size() > 0) {
            if (mWorkstages.size() == 1) {
                return;
            }
            selectWorkstage();
        } else {
            startLocation();
        }
    }

    private void selectWorkstage() {
        Log.e("home", "selectWorkstage");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", mWorkstages);
        bundle.putParcelable("select", selectMapWorkstageVo);
        Intent intent = new Intent(getContext(), WorkstageSelectActivity.class);
        intent.putExtras(bundle);
        // Request code 1004 is matched in onActivityResult.
        startActivityForResult(intent, 1004);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            // The returned entry replaces the selection; setTitleText saves it and reload sends it
            // as cid.
            selectMapWorkstageVo = data.getParcelableExtra("workstage");
            setTitleText();
            reload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCodeForWritePermission, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCodeForWritePermission, permissions, grantResults);
        // Reacts only to request code 1000. A refusal is reported as a location failure with code
        // 99, which reloads the page without coordinates.
        if (requestCodeForWritePermission == CODE_FOR_WRITE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AMapLocator.getInstance().requestLocation(this);
            } else {
                onLocationFail(99);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back presses, so the host handles them.
        return false;
    }

}
