/*
 * Coordinates the lifetime of a single advert screen through one shared instance. Runnables posted
 * to its handler update the countdown text on the fragment's skip button, reveal that button, and
 * finally leave the host activity for either a guide screen or the main screen. dismiss hides the
 * fragment and calls reset, which notifies registered callbacks once, cancels the pending jump,
 * dismiss and countdown runnables, and drops every activity, intent and fragment reference.
 */
package cn.lanlarex.advert;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.advert.beans.AdvertVo;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import java.util.ArrayList;

public class AdvertManager2 {
    private ArrayList<AdvertCallback> callbacks = new ArrayList<>();
    /**
     * Created together with the instance, so it is bound to the looper of the thread that first
     * calls getInstance.
     */
    private Handler handler = new Handler();
    private Activity hostActivity;
    private Intent mainIntent;
    private boolean shouldShowGuide;
    private Intent guideIntent;
    private AdvertVo advert;
    private boolean shown;
    private Activity contextActivity;
    private AdvertPagerAdapter pagerAdapter;
    private AdvertFragment advertFragment;
    private long remainingSeconds;

    private AdvertManager2() {
    }

    private static volatile AdvertManager2 instance;

    public boolean isShown() {
        return shown;
    }

    public static AdvertManager2 getInstance() {
        if (instance == null) {
            synchronized (AdvertManager2.class) {
                if (instance == null) {
                    instance = new AdvertManager2();
                }
            }
        }
        return instance;
    }


    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.step("AdvertManager delayAndToMain");
            String version = AppUtils.getVersionName(hostActivity);
            // The guide opens only when the stored version differs from the current version name
            // and the guide is enabled; the version is stored first, so later jumps on the same
            // version go straight to the main screen.
            if (!version.equals(SPUtils.get(hostActivity, "GUIDE_VERSION", "GUIDE_VERSION", "")) && shouldShowGuide) {
                SPUtils.put(hostActivity, "GUIDE_VERSION", "GUIDE_VERSION", version);
                launchGuide();
            } else {
                hostActivity.startActivity(mainIntent);
                hostActivity.finish();
            }
        }
    };
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing: starting from 3 the button reads the label with 2, then
            // 1, then 0, and posting stops once the count reaches 0; a count below 0 shows the
            // label alone.
            remainingSeconds--;
            advertFragment.getSkipButton().setText(remainingSeconds < 0 ? contextActivity.getString(R.string.advert_pass) : TextUtils.concat(contextActivity.getString(R.string.advert_pass), " ", String.valueOf(remainingSeconds)));
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private Runnable showSkipRunnable = new Runnable() {
        @Override
        public void run() {
            advertFragment.getSkipButton().setText(TextUtils.concat(contextActivity.getString(R.string.advert_pass), " ", String.valueOf(4)));
            advertFragment.getSkipButton().setVisibility(View.VISIBLE);
        }
    };

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private void launchGuide() {
        hostActivity.startActivity(guideIntent);
        hostActivity.finish();
    }

    public void dismiss() {
        if (advertFragment != null) {
            advertFragment.setRootVisibility(View.GONE);
        }
        reset();
    }

    public void reset() {
        // Callbacks run before the list is cleared, so each registration fires at most once; null
        // entries are skipped.
        for (AdvertCallback callback : callbacks) {
            if (callback != null) {
                callback.onDismissed();
            }
        }
        callbacks.clear();
        shown = false;
        handler.removeCallbacks(jumpRunnable);
        handler.removeCallbacks(dismissRunnable);
        handler.removeCallbacks(countdownRunnable);
        hostActivity = null;
        mainIntent = null;
        shouldShowGuide = false;
        guideIntent = null;
        advert = null;
        contextActivity = null;
        pagerAdapter = null;
        advertFragment = null;
    }

    public void addCallback(AdvertCallback callback) {
        callbacks.add(callback);
    }

}
