/*
 * Shows a list of meeting rooms for one chosen date, with price, name, amenities, opening hours
 * and a slot picker for choosing a reservation span in each row. Selection state is shared across
 * rows through clickedPosition, selectedIndex, selectedIndexStep and scrollOffset. When a row's
 * picker reports a change, the adapter records it and redraws every row, and only the recorded row
 * restores that selection while the others reset to none. Confirming turns the picker's index and
 * step into start and end slot numbers and hands them to the hosting context. The weekday for the
 * company-exclusive tag comes from selectedDate, so set it before rows are bound.
 */
package cn.lanlarex.www.ui.meet.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.meet.model.URMeetingRoomListVo;
import cn.lanlarex.www.ui.meet.model.URMeetingRoomUserVo;
import cn.lanlarex.www.ui.utils.UWTimePicker;
import cn.lanlarex.www.ui.utils.model.UWTimePickerVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class URMeetingRoomListAdapter extends ItemClickAdapter {
    private String tag = "UserInfoEditActivity";
    /**
     * Taken from the context in the constructor, which throws ClassCastException when the context
     * does not implement OnReserveConfirmListener.
     */
    public OnReserveConfirmListener reserveConfirmListener;
    public ArrayList<URMeetingRoomListVo> rooms = new ArrayList<>();
    /**
     * Row whose picker holds the current selection; -1 means no row. Only this row shows its
     * confirm area and keeps its selection when rebound.
     */
    public int clickedPosition = -1;
    /**
     * Start slot index inside the clicked row's picker, copied back into that picker on every
     * rebind.
     */
    public int selectedIndex;
    /**
     * Number of selected slots in the clicked row; every other row is rebound with a step of 1.
     */
    private int selectedIndexStep;
    /**
     * Horizontal scroll of the clicked row's picker, captured after each change and restored on
     * rebind so the redraw does not lose the picker's position.
     */
    public int scrollOffset = -1;
    private final RecyclerView recyclerView;
    /**
     * Date string parsed by URTimeUtil.getTimeForStringYMD to find the weekday shown by the
     * company-exclusive tag.
     */
    private String selectedDate;

    /**
     * Labels from R.array.room_type indexed by room type; buildPeopleText clamps the index into
     * this array.
     */
    private String[] roomTypes;
    private Context context;

    public URMeetingRoomListAdapter(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        reserveConfirmListener = (OnReserveConfirmListener) context;
        // The context must also be an Activity, because the AR click handler casts it to one.
        roomTypes = context.getResources().getStringArray(R.array.room_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_room_reser_item_layout, null);
        // Every view type gets this same holder and row layout.
        return new MeetRoomItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        final URMeetingRoomListVo room = rooms.get(position);
        final MeetRoomItemHolder holder = (MeetRoomItemHolder) viewHolder;
        //逐条内容展示
        if (room != null && room.getUwTimePickerVos() != null) {
            holder.uwTimePicker.setUwTimePickerVos(room.getUwTimePickerVos());

            // Only the row at clickedPosition gets the shared index and step; other rows get index
            // -1 (nothing selected) and step 1.
            boolean isClicked = clickedPosition == position;

            holder.meetRoomReserItemConfirmLayout.setVisibility(isClicked ? View.VISIBLE : View.GONE);

            holder.uwTimePicker.setIndex(isClicked ? selectedIndex : -1);

            holder.uwTimePicker.setIndexStep(isClicked ? selectedIndexStep : 1);

            // Runs after setIndex and setIndexStep so availability is judged on the selection just
            // applied.
            updateConfirmButton(holder, holder.uwTimePicker.isSelectionAvailable());

            if (holder.uwTimePicker.getIndex() != -1) {
                updateTimeText(holder);
            } else {
                holder.meetRoomReserItemTime.setText("");
            }

            holder.uwTimePicker.setOnUWTimePickerListener(new UWTimePicker.OnUWTimePickerListener() {
                @Override
                public void onSelectionChanged(ArrayList<UWTimePickerVo> uwTimePickerVos, boolean isAvailable) {
                    // notifyDataSetChanged throws IllegalStateException while RecyclerView
                    // computes a layout, so changes reported during a layout pass are ignored.
                    if (recyclerView.isComputingLayout()) {
                        return;
                    }

                    // Uses the position captured when this row was bound as the newly selected
                    // row.
                    clickedPosition = position;

                    updateConfirmButton(holder, isAvailable);

                    updateTimeText(holder);

                    selectedIndex = holder.uwTimePicker.getIndex();

                    selectedIndexStep = holder.uwTimePicker.getIndexStep();


                    // Redraws all rows so a previously selected row drops its selection and hides
                    // its confirm area.
                    notifyDataSetChanged();

                    // notifyDataSetChanged only schedules the rebind, so this still reads the
                    // scroll of the picker that reported the change.
                    scrollOffset = holder.uwTimePicker.getScrollX();

                    recyclerView.smoothScrollToPosition(position);
                }
            });

            holder.meetRoomReserItemSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.uwTimePicker.shrinkSelection();
                }
            });

            holder.meetRoomReserItemPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.uwTimePicker.extendSelection();
                }
            });

            //价格
            CurrencyTypeVo currencyType = room.getCurrencyType();
            // With a currency type, the original rental price is shown with that currency's sign;
            // without one, the plain rental price is formatted by TextUtil.getBigDecimal.
            if (currencyType != null) {
                holder.meetRoomReserItemSubTitle.setText(context.getString(R.string.meet_room_reser_item_sub_title, StringHandleZutil.priceAppend(context, currencyType.getSign(), room.getOriginRentalPrice().toString())));
            } else {
                holder.meetRoomReserItemSubTitle.setText(context.getString(R.string.meet_room_reser_item_sub_title, TextUtil.getBigDecimal(room.getRentalPrice())));
            }

            //企业专属标签
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(URTimeUtil.getTimeForStringYMD(selectedDate));
            // Calendar counts Sunday as 1 through Saturday as 7. The next line remaps this to
            // Monday 1 through Sunday 7: Sunday 1 becomes 7, Wednesday 4 becomes 3.
            int i = cal.get(Calendar.DAY_OF_WEEK);
            //获取当前是周几
            int nowDay = i != 1 ? i - 1 : 7;
            boolean show = false;
            // The tag shows for company rooms whose limitWeekday text contains that weekday digit;
            // with "1,3,5" on a Wednesday (3) it shows. This is a substring test, not a parsed
            // list.
            if (room.getInCompany() == 1 && (room.getLimitWeekday() != null && room.getLimitWeekday().contains(String.valueOf(nowDay)))) {
                show = true;
            }
            // INVISIBLE hides the price but keeps its space, while the tag collapses fully when
            // not shown.
            holder.meetRoomReserItemSubTitle.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            holder.meet_room_item_company_exclusive.setVisibility(show ? View.VISIBLE : View.GONE);

            //标题
            holder.meetRoomReserItemTitle.setText(context.getString(R.string.meet_room_reser_item_title, room.getMeetingroomName()));

            //AR
            holder.meetRoomReserItemAr.setVisibility(room.getIsAR() == 1 ? View.VISIBLE : View.GONE);
            // The handler is attached even when the AR icon is hidden, and it opens the room's AR
            // address through the router.
            holder.meetRoomReserItemAr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlRouter.getInstance().openUri((Activity) context, room.getArUrl());
                }
            });
            // 特色
            String nature = getNatureText(room);
            holder.meetRoomReserItemNature.setText(nature);
            // An empty nature hides its view; buildPeopleText then drops the separator as well.
            holder.meetRoomReserItemNature.setVisibility(TextUtils.isEmpty(nature) ? View.GONE : View.VISIBLE);
            //人数
            holder.meetRoomReserItemPeople.setText(buildPeopleText(room, nature));

            // throttleFirst keeps the first tap and drops taps in the next five seconds, so one
            // reservation is not sent twice by repeated taps.
            RxView.clicks(holder.meetRoomReserItemConfirm).throttleFirst(5, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object obj) throws Exception {
                            // Slot numbers come from the picker's first slot time plus the index:
                            // first slot 16, index 4 and step 3 give start 20 and end 23.
                            int startTime = holder.uwTimePicker.getUwTimePickerVos().get(0).getTime() + holder.uwTimePicker.getIndex();
                            int endTime = holder.uwTimePicker.getIndexStep() + startTime;
                            reserveConfirmListener.onConfirm(position, startTime, endTime);
                            // Refreshes the occupied-slot text after the confirm is handed to the
                            // listener.
                            showUsedInfo(holder, room, position);
                        }
                    });

            // The image is requested at half the screen width and half of 180dp in pixels.
            String url = ImageProcessor.getSizedUrl(room.getPic(), ScreenUtil.getScreenWidth() / 2, DensityUtil.dip2px(context, 180) / 2);
            // The view's tag holds the last URL loaded, so rebinding the same room skips a reload.
            if (!TextUtils.equals((String) holder.meetRoomReserItemImage.getTag(), url)) {
                ImageProcessor.loadPlaceholderImage(context, holder.meetRoomReserItemImage, url, R.drawable.meet_room_reser_item_default, R.drawable.meet_room_reser_item_default);
                holder.meetRoomReserItemImage.setTag(url);
            }

            // Only the clicked row gets the stored scroll offset back; every other row is given
            // -1.
            if (clickedPosition == position) {
                holder.uwTimePicker.scrollToIndex(scrollOffset);
            } else {
                holder.uwTimePicker.scrollToIndex(-1);
            }

            int openTimeStart = 0;
            int openTimeEnd = 0;
            // The range text is set only when the room has at least one slot.
            if (!room.getUwTimePickerVos().isEmpty()) {
                openTimeStart = room.getUwTimePickerVos().get(0).getTime();
                // The end is the start plus the slot count: start 16 with 20 slots gives 36.
                // With a single slot the end is the start plus one.
                openTimeEnd = room.getUwTimePickerVos().size() + openTimeStart;
                holder.meetRoomRange.setText(context.getString(R.string.meet_room_range, URTimeUtil.intToTime24(openTimeStart), URTimeUtil.intToTime24(openTimeEnd)));
            }

            // The phone icon stays INVISIBLE to keep its space, while the other amenity icons
            // collapse with GONE.
            holder.meetingRoomTel.setVisibility(room.getTel() == 1 ? View.VISIBLE : View.INVISIBLE);
            holder.meetingRoomSound.setVisibility(room.getSound() == 1 ? View.VISIBLE : View.GONE);
            holder.meetingRoomVideo.setVisibility(room.getVideo() == 1 ? View.VISIBLE : View.GONE);
            holder.meetingRoomProjector.setVisibility(room.getProjector() == 1 ? View.VISIBLE : View.GONE);

            //按时预约,还是月计租,显示类型
            holder.meetRoomTime.setVisibility(room.getStrMeetingType().contains("1") ? View.GONE : View.VISIBLE);
            holder.meetRoomRant.setVisibility(room.getStrMeetingType().contains("1") ? View.VISIBLE : View.GONE);

            //回显会议室已占用信息
            showUsedInfo(holder, room, position);
        }
    }

    /**
     * Clamps the room type into the label array: with 3 labels, type 5 becomes 2 and type -1
     * becomes 0. The floor is then added, and " | " goes in front only when a nature text precedes
     * this one.
     */
    private String buildPeopleText(URMeetingRoomListVo room, String nature) {
        int roomType = Math.min(room.getRoomType(), roomTypes.length - 1);
        roomType = Math.max(0, roomType);

        String peopleText = context.getString(R.string.meet_room_reser_item_people, roomTypes[roomType], TextUtil.getFloor(room.getFloor()));

        if (TextUtils.isEmpty(nature)) return peopleText;
        return " | " + peopleText;
    }

    /**
     * Hides the occupied-slot text first, then returns when there is no position or the selection
     * is free. Otherwise it walks the slots from index to index plus step inclusive, keyed by
     * openStarttime plus the slot, and shows the first booking found. With openStarttime 16, index
     * 2 and step 2 it checks keys "18", "19" and "20". The booker's name, company and theme are
     * joined with "|".
     */
    private void showUsedInfo(MeetRoomItemHolder holder, URMeetingRoomListVo room, int position) {
        holder.mTextItemMeetingRoomUsed.setVisibility(View.GONE);
        if (position == -1 || holder.uwTimePicker.isSelectionAvailable()) {
            return;
        }

        StringBuilder usedBuilder = new StringBuilder();

        for (int temp = holder.uwTimePicker.getIndex(); temp <= holder.uwTimePicker.getIndex() + holder.uwTimePicker.getIndexStep(); temp++) {
            String timeIndex = String.valueOf(room.getOpenStarttime() + temp);
            if (room.getUrMeetingRoomUserVoMap().containsKey(timeIndex)) {
                URMeetingRoomUserVo urMeetingRoomUserVo = room.getUrMeetingRoomUserVoMap().get(timeIndex);
                if (!TextUtils.isEmpty(urMeetingRoomUserVo.getReserveUsername())) {
                    usedBuilder.append(urMeetingRoomUserVo.getReserveUsername());
                    usedBuilder.append("|");
                }
                if (!TextUtils.isEmpty(urMeetingRoomUserVo.getReserveCompany())) {
                    usedBuilder.append(urMeetingRoomUserVo.getReserveCompany());
                    usedBuilder.append("|");
                }
                if (!TextUtils.isEmpty(urMeetingRoomUserVo.getMeetingTheme())) {
                    usedBuilder.append(urMeetingRoomUserVo.getMeetingTheme());
                }
                holder.mTextItemMeetingRoomUsed.setText(usedBuilder.toString());
                holder.mTextItemMeetingRoomUsed.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Start is the first slot time plus the index, and end is the start plus the step. Duration is
     * the step halved: first slot 16, index 2 and step 3 give 18 to 21, shown as "1.5".
     */
    private void updateTimeText(MeetRoomItemHolder holder) {
        int openTimeStart = 0;
        if (!holder.uwTimePicker.getUwTimePickerVos().isEmpty()) {
            openTimeStart = holder.uwTimePicker.getUwTimePickerVos().get(0).getTime();
        }
        int startTime = openTimeStart + holder.uwTimePicker.getIndex();
        int endTime = holder.uwTimePicker.getIndexStep() + startTime;
        holder.meetRoomReserItemTimeCount.setText(context.getString(R.string.meet_room_reser_item_time2, String.valueOf(holder.uwTimePicker.getIndexStep() / 2.0)));
        holder.meetRoomReserItemTime.setText(context.getString(R.string.meet_room_reser_item_time, URTimeUtil.intToTime24(startTime), URTimeUtil.intToTime24(endTime)));

    }

    /**
     * Disables the confirm button and turns it gray when the selection is unavailable; otherwise
     * it is enabled with the confirm color.
     */
    private void updateConfirmButton(MeetRoomItemHolder holder, boolean isAvailable) {
        holder.meetRoomReserItemConfirm.setEnabled(isAvailable);
        holder.meetRoomReserItemConfirm.setBackgroundColor(isAvailable ? context.getResources().getColor(R.color.uw_button_confirm) : context.getResources().getColor(R.color.base_text_color_gray_light));
    }

    private String getNatureText(URMeetingRoomListVo meetings) {
        return null;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the room's layout style, though onCreateViewHolder builds the
        // same holder for every type.
        return rooms.get(position).getLayoutStyle();
    }

    /**
     * Only stores the date; rows pick it up the next time they are bound.
     */
    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Clears the selected row and start index. The step and scroll offset are left as they are,
     * but with clickedPosition at -1 no row uses them.
     */
    public void resetSelection() {
        selectedIndex = 0;
        clickedPosition = -1;
    }

    /**
     * ButterKnife.bind fills these fields through the binding class, so they must stay non-private
     * and must match its assignments.
     */
    class MeetRoomItemHolder extends ItemClickViewHolder {


        @BindView(R.id.meet_room_reser_item_image)
        UWImageView meetRoomReserItemImage;
        @BindView(R.id.meet_room_reser_item_sub_title)
        TextView meetRoomReserItemSubTitle;
        @BindView(R.id.meet_room_reser_item_title)
        TextView meetRoomReserItemTitle;
        @BindView(R.id.meet_room_reser_item_nature)
        TextView meetRoomReserItemNature;
        @BindView(R.id.meet_room_reser_item_people)
        TextView meetRoomReserItemPeople;
        @BindView(R.id.meet_room_reser_item_ar)
        ImageView meetRoomReserItemAr;
        @BindView(R.id.meeting_room_tel)
        View meetingRoomTel;
        @BindView(R.id.meeting_room_projector)
        View meetingRoomProjector;
        @BindView(R.id.meeting_room_sound)
        View meetingRoomSound;
        @BindView(R.id.meeting_room_video)
        View meetingRoomVideo;
        @BindView(R.id.meet_room_reser_item_image_layout)
        ConstraintLayout meetRoomReserItemImageLayout;
        @BindView(R.id.uwTimePicker)
        UWTimePicker uwTimePicker;
        @BindView(R.id.meet_room_reser_item_sub)
        ImageView meetRoomReserItemSub;
        @BindView(R.id.meet_room_reser_item_plus)
        ImageView meetRoomReserItemPlus;
        @BindView(R.id.meet_room_reser_item_time_count)
        TextView meetRoomReserItemTimeCount;
        @BindView(R.id.meet_room_reser_item_time)
        TextView meetRoomReserItemTime;
        @BindView(R.id.meet_room_time_layout)
        LinearLayout meetRoomTimeLayout;
        @BindView(R.id.meet_room_rant)
        TextView meetRoomRant;
        @BindView(R.id.meet_room_range)
        TextView meetRoomRange;
        @BindView(R.id.meet_room_time)
        TextView meetRoomTime;
        @BindView(R.id.meet_room_reser_item_confirm)
        TextView meetRoomReserItemConfirm;
        @BindView(R.id.meet_room_reser_item_confirm_layout)
        LinearLayout meetRoomReserItemConfirmLayout;
        @BindView(R.id.text_item_meeting_room_used)
        TextView mTextItemMeetingRoomUsed;
        @BindView(R.id.meet_room_item_company_exclusive)
        TextView meet_room_item_company_exclusive;

        public MeetRoomItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row position and slot numbers, where endTime is startTime plus the number of
     * selected slots.
     */
    public interface OnReserveConfirmListener {
        void onConfirm(int position, int startTime, int endTime);
    }


}
