package cn.lanlarex.www.utils.logger;

/**
 * FULL prints every log of {@link Logger}; NONE prints nothing (for release builds).
 */
public enum LogLevel {
    FULL,
    NONE
}
