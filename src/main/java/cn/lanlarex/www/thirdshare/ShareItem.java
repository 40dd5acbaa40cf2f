package cn.lanlarex.www.thirdshare;

/**
 * One target in the share popup: its icon and its name.
 */
class ShareItem {

    final int iconResId;
    final String name;

    ShareItem(int iconResId, String name) {
        this.iconResId = iconResId;
        this.name = name;
    }
}
