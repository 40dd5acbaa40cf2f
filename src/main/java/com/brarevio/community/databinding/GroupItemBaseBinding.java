/*
 * Holds the seven bound views of a group list item and the group and navigator that
 * GroupItemBinding sets. The subclass reads group when binding and reads both fields again when
 * the item is clicked.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupNavigator;
import com.brarevio.community.group.widget.FiveHeadView;

public abstract class GroupItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView groupIntroText;
    @NonNull
    public final FiveHeadView groupMembersIcon;
    @NonNull
    public final UWImageView groupPicImage;
    @NonNull
    public final TextView groupSizeText;
    @NonNull
    public final ImageView groupStyleImage;
    @NonNull
    public final TextView groupStyleText;
    @NonNull
    public final TextView groupTitleText;

    /**
     * Null until setGroup runs; GroupItemBinding then binds null name and image values and a
     * member count of 0.
     */
    protected GroupVo group;
    /**
     * Read at click time rather than bound, so a change needs no rebind; null makes clicks do
     * nothing.
     */
    protected GroupNavigator listener;

    /**
     * Views arrive in a fixed order, and a subclass must pass its slots in exactly this sequence.
     */
    protected GroupItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView groupIntroText,
                                   FiveHeadView groupMembersIcon,
                                   UWImageView groupPicImage,
                                   TextView groupSizeText,
                                   ImageView groupStyleImage,
                                   TextView groupStyleText,
                                   TextView groupTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupIntroText = groupIntroText;
        this.groupMembersIcon = groupMembersIcon;
        this.groupPicImage = groupPicImage;
        this.groupSizeText = groupSizeText;
        this.groupStyleImage = groupStyleImage;
        this.groupStyleText = groupStyleText;
        this.groupTitleText = groupTitleText;
    }
}
