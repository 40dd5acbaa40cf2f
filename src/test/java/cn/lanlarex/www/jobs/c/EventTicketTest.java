package cn.lanlarex.www.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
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
        WebActivity first = eventPage();
        SignIn.as(first, "13800000001");
        // A first order (ticket 22) stays unpaid, so that my ticket orders list two.
        book(first, 22);
        WebActivity page = eventPage();
        // The event page asks for ticket 21 (30.00) through the app's route.
        Intent payNow = book(page, 21);
        String orders = server.server().snapshot("ticketOrders");
        assertTrue(orders, orders.contains("\"ticketId\":21,\"payAmount\":30.00") && orders.contains("\"orderStatus\":0"));
        ActivitesOrderPayNowActivity pay = Robolectric.buildActivity(ActivitesOrderPayNowActivity.class, payNow).setup().get();
        AppServer.await(() -> ((TextView) pay.findViewById(R.id.activities_ticket_infos_name)).length() > 0);
        pay.findViewById(R.id.order_payment_submit).performClick();
        // The payment stand-in answers unpaid: the failure dialog offers my ticket orders.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(server.server().requestLog().contains("GET pay/activityPayment"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(ActivitesOrderListActivity.class.getName(), open.getComponent().getClassName());
        // Each order is a row as high as its content: both show on one screen.
        ActivitesOrderListActivity list = Robolectric.buildActivity(ActivitesOrderListActivity.class, open).setup().get();
        AppServer.await(() -> {
            RecyclerView rows = shownList(list.getWindow().getDecorView());
            return rows != null && rows.getChildCount() >= 2;
        });
    }

    private WebActivity eventPage() {
        return Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", server.server().baseUrl() + "activity/detail?id=2")).setup().get();
    }

    /** Books the ticket through the route and the confirm page; returns what the confirm page opens (payment). */
    private static Intent book(WebActivity page, int ticketId) throws Exception {
        UrlRouter.getInstance().openUri(page, "lanlarex://bookingTickets?ticketId=" + ticketId);
        AppServer.await(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        ActivitiesOrderConfirmActivity confirm = Robolectric.buildActivity(ActivitiesOrderConfirmActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        confirm.findViewById(R.id.cb_order_confirm_protocol).performClick();
        confirm.findViewById(R.id.order_payment_submit).performClick();
        AppServer.await(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        return Shadows.shadowOf(confirm).getNextStartedActivity();
    }

    private static RecyclerView shownList(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
