/*
 * AspectJ around-closure whose run ignores its arguments and calls onViewClicked on the
 * FaceActivity and View held in state.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

public class FaceActivityInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public FaceActivityInvoker(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        ((FaceActivity) state[0]).onViewClicked((View) state[1]);
        return null;
    }
}
