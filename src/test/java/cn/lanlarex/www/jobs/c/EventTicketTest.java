package cn.lanlarex.www.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderListActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderPayNowActivity;
import cn.lanlarex.www.ui.activitys.order.ActivitiesOrderConfirmActivity;
import cn.lanlarex.www.ui.feed.activity.AllEventActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utility.WebFragment;

/**
 * C8: from "All events" (Community, Feed) a member opens an event's own page and books its tickets (the page's
 * bookingTickets buttons), a priced one that goes to payment and a free one; the feed's event carousel opens an
 * event's page; "My tickets" shows each ticket, a row as high as its content, with its event and price under the
 * tab of its paid state.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bookTicketsFromAllEventsThenPay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // Community, Feed: the event carousel's cards show, and a card opens its event's page.
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        AppServer.await(() -> main.findViewById(R.id.recyclerView2) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerView2)).getChildCount() > 0);
        AppServer.tap(((RecyclerView) main.findViewById(R.id.recyclerView2)).getChildAt(0));
        assertEquals(server.server().baseUrl() + "activity/h5Detail?id=1",
                Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // All events: event 2's page asks for ticket 21 (30.00) through the app's route.
        AllEventActivity all = Robolectric.buildActivity(AllEventActivity.class).setup().get();
        Intent payNow = book(eventPage(all, 2), 21);
        String orders = server.server().snapshot("ticketOrders");
        assertTrue(orders, orders.contains("\"ticketId\":21,\"payAmount\":30.00") && orders.contains("\"orderStatus\":0"));
        ActivitesOrderPayNowActivity pay = Robolectric.buildActivity(ActivitesOrderPayNowActivity.class, payNow).setup().get();
        AppServer.await(() -> ((TextView) pay.findViewById(R.id.activities_ticket_infos_name)).length() > 0);
        // The pay screen names the amount due and each pay way once, and captions the order's time and id.
        StringBuilder screen = new StringBuilder("|");
        texts(pay.getWindow().getDecorView(), screen);
        for (String once : new String[] {"Amount due", "Alipay", "WeChat Pay"}) {
            assertEquals(screen.toString(), screen.indexOf(once), screen.lastIndexOf(once));
        }
        assertTrue(screen.toString(), screen.indexOf("|Order time|") >= 0 && screen.indexOf("|Order ID|" + payNow.getStringExtra("orderId") + "|") >= 0);
        // No blank band above "Amount due": the order block ends with the ticket's picture.
        View picture = pay.findViewById(R.id.activites_ticket_infos_img);
        assertEquals(pay.findViewById(R.id.order_pay_meet_layout).getHeight(), picture.getBottom() + ((View) picture.getParent()).getTop());
        AppServer.tap(pay.findViewById(R.id.order_payment_submit));
        // The payment stand-in answers unpaid: the failure dialog offers my ticket orders.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(server.server().requestLog().contains("GET pay/activityPayment"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(ActivitesOrderListActivity.class.getName(), open.getComponent().getClassName());
        // A free ticket (11) of event 1: the stand-in stores it as claimed.
        book(eventPage(all, 1), 11);
        assertTrue(server.server().snapshot("ticketOrders"), Pattern.compile("\"ticketId\":11,\"payAmount\":0.00,[^}]*\"orderStatus\":1")
                .matcher(server.server().snapshot("ticketOrders")).find());

        // My tickets: the unpaid ticket, with its event and price, is under "Awaiting payment" (tab 1), not "Paid"
        // (tab 2); each row is as high as its content, not the whole list.
        ActivitesOrderListActivity list = Robolectric.buildActivity(ActivitesOrderListActivity.class, open).setup().get();
        AppServer.await(() -> tab(list, 1).contains("Design review night"));
        String waiting = tab(list, 1);
        assertTrue(waiting, waiting.contains("|Standard|") && waiting.contains("|Price: 30|") && waiting.contains("|Awaiting payment|"));
        // Its pay control says so and opens the pay screen.
        assertTrue(waiting, waiting.contains("|Pay now|"));
        View row = rows(page(list, 1)).getChildAt(0);
        // The ticket's label names the ticket, the event's label the event.
        assertEquals("Standard", ((TextView) row.findViewById(R.id.activites_ticket_name)).getText().toString());
        assertEquals("Design review night", ((TextView) row.findViewById(R.id.activity_name)).getText().toString());
        AppServer.tap(row.findViewById(R.id.activites_ticket_pay));
        AppServer.await(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(ActivitesOrderPayNowActivity.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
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
        assertTrue(tab(again, 2), tab(again, 2).contains("|Price: 30|") && tab(again, 2).contains("|Paid|") && !tab(again, 2).contains("|Pay now|"));
        assertFalse(tab(again, 1).contains("|Price: 30|"));
    }

    /** The events list's button for the event opens the event's own page in a WebActivity. */
    private static WebActivity eventPage(AllEventActivity all, int id) throws Exception {
        WebFragment list = (WebFragment) all.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        list.getAndroidJsInterface().navigateTo(button(list.getArguments().getString("url"), "activity/h5Detail?id=" + id));
        return Robolectric.buildActivity(WebActivity.class, Shadows.shadowOf(all).getNextStartedActivity()).setup().get();
    }

    /** Books the ticket through the event page's button and the confirm page; returns what the confirm page opens (payment). */
    private static Intent book(WebActivity page, int ticketId) throws Exception {
        page.getWebFragment().getAndroidJsInterface().navigateTo(
                button(page.getWebFragment().getArguments().getString("url"), "bookingTickets?ticketId=" + ticketId));
        AppServer.await(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        ActivitiesOrderConfirmActivity confirm = Robolectric.buildActivity(ActivitiesOrderConfirmActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(confirm.findViewById(R.id.head_view_back).isShown());
        // No empty band between the price and the pay ways.
        assertEquals(0, confirm.findViewById(R.id.activites_ticket_infos).getHeight());
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        AppServer.tap(confirm.findViewById(R.id.order_payment_submit));
        AppServer.await(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        return Shadows.shadowOf(confirm).getNextStartedActivity();
    }

    /** What the page's button that opens the target hands the app's bridge (window.androidJsInterface.navigateTo). */
    private static String button(String page, String target) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(page).openConnection();
        con.setRequestProperty("Accept", "text/html");
        String html = new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher button = Pattern.compile("bridge\\(\"navigateTo\",(\\{\"url\":\"[^\"]*" + Pattern.quote(target) + "[&\"][^}]*})\\)").matcher(html);
        assertTrue(html, button.find());
        return button.group(1);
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
