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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), LanguageListFragment.newInstance(
                            R.layout.activity_language_list, R.layout.item_language_list))
                    .commit();
        }
    }
}
