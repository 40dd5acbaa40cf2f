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
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
