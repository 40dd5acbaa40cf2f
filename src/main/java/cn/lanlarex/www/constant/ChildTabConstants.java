package cn.lanlarex.www.constant;

/**
 * "ToChild" values the jumps send with "ToMain" 1 to the main screen (cn.lanlarex.www.ui.MainActivity):
 * the page of the social tab (CustomSocialityFragment) to show, in its page order feed, groups.
 */
public class ChildTabConstants {
    /** First page of the social tab. */
    public static final int FIELD_LIST = 0;
    /** The group list page. */
    public static final int GROUP = 1;
    /** The notice jump shows the first page beneath the notice screen it opens. */
    public static final int NOTICE = 0;
}
