/*
 * Binds the AdvertFragmernt's welcome view pager and skip text view from its layout and clears
 * both fields on unbind. findRequiredView fails when an id is missing from the layout. A click on
 * the skip view is debounced and forwarded to the fragment's onViewClicked.
 */
package cn.lanlarex.www.base;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class AdvertFragmernt$$ViewBinder<T extends AdvertFragmernt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mWelcomeViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.welcome_viewpager, "field 'mWelcomeViewpager'"), R.id.welcome_viewpager, "field 'mWelcomeViewpager'");
        View view = (View) finder.findRequiredView(source, R.id.welcome_pass, "field 'mWelcomePass' and method 'onViewClicked'");
        target.mWelcomePass = (TextView) finder.castView(view, R.id.welcome_pass, "field 'mWelcomePass'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the fragment from holding on to its old views after unbind.
        target.mWelcomeViewpager = null;
        target.mWelcomePass = null;
    }
}
