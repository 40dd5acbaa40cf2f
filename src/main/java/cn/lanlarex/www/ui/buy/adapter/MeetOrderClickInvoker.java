package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

/**
 * The captured array must hold, in order, the listener instance, a View and the join-point object,
 * or the casts throw.
 */
public class MeetOrderClickInvoker extends org.a.b.a.a_2 {
    public MeetOrderClickInvoker(Object[] args)
    {
        super(args);
    }
    // runs the original click body with the captured listener, view and join point
    @Override
    public Object a(Object[] args) {
        MeetOrderListAdapter$1.onClick((MeetOrderListAdapter$1) a[0],(View) a[1],(org.a.a.a_2) a[2]);
        return null;
    }
}
