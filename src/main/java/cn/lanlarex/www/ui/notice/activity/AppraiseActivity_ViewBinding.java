/*
 * Ties AppraiseActivity's imgClose and container fields to views found under a source view. Clicks
 * on the close image reach onViewClicked through a debouncing listener. The constructor does all
 * of the binding. unbind clears the fields and the listener, and it works only once: a second call
 * finds target null and throws IllegalStateException.
 */
package cn.lanlarex.www.ui.notice.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
    private AppraiseActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View imgCloseView;

    public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        this.imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AppraiseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgClose = null;
        target.container = null;
        this.imgCloseView.setOnClickListener(null);
        this.imgCloseView = null;
    }
}
