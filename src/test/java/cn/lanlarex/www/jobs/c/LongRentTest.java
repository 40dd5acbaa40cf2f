/*
 * Drives long-term desk rental under Robolectric against the AppServer rule's local server. The
 * first test opens the confirm screen from a route, submits the lease and picks a payment method
 * on the pay screen. It then closes that screen unpaid and finds the order listed. The second test
 * makes a lease from an intent, marks it paid on the server and files a full cancel request. It
 * reads the request back from the server snapshot and from the cancel-request list. The third test
 * checks the company picker. The helpers find nested fragments and their own lists, lay them out
 * at 1080×1920 and read label rows as the words a user sees.
 */
package cn.lanlarex.www.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.buy.activity.ApplyCancelRentActivity;
import cn.lanlarex.www.ui.buy.activity.CancelRentListActivity;
import cn.lanlarex.www.ui.buy.activity.CancelRentListFragment;
import cn.lanlarex.www.ui.buy.activity.CancelRentSuccessActivity;
import cn.lanlarex.www.ui.buy.activity.LongRentDeskOrderConfirmActivity;
import cn.lanlarex.www.ui.buy.activity.LongRentDeskOrderListActivity;
import cn.lanlarex.www.ui.buy.activity.LongRentDeskSelectCompanyActivity;
import cn.lanlarex.www.ui.buy.activity.LongRentDeskStatusOrderListFragment;
import cn.lanlarex.www.ui.buy.activity.RentLongPayActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utils.DownDialog;

/** C4: rent desks long-term from the route; cancel a rental from the long-rent order list. */
@RunWith(RobolectricTestRunner.class)
public class LongRentTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void rentFromRouteUnpaidOrderIsListed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // The route's query carries the hub, the desk count and the month count. The 7200 awaited
        // below is 2 desks × 1,200 × 3 months.
        UrlRouter.getInstance().openUri(main, "lanlarex://longRentDeskConfirmOrder?workStageId=1&count=2&months=3");
        LongRentDeskOrderConfirmActivity confirm = Robolectric.buildActivity(LongRentDeskOrderConfirmActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        TextView total = confirm.findViewById(R.id.tv_total_price);
        // The server prices 2 fixed desks (1,200 a month each) for 3 months.
        AppServer.await(() -> total.getText().toString().contains("7200"));
        // The title row with Back; the total beside its caption and currency.
        assertTrue(confirm.findViewById(R.id.head_title).isShown() && confirm.findViewById(R.id.head_view_back).isShown());
        // row joins the texts of the value's row with single spaces. This expects the caption, the
        // currency sign and the amount as that row's children, in that order.
        assertEquals("Total ¥ 7200", row(confirm, R.id.tv_total_price));
        confirm.findViewById(R.id.tv_submit).performClick();
        // Submitting starts the pay screen after the server answers, so the test polls with peek
        // and leaves the intent queued.
        AppServer.await(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        Intent payIntent = Shadows.shadowOf(confirm).getNextStartedActivity();
        RentLongPayActivity pay = Robolectric.buildActivity(RentLongPayActivity.class, payIntent).setup().get();
        // 2400 is one month of the 7,200 total, 7,200 / 3 months.
        AppServer.await(() -> ((TextView) pay.findViewById(R.id.should_pay_money)).getText().toString().contains("2400"));
        // Its title stands above the rows.
        TextView payTitle = (TextView) ((ViewGroup) pay.findViewById(R.id.close).getParent()).getChildAt(0);
        assertTrue(payTitle.isShown() && payTitle.getText().toString().equals(pay.getString(R.string.long_rent_pay_title)));
        // "Change the payment method" offers Alipay and WeChat Pay; the pick shows as the pay way.
        AppServer.tap(pay.findViewById(R.id.tv_change_pay_way));
        // The latest dialog shown is the payment-way sheet opened by the tap above.
        DownDialog ways = (DownDialog) ShadowDialog.getLatestDialog();
        assertTrue(ways.isShowing());
        ListView items = ways.findViewById(R.id.list);
        // The sheet reads from the top: its title, the ways, then Cancel.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View title = ways.findViewById(R.id.uw_down_dialog_title);
        View cancel = ways.findViewById(R.id.cancel);
        // The three tops make up the failure message, so a wrong order shows where each part
        // landed.
        assertTrue(top(title) + " " + top(items) + " " + top(cancel), title.isShown() && top(title) < top(items) && top(items) < top(cancel));
        // A fresh view for position 0 is passed with position 0 and id 0, which picks the first
        // way; Alipay is then expected as the pay type.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertEquals(pay.getString(R.string.alipay), ((TextView) pay.findViewById(R.id.pay_type)).getText().toString());
        // Each value shows beside the caption that says what it is: the first month of the lease is due.
        assertEquals("Amount due 2400.00", row(pay, R.id.should_pay_money));
        assertTrue(row(pay, R.id.pay_circle), row(pay, R.id.pay_circle).matches("Lease period \\d{4}-\\d\\d-\\d\\d to \\d{4}-\\d\\d-\\d\\d"));
        assertEquals("Amount to pay 2400.00", row(pay, R.id.pay_total));
        assertEquals("Amount paid 0.00", row(pay, R.id.pay_yet));
        assertEquals("Payment method Alipay", row(pay, R.id.pay_type));
        TextView payNow = pay.findViewById(R.id.tv_pay_now);
        assertEquals(pay.getString(R.string.lbl_pay_now), payNow.getText().toString());
        AppServer.tap(payNow);
        // The pay request must reach the server before the screen is closed, or closing could race
        // the payment answer.
        AppServer.await(() -> server.server().requestLog().contains("GET leaseOrder/pay"));
        // The payment stand-in answers unpaid; the user closes the pay screen.
        AppServer.tap(pay.findViewById(R.id.close));
        assertTrue(pay.isFinishing());
        // Robolectric does not pass results back between activities built by hand, so
        // RESULT_CANCELED with no data is handed to the confirm screen. The confirm screen then
        // starts the order list.
        Shadows.shadowOf(confirm).receiveResult(payIntent, Activity.RESULT_CANCELED, null);
        Intent next = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(LongRentDeskOrderListActivity.class.getName(), next.getComponent().getClassName());
        View row = firstRow(Robolectric.buildActivity(LongRentDeskOrderListActivity.class, next).setup().get());
        // Commas are stripped so a grouped amount such as 7,200 still matches.
        assertTrue(((TextView) row.findViewById(R.id.tv_order_amount)).getText().toString().replace(",", "").contains("7200"));
        assertEquals(confirm.getString(R.string.order_list_wait_state), ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void cancelRequestGivesTheDesksBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // Builds the confirm screen from an intent instead of the route, for 2 desks over 2
        // months.
        Intent lease = new Intent(main, LongRentDeskOrderConfirmActivity.class)
                .putExtra("workStageId", "1").putExtra("count", "2").putExtra("months", "2");
        LongRentDeskOrderConfirmActivity confirm = Robolectric.buildActivity(LongRentDeskOrderConfirmActivity.class, lease).setup().get();
        // Submitting before the amount request is answered could send the order without a price,
        // so the test waits for it.
        AppServer.await(() -> server.server().requestLog().contains("GET leaseOrder/computeAmount"));
        confirm.findViewById(R.id.tv_submit).performClick();
        AppServer.await(() -> server.server().snapshot("leaseOrders").contains("orderNo"));
        // The order number is read from the server's lease snapshot; markOrderPaid must then
        // return true for that number.
        Matcher no = Pattern.compile("\"orderNo\":\"(\\w+)\"").matcher(server.server().snapshot("leaseOrders"));
        assertTrue(no.find());
        assertTrue(server.server().markOrderPaid(no.group(1)));

        LongRentDeskOrderListActivity orders = Robolectric.buildActivity(LongRentDeskOrderListActivity.class).setup().get();
        // On the paid lease, the row's action button starts the cancel request screen.
        firstRow(orders).findViewById(R.id.tv_order_action).performClick();
        Intent applyIntent = Shadows.shadowOf(orders).getNextStartedActivity();
        ApplyCancelRentActivity apply = Robolectric.buildActivity(ApplyCancelRentActivity.class, applyIntent).setup().get();
        // The lease list and the cancel request each have Back in their title row.
        assertTrue(orders.findViewById(R.id.head_view_back).isShown() && apply.findViewById(R.id.head_view_back).isShown());
        // Cancel-all gives back every desk. The account row then starts a picker, whose result is
        // handed back with an account number, name and bank.
        AppServer.tap(apply.findViewById(R.id.tv_cancel_all));
        apply.findViewById(R.id.account_layout).performClick();
        Shadows.shadowOf(apply).receiveResult(Shadows.shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("accountNo", "6222000011112222").putExtra("accountName", "Lee").putExtra("bankName", "Bank"));
        ((EditText) apply.findViewById(R.id.ev_reason)).setText("Moving out");
        // ButterKnife lets the next click through once the main looper has run.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AppServer.tap(apply.findViewById(R.id.submit_apply));
        AppServer.await(() -> Shadows.shadowOf(apply).peekNextStartedActivity() != null);
        Intent done = Shadows.shadowOf(apply).getNextStartedActivity();
        assertEquals(CancelRentSuccessActivity.class.getName(), done.getComponent().getClassName());
        // Every desk went back: the lease is cancelled and the request waits for review.
        String leases = server.server().snapshot("leaseOrders");
        // The snapshot is the failure message, so a mismatch prints every stored field.
        assertTrue(leases, leases.contains("\"leftCount\":0") && leases.contains("\"orderStatus\":6")
                && leases.contains("\"refundType\":2") && leases.contains("\"status\":1"));
        // The success screen leads to the cancel requests, which list the desks given back.
        CancelRentSuccessActivity success = Robolectric.buildActivity(CancelRentSuccessActivity.class, done).setup().get();
        success.findViewById(R.id.tv_list).performClick();
        CancelRentListActivity requests = Robolectric.buildActivity(CancelRentListActivity.class,
                Shadows.shadowOf(success).getNextStartedActivity()).setup().get();
        // The first fragment of the request screen is taken to be the list.
        CancelRentListFragment list = (CancelRentListFragment) requests.getSupportFragmentManager().getFragments().get(0);
        AppServer.await(() -> list.getAdapter().getDataCount() > 0);
        RecyclerView rows = rowsOf(list.getView(), list.getAdapter());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Fixed desk", ((TextView) rows.findViewById(R.id.rent_order_detail_item_title)).getText().toString());
        // The request's id stands beside the caption that names it.
        Matcher request = Pattern.compile("\"refunds\":\\[\\{\"id\":(\\d+)").matcher(leases);
        assertTrue(leases, request.find());
        // The caption and the number are joined with a space, so the pair must read exactly as one
        // phrase.
        assertEquals("Request ID " + request.group(1), ((TextView) rows.findViewById(R.id.rent_hour_order_text)).getText() + " "
                + ((TextView) rows.findViewById(R.id.order_number_text)).getText());
        // Its kind is named as the stand-in names lease type 1.
        assertEquals("Fixed desk", ((TextView) rows.findViewById(R.id.rent_station_type)).getText().toString());
        // The desk row ends with its count (x2): no empty band before Total.
        View count = rows.findViewById(R.id.rent_order_detail_item_num);
        // The count's bottom meeting its parent's height means no space is left below it inside
        // that parent.
        assertEquals(count.getBottom(), ((View) count.getParent()).getHeight());
    }

    /** Reopened with the company picked before, the company picker lists the user's companies and returns the tapped one. */
    @Test
    public void companyPickerOpensWithAPickedCompany() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // An empty CompanyVo is passed as the company picked before, which sets the picker's
        // reopened state.
        Intent pick = new Intent(main, LongRentDeskSelectCompanyActivity.class).putExtra("companySelect", new CompanyVo());
        LongRentDeskSelectCompanyActivity picker = Robolectric.buildActivity(LongRentDeskSelectCompanyActivity.class, pick).setup().get();
        // The first RecyclerView found depth-first in the window is taken as the company list.
        RecyclerView rows = find(picker.getWindow().getDecorView(), RecyclerView.class);
        AppServer.await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The company picked before is ticked: the tick shows, selected, with a look for that state.
        android.widget.ImageView tick = rows.getChildAt(0).findViewById(R.id.order_company_radio);
        // A stateful drawable changes look with the selected state, so the tick shows as picked.
        assertTrue(tick.isShown() && tick.isSelected() && tick.getDrawable().isStateful());
        rows.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns the tapped company under the CompanyVo extra before finishing.
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getParcelableExtra("CompanyVo") != null);
    }

    /** The words a user reads on the row of the screen that shows the given value, each on screen with room. */
    static String row(Activity activity, int valueId) {
        // Every child of the value's parent is cast to TextView, so a row holding any other view
        // type fails with a ClassCastException.
        ViewGroup row = (ViewGroup) activity.findViewById(valueId).getParent();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView text = (TextView) row.getChildAt(i);
            // Each text must be shown, have width and have a visible rectangle on screen; an empty
            // or clipped label fails here.
            assertTrue(text.isShown() && text.getWidth() > 0 && text.getGlobalVisibleRect(new Rect()));
            words.append(i == 0 ? "" : " ").append(text.getText());
        }
        return words.toString();
    }

    /** Where the view starts down its window. */
    private static int top(View view) {
        // getLocationInWindow fills x then y, so index 1 is the top edge in window pixels.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The first row of the "all" tab of the long-rent order list, laid out. */
    private static View firstRow(LongRentDeskOrderListActivity activity) throws Exception {
        // list(activity) is called again on each poll because the fragment may not exist yet; the
        // wait ends once it has a view and data.
        AppServer.await(() -> list(activity) != null && list(activity).getAdapter().getDataCount() > 0);
        RecyclerView rows = rowsOf(list(activity).getView(), list(activity).getAdapter());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Only children holding a status text count as order rows, so headers and other views are
        // skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.tv_order_status) != null) return rows.getChildAt(i);
        }
throw new AssertionError("no order row");
    }

    /**
     * The order fragments live in child fragment managers. Only the tab with index 0 that already
     * has a view is returned; otherwise the result is null.
     */
    private static LongRentDeskStatusOrderListFragment list(LongRentDeskOrderListActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof LongRentDeskStatusOrderListFragment && child.getArguments().getInt("index") == 0
                        && child.getView() != null) {
                    return (LongRentDeskStatusOrderListFragment) child;
                }
            }
        }
        return null;
    }

    /** The fragment's own list (its empty-list view may hold another RecyclerView). */
    private static RecyclerView rowsOf(View view, RecyclerView.Adapter adapter) {
        // Matches by adapter identity, so the empty-list view's own RecyclerView is skipped; it
        // returns null when nothing matches.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rowsOf(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view of the given class, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
