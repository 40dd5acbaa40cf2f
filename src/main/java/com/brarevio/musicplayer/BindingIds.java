/*
 * Holds integer constants that identify data-binding variables by number.
 */
package com.brarevio.musicplayer;

public class BindingIds {
    public static final int musicVoId = 22;
    public static final int presenterId = 32;
}
