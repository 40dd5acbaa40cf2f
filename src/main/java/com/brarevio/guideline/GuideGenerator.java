package com.brarevio.guideline;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a {@link GuideView} over an activity: the hollow image is cut out over the target view's
 * centre and the tip image is placed beside it. A tap on the overlay removes it.
 */
public class GuideGenerator {

    private final Activity activity;
    private final GuideView guideView;
    private View target;

    private GuideGenerator(Activity activity) {
        this.activity = activity;
        this.guideView = new GuideView(activity);
    }

    public static GuideGenerator with(Activity activity) {
        return new GuideGenerator(activity);
    }

    public GuideGenerator setHollow(int drawableId) {
        guideView.setHollowBitmap(BitmapFactory.decodeResource(activity.getResources(), drawableId));
        return this;
    }

    /**
     * Margins are in dp, as {@link GuideView#setTip} takes them.
     */
    public GuideGenerator setTip(int drawableId, GuideView.Direction direction, int marginLeft, int marginRight, int marginTop, int marginBottom) {
        guideView.setTip(BitmapFactory.decodeResource(activity.getResources(), drawableId), direction, marginLeft, marginRight, marginTop, marginBottom);
        return this;
    }

    public GuideGenerator setTarget(View target) {
        this.target = target;
        return this;
    }

    /**
     * Waits for the target's layout, so its position on screen is known before the overlay is
     * first drawn.
     */
    public void show() {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decorView.removeView(guideView);
            }
        });
        target.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                guideView.setPos(new int[]{location[0] + target.getWidth() / 2, location[1] + target.getHeight() / 2});
                decorView.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }
}
