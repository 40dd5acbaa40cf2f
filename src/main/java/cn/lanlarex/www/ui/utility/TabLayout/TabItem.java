/*
 * Holds a tab's title, icon and index in package-visible fields on a bare View that draws nothing
 * itself.
 */
package cn.lanlarex.www.ui.utility.TabLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class TabItem extends View {

    CharSequence title;
    Drawable icon;
    int index;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
