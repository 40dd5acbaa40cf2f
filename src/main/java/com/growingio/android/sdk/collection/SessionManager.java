/*
 * Holds the session id and decides when a new session starts. enterNewPage creates a new random id
 * on the first page after a pause longer than the configured session interval, or when AppState
 * reports a changed user id. onActivityPause records the pause time and re-arms the first-page
 * flag. In multi-process mode the id and pause time are also saved to and read from shared storage
 * under "sid" and "lpt", so processes see the same values. forResumeNoPageBug posts a task that
 * clears the flag after 2000 ms unless a page or a pause cancels it first.
 */
package com.growingio.android.sdk.collection;

import com.growingio.android.sdk.utils.ExclusiveIOManager;
import com.growingio.android.sdk.utils.FileMMapExclusiveIO;
import com.growingio.android.sdk.utils.ThreadUtils;

import java.util.UUID;

/**
 * Easy to manage VISIT Event.
 */
public class SessionManager {
    private static final String TAG = "SessionManager";
    /**
     * While true, the next page entered may start a new session.
     */
    private static boolean sFirstPageOfFullVisibleActivity = true;
    /**
     * With -1 the delta is roughly the current epoch time in milliseconds, so the next first page
     * beats any ordinary interval and starts a session.
     */
    private static long sLastPauseTime = -1;
    /**
     * An id exists from class load, so getSessionId has a value before any page is entered.
     */
    private static String sSessionId = UUID.randomUUID().toString();

    private static final Runnable sForResumeNoPageBug = new Runnable() {
        @Override
        public void run() {
            sFirstPageOfFullVisibleActivity = false;
        }
    };

    public static String getSessionId() {
        // A stored id wins; if nothing is stored, this process's own id is returned.
        if (GConfig.getInstance().isMultiProcessEnabled()) {
            // multiprocess
            Object value = ExclusiveIOManager.getInstance(AppState.getInstance().getGlobalContext()).read("sid", FileMMapExclusiveIO.DATA_TYPE.String_type);
            if (value != null) {
                return value.toString();
            }
        }
        return sSessionId;
    }

    private static void updateSession() {
        sSessionId = UUID.randomUUID().toString();
        if (GConfig.getInstance().isMultiProcessEnabled()) {
            // multiprocess
            ExclusiveIOManager.getInstance(AppState.getInstance().getGlobalContext()).save("sid", sSessionId, FileMMapExclusiveIO.DATA_TYPE.String_type);
        }
    }

    public static boolean enterNewPage() {
        boolean startUp = false;
        AppState appState = AppState.getInstance();
        boolean userChanged = appState.isUserIdChanged();
        boolean isLastPauseOverTime = SessionManager.isLastPauseOverTime();

        // new session on the first page after a long pause, or when the user id changed
        if ((sFirstPageOfFullVisibleActivity && isLastPauseOverTime)
                || userChanged) {
            updateSession();
            startUp = true;
            // Clears the flag so the same user change cannot start another session on the next
            // page.
            appState.setUserIdChanged(false);
        }
        // The flag is cleared only when a full-visible activity exists; otherwise a later page can
        // still start a session.
        if (AppState.getInstance().getCurrentFullVisibleActivity() != null){
            sFirstPageOfFullVisibleActivity = false;
        }
        // A page arrived, so the pending flag-clearing task is no longer needed.
        ThreadUtils.cancelTaskOnUiThread(sForResumeNoPageBug);
        return startUp;
    }

    public static boolean isLastPauseOverTime() {
        long now = System.currentTimeMillis();
        long lastTime = SessionManager.getLastPauseTime();
        long delta = now - lastTime;
        long sessionInterval = GConfig.getInstance().getSessionInterval();
        // Strictly greater, so a delta equal to the interval keeps the current session.
        return delta > sessionInterval;
    }

    public static void forResumeNoPageBug() {
        ThreadUtils.postOnUiThreadDelayed(sForResumeNoPageBug, 2000);
    }

    public static void onActivityPause() {
        ThreadUtils.cancelTaskOnUiThread(sForResumeNoPageBug);
        // The pause is recorded only after a page cleared the flag, so repeated pauses without a
        // page do not move the time forward.
        if (!sFirstPageOfFullVisibleActivity) {
            updateLastPauseTime(System.currentTimeMillis());
            sFirstPageOfFullVisibleActivity = true;
        }
    }

    public static void onVersionChanged() {
        // Resetting to -1 makes the next first page start a new session.
        SessionManager.updateLastPauseTime(-1);
    }

    private static void updateLastPauseTime(long lastPauseTime) {
        sLastPauseTime = lastPauseTime;
        if (GConfig.getInstance().isMultiProcessEnabled()) {
            // multiprocess
            ExclusiveIOManager.getInstance(AppState.getInstance().getGlobalContext()).save("lpt", sLastPauseTime, FileMMapExclusiveIO.DATA_TYPE.long_type);
        }
    }

    private static long getLastPauseTime() {
        if (GConfig.getInstance().isMultiProcessEnabled()) {
            // multiprocess
            Object value = ExclusiveIOManager.getInstance(AppState.getInstance().getGlobalContext()).read("lpt", FileMMapExclusiveIO.DATA_TYPE.long_type);
            if (value != null) {
                // Reloaded into the static so this process sees the latest pause written by any
                // process.
                sLastPauseTime = (Long) value;
            }
        }
        return sLastPauseTime;
    }

}
