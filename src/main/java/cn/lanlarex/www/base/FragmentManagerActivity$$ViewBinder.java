/*
 * Binds the activity's head_title text view into mHeadTitle and clears it on unbind. Binding fails
 * when the layout has no view with that id.
 */
package cn.lanlarex.www.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class FragmentManagerActivity$$ViewBinder<T extends FragmentManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mHeadTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'"), R.id.head_title, "field 'mHeadTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
    }
}
