/*
 * Process-wide singleton that runs the launch advert in two phases that share its fields.
 * toMainDelay, called from the welcome screen, loads the cached advert and prefetches its images.
 * It also requests the latest advert in the background for a later launch, then routes to the
 * guide screen or to welcomeIntent. startAdrert, called later with the pager adapter and fragment,
 * decides how long the advert stays up, runs a per-second countdown and posts toMain. toMain calls
 * pass, which hides the fragment and calls distroy to notify listeners, cancel pending runnables
 * and drop every held reference.
 */
package cn.lanlarex.www.manager.advert;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.base.AdvertFragmernt;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.tencent.open.utils.Global;

import java.util.ArrayList;

public class AdvertManager {
    public final static String GUIDE_VERSION = "GUIDE_VERSION";
    /**
     * Added to the advert duration before toMain fires.
     */
    private static final long LOGO_DELAY = 1000;
    private static volatile AdvertManager instance;
    /**
     * Each listener is called once, then the list is cleared in distroy.
     */
    private ArrayList<OnAdvertDestroyListener> distroyListeners = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance, and all runnables below run there.
     */
    private Handler mHandler = new Handler();
    private Activity welcome;
    private Intent welcomeIntent;
    private boolean isGuide;
    private Intent guideIntent;
    private AdvertVo advertVo;
    private Activity mainActivity;
    private AdvertAdapter advertAdapter;
    private AdvertFragmernt advertFragmernt;

    /**
     * Remaining whole seconds shown in the skip label.
     */
    private long time;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isShow;

    private Runnable delayAndToMain = new Runnable() {
        @Override
        public void run() {
            LogUtils.step("AdvertManager delayAndToMain");
            String versionName = AppUtils.getVersionName(welcome);
            if (!isGuide) {
                welcome.startActivity(welcomeIntent);
                welcome.finish();
            } else {
                // The guide is shown once per version name. The stored GUIDE_VERSION is compared
                // with the current version and overwritten before going to the guide, so the next
                // launch of the same version goes straight to welcomeIntent.
                if (versionName
                        .equals(SPUtils.get(welcome, GUIDE_VERSION,
                                GUIDE_VERSION, ""))) {
                    isGuide = false;
                    welcome.startActivity(welcomeIntent);
                    welcome.finish();
                } else {
                    SPUtils.put(welcome, GUIDE_VERSION, GUIDE_VERSION, versionName);
                    toGuidePage();
                }
            }
        }
    };

    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a 3000 ms advert gives time 3. This first runs 2 s after start and shows 2,
            // then 1 and 0 a second apart, and stops once time reaches 0. With a zero delay it
            // shows an empty label instead of -1.
            time--;
            if (advertFragmernt != null && advertFragmernt.getWelcomePass() != null)
                advertFragmernt.getWelcomePass().setText(time < 0 ? "" : String.valueOf(time));
            if (time > 0)
                mHandler.postDelayed(this, 1000);
        }
    };

    private Runnable showPass = new Runnable() {
        @Override
        public void run() {
            advertFragmernt.getWelcomePass().setText(String.valueOf(4));
            advertFragmernt.getWelcomePass().setVisibility(View.VISIBLE);
        }
    };

    private Runnable toMain = new Runnable() {
        @Override
        public void run() {
            pass();
        }
    };


    private AdvertManager() {

    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to other threads.
     */
    public static AdvertManager getInstance() {
        if (null == instance) {
            synchronized (AdvertManager.class) {
                if (null == instance) {
                    instance = new AdvertManager();
                }
            }
        }
        return instance;
    }


    /**
     * Must be called before toMainDelay's posted runnable runs, since that runnable reads isGuide
     * and guideIntent.
     */
    public void initGuide(boolean isGuide, Intent guideIntent) {
        this.isGuide = isGuide;
        this.guideIntent = guideIntent;
    }



    public void toMainDelay(long delay, Activity welcome, Intent welcomeIntent) {
        LogUtils.step("AdvertManager toMainDelay");
        this.welcome = welcome;
        this.welcomeIntent = welcomeIntent;
        // The cached advert is loaded before the network request starts, so excuteResponse can
        // compare a response's id against it.
        initCurrentAd();
        getLastestAds();
        mHandler.postDelayed(delayAndToMain, 0);
    }

    private void toGuidePage() {
        welcome.startActivity(guideIntent);
        welcome.finish();
    }

    public void startAdrert(Activity mainActivity, AdvertAdapter advertAdapter, AdvertFragmernt advertFragmernt) {
        this.mainActivity = mainActivity;
        this.advertAdapter = advertAdapter;
        this.advertFragmernt = advertFragmernt;
        // advertAdapter must already be assigned, since getMainDelayAndShow fills it with the
        // items to display.
        long delay = getMainDelayAndShow();
        time = delay / 1000;
        isShow = true;
        advertFragmernt.getWelcomePass().setText(String.valueOf(time));
        advertFragmernt.getWelcomePass().setVisibility(View.VISIBLE);
        mHandler.postDelayed(timeRunnable, 2000);
        LogUtils.d("delay= " + delay);
        // Example: showSec 2.5 gives a delay of 2500, time 2, and pass runs 3500 ms after this
        // call.
        toMain(delay + LOGO_DELAY);
    }

    /**
     * Returns the advert duration in milliseconds and fills the adapter. It returns 0 when nothing
     * is loaded, or when the advert is flagged as error or already shown. A valid advert returns
     * showSec times 1000. An empty id gets a single bundled image and 1500.
     */
    private long getMainDelayAndShow() {
        if (advertVo == null) return 0;
        if (!TextUtils.isEmpty(advertVo.getAdvID())) {
            // showType 0 shows the advert on every launch. Other types show it only until
            // advertShow has marked it as shown.
            if ((advertVo.getShowType() == 0 || !advertVo.isShow()) && !advertVo.isError()) {
                AdvertDataManager.advertShow();
                advertAdapter.setData(advertVo.getAdvertItemVos());
                advertAdapter.notifyDataSetChanged();
                return (long) (advertVo.getShowSec() * 1000);
            } else {
                return 0;
            }
        } else {
            // No cached advert: show a bundled resource image instead
            AdvertItemVo itemVo = new AdvertItemVo();
            String uri = "res://" + Global.getPackageName() + "/2131230840";
            itemVo.setImage(uri);
            // Appends to the list loaded by initCurrentAd, which is the constructor's empty list
            // when no items were stored.
            advertVo.getAdvertItemVos().add(itemVo);
            advertAdapter.setData(advertVo.getAdvertItemVos());
            advertAdapter.notifyDataSetChanged();
            return 1500;
        }
    }

    /**
     * Prefetches each non-empty image of a valid, non-error cached advert by passing it to
     * ImageProcessor.showImage without a target view.
     */
    private void initCurrentAd() {
        advertVo = AdvertDataManager.getAdvert();
        if (advertVo != null && !TextUtils.isEmpty(advertVo.getAdvID())) {
            if (advertVo.isError()) return;
            for (AdvertItemVo itemVo : advertVo.getAdvertItemVos()) {
                if (TextUtils.isEmpty(itemVo.getImage())) continue;
                ImageProcessor.showImage(null, itemVo.getImage());
            }
        }
    }

    private void toMain(long delay) {
        mHandler.postDelayed(toMain, delay);
    }

    /**
     * Compares against advertVo when it is loaded. A response with the same id, or with a null list, is
     * ignored. An empty list or an empty image URL saves the advert flagged as error, so it is
     * never shown.
     */
    public void excuteResponse(AdvertVo response) {
        if (advertVo != null && advertVo.equals(response)) return;
        if (response.getAdvertItemVos() == null) return;
        if (response.getAdvertItemVos().size() == 0) {
            response.setIsError(true);
            AdvertDataManager.saveAdvert(response);
        } else {
            for (AdvertItemVo itemVo : response.getAdvertItemVos()) {
                if (TextUtils.isEmpty(itemVo.getImage())) {
                    response.setIsError(true);
                    break;
                }
            }
            AdvertDataManager.saveAdvert(response);
        }
    }

    /**
     * Reached when toMain fires and callable directly, so the advert can end early.
     */
    public void pass() {
        if (advertFragmernt != null)
            advertFragmernt.setRootVisibility(View.GONE);
        distroy();
    }

    public void distroy() {
        for (OnAdvertDestroyListener listener : distroyListeners) {
            if (listener != null)
                listener.onAdvertDestory();
        }
        // Clearing means listeners must be added again for each advert run.
        distroyListeners.clear();
        isShow = false;
        mHandler.removeCallbacks(delayAndToMain);
        mHandler.removeCallbacks(toMain);
        mHandler.removeCallbacks(timeRunnable);
        // The singleton outlives the activities, so dropping these references keeps it from
        // holding them after the advert ends.
        welcome = null;
        welcomeIntent = null;
        isGuide = false;
        guideIntent = null;
        advertVo = null;
        mainActivity = null;
        advertAdapter = null;
        advertFragmernt = null;

    }

    private void getLastestAds() {
        HomeManager.getInstance().loadAdvert(new ResponseCallback<AdvertVo>() {
            @Override
            public void onResponse(AdvertVo response) {
                // Runs whenever the request answers. If distroy has already cleared advertVo, no
                // id comparison is made and the response is processed and saved.
                getInstance().excuteResponse(response);
            }
        });
    }

    public boolean isGuide() {
        return isGuide;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
    }

    public void addDistroyListener(OnAdvertDestroyListener listener) {
        distroyListeners.add(listener);
    }



}
