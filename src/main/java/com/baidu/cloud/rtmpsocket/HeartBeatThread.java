/*
 * Runs the ping loop for a BidirectRtmpSocket while its running flag stays set. It sends a ping
 * every 10 s once the native socket is ready and rechecks every 500 ms otherwise. An interrupt
 * during sleep ends the loop at once.
 */
package com.baidu.cloud.rtmpsocket;

import android.util.Log;

class HeartBeatThread implements Runnable {
    final BidirectRtmpSocket owner;
    HeartBeatThread(BidirectRtmpSocket owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Do-while, so the body runs once even if running is already false.
        do {
            long start = System.currentTimeMillis();
            long sleepTime = 500;
            if (owner.nativeSocket != null && owner.nativeSocket.isReady()) {
                try {
                    owner.sendPing("", "", "", "");
                    sleepTime = 10*1000;
                } catch (IllegalStateException e) {
                    Log.d("BidirectRtmpSocket", "ping skipped, socket not ready");
                }
            }
            // Measuring from start subtracts ping time, e.g. a 300 ms ping leaves 9700 ms of
            // sleep; the max keeps Thread.sleep from getting a negative value, which it rejects.
            long end = start + sleepTime;

            try {
                Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Log.d("BidirectRtmpSocket", "HeartBeatenThread was interrupted");
                return;
            }
        } while (owner.running);
    }
}
