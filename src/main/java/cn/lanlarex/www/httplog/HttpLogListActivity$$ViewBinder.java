/*
 * Wires HttpLogListActivity's views to its fields through ButterKnife: bind finds each id in the
 * source, casts it and stores it on the target, and unbind clears the same fields.
 */
package cn.lanlarex.www.httplog;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class HttpLogListActivity$$ViewBinder<T extends HttpLogListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, if the id is absent from the inflated
        // layout.
        target.rv_log = finder.castView((View) finder.findRequiredView(source, R.id.rv_log, "field 'rv_log'"), R.id.rv_log, "field 'rv_log'");
        target.tv_no_log = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_log, "field 'tv_no_log'"), R.id.tv_no_log, "field 'tv_no_log'");
       target.mTvClear = finder.castView((View) finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'"), R.id.tv_clear, "field 'mTvClear'");
       }

    @Override
    public void unbind(T target) {
        // Clearing these fields lets the views be released once the activity is torn down.
        target.rv_log = null;
        target.tv_no_log = null;
        target.mTvClear = null;
    }
}
