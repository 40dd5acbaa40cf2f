/*
 * Combines several CoordinatorLayout behaviors into one, so that one scrolling child can drive
 * more than one header effect. The constructor registers a GroupScrollBehavior and then a
 * CompanyScrollBehavior. A nested scroll starts only if every registered behavior accepts it.
 * Pre-scroll and stop events are then forwarded to each behavior in registration order, and flings
 * are never claimed.
 */
package cn.lanlarex.www.recyclerview.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

public class CombinaScrollBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Registration order is also dispatch order for every forwarded callback.
     */
    private ArrayList<CoordinatorLayout.Behavior<View>> behaviors = new ArrayList<>();

    public CombinaScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Group is added before company, so it sees each event first.
        addBehavior(new GroupScrollBehavior(context, attrs));
        addBehavior(new CompanyScrollBehavior(context, attrs));
    }

    public void addBehavior(CoordinatorLayout.Behavior<View> behavior) {
        behaviors.add(behavior);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {

        // Starting at true means an empty list accepts every nested scroll.
        boolean started = true;

        // Once one behavior refuses, the remaining ones are not asked
        for (CoordinatorLayout.Behavior<View> behavior : behaviors) {
            if (started && behavior.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes)) {
                started = true;
            } else {
                started = false;
            }
        }

        return started;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // Every behavior gets the same dx, dy and consumed array, so it reacts to the raw drag and
        // not to what an earlier one did.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        for (CoordinatorLayout.Behavior<View> behavior : behaviors) {
            behavior.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // Stop reaches every behavior, including ones that refused the start or were never asked.
        for (CoordinatorLayout.Behavior<View> behavior : behaviors) {
            behavior.onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to the normal scrolling of the target.
        return false;
    }
}
