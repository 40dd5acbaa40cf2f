/*
 * Holds mutable default limits: image size, quality and byte budgets, plus video size, frame rate
 * and a bitrate range.
 */
package com.lanlarex.anchor.data;

public class ImageLimits {
    public int maxWidth = 720;
    public int maxHeight = 480;
    public int quality = 30;

    /**
     * Byte budgets use thousands: 1024 * 1000 = 1,024,000, not 1 MiB.
     */
    public int maxMemoryBytes = 1024 * 1000;
    public int maxDiskBytes = 400 * 1000;
    public int maxCacheBytes = 1024 * 1000;

    public int videoWidth = 1280;
    public int videoHeight = 720;
    public int frameRate = 15;
    public int initBitrate = 400000;
    public int minBitrate = 100000;
    public int maxBitrate = 800000;
}
