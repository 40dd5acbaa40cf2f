package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

public class FaceActivityInvoker extends org.a.b.a.a_2 {

    public FaceActivityInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object a(Object[] arguments) {
        // Passes the stored arguments in order to FaceActivity.handleViewClick, then always
        // returns null.
        FaceActivity.handleViewClick((FaceActivity) a[0], (View) a[1], (org.a.a.a_2) a[2]);
        return null;
    }
}
