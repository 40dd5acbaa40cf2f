/*
 * Binds PushEditActivity's title and two switches, forwarding each switch's new checked state to
 * its own handler: push_message_switch to onMessageCheckedChanged, push_dynamics to
 * onDynamicsCheckedChanged. unbind nulls all three fields but leaves the listeners set.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PushEditActivity$$ViewBinder<T extends PushEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        // The view is cast to CompoundButton for the listener regardless of the field's type, so
        // the layout element must be a CompoundButton for this to succeed.
        view = finder.findRequiredView(source, R.id.push_message_switch, "field 'mPushMessageSwitch' and method 'onMessageCheckedChanged'");
        target.mPushMessageSwitch = finder.castView(view, R.id.push_message_switch, "field 'mPushMessageSwitch'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // VdsAgent.onCheckedChanged receives the listener, button and state before the
                // target handler runs.
                VdsAgent.onCheckedChanged(this,compoundButton,b);
                target.onMessageCheckedChanged(b);
            }
        });
        view = finder.findRequiredView(source, R.id.push_dynamics, "field 'mPushDynamics' and method 'onDynamicsCheckedChanged'");
        target.mPushDynamics = finder.castView(view, R.id.push_dynamics, "field 'mPushDynamics'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // No debouncing here: every change of checked state reaches the handler, including
                // changes made from code.
                VdsAgent.onCheckedChanged(this,compoundButton,b);
                target.onDynamicsCheckedChanged(b);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mPushMessageSwitch = null;
        target.mPushDynamics = null;
    }
}
