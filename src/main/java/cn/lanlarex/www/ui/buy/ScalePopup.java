/*
 * Shows a PopupWindow at the bottom of the screen while shrinking, fading and tilting a background
 * view of the activity, and undoes both when the popup closes. The constructor captures the view
 * to animate, the anchor and any activity that implements DismissCallback. show() plays the
 * forward animation, dims the whole window and opens the popup. The popup's dismiss listener
 * restores the window alpha, plays the reverse animation and then notifies the activity callback
 * and the optional DismissListener. The reverse animation starts from the values the forward one
 * ends at, so show() must run before a dismiss.
 */
package cn.lanlarex.www.ui.buy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.lanlarex.www.R;

public class ScalePopup {
    private Activity activity;
    private View animatedView;
    private View anchorView;
    /**
     * Set true by show() and false inside the dismiss handler, after dismissCallback runs but
     * before dismissListener runs.
     */
    public boolean showing;
    private PopupWindow popupWindow;
    /**
     * Milliseconds applied to every animator in both sets; the tilt back starts at half of it, 200
     * ms.
     */
    private long animDuration = 400;
    private int screenHeight;
    private int halfScreenHeight;
    /**
     * Filled in by the constructor only when the activity implements DismissCallback; it is
     * public, so callers may replace it.
     */
    public DismissCallback dismissCallback;
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismissed();
    }


    /**
     * mainLayoutId must name a view in the activity's current content; if the lookup returns null,
     * the first animation call throws a NullPointerException.
     */
    public ScalePopup(Activity activity, PopupWindow popupWindow, int mainLayoutId, View mainLayout) {
        this.activity = activity;
        animatedView = activity.findViewById(mainLayoutId);
        anchorView = mainLayout;
        this.popupWindow = popupWindow;
        if (activity instanceof DismissCallback) {
            dismissCallback = (DismissCallback) activity;
        }
        Point size = new Point();
        // Reads the display size in pixels once; later rotation does not update these heights.
        this.activity.getWindowManager().getDefaultDisplay().getSize(size);
        screenHeight = size.y;
        halfScreenHeight = screenHeight / 2;

    }

    /**
     * Returns the anchor view passed to the constructor, not the popup content.
     */
    public View show() {
        playShowAnimation();
        showing = true;
        return anchorView;
    }

    // 显示popup时候调用此方法
    public View showWithListener(DismissListener listener) {
        // Kept for later shows as well, because show() never clears it.
        dismissListener = listener;
        return show();
    }

    /**
     * Animates scale 1 to 0.9, alpha 1 to 0.5, and rotationX 0 to 8 and back to 0, all on
     * animatedView.
     */
    private void playShowAnimation() {
        float set = animatedView.getRootView().getHeight();

        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(animatedView, "scaleX", 1f,
                0.9f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(animatedView, "scaleY", 1f,
                0.9f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(animatedView, "alpha", 1f,
                .5f);

        ObjectAnimator tiltUp = ObjectAnimator.ofFloat(animatedView,
                "rotationX", 0, 8);
        ObjectAnimator tiltDown = ObjectAnimator.ofFloat(animatedView,
                "rotationX", 8, 0);
        // With the 400 ms duration this delay is 400 * 0.5 = 200 ms.
        tiltDown.setStartDelay((long) (animDuration * .5));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDown, scaleDownY, fadeOut, tiltUp,
                tiltDown);

        animatorSet.setDuration(animDuration);
        animatorSet.start();

        // The popup opens at once, while the animation is still running, not after it ends.
        showPopup();
    }

    private void showPopup() {
        // Outside touches together with a non-null background let a tap outside the popup close
        // it, which is what triggers the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.showScalingAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Dims the entire activity window to 30% opacity; only the dismiss listener sets it back
        // to 1.
        layoutParams.alpha = 0.3f;
        activity.getWindow().setAttributes(layoutParams);

        // Order matters: the window is restored and the reverse animation started before any
        // callback, and showing turns false only between the two callbacks.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                activity.getWindow().setAttributes(layoutParams);
                playDismissAnimation();
                if (dismissCallback != null) {
                    dismissCallback.onPopupDismissed();
                }
                showing = false;
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
            }
        });
        // Shown at the bottom of the window that holds anchorView, with no offset.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs scale 0.9 to 1 and alpha 0.5 to 1, so it assumes playShowAnimation left the view at
     * those values.
     */
    private void playDismissAnimation() {
        float set = animatedView.getRootView().getHeight();

        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(animatedView, "scaleX", 0.9f,
                1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(animatedView, "scaleY", 0.9f,
                1f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(animatedView, "alpha", .5f,
                1f);

        ObjectAnimator tiltUp = ObjectAnimator.ofFloat(animatedView,
                "rotationX", 0, 8);
        ObjectAnimator tiltDown = ObjectAnimator.ofFloat(animatedView,
                "rotationX", 8, 0);
        tiltDown.setStartDelay((long) (animDuration * .5));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDown, scaleDownY, fadeOut, tiltUp,
                tiltDown);

        animatorSet.setDuration(animDuration);
        animatorSet.setStartDelay(0);
        animatorSet.start();
    }
}
