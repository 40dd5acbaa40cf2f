package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ActivityRentOrderDetailBinding;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.RefundListActivity;
import cn.lanlarex.www.ui.buy.activity.RentRefundDetailActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderDetailActivity;
import cn.lanlarex.www.ui.station.RentOrderRefundApplyActivity;

/** C5: my orders — the list, an order's detail, cancelling it or asking for a refund. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public AppServer server = new AppServer();

    private MainActivity main;

    @Test
    public void cancelUnpaidRoomOrderFromTheList() throws Exception {
        AppServer.tap(detailBinding(openDetailOfNewOrder(false)).cancelOrderButton);
        confirmDialog();
        AppServer.await(() -> server.server().snapshot("meetingOrders").contains("\"orderStatus\":4"));
    }

    @Test
    public void askForRefundOfAPaidOrder() throws Exception {
        MeetingroomOrderDetailActivity detail = openDetailOfNewOrder(true);
        // Paid: no pay bar; the refund button opens the refund application.
        AppServer.tap(detailBinding(detail).refundButton);
        Intent apply = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(RentOrderRefundApplyActivity.class.getName(), apply.getComponent().getClassName());
        RentOrderRefundApplyActivity form = Robolectric.buildActivity(RentOrderRefundApplyActivity.class, apply).setup().get();
        form.findViewById(R.id.tv_apply).performClick();
        // Without a reason nothing is sent.
        assertTrue(server.server().snapshot("meetingOrders").contains("\"orderStatus\":1"));
        ((EditText) form.findViewById(R.id.et_reason)).setText("Plans changed");
        form.findViewById(R.id.tv_apply).performClick();
        AppServer.await(form::isFinishing);
        assertTrue(server.server().snapshot("meetingOrders").contains("\"orderStatus\":7"));
        // The refund list's meeting-room tab shows the refund with its amount (one hour of Maple).
        ActivityController<RefundListActivity> turned = Robolectric.buildActivity(RefundListActivity.class).setup();
        // Turning the phone builds the list again: it still shows one page, not a second one over the first.
        turned.recreate();
        RefundListActivity refunds = turned.get();
        assertEquals(1, refunds.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.refund_list_content).count());
        AppServer.await(() -> shown(refunds.getWindow().getDecorView(), "¥80"));
        // Its row opens the refund's detail: each value under its caption, no "GONE" for the rows it hides.
        View row = withText(refunds.getWindow().getDecorView(), "¥80");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AppServer.tap(row);
        Intent open = Shadows.shadowOf(refunds).getNextStartedActivity();
        assertEquals(RentRefundDetailActivity.class.getName(), open.getComponent().getClassName());
        RentRefundDetailActivity refund = Robolectric.buildActivity(RentRefundDetailActivity.class, open).setup().get();
        View screen = refund.getWindow().getDecorView();
        AppServer.await(() -> shown(screen, "¥80"));
        assertFalse(shown(screen, "GONE"));
        assertTrue(shown(screen, refund.getString(R.string.lbl_refund_number)));
    }

    /** Books Maple tomorrow 10-11 (paid or not), then opens it from the order list (route orderList). */
    private MeetingroomOrderDetailActivity openDetailOfNewOrder(boolean paid) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        Map<String, String> p = CommonParams.createCommonParams();
        p.put("meetingRoomId", "1");
        p.put("startTime", day + " 10:00");
        p.put("endTime", day + " 11:00");
        p.put("payWay", "1");
        p.put("payType", "1");
        final String[] created = new String[1];
        main.requestData(RentManager.getInstance().createOrderAndPay(p), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                created[0] = s;
            }
        });
        AppServer.await(() -> created[0] != null);
        if (paid) {
            assertTrue(server.server().markOrderPaid("1"));
        }
        UrlRouter.getInstance().openUri(main, "lanlarex://orderList");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The status tabs, laid out on the screen, show their words whole, each on one line, and take taps.
        AppServer.await(() -> list.findViewById(R.id.order_list_cate_tab) != null);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.order_list_cate_tab)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertTrue(MeetingRoomTest.whole(textOf(tabs.getChildAt(i))));
        }
        androidx.viewpager.widget.ViewPager pages = list.findViewById(R.id.order_list_cate_vp);
        AppServer.tap(tabs.getChildAt(4));
        assertEquals("Cancelled", textOf(tabs.getChildAt(4)).getText().toString());
        assertEquals(4, pages.getCurrentItem());
        AppServer.tap(tabs.getChildAt(0));
        assertEquals(0, pages.getCurrentItem());
        AppServer.await(() -> firstRow(list.getWindow().getDecorView()) != null);
        View row = firstRow(list.getWindow().getDecorView());
        // The row shows its words whole, each on one line.
        for (int id : new int[]{R.id.order_pay_wait, R.id.order_name_text, R.id.rent_hour_flow, R.id.rent_hour_time}) {
            assertTrue(MeetingRoomTest.whole(row.findViewById(id)));
        }
        // On the screen itself the row lies whole in the list, as wide as it; the list fills the page inside its
        // pull-to-refresh frame; the values stand beside their captions.
        row.getRootView().requestLayout();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View rows = (View) row.getParent();
        assertTrue(((View) rows.getParent()).getId() == R.id.refresh_layout && row.getHeight() <= rows.getHeight() && row.getWidth() == rows.getWidth());
        assertTrue(LongRentTest.row(list, R.id.order_number_text).startsWith("Order no. 1 "));
        assertEquals("Price ¥80/h Duration 1 h", LongRentTest.row(list, R.id.rent_hour_order_price_text));
        AppServer.tap(row);
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(MeetingroomOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        MeetingroomOrderDetailActivity activity = Robolectric.buildActivity(MeetingroomOrderDetailActivity.class, detail).setup().get();
        // The action buttons get their listeners once the detail has been shown.
        AppServer.await(() -> detailBinding(activity).cancelOrderButton.hasOnClickListeners());
        // The booked date and its weekday.
        String time = detailBinding(activity).meetInfo.timeText.getText().toString();
        String weekday = new SimpleDateFormat("EEEE", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        assertTrue(time, time.startsWith(day + " " + weekday + " 10:00–11:00"));
        // No refund yet: the refund block, with its time, stays hidden (no "1970-01-01" date).
        assertFalse(shown(activity.findViewById(android.R.id.content), "1970"));
        return activity;
    }

    private static ActivityRentOrderDetailBinding detailBinding(MeetingroomOrderDetailActivity detail) {
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the screen out and looks for a text shown on it that starts with the given one. */
    private static boolean shown(View v, String text) {
        return withText(v, text) != null;
    }

    private static View withText(View v, String text) {
        if (!(v.getParent() instanceof View)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text shown in the view. */
    private static TextView textOf(View v) {
        if (v instanceof TextView && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textOf(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first order row shown in the meeting-room list ("All" tab). */
    private static View firstRow(View v) {
        if (v.getParent() == null || !(v.getParent() instanceof View)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 1) {
            return ((RecyclerView) v).getChildAt(0);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstRow(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
