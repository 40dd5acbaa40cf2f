/*
 * Screen that guides the user to join a Wi-Fi network whose SSID contains a fixed marker and then
 * to authenticate on it. On each resume it reads the network type, asks WifiHomeManager for the
 * current auth status, and redraws the image, text and button from networkType and wifiAuthed. The
 * button opens the system Wi-Fi settings when the device is off that network. Otherwise, once
 * WifiHomeManager.emptyText is non-empty, it queries the portal with the user's mobile number and
 * submits the returned login form if one is needed. Each request shows the shared progress dialog
 * and dismisses it on a response or error.
 */
package cn.lanlarex.www.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.WifiHomeManager;
import cn.lanlarex.www.ui.home.models.WifiAuth;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.WifiUtil;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cn.lanlarex.urhttp.HttpRequestManager;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiAuthActivity extends BaseActivity {

    @BindView(R.id.image_wifi_auth)
    ImageView mImageWifiAuth;
    @BindView(R.id.text_wifi_auth_desc)
    TextView mTextWifiAuthDesc;
    @BindView(R.id.button_wifi_auth_link)
    Button mButtonWifiAuthLink;
    /**
     * Set to true by a "success" status reply or by onAuthSuccess, and reset to false when a
     * status or login request fails.
     */
    private boolean wifiAuthed=false;
    /**
     * Uses the codes from getNetworkType: 2 for Wi-Fi, 1 for mobile data, -1 for anything else.
     */
    public int networkType=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wifi_auth_fragment);
    }

    @Override
    public void initContent() {
        super.initContent();
        String string=getString(R.string.wifi_auth_lanlarex);
        // Three states: off the target network (prompt to open settings), on it and authenticated
        // (success image, no button), or on it but not authenticated (prompt to authenticate).
        if (isNotOnLanlarexWifi()){
            mImageWifiAuth.setBackgroundResource(R.drawable.wifi_link);
            String s = getString(R.string.wifi_auth_link_please, string);
            // The highlight range spans the network name inside the formatted text. For example,
            // if the name starts at index 18 and is 6 characters long, the range is 18 to 24.
            CharSequence content=TextUtil.getHighLighText(s,s.indexOf(string),s.indexOf(string)+string.length(),getResources().getColor(R.color.wifi_auth));
            mTextWifiAuthDesc.setText(content);
            mButtonWifiAuthLink.setVisibility(View.VISIBLE);
            mButtonWifiAuthLink.setText(R.string.wifi_auth_go_setting);
        }else {
            if (networkType==2&&wifiAuthed){
                mTextWifiAuthDesc.setText(R.string.wifi_auth_link_success);
                mButtonWifiAuthLink.setVisibility(View.GONE);
                mImageWifiAuth.setBackgroundResource(R.drawable.wifi_link_success);
            }else {
                mTextWifiAuthDesc.setText(R.string.wifi_auth_link_success);
                mButtonWifiAuthLink.setVisibility(View.VISIBLE);
                mButtonWifiAuthLink.setText(R.string.wifi_auth_go_auth);
                String str=getString(R.string.wifi_auth_lanlarex2,string);
                CharSequence content=TextUtil.getHighLighText(str,str.indexOf(string),str.indexOf(string)+string.length(),getResources().getColor(R.color.wifi_auth));
                mTextWifiAuthDesc.setText(content);
                mImageWifiAuth.setBackgroundResource(R.drawable.wifi_link_success);
            }
        }
    }


    private boolean isNotOnLanlarexWifi() {
        // True when the device is not on Wi-Fi at all, or is on Wi-Fi whose SSID lacks the marker.
        return networkType!=2||(networkType==2&&!isLanlarexWifiSsid());
    }

    private boolean isLanlarexWifiSsid() {
        // Case-insensitive match: both the SSID and the marker are upper-cased before contains,
        // and a null SSID counts as no match.
        return (WifiUtil.getWifiSsid(this)!=null&&WifiUtil.getWifiSsid(this).toUpperCase().contains("WX_Example".toUpperCase()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The measured type is read before the status request starts.
        networkType=getNetworkType(this);
        refreshAuthState();
        setHeadTitleRes(R.string.wifi_auth_title);
        // networkType is reassigned to 2 here, so initContent and later button clicks treat the
        // device as on Wi-Fi whatever value was read above.
        networkType=2;
        initContent();
    }

    private void refreshAuthState() {
        // emptyText is cleared before each status request, so onViewClicked does nothing until
        // something sets emptyText again.
        WifiHomeManager.emptyText="";
        requestAuthStatus(WifiHomeManager.getInstance().testConnection());
    }

    /**
     * @return 2 for Wi-Fi, 1 for mobile data, -1 when not connected
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; that case, and a network
        // that is not yet connected, both give -1.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return -1;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }

        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, also give -1.
        return -1;
    }


    /**
     * 先请求auth接口
     * @param apiCall
     */
    private void checkAuthState(Observable apiCall) {

        DialogManager.show(this);

        // The request runs on an IO thread and the callbacks run on the main thread, so the
        // handlers can touch views. apiCall must emit Strings because onNext casts to String.
        apiCall.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object o) {
                handleAuthResponse((String) o);
            }

            @Override
            public void onError(Throwable e) {
                DialogManager.dismissAll();
                UrlRouter.getInstance().openUri(WifiAuthActivity.this,UrlConfig.WIFI_AUTH_FAIL_URL,5);
            }
            public void handleAuthResponse(String PORTAL_MESSAGE) {
                WifiAuth secondResponse=null;
                // The portal reply may be a JSON array, in which case only its first element is
                // used, or a single object parsed directly.
                if (PORTAL_MESSAGE!=null&&PORTAL_MESSAGE.startsWith("[")){
                    Gson gson=new Gson();
                    ArrayList<WifiAuth> auths=gson.fromJson(PORTAL_MESSAGE, new TypeToken<ArrayList<WifiAuth>>(){
                    }.getType());
                    if (auths!=null&&!auths.isEmpty()){
                        secondResponse=auths.get(0);
                    }
                }else {
                    secondResponse = new Gson().fromJson(PORTAL_MESSAGE, WifiAuth.class);
                }
                DialogManager.dismissAll();
                // State 0 means already authenticated; 1 means a login form must be submitted; any
                // other value shows the portal message and opens the failure URL.
                if (secondResponse.getState()==0){
                    onAuthSuccess();
                }else if (secondResponse.getState()==1){
                    submitLogin(WifiHomeManager.getInstance().authWifi(secondResponse.getLoginForm()));
                }else {
                    ToastUtil.show(WifiAuthActivity.this,secondResponse.getMessage());
                    UrlRouter.getInstance().openUri(WifiAuthActivity.this,UrlConfig.WIFI_AUTH_FAIL_URL,5);
                }
            }
        });
    }

    private void submitLogin(Observable authWifi) {
        DialogManager.show(this);
        authWifi.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object s) {
                handleLoginResponse((String) s);
            }

            // Any reply that parses as a JSON object is treated as a failure: its "data" text is
            // shown and the failure URL opens. A body that is not a JSON object lands in the catch
            // and counts as success.
            public void handleLoginResponse(String s) {
                DialogManager.dismissAll();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    ToastUtil.show(WifiAuthActivity.this, jsonObject.optString("data"));
                    UrlRouter.getInstance().openUri(WifiAuthActivity.this,UrlConfig.WIFI_AUTH_FAIL_URL,5);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onAuthSuccess();
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogManager.dismissAll();
                new HttpRequestManager(LanlaRexApp.getInstance().getApplication());
                wifiAuthed=false;
            }
        });
    }

    /**
     * Marks the user as authenticated, redraws, opens the success URL and closes this screen.
     * After this call the activity is finishing.
     */
    private void onAuthSuccess() {
        wifiAuthed=true;
        initContent();
        UrlRouter.getInstance().openUri(WifiAuthActivity.this,UrlConfig.WIFI_AUTH_SUCCESS_URL,5);
        finish();
    }

    /**
     * 请求Wi-Fi验证状态接口
     */
    private void requestAuthStatus(Observable<String> apiCall) {
        DialogManager.show(this);
        apiCall.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object s) {
                handleStatusResponse((String) s);
            }

            public void handleStatusResponse(String s) {
                DialogManager.dismissAll();
                // Matches only the exact body "success" including its double quotes, that is, a
                // JSON-encoded string. Any other reply leaves wifiAuthed unchanged and skips the
                // redraw.
                if (!TextUtils.isEmpty(s)&&s.equals("\"success\"")){
                    wifiAuthed=true;
                    initContent();
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogManager.dismissAll();
                new HttpRequestManager(LanlaRexApp.getInstance().getApplication());
                // The error path clears the flag but does not redraw, so the screen keeps its
                // previous state until the next initContent.
                wifiAuthed=false;
            }
        });
    }

    @OnClick(R.id.button_wifi_auth_link)
    public void onViewClicked() {
        if (isNotOnLanlarexWifi()){
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }else {
            // The user's mobile number is converted with String.valueOf before being passed with
            // emptyText to build the portal query.
            UserVo userVo=UserVo.get(this);
            if (!TextUtils.isEmpty(WifiHomeManager.emptyText)){
                checkAuthState(WifiHomeManager.getInstance().getUrlWithUser(String.valueOf(userVo.getMobile()),WifiHomeManager.emptyText));
            }
        }

    }

}
