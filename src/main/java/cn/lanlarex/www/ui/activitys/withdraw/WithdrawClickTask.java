package cn.lanlarex.www.ui.activitys.withdraw;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of WithdrawActivity.onViewClicked with the captured activity, view and join point.
public class WithdrawClickTask extends AroundClosure {
    public WithdrawClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The state array holds the activity, the view and the join point, in that order. params
        // is ignored, and the result is always null.
        final Object[] args = this.state;
        ((WithdrawActivity) args[0]).onViewClicked((View) args[1]);
        return null;
    }
}
