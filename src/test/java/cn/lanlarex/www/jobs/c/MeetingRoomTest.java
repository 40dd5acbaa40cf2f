package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderConfirmActivity;
import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.utils.UWTimePicker;

/** C2: book a meeting room from the route and pay for it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bookRoomPaymentUnpaidThenPaidOpensResult() throws Exception {
        // Maple, open to all: a tap on 10:00 of its time bar, then Lengthen until 12:00.
        ActivityController<MeetingroomOrderConfirmActivity> c = openConfirm(0, 20, 4, 0);
        MeetingroomOrderConfirmActivity confirm = c.get();
        // A room open to all offers "I pay myself" and the coupons beside the company.
        android.view.View panel = confirm.findViewById(R.id.view_payment_identity);
        TextView myself = panel.findViewById(R.id.btn_payment_method_type_personal_pay);
        assertEquals("I pay myself", myself.getText().toString());
        AppServer.tap(myself);
        assertTrue(myself.isSelected());
        // The 2 hours booked are charged, and the hours row says so.
        assertEquals("2 hours charged", ((TextView) confirm.findViewById(R.id.rent_hour_meet_order_freehour)).getText().toString());
        assertTrue(panel.findViewById(R.id.layout_payment_method_coupon).isShown());
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        AppServer.tap(confirm.findViewById(R.id.order_payment_submit));
        // The payment stand-in answers unpaid: the app offers the order list or another try.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(confirm.getString(R.string.rent_hour_order_message3),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        String orders = server.server().snapshot("meetingOrders");
        // Maple 10:00-12:00 tomorrow, 2 h x 80, less the member's 20.00 coupon, paid by the member.
        assertTrue(orders, orders.contains("\"startIdx\":20,\"endIdx\":24") && orders.contains("\"couponAmount\":20.00"));
        assertTrue(orders, orders.contains("\"payAmount\":140.00") && orders.contains("\"payType\":1,"));
        assertTrue(orders.contains("\"orderStatus\":0"));

        // The payment service reports the order paid; back on the screen the app checks and moves on.
        assertTrue(server.server().markOrderPaid("1"));
        c.pause().resume();
        AppServer.await(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        Intent result = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayStateActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(confirm.isFinishing());
        // The result screen: its title row with Back, and each value of the order beside its caption.
        OrderPayStateActivity state = Robolectric.buildActivity(OrderPayStateActivity.class, result).setup().get();
        assertEquals("Payment successful", ((TextView) state.findViewById(R.id.head_title)).getText().toString());
        assertTrue(state.findViewById(R.id.head_title).isShown() && state.findViewById(R.id.head_view_back).isShown());
        assertEquals("Payment method Alipay", LongRentTest.row(state, R.id.order_pay_msg_way_text));
        assertEquals("Order ID 1", LongRentTest.row(state, R.id.order_pay_msg_number_text));
        assertEquals("Booked 2.0 hours", LongRentTest.row(state, R.id.order_pay_msg_min_text));
        assertEquals("Amount paid ¥140", LongRentTest.row(state, R.id.order_pay_msg_money_text));
    }

    @Test
    public void noOrderWithoutTheTermsNorOnATakenSlot() throws Exception {
        // Pine, for the hub's member companies: a tap on 9:30 of its time bar, Lengthen to 10:30, then the picked
        // hour slid half an hour later: 10:00-11:00.
        MeetingroomOrderConfirmActivity confirm = openConfirm(2, 19, 2, 1).get();
        // The payer choice: the company pays; a restricted room offers no "I pay myself".
        android.widget.TextView companyPays = confirm.findViewById(R.id.btn_payment_method_type_company_pay);
        assertEquals("Company pays", companyPays.getText().toString());
        assertTrue(!confirm.findViewById(R.id.btn_payment_method_type_personal_pay).isShown());
        AppServer.tap(companyPays);
        assertTrue(companyPays.isSelected());
        // Booked within the company's limit: the coupon and company-hours rows are hidden, words and all.
        android.view.View panel = confirm.findViewById(R.id.view_payment_identity);
        assertTrue(!panel.findViewById(R.id.layout_payment_method_coupon).isShown());
        assertTrue(!panel.findViewById(R.id.text_payment_method_coupon).isShown());
        assertTrue(!panel.findViewById(R.id.text_payment_method_time).isShown());
        // Nor does the order's amount block show a coupon discount or free hours.
        assertTrue(!confirm.findViewById(R.id.rent_hour_meet_order_coupon).isShown()
                && !confirm.findViewById(R.id.rent_hour_meet_order_freehour).isShown());
        // The company row takes taps (no other company to pick within the limit).
        AppServer.tap(panel.findViewById(R.id.layout_payment_method_company));
        assertEquals(null, Shadows.shadowOf(confirm).peekNextStartedActivity());
        // The pay-method panel below it, within the limit: the Alipay and WeChat rows are hidden, words and all;
        // the company-account row shows, ticked, and stays so when tapped.
        ViewGroup alipay = confirm.findViewById(R.id.layout_payment_method_alipay);
        assertTrue(!alipay.getChildAt(1).isShown() && !confirm.findViewById(R.id.cb_payment_method_wechat).isShown());
        assertEquals("Pay from the company account", ((android.widget.TextView) confirm.findViewById(R.id.text_company_exclusive)).getText().toString());
        AppServer.tap(confirm.findViewById(R.id.layout_payment_method_company_exclusive));
        assertTrue(confirm.findViewById(R.id.cb_payment_method_company_exclusive).isSelected());
        // Without the terms ticked, Submit sends nothing.
        AppServer.tap(confirm.findViewById(R.id.order_payment_submit));
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[]", server.server().snapshot("meetingOrders"));
        assertTrue(confirm.findViewById(R.id.order_payment_submit).isEnabled());
        // Meanwhile 10:30-11:30 of the same room is booked: the slot is taken, and the app says so and closes.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        java.util.Map<String, String> p = cn.lanlarex.businessbase.network.CommonParams.createCommonParams();
        p.put("meetingRoomId", "3");
        p.put("startTime", day + " 10:30");
        p.put("endTime", day + " 11:30");
        confirm.requestData(cn.lanlarex.www.manager.api.RentManager.getInstance().createOrderAndPay(p), String.class, null);
        AppServer.await(() -> server.server().snapshot("meetingOrders").contains("\"startIdx\":21"));
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        AppServer.tap(confirm.findViewById(R.id.order_payment_submit));
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This time is already booked", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(confirm.isFinishing());
        assertTrue(!server.server().snapshot("meetingOrders").contains("\"startIdx\":20"));
    }

    /**
     * Route meetingRoom → tomorrow's rooms → the room at {@code room}: its row shows its words whole and its time
     * bar across the row. A finger taps the bar on the slot that starts at {@code start} (half hours from midnight),
     * taps Lengthen until the booking is {@code halfHours} long, then drags the picked time {@code slide} slots
     * later; the row shows each pick → Book → the order confirmation with its price.
     */
    private ActivityController<MeetingroomOrderConfirmActivity> openConfirm(int room, int start, int halfHours, int slide) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://meetingRoom");
        URMeetingRoomListActivity list = Robolectric.buildActivity(URMeetingRoomListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rooms = list.findViewById(R.id.meetingRoomRecyclerView);
        AppServer.await(() -> rooms.getAdapter().getItemCount() == 3);
        // Tomorrow's tab: the list shows tomorrow's rooms once they come.
        ViewGroup days = (ViewGroup) ((ViewGroup) list.findViewById(R.id.rent_station_header_time)).getChildAt(0);
        AppServer.tap(days.getChildAt(1));
        // The chosen day's tab is marked: its title has a colour of its own.
        TextView today = days.getChildAt(0).findViewById(R.id.tv_tab_title);
        TextView chosen = days.getChildAt(1).findViewById(R.id.tv_tab_title);
        assertTrue(chosen.isSelected() && today.getCurrentTextColor() != chosen.getCurrentTextColor());
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        AppServer.await(() -> day.equals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(
                ((cn.lanlarex.www.ui.meet.adapter.URMeetingRoomListAdapter) rooms.getAdapter()).rooms.get(0).getDate()))));
        // The rooms fill the screen under the title row with Back and the tabs; the no-rooms panel and its Reload stay hidden.
        assertTrue(list.findViewById(R.id.head_view_back).isShown());
        assertTrue(!list.findViewById(R.id.uw_no_data_layout).isShown() && !list.findViewById(R.id.no_network_blank_reload).isShown());
        View row = row(list, room);
        // Pine (position 2), for the member companies every day, shows the company tag where the others show their price.
        int price = room == 2 ? R.id.meet_room_item_company_exclusive : R.id.meet_room_reser_item_sub_title;
        assertTrue(!row.findViewById(room == 2 ? R.id.meet_room_reser_item_sub_title : R.id.meet_room_item_company_exclusive).isShown());
        for (int id : new int[]{R.id.meet_room_reser_item_title, price,
                R.id.meet_room_reser_item_people, R.id.meet_room_range}) {
            assertTrue(whole(row.findViewById(id)));
        }
        // The facilities show as words: Maple (position 0) has a projector, Pine none.
        assertEquals(room == 0, whole(row.findViewById(R.id.meeting_room_projector)));
        UWTimePicker bar = row.findViewById(R.id.uwTimePicker);
        assertEquals(rooms.getWidth() - row.getPaddingLeft() - row.getPaddingRight(), bar.getWidth());
        // The finger lands on the middle of the slot, where the bar shows it (slots stepWidth apart, as scrolled).
        int first = bar.getUwTimePickerVos().get(0).getTime();
        float x = (start - first + 0.5f) * bar.getStepWidth() - bar.getScrollX();
        drag(list, bar, x, x);
        assertEquals(hm(start) + "–" + hm(start + 1), time(list, room));
        for (int k = 1; k < halfHours; k++) {
            AppServer.tap(row(list, room).findViewById(R.id.meet_room_reser_item_plus));
        }
        assertEquals(hm(start) + "–" + hm(start + halfHours), time(list, room));
        if (slide != 0) {
            // The finger takes the picked time by its middle and slides it along the bar.
            bar = row(list, room).findViewById(R.id.uwTimePicker);
            x = (start - first + halfHours / 2f) * bar.getStepWidth() - bar.getScrollX();
            drag(list, bar, x, x + slide * bar.getStepWidth());
            start += slide;
            assertEquals(hm(start) + "–" + hm(start + halfHours), time(list, room));
        }
        AppServer.tap(row(list, room).findViewById(R.id.meet_room_reser_item_confirm));
        AppServer.await(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(MeetingroomOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MeetingroomOrderConfirmActivity> c = Robolectric.buildActivity(MeetingroomOrderConfirmActivity.class, next).setup();
        AppServer.await(() -> server.server().requestLog().contains("GET rentMeetingRoom/computeAmount"));
        // Each control stands once: one points tick and one Submit on the screen, shown or not.
        assertEquals(1, count(c.get().getWindow().getDecorView(), R.id.cb_payment_method_integral));
        assertEquals(1, count(c.get().getWindow().getDecorView(), R.id.order_payment_submit));
        return c;
    }

    /** A slot (half hours from midnight) as the row writes it: 19 is 9:30. */
    private static String hm(int slot) {
        return (slot / 2) + (slot % 2 == 0 ? ":00" : ":30");
    }

    /** The picked time the room's row shows. */
    private static String time(URMeetingRoomListActivity list, int room) {
        return ((TextView) row(list, room).findViewById(R.id.meet_room_reser_item_time)).getText().toString();
    }

    /** The room's row, scrolled onto the screen. */
    private static View row(URMeetingRoomListActivity list, int position) {
        RecyclerView rooms = list.findViewById(R.id.meetingRoomRecyclerView);
        rooms.scrollToPosition(position);
        frames(list);
        View row = rooms.getLayoutManager().findViewByPosition(position);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        frames(list);
        return rooms.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Lets the screen come to rest, drawing its frames as a device does (Robolectric draws none by itself; the time
     * bar places its picked time when drawn). The canvas has no pixels: Robolectric's legacy bitmap cannot take the
     * bar's ticks beyond the screen's edge.
     */
    private static void frames(android.app.Activity activity) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(new android.graphics.Canvas());
        }
    }

    /** A finger on the view, from x to x (view pixels; the same x is a tap), at three quarters of its height, through the window. */
    private static void drag(URMeetingRoomListActivity list, View view, float fromX, float toX) {
        assertTrue(fromX >= 0 && fromX < view.getWidth() && toX >= 0 && toX < view.getWidth());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        float y = at[1] + view.getHeight() * 0.75f;
        long down = SystemClock.uptimeMillis();
        send(list, down, MotionEvent.ACTION_DOWN, at[0] + fromX, y);
        for (int i = 1; i <= 5 && fromX != toX; i++) {
            send(list, down, MotionEvent.ACTION_MOVE, at[0] + fromX + (toX - fromX) * i / 5, y);
        }
        send(list, down, MotionEvent.ACTION_UP, at[0] + toX, y);
        frames(list);
    }

    private static void send(android.app.Activity activity, long down, int action, float x, float y) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A text shown on one line, as wide as its words. */
    static boolean whole(TextView view) {
        return view.isShown() && view.length() > 0 && view.getLineCount() == 1 && view.getLayout().getLineWidth(0) <= view.getWidth();
    }

    /** How many views of the screen carry the id. */
    private static int count(View v, int id) {
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }
}
