/*
 * Binds the tag fragment's four views to its fields by resource id, casting each one to the
 * field's widget type, and clears those fields again on unbind. bind has to run on an inflated
 * view hierarchy. The quoted field description names the field in the error ButterKnife raises
 * when a required view is missing or has the wrong type.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.R;

public class PerfectStepUserTagFragment$$ViewBinder<T extends PerfectStepUserTagFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The flow layout that shows the tags is bound first, followed by the error layout, the
        // loading layout and the prompt text; all four ids must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.perfect_step3_recycleView, "field 'recycleView'");
        target.recycleView = (UWFlowLayout) finder.castView(view, R.id.perfect_step3_recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.perfect_network_error_layout, "field 'mPerfectNetworkErrorLayout'");
        target.mPerfectNetworkErrorLayout = (RelativeLayout) finder.castView(view, R.id.perfect_network_error_layout, "field 'mPerfectNetworkErrorLayout'");
        view = finder.findRequiredView(source, R.id.perfect_load_layout, "field 'mPerfectLoadLayout'");
        target.mPerfectLoadLayout = (LinearLayout) finder.castView(view, R.id.perfect_load_layout, "field 'mPerfectLoadLayout'");
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the fragment holds no references to views from a
        // destroyed hierarchy.
        target.recycleView = null;
        target.mPerfectNetworkErrorLayout = null;
        target.mPerfectLoadLayout = null;
        target.mTv = null;
    }
}
