/*
 * Binds PushEditActivity's title and three switches, and forwards each switch's checked changes to
 * its handler with the new state. The three switch views are kept in fields so that unbind can
 * remove their listeners after nulling the activity's fields. unbind may run only once.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class PushEditActivity_ViewBinding implements Unbinder {
  private PushEditActivity target;

  /**
   * Stored as a View and cast back to CompoundButton in unbind to clear its listener.
   */
  private View messageSwitchView;

  private View dynamicsSwitchView;

  private View pushSwitchView;

  public PushEditActivity_ViewBinding(final PushEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    // findRequiredView fails on a missing id, and castView then fails on a view that is not a
    // CompoundButton. Both messages name the field and the handler.
    view = Utils.findRequiredView(source, R.id.push_message_switch, "field 'mPushMessageSwitch' and method 'onMessageCheckedChanged'");
    target.mPushMessageSwitch = Utils.castView(view, R.id.push_message_switch, "field 'mPushMessageSwitch'", CompoundButton.class);
    messageSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMessageCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamics, "field 'mPushDynamics' and method 'onDynamicsCheckedChanged'");
    target.mPushDynamics = Utils.castView(view, R.id.push_dynamics, "field 'mPushDynamics'", CompoundButton.class);
    dynamicsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDynamicsCheckedChanged(p1);
      }
    });
    // Same pattern as the two switches above, for the MiPush toggle.
    view = Utils.findRequiredView(source, R.id.m_push, "field 'mPush' and method 'onMpushCheckedChanged'");
    target.mPush = Utils.castView(view, R.id.m_push, "field 'mPush'", CompoundButton.class);
    pushSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMpushCheckedChanged(p1);
      }
    });
  }

  @Override
  public void unbind() {
    PushEditActivity target = this.target;
    // Throws on a second call, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, and then the listeners are removed, so the detached switches
    // stop calling into the activity.
    target.mHeadTitle = null;
    target.mPushMessageSwitch = null;
    target.mPushDynamics = null;
    target.mPush = null;

    ((CompoundButton) messageSwitchView).setOnCheckedChangeListener(null);
    messageSwitchView = null;
    ((CompoundButton) dynamicsSwitchView).setOnCheckedChangeListener(null);
    dynamicsSwitchView = null;
    ((CompoundButton) pushSwitchView).setOnCheckedChangeListener(null);
    pushSwitchView = null;
  }
}
