/*
 * First-run guide that shows three images in a ViewPager, advances them every 3 seconds, and opens
 * MainActivity when any image is tapped. A Timer thread posts an empty message to a Handler
 * created with the activity, and that Handler moves the pager to the next page, wrapping to the
 * first. The pager's scroller is swapped by reflection so each switch takes 500 ms, and the timer
 * is cancelled in onDestroy.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.banner.ImagePagerAdapter;
import cn.lanlarex.www.ui.widget.DurationScroller;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Array order is page order, and its length drives the wrap-around.
     */
    private static final int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    @BindView(R.id.guide_pager)
    ViewPager mGuidePager;
    private ImagePagerAdapter guideAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must happen before initContent, which uses mGuidePager.
        ButterKnife.bind(this);
        setTranslucentStatus();
        initContent();

        startAutoScroll();
    }

    /**
     * Created with the activity on its thread, so the pager is changed there and never from the
     * Timer thread.
     */
    private Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Advances from the page now shown and wraps with a modulo, so after the last page comes page 0.
            currentPage = (mGuidePager.getCurrentItem() + 1) % guideImages.length;
            mGuidePager.setCurrentItem(currentPage);//切换当前显示的图片
        }
    };

    private Timer timer;
    private int currentPage;

    private void startAutoScroll() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only posts a message to
                // pageHandler.
                pageHandler.sendEmptyMessage(0);

            }
        };
        // First switch after 3 s, then one every 3 s until the timer is cancelled.
        timer.schedule(task, 3000, 3000);
    }

    @Override
    public void initContent() {
        guideAdapter = new ImagePagerAdapter();
        guideAdapter.setImageResIds(guideImages);
        guideAdapter.setOnItemClickListener(this);
        setScrollerSpeed();
        mGuidePager.setAdapter(guideAdapter);

    }

    // Swap ViewPager's private scroller to control the page switch duration
    private void setScrollerSpeed() {
        try {
            // Reads ViewPager's private mScroller field by name. If it is missing or cannot be
            // set, the exception is printed and the pager keeps its own scroll speed.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            DurationScroller scroller = new DurationScroller(mGuidePager.getContext(),
                    new AccelerateInterpolator());
            field.set(mGuidePager, scroller);
            // 500 ms per page switch.
            scroller.setDuration(500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        goToMain();
    }

    private void goToMain() {
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
        // finish() removes the guide from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the background thread from posting new page switches after the activity
        // is gone.
        if(timer!=null){
            timer.cancel();
        }

    }
}
