/*
 * Formats a second count as zero-padded minutes and seconds, so 125 gives "02:05".
 */
package com.brarevio.musicplayer.cover;

import java.util.Locale;

public class TimeFormatter {

    public static String formatDuration(int seconds) {
        // Minutes are not capped at 60; 3725 seconds gives "62:05".
        int minute = seconds / 60;
        int second = seconds % 60;
        String minuteString = String.format(Locale.getDefault(), "%02d", minute);
        String secondString = String.format(Locale.getDefault(), "%02d", second);
        return String.format(Locale.getDefault(), "%s:%s", minuteString, secondString);
    }
}
