/*
 * Abstract base for a profile binding. It holds an avatar image, a container, two text views and a
 * GridView as public final fields, plus protected user and presenter fields that subclasses assign
 * through the two abstract setters.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.personal.presenter.PersonalMenuPresenter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final UWImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final GridView gvBusiness;
    /**
     * Both fields start null; the constructor sets only the views, and nothing in this class
     * refreshes the views when these fields change.
     */
    protected UserVo user;
    protected PersonalMenuPresenter presenter;

    protected UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, UWImageView ivAvatar, LinearLayout layoutContainer, TextView tvNickname, TextView tvSignature, GridView gvBusiness) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutContainer = layoutContainer;
        this.tvNickname = tvNickname;
        this.tvSignature = tvSignature;
        this.gvBusiness = gvBusiness;
    }

    public abstract void setUser(@Nullable UserVo user);

    public abstract void setPresenter(@Nullable PersonalMenuPresenter presenter);

}
