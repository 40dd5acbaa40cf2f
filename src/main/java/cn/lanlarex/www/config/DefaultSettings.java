package cn.lanlarex.www.config;

/**
 * Values set at start-up and read by other screens.
 */
public class DefaultSettings {

    /**
     * Key text for the Bluetooth door open command. LanlaRexApp fills it at start-up; until then it
     * is null.
     */
    public static String defaultText;

    /**
     * Child tab index that the field-list and social jumps pass as "ToChild" to the main screen.
     */
    public static int status;
}
