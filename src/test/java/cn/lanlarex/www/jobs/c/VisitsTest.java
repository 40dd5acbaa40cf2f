package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.MyBillActivity;
import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;
import cn.lanlarex.www.ui.personal.activity.PlaceOrderActivity;
import okhttp3.FormBody;
import okhttp3.Request;

/** C6 my site visits and place bookings, C10 my bills: the routes open the lists with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void myVisitShowsWithItsEntryCode() throws Exception {
        MainActivity main = signedIn();
        // Adding 86,400,000 ms (one day) to now gives tomorrow's date in the default time zone,
        // formatted with zero-padded month and day.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        // The visit form (a web page) posts the booking with the member's session.
        RetrofitManager.getInstance().retrofit.callFactory().newCall(new Request.Builder()
                .url(server.server().baseUrl() + "workstageVisit/save")
                .post(new FormBody.Builder().add("workstageId", "1").add("visitDate", day).add("visitHour", "15:00").build())
                .build()).execute().close();
        UrlRouter.getInstance().openUri(main, "lanlarex://bookingVisitList");
        // The router only records the start, so the activity is built from that captured intent to
        // receive the route's extras.
        MyOrderActivity visits = Robolectric.buildActivity(MyOrderActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // Laying out the decor view on each poll lets list rows be created; the wait ends once a
        // shown TextView reads exactly 100000.
        AppServer.await(() -> hasText(laidOut(visits.getWindow().getDecorView()), "100000"));
        // No new layout happens here: the tree laid out by the last poll is searched for the
        // posted date and hour joined by a space.
        assertTrue(hasText(visits.getWindow().getDecorView(), day + " 15:00"));

        UrlRouter.getInstance().openUri(main, "lanlarex://myBookings");
        Robolectric.buildActivity(PlaceOrderActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // Only the list request is checked; the booking screen's content is not inspected.
        AppServer.await(() -> server.server().requestLog().contains("GET placeOrder/getPlaceOrderListJson"));
    }

    @Test
    public void myBillShowsItsThreeRows() throws Exception {
        MainActivity main = signedIn();
        // A lease of 2 desks (1,200 a month each) for 3 months: three monthly cycles of 2,400.
        RetrofitManager.getInstance().retrofit.callFactory().newCall(new Request.Builder()
                .url(server.server().baseUrl() + "leaseOrder/createOrder?workStageId=1&count=2&months=3").build()).execute().close();
        UrlRouter.getInstance().openUri(main, "lanlarex://bill");
        MyBillActivity bill = Robolectric.buildActivity(MyBillActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        TextView total = bill.findViewById(R.id.tv_my_bill_total);
        // Three cycles of 2,400 give 7,200, shown with two decimals.
        AppServer.await(() -> total.getText().toString().equals("7200.00"));
        TextView cash = bill.findViewById(R.id.view_bill_cash).findViewById(R.id.tv_my_bill_name);
        // The actual text is passed as the failure message, so a wrong label appears in the
        // report.
        assertTrue(cash.getText().toString(), cash.getText().toString().equals(bill.getString(R.string.my_bill_list_cash)));
        // Choosing the second cycle shows its dates.
        TextView cycle = bill.findViewById(R.id.tv_my_bill_cycle);
        String first = cycle.getText().toString();
        // The click opens a dialog listing the cycles; item position 1 in that list is the second
        // cycle, counting from zero.
        cycle.performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
        // The test fails if the first label was empty, since a change from an empty label would
        // prove nothing.
        assertTrue(first, !first.isEmpty() && !cycle.getText().toString().equals(first));
    }

    /**
     * setup() runs the main screen through create, start, resume and visible before signing in
     * with the test account number.
     */
    private MainActivity signedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        return main;
    }

    private static View laidOut(View root) {
        // Exact 1080 by 1920 specs and a matching layout give the tree real sizes, so lists that
        // create rows only during layout have children to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static boolean hasText(View v, String text) {
        // isShown also requires every ancestor to be visible, so hidden text never counts, and the
        // match is exact rather than a substring.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first and returns at the first match; it returns false only
                // after every child has been searched.
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
