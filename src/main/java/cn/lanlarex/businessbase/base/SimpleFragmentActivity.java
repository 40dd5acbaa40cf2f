/*
 * Generic host activity that shows one fragment under a shared head bar. The fragment class comes
 * from the key_content extra and an optional title string resource from key_title; every other
 * extra becomes the fragment's arguments. onCreate builds the layout in code, binds the head
 * views, then initContent adds the fragment unless the container already holds one.
 */
package cn.lanlarex.businessbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.R;

public class SimpleFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This View overload is not the one BaseActivity overrides, so head views are bound
        // explicitly on the next line.
        setContentView(createContentView());
        bindHeadViews();
        initContent();
    }

    private View createContentView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout homeView = new LinearLayout(this);
        homeView.setOrientation(LinearLayout.VERTICAL);
        homeView.setLayoutParams(params);
        // The head layout and the fragment container are stacked vertically; the container's id is
        // what initContent looks up.
        View head = LayoutInflater.from(this).inflate(R.layout.head_all_layout, homeView, false);
        homeView.addView(head);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(params);
        frameLayout.setId(R.id.fragment_content);
        homeView.addView(frameLayout);
        return homeView;
    }

    @Override
    public void initContent() {

        int titleRes = getIntent().getIntExtra("key_title", 0);
        if (titleRes != 0) setHeadTitleRes(titleRes);
        // A fragment already in the container, such as one restored with the activity's saved
        // state, is kept instead of being replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null) return;
        Fragment fragment = createFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_content, fragment)
                .commit();
    }

    private Fragment createFragment() {
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) getIntent().getSerializableExtra("key_content");
        try {
            // The two routing keys are removed so the fragment's arguments carry only the caller's
            // own extras.
            Bundle args = getIntent().getExtras();
            args.remove("key_title");
            args.remove("key_content");
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when the class cannot be instantiated: the stack trace is printed and null
        // is returned.
        return null;

    }
}
