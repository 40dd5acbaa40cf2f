package com.brarevio.feed2;

/**
 * Ids of the data binding variables this module's adapters pass to setVariable (the module's BR
 * class under the name its code imports). Names in the app-wide table (com.megvii.bus.BR) keep the
 * id given there; isRecommend and title are the ids the community module's group list sets as isHot
 * and titleRes, which the group list title layout reads as visible and count.
 */
public class FeedBindingKeys {
    public static final int group = 5;
    public static final int title = 59;
    public static final int user = 39;
    public static final int viewModel = 47;
    public static final int isRecommend = 53;
}
