/*
 * Connects GuideActivity's mGuidePager field to the guide_pager view found in the given root, and
 * clears it again in unbind.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        // Throws if the view is missing from source or is not a ViewPager.
        target.mGuidePager = Utils.findRequiredViewAsType(source, R.id.guide_pager, "field 'mGuidePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuidePager = null;
    }
}
