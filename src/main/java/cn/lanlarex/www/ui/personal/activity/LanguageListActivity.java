/*
 * Builds its content view in code as one full-screen FrameLayout and places the language list
 * fragment inside it. The container's id is generated once and kept in the saved state. After
 * recreation the new container therefore carries the same id the fragment manager recorded, and
 * the restored fragment finds its parent again.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.language.LanguageListFragment;
import cn.lanlarex.www.R;

/**
 * Language setting screen opened from the settings. It hosts LanguageListFragment, which shows the
 * languages with its own head bar, saves the chosen index and relaunches the app.
 */
public class LanguageListActivity extends BaseActivity {

    private static final String KEY_CONTAINER_ID = "container_id";

    /**
     * NO_ID until onCreate assigns either the saved id or a newly generated one.
     */
    private int mContainerId = View.NO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            // This must run before setId so that a recreated container reuses the old id; a fresh
            // id would leave the restored fragment without its container.
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            // generateViewId returns a value suitable for setId that does not clash with the
            // build-time resource ids.
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
        // Only on first creation; otherwise the restored fragment is reattached to the container
        // with the same id.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), LanguageListFragment.newInstance(
                            R.layout.activity_language_list, R.layout.item_language_list))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }
}
