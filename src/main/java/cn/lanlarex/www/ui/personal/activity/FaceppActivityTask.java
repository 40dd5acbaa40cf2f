/*
 * Lets AspectJ around-advice replay FaceppActivity.onViewClicked later, using the activity and
 * clicked view captured when the closure was built.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the woven click body of FaceppActivity
public class FaceppActivityTask extends AroundClosure {
    public FaceppActivityTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; slot 0 must hold the activity and slot 1 the View,
        // or the casts fail.
        Object[] state = this.state;
        ((FaceppActivity)state[0]).onViewClicked((View)state[1]);
        return null;
    }
}
