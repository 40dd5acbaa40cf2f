/*
 * aroundJoinPoint finds the clicked view among the handler's arguments, reads the interval from
 * the annotation and asks XClickUtil whether the click came too soon, proceeding only if not.
 */
package com.galnenia.urworkzkingutils.singleclick;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * Around advice of methods annotated with {@link SingleClick}: the click handler runs only when
 * the clicked view was not clicked within the annotation's interval before.
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Woven AspectJ code obtains the aspect through aspectOf; the single instance holds no state.
     */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        // The first View argument is taken as the clicked view; a handler with no View argument
        // always runs.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        // 3000 ms is used when the signature or the annotation can't be read.
        long interval = 3000L;
        if (joinPoint.getSignature() instanceof MethodSignature) {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
        }
        if (XClickUtil.isFastDoubleClick(view, interval)) {
            // A suppressed click returns null in place of the handler's result.
            return null;
        }
        return joinPoint.proceed();
    }
}
