/*
 * Wires FaceppActivity's camera screen: bind fills six view fields in statement order, then
 * attaches one debounced listener per button, and unbind clears the same six fields. Both
 * iv_result_close and tv_result_ok call the same onViewClicked(View), passing the clicked view so
 * the target can tell them apart by id. The listeners are not removed on unbind.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class FaceppActivity$$ViewBinder<T extends FaceppActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView/castView pair fails with the quoted description in its message
        // when the id is absent or the view is not of the field's type, so a layout change breaks
        // binding as soon as bind runs.
        view = finder.findRequiredView(source, R.id.camera_preview, "field 'mCameraPreview'");
        target.mCameraPreview = finder.castView(view, R.id.camera_preview, "field 'mCameraPreview'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
        target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
        target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
        view = finder.findRequiredView(source, R.id.rtv_tips, "field 'mRtvTips'");
        target.mRtvTips = finder.castView(view, R.id.rtv_tips, "field 'mRtvTips'");
        view = finder.findRequiredView(source, R.id.iv_result, "field 'mIvResult'");
        target.mIvResult = finder.castView(view, R.id.iv_result, "field 'mIvResult'");
        view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
        target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
        // Only a listener is attached here; no field keeps this view.
        view = finder.findRequiredView(source, R.id.iv_result_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_result_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCameraPreview = null;
        target.mIvCover = null;
        target.mRlRoot = null;
        target.mRtvTips = null;
        target.mIvResult = null;
        target.mLayoutResult = null;
    }
}
