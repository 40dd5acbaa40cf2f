package cn.lanlarex.www.utils.logger;

/**
 * App logger settings, configured once at start with {@link #init(String)}: the tag, how many
 * stack frames to show (methodCount), how many frames to skip (methodOffset) and the level.
 */
public final class Logger {
    private static final Settings settings = new Settings();

    private Logger() {
    }

    /**
     * Sets the tag and returns the settings for further configuration.
     */
    public static Settings init(String tag) {
        settings.tag = tag;
        return settings;
    }

    public static final class Settings {
        private String tag;
        private int methodCount = 2;
        private int methodOffset;
        private LogLevel logLevel = LogLevel.FULL;

        public Settings methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Settings methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Settings logLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
