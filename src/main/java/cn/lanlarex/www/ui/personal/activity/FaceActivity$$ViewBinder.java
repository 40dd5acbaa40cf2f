/*
 * Injects the face_img and tv_photo views into FaceActivity's fields and routes clicks on tv_photo
 * to onViewClicked(). unbind nulls both fields so the activity no longer holds the views.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class FaceActivity$$ViewBinder<T extends FaceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.face_img, "field 'mFaceImg'");
        target.mFaceImg = finder.castView(view, R.id.face_img, "field 'mFaceImg'");
        // One lookup serves both the field cast and the listener, because the view variable is
        // reused before it is reassigned.
        view = finder.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto' and method 'onViewClicked'");
        target.mTvPhoto = finder.castView(view, R.id.tv_photo, "field 'mTvPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mFaceImg = null;
        target.mTvPhoto = null;
    }
}
