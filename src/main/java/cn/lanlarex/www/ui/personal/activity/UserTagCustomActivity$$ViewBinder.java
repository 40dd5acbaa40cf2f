/*
 * Wires an activity's views from its layout: bind finds each required view by id, casts it into
 * the target's field, and gives the right header layout and the back button debounced listeners
 * that call the target's onClick. unbind only nulls the four fields and leaves both listeners
 * attached.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class UserTagCustomActivity$$ViewBinder<T extends UserTagCustomActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mHeadRight = finder.castView(finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'"), R.id.head_right, "field 'mHeadRight'");
        target.mTvNumLimit = finder.castView(finder.findRequiredView(source, R.id.tv_num_limit, "field 'mTvNumLimit'"), R.id.tv_num_limit, "field 'mTvNumLimit'");
        // This view is both stored in a field and given a listener, so it is looked up once; the
        // description names both uses for the error raised when the id is missing.
        View view = finder.findRequiredView(source, R.id.head_right_layout, "field 'rightLayout' and method 'onClick'");
        target.rightLayout = finder.castView(view, R.id.head_right_layout, "field 'rightLayout'");
        // The debouncing listener ignores a click that arrives before an earlier debounced click
        // is re-enabled on the main thread, so two clicks handled in the same pass reach onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mUserTagCustomEdit = finder.castView(finder.findRequiredView(source, R.id.user_tag_custom_edit, "field 'mUserTagCustomEdit'"), R.id.user_tag_custom_edit, "field 'mUserTagCustomEdit'");
        // The back button needs only a listener, so it gets no field and no cast, and the local is
        // reused.
        view = finder.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeadRight = null;
        target.mTvNumLimit = null;
        target.rightLayout = null;
        target.mUserTagCustomEdit = null;
    }
}
