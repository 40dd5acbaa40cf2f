/*
 * Keeps the five views of one medal item as final fields, set once by the constructor. It also
 * holds one nullable medal variable, which is written only through the abstract setMedal of a
 * concrete subclass.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Base for a medal grid item (item_medal): the medal icon, name, description and status, and the
 * item layout, with the medal shown.
 */
public abstract class ItemMedalBinding extends ViewDataBinding {

    public final UWImageView iconView;
    public final LinearLayout itemLayout;
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView statusText;
    /**
     * medal stays null until setMedal is called. It is protected so that the implementing subclass
     * can store the value it receives.
     */
    @Nullable
    protected UserMedalVo medal;

    /**
     * The views are passed in field order, after the three ViewDataBinding arguments.
     */
    protected ItemMedalBinding(Object bindingComponent, View root, int localFieldCount
        , UWImageView iconView
        , LinearLayout itemLayout
        , TextView descriptionText
        , TextView nameText
        , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setMedal(@Nullable UserMedalVo medal);
}
