/*
 * Runs the launch screen. onCreate starts a background prefetch whose results are cached into
 * preferences and local images, and schedules one handler message a second later: message 1 asks
 * for the advert permissions and shows the randomly picked current advert, message 2 opens
 * MainActivity with the parsed scheme URL and finishes. The advert decision reads what earlier
 * launches stored, because prefetch results reach the main thread only after onCreate returns.
 * onDestroy drops pending messages so nothing starts after the screen is gone.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.utils.permission.URLPermissionsManagerUtils;
import cn.lanlarex.www.R;
import cn.lanlarex.www.base.AdvertFragmentNew;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.advert.AdvertDataManager;
import cn.lanlarex.www.manager.advert.AdvertVoNew;
import cn.lanlarex.www.manager.advert.OnAdvertDestroyListener;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.ui.model.QuotationVersionVo;
import cn.lanlarex.www.ui.model.ShareWebsiteVo;
import cn.lanlarex.www.ui.model.intact.AppletsMsgResult;
import cn.lanlarex.www.ui.model.intact.BlePermissionsResult;
import cn.lanlarex.www.ui.model.intact.QuotationVersionResult;
import cn.lanlarex.www.ui.model.intact.WhitelistResult;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;
import cn.lanlarex.www.utils.DownLoadHelp;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galnenia.urworkzkingutils.utils.DateHandleZutil;
import com.galnenia.urworkzkingutils.utils.ImageUtils;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements OnAdvertDestroyListener {

    /**
     * Delay in ms before the permission request on the advert path; mainTime is the same delay
     * before opening MainActivity directly.
     */
    private static final int advertTime = 1000;
    private static final int mainTime = 1000;
    @BindView(R.id.welcome_pass)
    TextView mWelcomePass;
    private String schemeUrl;
    /**
     * Set by isShowAdvertNew each time it picks an advert and read by showAdvertFragment; null
     * until a pick succeeds.
     */
    AdvertVoNew.DataBean.ListBean selectedAd = null;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    URLPermissionsManagerUtils.requestPermissions(WelcomeActivity.this, URLPermissionsManagerUtils.ADVERT_PERMISSIONS, new PermissionCallback() {

                        @Override
                        public void onGranted() {
                            showAdvertFragment();
                        }

                        @Override
                        public void onDenied() {
                            // A denied permission skips the advert and goes straight to message 2.
                            handler.sendEmptyMessageDelayed(2, 0L);
                        }
                    });
                    break;
                case 2:
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    // Null when no URL came with the intent; parseSchemeUrl fills it before any
                    // message is sent.
                    intent.putExtra("scheme", schemeUrl);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.stepStart("WelcomeActivity onCreate");
        setContentView(R.layout.welcome_layout);
        ButterKnife.bind(this);
        prefetchHomeData();
        decideNextPage();
        Fresco.initialize(getApplicationContext());
        setTranslucentStatusBar(false);
    }

    private void prefetchHomeData() {
        clearExpiredBluetoothData();
        String mobile = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_MOBILE", "");
        // mergeDelayError keeps delivering each source's results when another fails and holds
        // errors back until all sources finish. Results arrive in no fixed order, so onNext routes
        // each by its type. Work runs on the io scheduler and results on the main thread.
        rx.Observable.mergeDelayError(
                HomeManager.getInstance().getOfflinePermissions(mobile, 0, Integer.MAX_VALUE, true),
                HomeManager.getInstance().getQuotationVersionNo(true),
                HomeManager.getInstance().getThirdShareWebsites(true),
                HomeManager.getInstance().getOpenScreenList(true),
                HomeManager.getInstance().getMiniPrograms(true),
                HomeManager.getInstance().getAllLocationsMap()
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("WelcomeActivity----onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("WelcomeActivity----" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        Log.e("WelcomeActivity----", object.toString());
                        if (object instanceof BlePermissionsResult) {
                            handleBlePermissions((BlePermissionsResult) object);
                        } else if (object instanceof QuotationVersionResult) {
                            handleQuotationVersion((QuotationVersionResult) object);
                        } else if (object instanceof WhitelistResult) {
                            saveWhitelist((WhitelistResult) object);
                        } else if (object instanceof AdvertVoNew) {
                            handleAdvert((AdvertVoNew) object);
                        } else if (object instanceof AppletsMsgResult) {
                            saveAppletsMsg((AppletsMsgResult) object);
                        } else if (object instanceof String) {
                            // A String result is read as JSON whose "data" object is the community
                            // area list.
                            saveCommunityAreas((String) object);
                        }
                    }
                });
    }

    private void saveCommunityAreas(String object) {
        LogUtils.e("区域列表---" + object);
        try {
            JSONObject jsonObject = new JSONObject(object).getJSONObject("data");
            if (jsonObject == null) return;
            String areas = SpHandleZutil.getString(this, SpHandleZutil.communityAreas);
            // Preferences are written only when the stored copy differs.
            if (jsonObject.toString().equals(areas)) return;
            SpHandleZutil.saveString(this, SpHandleZutil.communityAreas, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveAppletsMsg(AppletsMsgResult object) {
        if (object == null) return;
        SpHandleZutil.saveString(this, SpHandleZutil.appletsMsg, object.getData());
    }

    private void handleAdvert(AdvertVoNew object) {
        if (object == null) return;
        // The response is compared with the stored copy as JSON text; nothing happens when they
        // match.
        String advertStr = GsonUtils.getGson().toJson(object);
        String oldGso = AdvertDataManager.getAdvertNewStr();

        Log.e("adviert", advertStr + "++++++++++++" + oldGso);
        if (TextUtils.isEmpty(oldGso) || !oldGso.equals(advertStr)) {
            AdvertVoNew bean = GsonUtils.getGson().fromJson(advertStr, AdvertVoNew.class);
            List<AdvertVoNew.DataBean.ListBean> list = bean.getData().getList();
            List<String> advertImgs = extractImageUrls(list);
            List<String> oldAdvertImgs = new ArrayList<>();
            AdvertVoNew oldBean = AdvertDataManager.getAdvertNew();
            if (oldBean != null) {
                oldAdvertImgs = extractImageUrls(oldBean.getData().getList());
            }
            // Image sets are diffed by imageSmall URL: with new [a, b] and old [b, c], a is
            // downloaded, c removed and b kept.
            downloadNewImages(advertImgs, oldAdvertImgs);
            removeStaleImages(advertImgs, oldAdvertImgs);
            // Saved after the image diff, so the next launch compares against this response.
            AdvertDataManager.saveAdvertNew(advertStr);
        }
    }

    private void handleQuotationVersion(QuotationVersionResult object) {
        if (object == null || object.getData() == null) return;
        QuotationVersionVo vo = object.getData();
        int old = SpHandleZutil.getInt(this, SpHandleZutil.quotationVersion);
        SpHandleZutil.saveInt(this, SpHandleZutil.quotationVersion, vo.getVersionNo());
        // The new version is always stored; the update flag is true only when it is higher than
        // the stored one, e.g. stored 3 and new 5 gives true, equal versions give false.
        SpHandleZutil.saveBoolean(this, SpHandleZutil.quotationUpdate, vo.getVersionNo() > old);
    }

    private void handleBlePermissions(BlePermissionsResult result) {
        if (result == null || result.getData() == null) return;
        BluetoothVo bluetoothVo = result.getData();
        // The server timestamp becomes the start time that clearExpiredBluetoothData measures age
        // from.
        SpHandleZutil.saveLong(this, SpHandleZutil.bluetoothPermissionStartTime, bluetoothVo.getCurentStemp());
        BluetoothPermissionUtil.cacheData(this, bluetoothVo);
    }

    private void saveWhitelist(WhitelistResult result) {
        if (result == null || result.getData() == null || result.getData().isEmpty()) return;
        List<ShareWebsiteVo> whitelist = result.getData();
        StringBuilder sb = new StringBuilder();
        // Each URL is followed by a comma, so two sites give "a,b," with a trailing comma.
        for (int i = 0; i < whitelist.size(); i++) {
            sb.append(StringHandleZutil.excludeTail(whitelist.get(i).getUrl()));
            sb.append(",");
        }
        SpHandleZutil.saveShareWebsiteList(this, sb.toString());
    }

    private void clearExpiredBluetoothData() {

        // Runs before this launch's fetch stores a fresh start time, so it judges data from an
        // earlier launch.
        long interval = System.currentTimeMillis() - SpHandleZutil.getLong(this, SpHandleZutil.bluetoothPermissionStartTime);
        // Whole days by integer division by 86,400,000 ms: 3.9 days gives 3 and the data is kept,
        // 4 days or more clears it.
        int val = (int) (interval / (1000 * 60 * 60 * 24));
        if (val > 3) {
            BluetoothPermissionUtil.clearData(this);
        }
    }

    private List<String> extractImageUrls(List<AdvertVoNew.DataBean.ListBean> list) {
        List<String> advertImgs = new ArrayList<>();
        // A null or empty list yields an empty list; the stream branch (API 24+) and the loop give
        // the same result.
        if (list == null || list.isEmpty()) return new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            advertImgs = list.stream().map(AdvertVoNew.DataBean.ListBean::getImageSmall)
                    .collect(Collectors.toList());
        } else {
            for (int i = 0; i < list.size(); i++) {
                advertImgs.add(list.get(i).getImageSmall());
            }
        }
        return advertImgs;
    }

    private void downloadNewImages(List<String> bigImgs, List<String> smallImgs) {
        Log.e("广告是否下载", bigImgs.toString());
        List<String> tempList = new ArrayList<>();
        tempList.addAll(bigImgs);
        List<String> urlList1 = new ArrayList<>();
        urlList1.addAll(smallImgs);
        // Keeps the URLs of bigImgs absent from smallImgs; removeAll drops every matching
        // occurrence, duplicates included.
        tempList.removeAll(urlList1);
        for (String url : tempList) {
            // One thread per new URL; each checks login itself and downloads only for a logged-in
            // user, passing the activity handler to DownLoadHelp.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isLoggedIn()) {
                        Log.e("是否是下载", "=========================");
                        new DownLoadHelp(handler).downLoadFile(url);
                    }
                }
            }).start();
        }
    }

    private void removeStaleImages(List<String> bigImgs, List<String> smallImgs) {
        List<String> urlList1 = new ArrayList<>();
        urlList1.addAll(bigImgs);
        List<String> urlList2 = new ArrayList<>();
        urlList2.addAll(smallImgs);
        // The reverse difference: URLs in smallImgs that are no longer in bigImgs are deleted.
        urlList2.removeAll(urlList1);

        for (String s : urlList2) {
            ImageUtils.removeImage(s);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the login-shown flag is reset and "app_restart" is posted on the default
        // EventBus.
        SpHandleZutil.saveBoolean(this, SpHandleZutil.isLoginShow, false);
        org.greenrobot.eventbus.EventBus.getDefault().post("app_restart");
    }

    private void decideNextPage() {
        parseSchemeUrl();

        Log.e("是否显示广告", isShowAdvertNew() + "+++++++++++++");
        // The advert path needs a current advert and a logged-in user; otherwise MainActivity
        // opens after mainTime. isShowAdvertNew also runs in the log line above, and each call
        // picks afresh, so the pick from this call is the one shown.
        if (isShowAdvertNew()) {
            if (isLoggedIn()) {
                handler.sendEmptyMessageDelayed(1, advertTime);
            } else {
                handler.sendEmptyMessageDelayed(2, mainTime);
            }
        } else {
            handler.sendEmptyMessageDelayed(2, mainTime);
        }
    }

    private void parseSchemeUrl() {
        // A non-empty "url" extra is used unchanged; "chromeUrl" or the intent data string are
        // tried only when it is empty.
        schemeUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        schemeUrl = getIntent().getStringExtra("chromeUrl");
        if (TextUtils.isEmpty(schemeUrl)) {
            schemeUrl = getIntent().getDataString();
        }
        if (TextUtils.isEmpty(schemeUrl)) return;
        schemeUrl = schemeUrl.replace("://cn.lanlarex.www/", "");
    }

    @Override
    public void initContent() {

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending message 1 or 2 so MainActivity is not started after this screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showAdvertFragment() {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AdvertFragmentNew advertFragment = new AdvertFragmentNew(this);
        advertFragment.setAdvert(selectedAd, schemeUrl);
        fragmentTransaction.add(R.id.fragment_advert, advertFragment);
        // Lets the commit go through even after state was saved, e.g. when the permission result
        // arrives late, at the cost of the transaction not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onAdvertDestory() {
    }

    private boolean isShowAdvertNew() {
        // Each false return before the pick leaves selectedAd unchanged: offline, no stored
        // adverts, or no current advert.
        if (!PhoneZutil.isNetworkAvailable(this)) {
            return false;
        }
        AdvertVoNew advertVo = AdvertDataManager.getAdvertNew();
        if (advertVo == null) {
            return false;
        }
        List<AdvertVoNew.DataBean.ListBean> list = advertVo.getData().getList();
        List<AdvertVoNew.DataBean.ListBean> currentAds = new ArrayList<>();
        String now = DateHandleZutil.formatData2E8();
        if (list == null || list.isEmpty()) {
            return false;
        } else {
            for (AdvertVoNew.DataBean.ListBean listBean : list) {
                // An advert counts as current when both isPastDate checks pass, one comparing now
                // with its start time and one comparing its end time with now.
                if (DateHandleZutil.isPastDate(now, listBean.getStartTime()) && DateHandleZutil.isPastDate(listBean.getEndTime(), now)) {
                    currentAds.add(listBean);
                }
            }
            if (currentAds.isEmpty()) {
                return false;
            } else {
                List<Integer> weights = new ArrayList<>();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    weights = currentAds.stream().map(AdvertVoNew.DataBean.ListBean::getWeight)
                            .collect(Collectors.toList());
                } else {
                    for (int i = 0; i < currentAds.size(); i++) {
                        weights.add(currentAds.get(i).getWeight());
                    }
                }

                int result = pickWeightedIndex(weights);
                // -1 means no index was chosen, so no advert is shown.
                if (result == -1) {
                    return false;
                } else {
                    selectedAd = currentAds.get(result);
                    return selectedAd != null;
                }
            }
        }
    }

    private int pickWeightedIndex(List<Integer> weights) {
        // 使用整合的随机加权索引函数
        return randomWeightedIndex(weights);
    }

    private double sumWeights(List<Integer> weights) {
        // Summed as a double so the ratios below divide without integer truncation.
        double sum = 0;
        for (Integer weight : weights) {
            sum += weight;
        }
        return sum;
    }

    // Picks an index with a probability proportional to its weight
    private int randomWeightedIndex(List<Integer> weights) {
        // Cumulative shares are compared with a random number in [0,1): weights [1, 3] give
        // thresholds 0.25 and 1.0, so 0.2 picks index 0 and 0.6 picks index 1.
        double total = sumWeights(weights);
        double random = Math.random();
        double weightSum = 0;
        for (int i = 0; i < weights.size(); i++) {
            weightSum += weights.get(i);
            if (random <= weightSum / total) {
                return i;
            }
        }
        System.out.println("出错误了");
        // Reached when no threshold is met, e.g. an empty list, or all-zero weights where 0/0 is
        // NaN and every comparison fails.
        return -1;
    }
}
