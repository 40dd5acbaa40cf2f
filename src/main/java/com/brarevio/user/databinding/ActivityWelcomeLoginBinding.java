package com.brarevio.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.presenter.LoginEntryPresenter;

/**
 * Base for the welcome screen (activity_welcome_login): the background video, the logo, the close
 * button and the login button, with the entry presenter their clicks go to.
 */
public abstract class ActivityWelcomeLoginBinding extends ViewDataBinding {

    public final ImageView closeView;
    public final ImageView logoView;
    public final TextView loginButton;
    public final VideoView videoView;
    @Nullable
    protected LoginEntryPresenter presenter;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ActivityWelcomeLoginBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView closeView
        , ImageView logoView
        , TextView loginButton
        , VideoView videoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.logoView = logoView;
        this.loginButton = loginButton;
        this.videoView = videoView;
    }

    public abstract void setPresenter(@Nullable LoginEntryPresenter presenter);
}
