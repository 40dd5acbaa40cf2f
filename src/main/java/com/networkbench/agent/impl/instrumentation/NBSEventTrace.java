/*
 * Records user interactions as actions through Harvest: touch down and up on a view, clicks, and
 * the app moving to the background or foreground. Public entry points check their arguments, then
 * hand off to the exception-catching variants, so errors are logged rather than thrown into the
 * host's event handling. A view is identified by its id in hex plus a label: the tag for touches,
 * and for clicks the content description or TextView text before the tag.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.harvest.Harvest;

public class NBSEventTrace {
    private static final AgentLog log = AgentLogManager.getAgentLog();

    /**
     * Both arguments must be non-null; otherwise only a warning is logged and nothing is recorded.
     */
    public static void onTouchEvent(android.view.View view, MotionEvent event) {

        if (view != null && event != null)
            try {
                onTouchEventCatchException(view, event);
            } catch (Exception e) {
                log.error("NBSEventTrace onTouchEvent execute occur an error", e);
            }
        else
            log.warning("NBSEventTrace onTouchEvent() params view or motionEvent is null");

    }

    public static void onClickEventEnter(android.view.View view) {
        try {
            onTouchEventCatchException(view);
        } catch (Exception e) {
            log.error("NBSEventTrace onClickEvent execute occur an error", e);
        }
    }

    @Deprecated
    public static void onClickEvent(android.view.View view) {
        log.info("only for sdk compatibility ");
    }

    /**
     * 追踪View的触摸事件(按下/抬起)
     */
    public static void onTouchEventCatchException(android.view.View view, MotionEvent event) {

        if (view == null) {
            return;
        }

        if (event == null) {
            return;
        }

        // The id is rendered in hex, e.g. id 2131230720 becomes "0x7f080000".
        String viewIdHex = "0x" + Integer.toHexString(view.getId());
        Object viewTag = view.getTag();
        String viewTagStr = null;
        if (viewTag != null) {
            viewTagStr = viewTag.toString();
        }

        // Only ACTION_DOWN and ACTION_UP are recorded; moves, cancels and other actions are
        // ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录OnTouch事件
                String behavior = EventName.OnTouchDown.name();
                Harvest.addActionAndInteraction(behavior, viewIdHex, viewTagStr);
                break;
            case MotionEvent.ACTION_UP:
                // 记录OnTouch事件
                behavior = EventName.OnTouchUp.name();
                // The same hex id is passed to removeOldTouchDownActionAndInteraction before the
                // up event is added.
                Harvest.removeOldTouchDownActionAndInteraction(viewIdHex);
                Harvest.addActionAndInteraction(behavior, viewIdHex, viewTagStr);
                break;
            default:
                break;
        }
    }

    /**
     * Empty or null text yields null so the caller can fall back; text over 50 characters is cut,
     * e.g. 80 characters become the first 50.
     */
    private static String charSeqToStr(CharSequence cs) {
        if (cs == null) {
            return null;
        }
        int len = cs.length();
        if (len > 0) {
            if (len > 50) {
                return cs.subSequence(0, 50).toString();
            }
            return cs.toString();
        }
        return null;
    }

    private static String getViewDesc(android.view.View view) {
        if (view == null) {
            return null;
        }
        // Content description wins over a TextView's text, which is read only when the description
        // is missing or empty.
        String desc = charSeqToStr(view.getContentDescription());
        if (desc == null && view instanceof TextView) {
            TextView vText = (TextView) view;
            desc = charSeqToStr(vText.getText());
        }
        return desc;
    }


    public static void onTouchEventCatchException(android.view.View view) {
        try {

            if (view == null) {
                log.warning("NBSEventTrace onClickEvent() param view  is null");
                return;
            }

            String viewIdHex = "0x" + Integer.toHexString(view.getId());
            Object viewTag = view.getTag();
            String viewTagStr = null;
            if (viewTag != null) {
                viewTagStr = viewTag.toString();
            }
            // 记录OnClick事件
            String behavior = EventName.OnClick.name();
            String name = getViewDesc(view);
            // When the view has no usable description or text, the tag string is used, which may
            // itself be null.
            if (name == null) name = viewTagStr;
            Harvest.addActionAndInteraction(behavior, viewIdHex, name);

        } catch (Exception e) {

            log.debug("NBSEventTrace onTouchEventCatchException() has an error : " + e);
        }
    }

    /**
     * Lifecycle events carry a fixed name and no view id or label.
     */
    public static void onApplicationInBackgroundEvent() {
        Harvest.addActionAndInteraction("ApplicationInBackground", null, null);
    }

    public static void onApplicationInForegroundEvent() {
        Harvest.addActionAndInteraction("ApplicationInForeground", null, null);
    }

    @Deprecated
    void doNothing() {
    }

    public enum EventName {
        /**
         * Of these names, OnTouch is not used in this class.
         */
        OnClick, OnTouch, OnTouchDown, OnTouchUp
    }
}
