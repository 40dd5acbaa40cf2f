/*
 * Background thread that repeatedly calls a TickListener at a fixed interval until
 * setRunning(false) is called from another thread.
 */
package com.brarevio.video.util;

/**
 * 自定义Timer 可随时取消
 */
public class TimerThread extends Thread{

    private TickListener listener;
    private long interval;
    private boolean cancelled = false;
    private volatile boolean running = true;
    private boolean paused;

    public TimerThread(long milliseconds, TickListener listener){
        this.interval = milliseconds;
        this.listener = listener;
    }

    @Override
    public void run() {
        // running is volatile, so a stop request from another thread is seen at the next loop
        // check.
        while(running){
            if(paused){
                continue;
            }
            try {
                // onTick fires both before and after each sleep, so one loop pass gives two ticks;
                // an interrupt is only logged and the loop goes on.
                if(listener != null && !cancelled)
                listener.onTick(this);
                sleep(interval);
                if(listener != null && !cancelled)
                listener.onTick(this);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public interface TickListener{
        void onTick(TimerThread timerThread);
    }
}
