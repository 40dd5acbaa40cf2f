package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure of RentStationAdapter$1's click: once the single-click aspect lets the
 * join point proceed, it runs the listener's click work.
 */
class RentStationClickClosure extends AroundClosure {
    RentStationClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked view and the join point, in that order.
        Object[] s = state;
        RentStationAdapter$1.handleClick((RentStationAdapter$1) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
