/*
 * Connects UserInfoTagHolder's root layout and title fields to the views with ids uw_root_layout
 * and title, and nulls both in unbind.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoUserTagAdapter$UserInfoTagHolder$$ViewBinder<T extends cn.lanlarex.www.ui.personal.adapter.UserInfoUserTagAdapter.UserInfoTagHolder> implements ButterKnife.ViewBinder<T> {



    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");

        // Stored uncast, since only its selected flag is used.
        target.mUwRootLayout = view;

        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");

        // Cast to TextView because the adapter sets tag names on it.
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");

    }

    @Override public void unbind(T target) {

        target.mUwRootLayout = null;

        target.mTitle = null;

    }
}
