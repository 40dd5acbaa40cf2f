/*
 * Calls a listener repeatedly on the thread that built the instance. A java.util.Timer thread
 * sends a what=1 message every interval, and tickHandler relays it to TickListener.onTick. Start
 * cancels any earlier timer first, so one instance drives at most one schedule.
 */
package com.lanlarex.anchor.pub;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

    Timer timer;
    TickListener listener;

    public CountdownTimer(TickListener _listener) {
        listener=_listener;
    }

    /**
     * Both values are in milliseconds. For example, Start(1000,1000) gives the first tick after
     * one second, then one each second.
     */
    public void Start(int delay, int interval) {
        this.cancel();
        timer = new Timer();
        timer.schedule(new TickTask(), delay, interval);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface TickListener {
        void onTick();
    }

    /**
     * Created during field initialisation, so it binds to the constructing thread's looper.
     */
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    listener.onTick();
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    class TickTask extends TimerTask {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            tickHandler.sendMessage(message);
        }
    }
}
