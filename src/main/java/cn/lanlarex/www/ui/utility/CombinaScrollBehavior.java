/*
 * Combines several CoordinatorLayout behaviors into one, so a single scrolling view can carry both
 * the group and the company header effects. The constructor installs GroupScrollBehavior and then
 * CompanyScrollBehavior. Each nested-scroll callback is forwarded through the list in that order,
 * and all of them share the same consumed array. Flings are never pre-handled.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

public class CombinaScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * The order of addition is the order in which callbacks are forwarded.
     */
    private ArrayList<CoordinatorLayout.Behavior<View>> behaviors = new ArrayList<>();

    public CombinaScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        addBehavior(new GroupScrollBehavior(context, attrs));
        addBehavior(new CompanyScrollBehavior(context, attrs));
    }

    public void addBehavior(@NonNull CoordinatorLayout.Behavior<View> b) {
        behaviors.add(b);
    }


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {

        // Accepted only if every behavior accepts; stops asking after the first refusal
        boolean ret = true;
        // With no behaviors in the list, the scroll is accepted.
        for (CoordinatorLayout.Behavior<View> b : behaviors) {
            // Short-circuiting means a behavior after a refusal never runs its
            // onStartNestedScroll, so the header state it caches there is not refreshed for this
            // gesture.
            ret = ret && b.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }
        return ret;
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Every behavior gets the same dy and the same consumed array, so any consumption one of
        // them records is visible to the next.
        for (CoordinatorLayout.Behavior<View> b : behaviors) {
            b.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }


    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        for (CoordinatorLayout.Behavior<View> b : behaviors) {
            b.onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        // Returning false leaves the fling entirely to the scrolling view.
        return false;
    }
}
