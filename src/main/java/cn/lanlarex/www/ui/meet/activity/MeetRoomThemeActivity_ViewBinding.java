/*
 * Binds MeetRoomThemeActivity's annotated view fields to views in a source hierarchy and wires the
 * header's confirm area to onViewClicked. The constructor looks up each required view by id and
 * type, failing if one is absent or of the wrong class. unbind reverses this and may run once.
 */
package cn.lanlarex.www.ui.meet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.MaxHeightListview;

public class MeetRoomThemeActivity_ViewBinding implements Unbinder {
  private MeetRoomThemeActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View headRightLayoutView;

  public MeetRoomThemeActivity_ViewBinding(final MeetRoomThemeActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'headRightLayout' and method 'onViewClicked'");
    target.headRightLayout = Utils.castView(view, R.id.head_right_layout, "field 'headRightLayout'", LinearLayout.class);
    headRightLayoutView = view;
    // The debouncing listener drops rapid repeat taps; it stays only until the activity sets its
    // own listener on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.meetRoomRemindList = Utils.findRequiredViewAsType(source, R.id.meet_room_remind_list, "field 'meetRoomRemindList'", MaxHeightListview.class);
    target.etInout = Utils.findRequiredViewAsType(source, R.id.et_inout, "field 'etInout'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetRoomThemeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRight = null;
    target.headRightLayout = null;
    target.meetRoomRemindList = null;
    target.etInout = null;
    target.llInput = null;

    // Clears whatever listener the view holds at this point, including one the activity set after
    // binding.
    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
