/*
 * Connects the single text field of UserInfoCustomAdd to the view with id
 * user_info_custom_add_text, casting it to TextView, and clears that field in unbind.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoUserTagAdapter$UserInfoCustomAdd$$ViewBinder<T extends cn.lanlarex.www.ui.personal.adapter.UserInfoUserTagAdapter.UserInfoCustomAdd> implements ButterKnife.ViewBinder<T> {



    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.user_info_custom_add_text, "field 'mUserInfoCustomAddText'");

        target.mUserInfoCustomAddText = finder.castView(view, R.id.user_info_custom_add_text, "field 'mUserInfoCustomAddText'");

    }

    @Override public void unbind(T target) {

        // Afterwards the add holder keeps no view reference; bind must run again before the field
        // is read.
        target.mUserInfoCustomAddText = null;

    }
}
