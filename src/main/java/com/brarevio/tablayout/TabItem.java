package com.brarevio.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View holding the text, icon and custom layout id of a tab item.
 */
public final class TabItem extends View {
    CharSequence text;
    Drawable icon;
    int customLayoutId;

    public TabItem(Context context) {
        super(context);
    }
}
