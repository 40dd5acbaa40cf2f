/*
 * Calls its listener in a loop on its own thread, once before and once after each sleep of
 * interval milliseconds, so ticks arrive in pairs. setPaused(true) skips the calls and the sleep,
 * and setRunning(false) ends the loop after the current pass. The flags are volatile so that
 * changes made from other threads reach the loop.
 */
package com.brarevio.video.util;

public class TickThread extends Thread {

    private long interval;
    private TickListener listener;
    private volatile boolean paused;
    private volatile boolean stopped=false;
    private volatile boolean running=true;

    public TickThread(long interval, TickListener listener) {
        this.interval = interval;

        this.listener = listener;
    }

    @Override
    public void run() {
        while (running){
            if(!this.paused){
                try {
                    if(this.listener != null&&!this.stopped){
                        this.listener.onTick(this);
                    }
                    sleep(interval);
                    if(this.listener != null&&!this.stopped){
                        this.listener.onTick(this);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRunning(boolean b) {
        running=b;
    }

    public interface TickListener{
        void onTick(TickThread tickThread);
    }
}
