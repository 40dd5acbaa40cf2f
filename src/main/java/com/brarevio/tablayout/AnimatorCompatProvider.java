/*
 * Chooses the animation backend by platform level. On API 12 (HONEYCOMB_MR1) and newer, create()
 * wraps a ValueAnimatorImpl; on older releases it wraps a HandlerAnimatorImpl.
 */
package com.brarevio.tablayout;

import android.os.Build;

class AnimatorCompatProvider {

    /**
     * Static and not final, so assigning another factory changes what every later create()
     * returns.
     */
    static AnimatorCompat.ImplFactory factory = new AnimatorCompat.ImplFactory() {
        @Override
        public AnimatorCompat create() {
            return new AnimatorCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
                    ? new ValueAnimatorImpl() : new HandlerAnimatorImpl());
        }
    };

    private interface Impl {
    }

    private static class BaseImpl implements Impl {
    }

    private static class Api21Impl implements Impl {
    }

    private static final Impl impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? new Api21Impl() : new BaseImpl();

    static AnimatorCompat create() {
        return factory.create();
    }

}
