package cn.lanlarex.www.sdk.auth;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.sdk.util.BroadcastManager;

/**
 * Reports the outcome of a share or sign-in from the platform callbacks to the screen that
 * started it. The outcome travels as an in-app broadcast (see BroadcastManager), and the screen
 * receives it through the {@link ShareRequestListener} it registered with SdkManager. intent may
 * be null; its extras are passed along.
 */
public class AuthResultHandler {
    private static volatile AuthResultHandler instance;

    private AuthResultHandler() {
    }

    public static AuthResultHandler getInstance() {
        if (instance == null) {
            synchronized (AuthResultHandler.class) {
                if (instance == null) {
                    instance = new AuthResultHandler();
                }
            }
        }
        return instance;
    }

    public void onSuccess(Intent intent, Context context) {
        BroadcastManager.getInstance().sendComplete(intent, context);
    }

    public void onFailure(Intent intent, Context context) {
        BroadcastManager.getInstance().sendException(intent, context);
    }

    public void onCancel(Intent intent, Context context) {
        BroadcastManager.getInstance().sendCancel(intent, context);
    }

    public void notifySuccess(Intent intent, Context context) {
        onSuccess(intent, context);
    }

    public void notifyError(Intent intent, Context context) {
        onFailure(intent, context);
    }

    public void notifyCancel(Intent intent, Context context) {
        onCancel(intent, context);
    }

    /**
     * Outcome of a share. Every method does nothing by default; onComplete follows every outcome.
     * A success calls onSuccess and onShareSuccess, an error onError and onShareError, a missing
     * platform app onError and onShareFailed, a cancel onCancel and onShareCancel.
     */
    public interface ShareRequestListener {
        default void onSuccess() {
        }

        default void onError() {
        }

        default void onCancel() {
        }

        default void onComplete() {
        }

        default void onShareSuccess() {
        }

        default void onShareFailed() {
        }

        default void onShareError() {
        }

        default void onShareCancel() {
        }
    }
}
