/*
 * Holds the four views of a photo upload layout and the presenter used when the upload button is
 * clicked. setListener is abstract, so code holding this base type can set the presenter.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.presenter.GroupDetailPresenter;

public abstract class PhotoUploadBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final UWImageView imageView;
    @NonNull
    public final TextView uploadText;
    @NonNull
    public final FrameLayout uploadButton;

    /**
     * Null until setListener runs; clicks then do nothing.
     */
    protected GroupDetailPresenter listener;

    /**
     * Parameters come in the order image, button, container, text, unlike the field order;
     * PhotoUploadBinding passes slots 2, 1, 0 and 3.
     */
    protected PhotoUploadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     UWImageView imageView,
                                     FrameLayout uploadButton,
                                     RelativeLayout container,
                                     TextView uploadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.uploadButton = uploadButton;
        this.container = container;
        this.uploadText = uploadText;
    }

    public abstract void setListener(
            @Nullable GroupDetailPresenter Listener);
}
