package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

/**
 * The captured array must hold, in order, the listener instance, a View and the join-point object,
 * or the casts throw.
 */
public class MeetOrderClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MeetOrderClickInvoker(Object[] args)
    {
        super(args);
    }
    // runs the original click body with the captured listener, view and join point
    @Override
    public Object run(Object[] args) {
        MeetOrderListAdapter$1.onClick((MeetOrderListAdapter$1) state[0],(View) state[1],(org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
