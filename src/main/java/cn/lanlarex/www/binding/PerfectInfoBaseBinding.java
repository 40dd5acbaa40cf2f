/*
 * Abstract base for the profile completion form binding. It exposes the nine views passed in by a
 * subclass and keeps three variables, a user object and two presenters, whose setters the subclass
 * implements. The subclass dispatches clicks on the item, head and action views to the two
 * presenter fields.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanyInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanyInfoViewModel;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class PerfectInfoBaseBinding extends ViewDataBinding {
    public final ImageView actionImageView;
    public final TextView fourthItemView;
    public final UWImageView headImageView;
    public final EditText nameEditText;
    public final TextView secondItemView;
    public final TextView thirdItemView;
    /**
     * In the subclass, this field receives the action-image and fourth-item clicks.
     */
    protected CompanyInfoViewModel infoPresenter;
    /**
     * In the subclass, this field receives the head-image click and the first three item clicks.
     */
    protected CompanyInfoView profilePresenter;
    protected UserVo userInfo;
    public final TextView firstItemView;
    public final TextView headTipView;
    public final TextView headTitleView;

    protected PerfectInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstItemView, EditText nameEditText, TextView secondItemView, TextView thirdItemView, ImageView actionImageView, UWImageView headImageView, TextView headTitleView, TextView headTipView, TextView fourthItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItemView = firstItemView;
        this.nameEditText = nameEditText;
        this.secondItemView = secondItemView;
        this.thirdItemView = thirdItemView;
        this.actionImageView = actionImageView;
        this.headImageView = headImageView;
        this.headTitleView = headTitleView;
        this.headTipView = headTipView;
        this.fourthItemView = fourthItemView;
    }

    public abstract void setUserInfo(UserVo UserInfo);

    public abstract void setProfilePresenter(CompanyInfoView ProfilePresenter);

    public abstract void setInfoPresenter(CompanyInfoViewModel InfoPresenter);

}
