/*
 * Presents one animation API to callers while the timing work is done by the AnimatorImpl passed
 * in at construction. Each public method forwards directly to that implementation. The two
 * listener methods wrap the caller's callbacks so that every event reaches them with this wrapper
 * as its argument rather than the implementation. Values read through getAnimatedValue or
 * getAnimatedFraction are whatever the implementation last computed.
 */
package com.brarevio.tablayout;

import android.view.animation.Interpolator;

/**
 * Minimal animator wrapper exposing only the methods needed here and delegating to an
 * {@link AnimatorImpl}. Instances are obtained through {@link AnimatorCompatProvider#create()}.
 */
class AnimatorCompat {

    /**
     * Final and set once, so every call on one wrapper reaches the same implementation.
     */
    private final AnimatorImpl impl;

    AnimatorCompat(AnimatorImpl impl) {
        this.impl = impl;
    }

    interface AnimatorUpdateCallback {
        void onUpdate(AnimatorCompat animator);
    }

    interface AnimatorListener {
        void onStart(AnimatorCompat animator);

        void onEnd(AnimatorCompat animator);

        void onCancel(AnimatorCompat animator);
    }

    /**
     * Lets callers override only the events they need, since every callback here is empty.
     */
    static class NoOpAnimatorListener implements AnimatorListener {

        @Override
        public void onStart(AnimatorCompat animator) {
        }

        @Override
        public void onEnd(AnimatorCompat animator) {
        }

        @Override
        public void onCancel(AnimatorCompat animator) {
        }
    }

    interface ImplFactory {
        AnimatorCompat create();
    }

    /**
     * Backends extend this class; its ListenerCallbacks and UpdateCallback carry no animator
     * argument, and the wrapper adds it back.
     */
    static abstract class AnimatorImpl {
        abstract void start();

        abstract boolean isRunning();

        abstract void setInterpolator(Interpolator interpolator);

        abstract void addListener(ListenerCallbacks listener);

        abstract void addUpdateListener(UpdateCallback updateListener);

        abstract void setIntValues(int from, int to);

        abstract int getAnimatedValue();

        abstract void setFloatValues(float from, float to);

        abstract void setDuration(int duration);

        abstract void cancel();

        abstract float getAnimatedFraction();

        abstract long getDuration();

        interface ListenerCallbacks {
            void onStart();

            void onEnd();

            void onCancel();
        }

        interface UpdateCallback {
            void onUpdate();
        }
    }

    public void start() {
        impl.start();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    /**
     * A null listener is passed through unchanged, so the implementation decides what null means.
     */
    public void addUpdateListener(final AnimatorUpdateCallback updateListener) {
        if (updateListener != null) {
            // The anonymous adapter captures AnimatorCompat.this, so update callbacks receive the
            // wrapper the caller holds, not the backend.
            impl.addUpdateListener(new AnimatorImpl.UpdateCallback() {
                @Override
                public void onUpdate() {
                    updateListener.onUpdate(AnimatorCompat.this);
                }
            });
        } else {
            impl.addUpdateListener(null);
        }
    }

    /**
     * Each backend event maps one-to-one: start, end and cancel on the implementation become the
     * matching AnimatorListener call with this wrapper as argument.
     */
    public void addListener(final AnimatorListener listener) {
        if (listener != null) {
            impl.addListener(new AnimatorImpl.ListenerCallbacks() {
                @Override
                public void onStart() {
                    listener.onStart(AnimatorCompat.this);
                }

                @Override
                public void onEnd() {
                    listener.onEnd(AnimatorCompat.this);
                }

                @Override
                public void onCancel() {
                    listener.onCancel(AnimatorCompat.this);
                }
            });
        } else {
            impl.addListener(null);
        }
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public int getAnimatedValue() {
        return impl.getAnimatedValue();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    public void setDuration(int duration) {
        impl.setDuration(duration);
    }

    public void cancel() {
        impl.cancel();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public long getDuration() {
        return impl.getDuration();
    }
}
