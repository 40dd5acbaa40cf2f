/*
 * Looks up each child view of one meeting-room list row by resource id and stores it into the
 * matching field of a MeetRoomItemHolder, then clears those same fields on unbind. ButterKnife
 * calls bind with a Finder that knows how to search the given source, and the holder's fields stay
 * usable until unbind. Every lookup is required, so a row layout missing any listed id makes bind
 * throw rather than leave a field null. The bind and unbind lists cover the same twenty-four
 * fields and must be kept in step.
 */
package cn.lanlarex.www.ui.meet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

/**
 * The type bound on T lets the binder write straight into the holder's fields, so those fields
 * must not be private.
 */
public class URMeetingRoomListAdapter$MeetRoomItemHolder$$ViewBinder<T extends URMeetingRoomListAdapter.MeetRoomItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup, since each view is stored into its
        // field before the next search.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field
        // description is put into that error so the failing field can be named.
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_image, "field 'meetRoomReserItemImage'");
        // castView converts the found view to the declared type of the target field and reports
        // the same field description if the view is of another class.
        target.meetRoomReserItemImage = finder.castView(view, R.id.meet_room_reser_item_image,
                "field 'meetRoomReserItemImage'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_sub_title, "field " +
                "'meetRoomReserItemSubTitle'");
        target.meetRoomReserItemSubTitle = finder.castView(view, R.id.meet_room_reser_item_sub_title,
                "field 'meetRoomReserItemSubTitle'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_title, "field " +
                "'meetRoomReserItemTitle'");
        target.meetRoomReserItemTitle = finder.castView(view, R.id.meet_room_reser_item_title,
                "field 'meetRoomReserItemTitle'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_nature, "field " +
                "'meetRoomReserItemNature'");
        target.meetRoomReserItemNature = finder.castView(view, R.id.meet_room_reser_item_nature,
                "field 'meetRoomReserItemNature'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_people, "field " +
                "'meetRoomReserItemPeople'");
        target.meetRoomReserItemPeople = finder.castView(view, R.id.meet_room_reser_item_people,
                "field 'meetRoomReserItemPeople'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_ar, "field " +
                "'meetRoomReserItemAr'");
        target.meetRoomReserItemAr = finder.castView(view, R.id.meet_room_reser_item_ar,
                "field 'meetRoomReserItemAr'");
        // These four views, for tel, projector, sound and video, are stored without castView, so
        // their fields compile only while declared as View or a supertype of it.
        view = finder.findRequiredView(source, R.id.meeting_room_tel, "field 'meetingRoomTel'");
        target.meetingRoomTel = view;
        view = finder.findRequiredView(source, R.id.meeting_room_projector, "field " +
                "'meetingRoomProjector'");
        target.meetingRoomProjector = view;
        view = finder.findRequiredView(source, R.id.meeting_room_sound, "field 'meetingRoomSound'");
        target.meetingRoomSound = view;
        view = finder.findRequiredView(source, R.id.meeting_room_video, "field 'meetingRoomVideo'");
        target.meetingRoomVideo = view;
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_image_layout, "field " +
                "'meetRoomReserItemImageLayout'");
        // The id expression is split across lines but is still the single constant
        // R.id.meet_room_reser_item_image_layout.
        target.meetRoomReserItemImageLayout = finder.castView(view, R.id
                        .meet_room_reser_item_image_layout,
                "field 'meetRoomReserItemImageLayout'");
        // This id uses camel case unlike the rest, so renaming it in the layout means changing the
        // R.id reference here too.
        view = finder.findRequiredView(source, R.id.uwTimePicker, "field 'uwTimePicker'");
        target.uwTimePicker = finder.castView(view, R.id.uwTimePicker, "field 'uwTimePicker'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_sub, "field " +
                "'meetRoomReserItemSub'");
        target.meetRoomReserItemSub = finder.castView(view, R.id.meet_room_reser_item_sub,
                "field 'meetRoomReserItemSub'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_plus, "field " +
                "'meetRoomReserItemPlus'");
        target.meetRoomReserItemPlus = finder.castView(view, R.id.meet_room_reser_item_plus,
                "field 'meetRoomReserItemPlus'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_time_count, "field " +
                "'meetRoomReserItemTimeCount'");
        target.meetRoomReserItemTimeCount = finder.castView(view, R.id
                        .meet_room_reser_item_time_count,
                "field 'meetRoomReserItemTimeCount'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_time, "field " +
                "'meetRoomReserItemTime'");
        target.meetRoomReserItemTime = finder.castView(view, R.id.meet_room_reser_item_time,
                "field 'meetRoomReserItemTime'");
        view = finder.findRequiredView(source, R.id.meet_room_time_layout, "field " +
                "'meetRoomTimeLayout'");
        target.meetRoomTimeLayout = finder.castView(view, R.id.meet_room_time_layout,
                "field 'meetRoomTimeLayout'");
        view = finder.findRequiredView(source, R.id.meet_room_rant, "field 'meetRoomRant'");
        target.meetRoomRant = finder.castView(view, R.id.meet_room_rant, "field 'meetRoomRant'");
        view = finder.findRequiredView(source, R.id.meet_room_range, "field 'meetRoomRange'");
        target.meetRoomRange = finder.castView(view, R.id.meet_room_range, "field 'meetRoomRange'");
        view = finder.findRequiredView(source, R.id.meet_room_time, "field 'meetRoomTime'");
        target.meetRoomTime = finder.castView(view, R.id.meet_room_time, "field 'meetRoomTime'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_confirm, "field " +
                "'meetRoomReserItemConfirm'");
        target.meetRoomReserItemConfirm = finder.castView(view, R.id.meet_room_reser_item_confirm,
                "field 'meetRoomReserItemConfirm'");
        view = finder.findRequiredView(source, R.id.meet_room_reser_item_confirm_layout, "field " +
                "'meetRoomReserItemConfirmLayout'");
        target.meetRoomReserItemConfirmLayout = finder.castView(view, R.id
                        .meet_room_reser_item_confirm_layout,
                "field 'meetRoomReserItemConfirmLayout'");
        // The field name keeps its m prefix, so the description string differs from the id name;
        // both must match the holder's field for messages to point to it.
        view = finder.findRequiredView(source, R.id.text_item_meeting_room_used, "field " +
                "'mTextItemMeetingRoomUsed'");
        target.mTextItemMeetingRoomUsed = finder.castView(view, R.id
                        .text_item_meeting_room_used,
                "field 'mTextItemMeetingRoomUsed'");
        // This field name is in snake case, unlike the others, and its description quotes it
        // exactly as written.
        view = finder.findRequiredView(source, R.id.meet_room_item_company_exclusive, "field " +
                "'meet_room_item_company_exclusive'");
        target.meet_room_item_company_exclusive = finder.castView(view, R.id
                        .meet_room_item_company_exclusive,
                "field 'meet_room_item_company_exclusive'");
    }

    /**
     * Setting each field to null releases the views so the holder no longer refers to the row
     * layout after unbinding.
     */
    @Override
    public void unbind(T target) {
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
        // Any field added to bind needs a matching line here, or its view stays referenced after
        // unbind.
        target.meet_room_item_company_exclusive = null;
    }
}
