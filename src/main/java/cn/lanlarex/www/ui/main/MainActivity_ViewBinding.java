/*
 * Binds MainActivity's vpMain field to the R.id.vp_main view in the given root view and clears it
 * again on unbind, following Butter Knife's Unbinder contract.
 */
package cn.lanlarex.www.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a NoScrollViewPager; the quoted string
        // names the field in that error.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.vpMain = null;
        }
    }
}
