package cn.lanlarex.www.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderListActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderPayNowActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitiesOrderConfirmActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

/**
 * C8: an event page books a ticket (route bookingTickets inside the web page) and goes to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bookTicketFromTheEventPageThenPay() throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", server.server().baseUrl() + "activity/detail?id=2")).setup().get();
        SignIn.as(page, "13800000001");
        // The event page asks for ticket 21 (30.00) through the app's route.
        UrlRouter.getInstance().openUri(page, "lanlarex://bookingTickets?ticketId=21");
        AppServer.await(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        ActivitiesOrderConfirmActivity confirm = Robolectric.buildActivity(ActivitiesOrderConfirmActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        confirm.findViewById(R.id.cb_order_confirm_protocol).performClick();
        confirm.findViewById(R.id.order_payment_submit).performClick();
        AppServer.await(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        String orders = server.server().snapshot("ticketOrders");
        assertTrue(orders, orders.contains("\"ticketId\":21,\"payAmount\":30.00") && orders.contains("\"orderStatus\":0"));
        ActivitesOrderPayNowActivity pay = Robolectric.buildActivity(ActivitesOrderPayNowActivity.class,
                Shadows.shadowOf(confirm).getNextStartedActivity()).setup().get();
        AppServer.await(() -> ((TextView) pay.findViewById(R.id.activities_ticket_infos_name)).length() > 0);
        pay.findViewById(R.id.order_payment_submit).performClick();
        // The payment stand-in answers unpaid: the failure dialog offers my ticket orders.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(server.server().requestLog().contains("GET pay/activityPayment"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivitesOrderListActivity.class.getName(),
                Shadows.shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
