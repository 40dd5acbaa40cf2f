/*
 * Looks up each view of a meeting-room list row in the inflated row view and stores it in the
 * matching holder field, then clears those fields again on unbind. The constructor does every
 * lookup at once, so the row layout must contain each id listed here, with a view of the stated
 * type, or the holder cannot be built. Unbind may run only once per binding: it drops the holder
 * reference first and throws if called again. The fields assigned here must stay in step with the
 * @BindView fields on the holder and with the row layout.
 */
package cn.lanlarex.www.ui.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.UWTimePicker;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class URMeetingRoomListAdapter$MeetRoomItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept only until unbind, and null afterwards marks this binding as
   * already cleared.
   */
  private URMeetingRoomListAdapter.MeetRoomItemHolder target;

  /**
   * Runs when ButterKnife.bind(this, itemView) is called from the holder's constructor, so every
   * field is set before the adapter first binds data into the row.
   */
  public URMeetingRoomListAdapter$MeetRoomItemHolder_ViewBinding(
      URMeetingRoomListAdapter.MeetRoomItemHolder target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException when the id is absent or the view has another type.
    // The quoted field name is used in that error message so a broken layout can be traced to this
    // field.
    target.meetRoomReserItemImage = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_image, "field 'meetRoomReserItemImage'", UWImageView.class);
    target.meetRoomReserItemSubTitle = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_sub_title, "field 'meetRoomReserItemSubTitle'", TextView.class);
    target.meetRoomReserItemTitle = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_title, "field 'meetRoomReserItemTitle'", TextView.class);
    target.meetRoomReserItemNature = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_nature, "field 'meetRoomReserItemNature'", TextView.class);
    target.meetRoomReserItemPeople = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_people, "field 'meetRoomReserItemPeople'", TextView.class);
    target.meetRoomReserItemAr = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_ar, "field 'meetRoomReserItemAr'", ImageView.class);
    // The four amenity views are looked up as plain View with no cast, because the adapter only
    // changes their visibility.
    target.meetingRoomTel = Utils.findRequiredView(source, R.id.meeting_room_tel, "field 'meetingRoomTel'");
    target.meetingRoomProjector = Utils.findRequiredView(source, R.id.meeting_room_projector, "field 'meetingRoomProjector'");
    target.meetingRoomSound = Utils.findRequiredView(source, R.id.meeting_room_sound, "field 'meetingRoomSound'");
    target.meetingRoomVideo = Utils.findRequiredView(source, R.id.meeting_room_video, "field 'meetingRoomVideo'");
    target.meetRoomReserItemImageLayout = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_image_layout, "field 'meetRoomReserItemImageLayout'", ConstraintLayout.class);
    // The slot picker is a custom view, so the row layout must declare this id with that class for
    // the typed lookup to pass.
    target.uwTimePicker = Utils.findRequiredViewAsType(source, R.id.uwTimePicker, "field 'uwTimePicker'", UWTimePicker.class);
    target.meetRoomReserItemSub = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_sub, "field 'meetRoomReserItemSub'", ImageView.class);
    target.meetRoomReserItemPlus = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_plus, "field 'meetRoomReserItemPlus'", ImageView.class);
    target.meetRoomReserItemTimeCount = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_time_count, "field 'meetRoomReserItemTimeCount'", TextView.class);
    target.meetRoomReserItemTime = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_time, "field 'meetRoomReserItemTime'", TextView.class);
    target.meetRoomTimeLayout = Utils.findRequiredViewAsType(source, R.id.meet_room_time_layout, "field 'meetRoomTimeLayout'", LinearLayout.class);
    target.meetRoomRant = Utils.findRequiredViewAsType(source, R.id.meet_room_rant, "field 'meetRoomRant'", TextView.class);
    target.meetRoomRange = Utils.findRequiredViewAsType(source, R.id.meet_room_range, "field 'meetRoomRange'", TextView.class);
    target.meetRoomTime = Utils.findRequiredViewAsType(source, R.id.meet_room_time, "field 'meetRoomTime'", TextView.class);
    target.meetRoomReserItemConfirm = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_confirm, "field 'meetRoomReserItemConfirm'", TextView.class);
    target.meetRoomReserItemConfirmLayout = Utils.findRequiredViewAsType(source, R.id.meet_room_reser_item_confirm_layout, "field 'meetRoomReserItemConfirmLayout'", LinearLayout.class);
    target.mTextItemMeetingRoomUsed = Utils.findRequiredViewAsType(source, R.id.text_item_meeting_room_used, "field 'mTextItemMeetingRoomUsed'", TextView.class);
    target.meet_room_item_company_exclusive = Utils.findRequiredViewAsType(source, R.id.meet_room_item_company_exclusive, "field 'meet_room_item_company_exclusive'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before the views are released, so a
    // second unbind sees null and throws instead of clearing twice.
    URMeetingRoomListAdapter.MeetRoomItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference stops the holder from keeping the row's views alive after unbinding.
    target.meetRoomReserItemImage = null;
    target.meetRoomReserItemSubTitle = null;
    target.meetRoomReserItemTitle = null;
    target.meetRoomReserItemNature = null;
    target.meetRoomReserItemPeople = null;
    target.meetRoomReserItemAr = null;
    target.meetingRoomTel = null;
    target.meetingRoomProjector = null;
    target.meetingRoomSound = null;
    target.meetingRoomVideo = null;
    target.meetRoomReserItemImageLayout = null;
    target.uwTimePicker = null;
    target.meetRoomReserItemSub = null;
    target.meetRoomReserItemPlus = null;
    target.meetRoomReserItemTimeCount = null;
    target.meetRoomReserItemTime = null;
    target.meetRoomTimeLayout = null;
    target.meetRoomRant = null;
    target.meetRoomRange = null;
    target.meetRoomTime = null;
    target.meetRoomReserItemConfirm = null;
    target.meetRoomReserItemConfirmLayout = null;
    target.mTextItemMeetingRoomUsed = null;
    target.meet_room_item_company_exclusive = null;
  }
}
