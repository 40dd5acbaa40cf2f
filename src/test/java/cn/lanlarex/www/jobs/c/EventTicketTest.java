package cn.lanlarex.www.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderListActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderPayNowActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitiesOrderConfirmActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

/**
 * C8: an event page books a ticket (route bookingTickets inside the web page) and goes to payment;
 * "My tickets" shows each ticket, a row as high as its content, with its event and price under the tab of its paid state.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bookTicketFromTheEventPageThenPay() throws Exception {
        WebActivity page = eventPage();
        SignIn.as(page, "13800000001");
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
        // A second unpaid ticket (22, 80.00), so that my ticket orders list two.
        book(eventPage(), 22);

        // My tickets: the unpaid ticket, with its event and price, is under "Awaiting payment" (tab 1), not "Paid"
        // (tab 2); each row is as high as its content, not the whole list.
        ActivitesOrderListActivity list = Robolectric.buildActivity(ActivitesOrderListActivity.class, open).setup().get();
        AppServer.await(() -> tab(list, 1).contains("Design review night"));
        String waiting = tab(list, 1);
        assertTrue(waiting, waiting.contains("|Standard|") && waiting.contains("|Price: 30|") && waiting.contains("|Awaiting payment|"));
        View row = rows(page(list, 1)).getChildAt(0);
        int shown = row.getHeight();
        row.measure(View.MeasureSpec.makeMeasureSpec(row.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(row.getMeasuredHeight(), shown);
        AppServer.await(() -> server.server().requestLog().contains("GET activityTicketsApp/getList")
                && tab(list, 2).contains(list.getString(R.string.uw_no_activity_order_text)));
        assertFalse(tab(list, 2).contains("Design review night"));

        // Once the payment service reports it paid, it is under "Paid" with its paid state.
        Matcher number = Pattern.compile("\"orderNo\":\"([^\"]+)\"").matcher(server.server().snapshot("ticketOrders"));
        assertTrue(number.find() && server.server().markOrderPaid(number.group(1)));
        ActivitesOrderListActivity again = Robolectric.buildActivity(ActivitesOrderListActivity.class, open).setup().get();
        AppServer.await(() -> tab(again, 2).contains("Design review night"));
        assertTrue(tab(again, 2), tab(again, 2).contains("|Price: 30|") && tab(again, 2).contains("|Paid|"));
        assertFalse(tab(again, 1).contains("|Price: 30|"));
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

    /** The texts shown on a tab of "My tickets", each between bars. */
    static String tab(ActivitesOrderListActivity list, int index) {
        ((ViewPager) list.findViewById(R.id.tab_viewpage)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        View page = page(list, index);
        StringBuilder out = new StringBuilder("|");
        if (page != null) texts(page, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @SuppressWarnings("unchecked")
    private static View page(ActivitesOrderListActivity list, int index) {
        return ((List<Fragment>) ReflectionHelpers.getField(list, "fragments2")).get(index).getView();
    }

    private static RecyclerView rows(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
