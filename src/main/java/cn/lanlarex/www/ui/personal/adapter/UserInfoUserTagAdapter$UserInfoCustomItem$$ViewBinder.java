/*
 * Fills and clears the three view fields of UserInfoCustomItem: the root layout, the title
 * TextView and the delete ImageView. bind looks each id up as required and casts the title and
 * delete views to their field types.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoUserTagAdapter$UserInfoCustomItem$$ViewBinder<T extends cn.lanlarex.www.ui.personal.adapter.UserInfoUserTagAdapter.UserInfoCustomItem> implements ButterKnife.ViewBinder<T> {



    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");

        // mUwRootLayout is a plain View, so it is stored without castView; the adapter only
        // toggles its selected state.
        target.mUwRootLayout = view;

        view = finder.findRequiredView(source, R.id.user_info_custom_title, "field 'mUserInfoCustomTitle'");

        target.mUserInfoCustomTitle = finder.castView(view, R.id.user_info_custom_title, "field 'mUserInfoCustomTitle'");

        view = finder.findRequiredView(source, R.id.user_info_custom_delete, "field 'mUserInfoCustomDelete'");

        target.mUserInfoCustomDelete = finder.castView(view, R.id.user_info_custom_delete, "field 'mUserInfoCustomDelete'");

    }

    @Override public void unbind(T target) {

        target.mUwRootLayout = null;

        target.mUserInfoCustomTitle = null;

        target.mUserInfoCustomDelete = null;

    }
}
