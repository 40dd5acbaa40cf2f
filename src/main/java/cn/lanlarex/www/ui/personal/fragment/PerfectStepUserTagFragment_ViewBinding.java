package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name PerfectStepUserTagFragment_ViewBinding. The
 * views of PerfectStepUserTagFragment are bound by its ButterKnife 7 binder
 * (PerfectStepUserTagFragment$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class PerfectStepUserTagFragment_ViewBinding implements Unbinder {
    private PerfectStepUserTagFragment target;
    private final PerfectStepUserTagFragment$$ViewBinder<PerfectStepUserTagFragment> binder = new PerfectStepUserTagFragment$$ViewBinder<PerfectStepUserTagFragment>();

    public PerfectStepUserTagFragment_ViewBinding(PerfectStepUserTagFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        PerfectStepUserTagFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
