package cn.lanlarex.www.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Woven closure that runs the original click handling of SKUPopWin.
public class SkuPopTask extends AroundClosure {

    public SkuPopTask(Object[] state) {
        super(state);
    }

    /**
     * State slots are, in order: the SKUPopWin target, the clicked View, then the JoinPoint.
     * Returns null because the click handling has no result.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((SKUPopWin) state[0]).onAddClick((View) state[1]);
        return null;
    }
}
