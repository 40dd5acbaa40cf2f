/*
 * Shows a home web page whose URL carries the device coordinates, a city id and the selected
 * workstage id. Location is requested through AMapLocator once fine-location permission is
 * granted. The success and failure callbacks store what they receive, then loadWorkstages either
 * uses the cached workstages or fetches them over HTTP. When no fetch is started the caller
 * reloads the page at once; otherwise the fetch callback reloads it. Tapping the title opens a
 * workstage chooser or locates again, and tapping scan opens the scanner after a login check. The
 * static needRefresh flag makes the next lazyLoad locate again.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.support.EventObservable;
import cn.lanlarex.map.beans.LocationCityVo;
import cn.lanlarex.map.beans.MapWorkstageVo;
import cn.lanlarex.map.navigation.AMapLocator;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.home.activity.WorkstageSelectActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class HomeFragmentTwo extends LazyLoadFragment implements View.OnClickListener, AMapLocator.LocationCallback, Observer {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    private TextView locationText;

    private TextView scanText;

    /**
     * Created in initWebFragment; loadWebUrl needs it, and the location callbacks return early
     * until lazyLoad has set locationText just before creating it.
     */
    private WebFragment webFragment;

    /**
     * Returning false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * locationName is shown as the title when no workstage is selected; cityId comes from
     * getCityCode and is sent as the cityid parameter.
     */
    private String locationName, cityId;

    /**
     * Zero means no fix yet; loadWebUrl sends an empty value for a zero coordinate.
     */
    private double latitude, longitude;

    /**
     * Static so other screens can set it; the next lazyLoad calls locate and clears it.
     */
    public static boolean needRefresh;

    @Override
    public void onFirstCreate() {
    }

    /**
     * The raw home URL is loaded first; loadWebUrl later replaces it with a URL that carries query
     * parameters.
     */
    private void initWebFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConstants.HOME_URL);
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome",true);
        webFragment.setArguments(bundle);
        transaction.add(R.id.web_layout, webFragment);
        transaction.commit();
    }

    private MainTitleView titleView;

    // Retries locating after a delay when no location name was received
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's what value is ignored; onLocationSuccess sends what 1 with a
            // five-second delay.
            locate();
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, location is requested, and the callbacks then
        // refresh the title and the page.
        if (!hidden) {
            locate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so the callbacks only store the result (or schedule a
        // retry). The page first loads after lazyLoad's own locate call.
        locate();
    }

    private void locate() {
        // Only fine location is checked; when it is missing, both coarse and fine are requested
        // under code 1000, and the answer is handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AMapLocator.getInstance().requestLocation(this);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(getParentActivity());
        if(webFragment!=null){
            // Copies the web fragment's current url into the inherited url field before the
            // inherited setCookie runs.
            url = webFragment.url;
            setCookie();
        }
    }
    @Override
    public void onDestroyView() {
        EventObservable.getInstance().deleteObserver(this);
        // Drops any queued retry so that locate is not called after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
    private boolean firstLoad = true;

    @Override
    protected void lazyLoad() {
        // Checked on every lazyLoad, before the first-load block, so on a first load with
        // needRefresh set, locate runs twice.
        if (needRefresh) {
            locate();
            needRefresh = false;
        }
        if (firstLoad) {
            firstLoad = false;
            titleView = (MainTitleView) findView(R.id.title);
            locationText = (TextView) findView(R.id.tv_title);
            locationText.setOnClickListener(this);
            scanText = (TextView) findView(R.id.tv_open);
            scanText.setOnClickListener(this);
            // The web fragment is added before locate so it exists when a callback reaches
            // loadWebUrl.
            initWebFragment();
            locate();
        }
    }

    /**
     * A null list means not loaded yet, and an empty list means loaded with no entries; the
     * selected workstage's id is sent as cid.
     */
    private ArrayList<MapWorkstageVo> workstages;
    private MapWorkstageVo selectedWorkstage;

    /**
     * Returns true only when an HTTP request has started; the caller then leaves the page reload
     * to the response callback so the page does not load twice. For example, with a cached list of
     * three and no selection, it picks index 0, shows that entry's name and returns false, so the
     * caller loads the URL with that id.
     */
    private boolean loadWorkstages() {
        if (!getParentActivity().isLogin()) {
            locationText.setText(locationName);
            workstages = null;
            selectedWorkstage = null;
            return false;
        }
        if (workstages != null) {
            if (workstages.isEmpty()) {
                locationText.setText(locationName);
                selectedWorkstage = null;
            } else if (selectedWorkstage == null) {
                selectedWorkstage = workstages.get(0);
                showSelectedStage();
            } else {
                showSelectedStage();
            }
        } else {
            getParentActivity().http(HomeManager.getInstance().getUserWorkstage(), new TypeToken<ArrayList<MapWorkstageVo>>() {
            }.getType(), new ResponseCallback<ArrayList<MapWorkstageVo>>() {
                @Override
                public void onResponse(ArrayList<MapWorkstageVo> mapWorkstageVos) {
                    // A fresh list is stored even for an empty response, so later calls use the
                    // cached branch and do not fetch again.
                    workstages = new ArrayList<>();
                    if (mapWorkstageVos == null || mapWorkstageVos.isEmpty()) {
                        locationText.setText(locationName);
                        selectedWorkstage = null;
                    } else {
                        selectedWorkstage = mapWorkstageVos.get(0);
                        showSelectedStage();
                        workstages.addAll(mapWorkstageVos);
                    }
                    // In the fetch path the page is reloaded here, because loadWorkstages returned
                    // true to its caller.
                    loadWebUrl();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Clearing both forces a refetch when logged in; when logged out, loadWorkstages returns
        // false and the page reloads at once.
        workstages = null;
        selectedWorkstage = null;
        boolean loading = loadWorkstages();
        if (!loading) {
            loadWebUrl();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLocationSuccess(String address, String cityCode, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        locationName = address;
        String citycode = getCityCode(address, cityCode);
        cityId = citycode;
        // With an empty address, locate is retried in five seconds and the title and page are left
        // alone; the coordinates and city id are already stored.
        if (TextUtils.isEmpty(address)) {
            handler.sendEmptyMessageDelayed(1, 1000 * 5);
            return;
        }
        // Before lazyLoad has set up the views, the result is only stored.
        if (locationText == null) {
            return;
        }

        boolean loading = loadWorkstages();
        if (!loading) {
            loadWebUrl();
        }
    }

    /**
     * Reads the asset allCityList.txt as UTF-8 JSON into a LocationCityVo and returns the code of
     * the first entry whose name contains the address or whose cityCode equals the given code.
     * When no entry matches, the default "110000" is returned.
     */
    private String getCityCode(String address, String cityCode) {
        String citycode="110000";
        ArrayList<String> cityName = new ArrayList<>();
        String text = null;
        try {
            InputStream inputStream = getResources().getAssets().open("allCityList.txt");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            text = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        LocationCityVo at = gson.fromJson(text, LocationCityVo.class);

        for (int i = 0; i < at.getCitylist().size(); i++) {
            // The name test runs only for a non-empty address, because an empty string is
            // contained in every name and would match the first entry.
            if ((!TextUtils.isEmpty(address) && at.getCitylist().get(i).getName().contains(address))||at.getCitylist().get(i).getCityCode().equals(cityCode)){
                citycode = at.getCitylist().get(i).getCode();
                break;
            }
        }
        return citycode;
    }

    @Override
    public void onLocationFail(int code) {
        // The title shows the failure text; the coordinates and city id keep any earlier values.
        locationName = getString(R.string.home_location_fail);
        if (locationText == null) {
            return;
        }
        boolean loading = loadWorkstages();
        if (!loading) {
            loadWebUrl();
        }
    }

    /**
     * Example: longitude 121.5, latitude 31.2, cityId "110000" and no workstage give
     * HOME_URL?longitude=121.5&latitude=31.2&cityid=110000&cid= .
     */
    private void loadWebUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(UrlConstants.HOME_URL)
                .append("?longitude=")
                .append(longitude == 0 ? "" : String.valueOf(longitude))
                .append("&latitude=")
                .append(latitude == 0 ? "" : String.valueOf(latitude))
                .append("&cityid=")
                .append(cityId)
                .append("&cid=")
                .append(selectedWorkstage == null ? "" : String.valueOf(selectedWorkstage.getId()));
        // Stops any load in progress before the new URL starts, then clears the web view's
        // history.
        webFragment.getWebView().stopLoading();
        webFragment.getWebView().loadUrl(stringBuilder.toString());
        webFragment.getWebView().clearHistory();
    }

    @Override
    public void onClick(View v) {
        // The title opens the workstage chooser; scan opens ScanActivity only after checkLogin's
        // listener fires.
        if (v == locationText) {
            showWorkstageChooser();
        } else if (v == scanText) {
            getParentActivity().checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * With exactly one workstage nothing happens; with none, or when logged out, the tap triggers
     * a new location request.
     */
    private void showWorkstageChooser() {
        if (getParentActivity().isLogin()) {
            if (workstages != null && workstages.size() > 0) {
                if (workstages.size() == 1) {
                    return;
                }
                startWorkstageSelect();
            } else {
                relocate();
            }
        } else {
            relocate();
        }
    }

    private void startWorkstageSelect() {
        Bundle bundle = new Bundle();
        // Sends the list and the current selection; the chosen item returns in onActivityResult
        // under request code 1004.
        bundle.putParcelableArrayList("list", workstages);
        bundle.putParcelable("select", selectedWorkstage);
        Intent intent = new Intent(getContext(), WorkstageSelectActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1004);
    }

    private void relocate() {
        locate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the chosen workstage replaces the selection and the page
        // reloads with its id.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            selectedWorkstage = data.getParcelableExtra("workstage");
            showSelectedStage();
            loadWebUrl();
        }
    }

    /**
     * Uses the Chinese stage name when the default locale's language is "zh", otherwise the
     * English name; every caller sets selectedWorkstage before calling it.
     */
    private void showSelectedStage() {
        if ("zh".equals(Locale.getDefault().getLanguage())) {
            locationText.setText(selectedWorkstage.getStageName());
        } else {
            locationText.setText(selectedWorkstage.getStageNameEn());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // Only the first result is checked, which is coarse location in the order requested.
            // On denial, onLocationFail (which ignores its code) still shows the failure text and
            // loads the page.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AMapLocator.getInstance().requestLocation(this);
            } else {
                onLocationFail(99);
            }
        }
    }

}
