/*
 * Wraps the arguments of a grid item click as a closure that the click aspect can run. run reads
 * the six-slot state array by index and forwards the slots, in order, to the listener's advice
 * method.
 */
package cn.lanlarex.www.ui.personal;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickJoinPoint extends AroundClosure {
    public ItemClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UgiftItemClickListener.onItemClickAdvice((UgiftItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
