package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderConfirmActivity;
import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;

/** C2: book a meeting room from the route and pay for it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bookRoomPaymentUnpaidThenPaidOpensResult() throws Exception {
        ActivityController<MeetingroomOrderConfirmActivity> c = openConfirm();
        MeetingroomOrderConfirmActivity confirm = c.get();
        confirm.findViewById(R.id.cb_order_confirm_protocol).performClick();
        confirm.findViewById(R.id.order_payment_submit).performClick();
        // The payment stand-in answers unpaid: the app offers the order list or another try.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(confirm.getString(R.string.rent_hour_order_message3),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        String orders = server.server().snapshot("meetingOrders");
        // Maple 10:00-12:00 tomorrow, 2 h x 80, less 1.00 of points.
        assertTrue(orders, orders.contains("\"startIdx\":20,\"endIdx\":24") && orders.contains("\"payAmount\":159.00"));
        assertTrue(orders.contains("\"orderStatus\":0"));

        // The payment service reports the order paid; back on the screen the app checks and moves on.
        assertTrue(server.server().markOrderPaid("1"));
        c.pause().resume();
        AppServer.await(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(OrderPayStateActivity.class.getName(),
                Shadows.shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void noOrderWithoutTheTermsNorOnATakenSlot() throws Exception {
        MeetingroomOrderConfirmActivity confirm = openConfirm().get();
        // The payer choice: the company pays.
        android.widget.TextView companyPays = confirm.findViewById(R.id.btn_payment_method_type_company_pay);
        assertEquals("Company pays", companyPays.getText().toString());
        AppServer.tap(companyPays);
        assertTrue(companyPays.isSelected());
        // Booked within the company's limit: the coupon and company-hours rows are hidden, words and all.
        android.view.View panel = confirm.findViewById(R.id.view_payment_identity);
        assertTrue(!panel.findViewById(R.id.text_payment_method_coupon).isShown());
        assertTrue(!panel.findViewById(R.id.text_payment_method_time).isShown());
        // The shown rows take taps: the company row (no other company to pick within the limit), the points row ticks and unticks.
        AppServer.tap(panel.findViewById(R.id.layout_payment_method_company));
        assertEquals(null, Shadows.shadowOf(confirm).peekNextStartedActivity());
        android.view.View points = panel.findViewById(R.id.cb_payment_method_integral);
        boolean ticked = points.isSelected();
        AppServer.tap(panel.findViewById(R.id.layout_payment_method_integral));
        assertEquals(!ticked, points.isSelected());
        AppServer.tap(panel.findViewById(R.id.layout_payment_method_integral));
        assertEquals(ticked, points.isSelected());
        // The pay-method panel below it, within the limit: the Alipay and WeChat rows are hidden, words and all;
        // the company-account row shows, ticked, and stays so when tapped.
        ViewGroup alipay = confirm.findViewById(R.id.layout_payment_method_alipay);
        assertTrue(!alipay.getChildAt(1).isShown() && !confirm.findViewById(R.id.cb_payment_method_wechat).isShown());
        assertEquals("Pay from the company account", ((android.widget.TextView) confirm.findViewById(R.id.text_company_exclusive)).getText().toString());
        AppServer.tap(confirm.findViewById(R.id.layout_payment_method_company_exclusive));
        assertTrue(confirm.findViewById(R.id.cb_payment_method_company_exclusive).isSelected());
        confirm.findViewById(R.id.order_payment_submit).performClick();
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[]", server.server().snapshot("meetingOrders"));
        assertTrue(confirm.findViewById(R.id.order_payment_submit).isEnabled());
        // Meanwhile 11:00-12:00 of the same room is booked: the slot is taken, and the app says so and closes.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        java.util.Map<String, String> p = cn.lanlarex.businessbase.network.CommonParams.createCommonParams();
        p.put("meetingRoomId", "1");
        p.put("startTime", day + " 11:00");
        p.put("endTime", day + " 12:00");
        confirm.requestData(cn.lanlarex.www.manager.api.RentManager.getInstance().getOrderList(p), String.class, null);
        AppServer.await(() -> server.server().snapshot("meetingOrders").contains("\"startIdx\":22"));
        confirm.findViewById(R.id.cb_order_confirm_protocol).performClick();
        confirm.findViewById(R.id.order_payment_submit).performClick();
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This time is already booked", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(confirm.isFinishing());
        assertTrue(!server.server().snapshot("meetingOrders").contains("\"startIdx\":20"));
    }

    /** Route meetingRoom → tomorrow's rooms → Maple 10:00-12:00 → the order confirmation with its price. */
    private ActivityController<MeetingroomOrderConfirmActivity> openConfirm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://meetingRoom");
        URMeetingRoomListActivity list = Robolectric.buildActivity(URMeetingRoomListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.rent_station_header_time)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView rooms = list.findViewById(R.id.meetingRoomRecyclerView);
        AppServer.await(() -> rooms.getAdapter().getItemCount() == 3);
        list.onConfirm(0, 20, 24);
        AppServer.await(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(MeetingroomOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MeetingroomOrderConfirmActivity> c = Robolectric.buildActivity(MeetingroomOrderConfirmActivity.class, next).setup();
        AppServer.await(() -> server.server().requestLog().contains("GET rentMeetingRoom/computeAmount"));
        return c;
    }
}
