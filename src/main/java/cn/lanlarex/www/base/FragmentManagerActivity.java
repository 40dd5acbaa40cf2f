/*
 * Generic host activity: it builds the Fragment named by the "class" extra and adds it to the
 * content container, then sets the header from the "title" extra.
 */
package cn.lanlarex.www.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class FragmentManagerActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_layout);
        ButterKnife.bind(this);

        String className = getIntent().getStringExtra("class");
        String title     = getIntent().getStringExtra("title");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        try {
            // "class" must name a Fragment subclass with a public no-argument constructor. Lookup
            // or instantiation errors are only printed, leaving the container empty.
            Class<?> clz = Class.forName(className);
            currentFragment = (Fragment) clz.newInstance();
            ft.add(R.id.news_context, currentFragment);
            ft.commit();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // An empty or missing title keeps the header text from the layout.
        if (!TextUtils.isEmpty(title))
            mHeadTitle.setText(title);
    }

}
