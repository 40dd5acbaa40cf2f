/*
 * Drives hot-desk booking under Robolectric against the local server held by the AppServer rule.
 * The first test books a desk from the route, submits it unpaid and follows the dialog to the
 * order list. It checks the tabs of that list both before and after the server marks the order
 * paid. The second test cancels the custom-date picker and checks the selected date. Each screen
 * is built from the intent the previous one started, so the steps must run in screen order; rows
 * and listOf find and lay out a tab's order rows.
 */
package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.ShortRentDeskActivity;
import cn.lanlarex.www.ui.buy.activity.StationOrderListFragment;
import cn.lanlarex.www.ui.buy.activity.StationOrderListFragment2;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.station.StationOrderConfirmActivity;

/** C3: book a hot desk for a day from the route and pay for it. */
@RunWith(RobolectricTestRunner.class)
public class HotDeskTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void bookTomorrowsDeskUnpaidLeadsToOrderList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://bookingStation");
        ShortRentDeskActivity list = Robolectric.buildActivity(ShortRentDeskActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.rent_station_header_time)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView rows = list.findViewById(R.id.meetingRoomRecyclerView);
        // Two getStationList requests are counted, one from the opening load and one after the tab
        // click, so the single row checked comes from the reload and not from the first answer.
        AppServer.await(() -> server.server().requestLog().stream().filter(r -> r.endsWith("getStationList")).count() == 2
                && rows.getAdapter().getItemCount() == 1);
        // Nothing lays this list out on its own in the test, so measuring and laying it out at
        // 1080×1920 is what binds and attaches the row that getChildAt(0) reads.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        // The default city (code 110000) lists the seed hub's desks at their day price.
        assertEquals("¥68", ((TextView) row.findViewById(R.id.rent_station_item_money)).getText().toString());
        row.findViewById(R.id.rent_station_button).performClick();
        // Peek polls without taking the intent, so getNextStartedActivity below still finds it
        // queued.
        AppServer.await(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        StationOrderConfirmActivity confirm = Robolectric.buildActivity(StationOrderConfirmActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // Waiting for the amount request before ticking the agreement and submitting means the
        // order is placed with a computed price.
        AppServer.await(() -> server.server().requestLog().contains("GET rentSation/computeAmount"));
        confirm.findViewById(R.id.cb_order_confirm_protocol).performClick();
        confirm.findViewById(R.id.order_payment_submit).performClick();
        // The payment stand-in answers unpaid: the failure dialog offers the order list.
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String orders = server.server().snapshot("stationOrders");
        // The snapshot doubles as the failure message; count 1 and payAmount 68.00 tie the stored
        // order to the ¥68 row booked above.
        assertTrue(orders, orders.contains("\"count\":1") && orders.contains("\"payAmount\":68.00")
                && orders.contains("\"orderStatus\":1"));
        // The negative button is the one that leads to the order list; idling the looper runs any
        // posted start before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, next.getIntExtra("order_cate", -1));

        // The hot-desk tabs (0 all, 1 awaiting payment, 2 paid): the unpaid order with its pay actions.
        OrderListActivity unpaid = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        assertEquals(0, rows(unpaid, 2).size());
        assertEquals(1, rows(unpaid, 0).size());
        View order = rows(unpaid, 1).get(0);
        assertEquals(unpaid.getString(R.string.order_pay_wait_state), ((TextView) order.findViewById(R.id.order_pay_wait)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.rent_hour_order_pay_lay).getVisibility());
        // Once paid it is listed under "paid" with its text and without the pay actions.
        assertTrue(server.server().markOrderPaid("1"));
        OrderListActivity paid = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        assertEquals(0, rows(paid, 1).size());
        assertEquals(1, rows(paid, 0).size());
        order = rows(paid, 2).get(0);
        assertEquals("Paid", ((TextView) order.findViewById(R.id.order_pay_wait)).getText().toString());
        assertEquals(View.GONE, order.findViewById(R.id.rent_hour_order_pay_lay).getVisibility());
    }

    @Test
    public void cancelledDatePickKeepsARealDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrlRouter.getInstance().openUri(main, "lanlarex://bookingStation");
        ShortRentDeskActivity list = Robolectric.buildActivity(ShortRentDeskActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The custom date tab opens the date picker; Cancel closes it without a date.
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.rent_station_header_time)).getChildAt(0)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog only exists after the looper idles, so the idle above must come first.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Back on today's tab, the list and a tapped desk are asked for today.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), list.getSelectedDate());
    }

    /** Opens a tab of the hot-desk order list and returns its order rows once the list has loaded. */
    private static List<View> rows(OrderListActivity orders, int tab) throws Exception {
        // The desk-order fragment is attached after setup, so the helper waits for it among the
        // top-level fragments before searching.
        AppServer.await(() -> orders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof StationOrderListFragment));
        StationOrderListFragment desks = (StationOrderListFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StationOrderListFragment).findFirst().get();
        ViewPager pager = desks.getView().findViewById(R.id.order_list_cate_vp);
        // Passing false skips the smooth scroll, so the page switches at once instead of during an
        // animation.
        pager.setCurrentItem(tab, false);
        StationOrderListFragment2 page = (StationOrderListFragment2) ((OrderPagerAdapter) pager.getAdapter()).getItem(tab);
        // endReached marks that the page has stopped loading, so getDataCount is final; an empty
        // tab must also reach it, or this wait never returns.
        AppServer.await(() -> page.getView() != null && page.getAdapter() != null && page.getAdapter().endReached);
        RecyclerView list = listOf(page.getView(), page.getAdapter());
        // Laying out the whole window, not just the list, sizes the pager page that holds the list
        // so its rows are attached.
        View screen = orders.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        List<View> out = new ArrayList<>();
        // Child i is taken as data row i; with only one or two orders, all of them fit in the
        // 1920-pixel height.
        for (int i = 0; i < page.getAdapter().getDataCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The list showing the given adapter (the empty-list view holds a list of its own). */
    private static RecyclerView listOf(View v, RecyclerView.Adapter<?> adapter) {
        // Depth-first search that matches by adapter identity, so the RecyclerView inside the
        // empty-list view is passed over; it returns null when no view in the tree carries that
        // adapter.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == adapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) v).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }
}
