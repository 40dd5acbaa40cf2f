package com.brarevio.musicplayer.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectPresenter;
import com.brarevio.musicplayer.widget.MusicPlayerFloatView;

/**
 * Base for the subject screen layout (activity_subject) as SubjectActivity uses it: the header
 * background image and the floating play status, with the subject and its presenter as variables.
 */
public abstract class SubjectBinding extends ViewDataBinding {

    public final UWImageView bgImage;
    public final MusicPlayerFloatView musicStatus;
    @Nullable
    protected SubjectPresenter presenter;
    @Nullable
    protected SubjectVo subject;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected SubjectBinding(Object bindingComponent, View root, int localFieldCount
        , UWImageView bgImage
        , MusicPlayerFloatView musicStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.musicStatus = musicStatus;
    }

    public abstract void setPresenter(@Nullable SubjectPresenter presenter);

    public abstract void setSubject(@Nullable SubjectVo subject);
}
