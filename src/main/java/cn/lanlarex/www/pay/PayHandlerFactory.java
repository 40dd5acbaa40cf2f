/*
 * Process-wide singleton that picks the PayHandlerCreator used to build pay handlers.
 * createHandler returns an ActivityPayHandlerFactory bound to the given activity unless
 * handlerClass is set. When it is set, createHandler builds an instance of that class reflectively
 * and falls back to the activity-bound creator if that fails. The enabled flag is read by
 * PayResultDispatcher.handleResult to decide whether results are handled at all.
 */
package cn.lanlarex.www.pay;

import android.app.Activity;

import cn.lanlarex.www.pay.factory.ActivityPayHandlerFactory;
import cn.lanlarex.www.pay.factory.PayHandlerCreator;

public class PayHandlerFactory {

    private boolean enabled = false;

    private Class handlerClass;

    private static volatile PayHandlerFactory instance;

    private PayHandlerFactory() {

    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from each creating one.
     */
    public static PayHandlerFactory getInstance() {
        if (instance == null) {
            synchronized (PayHandlerFactory.class) {
                if (instance == null) {
                    instance = new PayHandlerFactory();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True when every pay type is to be paid through Ping++, as set in PayConfig.
     */
    public boolean usePingpp() {
        return PayConfig.getInstance().isPingppOnly();
    }

    public PayHandlerCreator createHandler(Activity activity) {
        if (handlerClass == null) {
            return new ActivityPayHandlerFactory(activity);
        }
        try {
            // newInstance needs a public no-argument constructor, so the activity is not handed to
            // a creator built this way.
            return (PayHandlerCreator) handlerClass.newInstance();
        } catch (Exception e) {
            // Any failure, including a class that is not a PayHandlerCreator, is only printed, and
            // the caller still gets the default creator, so this method never returns null.
            e.printStackTrace();
        }
        return new ActivityPayHandlerFactory(activity);
    }

}
