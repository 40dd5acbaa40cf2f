/*
 * Wires GetBackPwdNextActivity to its layout: bind stores the title, new-password field and clear
 * button in target fields and gives the back arrow and confirm button debounced click listeners;
 * unbind nulls the three fields.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class GetBackPwdNextActivity$$ViewBinder<T extends cn.lanlarex.www.ui.personal.activity.GetBackPwdNextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up in source by id and cast to the field's type before it is stored.
        view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
        target.head_title = (TextView) finder.castView(view, R.id.head_title, "field 'head_title'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
        target.et_new_pwd = (EditText) finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
        view = finder.findRequiredView(source, R.id.pwd_clear, "field 'pwd_clear'");
        target.pwd_clear = (Button) finder.castView(view, R.id.pwd_clear, "field 'pwd_clear'");
        // The back arrow forwards to onClick(View), which finishes the screen when it sees this
        // id.
        view = finder.findRequiredView(source, R.id.head_view_back_image, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                }
        );
        // The confirm button calls resetPwdSure, which takes no view argument.
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'resetPwdSure'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.resetPwdSure();
                    }
                }
        );
    }

    /**
     * The listeners on the back arrow and confirm button stay on the views; only fields are
     * cleared.
     */
    @Override
    public void unbind(T target) {
        target.head_title = null;
        target.et_new_pwd = null;
        target.pwd_clear = null;
    }
}
