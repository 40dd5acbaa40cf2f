/*
 * Covers asking for a refund on a paid, shipped one-line order and then finding it in the refund
 * lists. Two of SKU 21 are ordered and marked paid and shipped on the server. The test opens the
 * order detail, checks that the line's row spans the list, opens the refund form, picks the first
 * reason and submits. The server must then store reason 1, and the form must close with RESULT_OK.
 * Next, the main screen's Personal tab and its order grid lead to the review list and the refund
 * list, whose shop fragment holds the single refund; its status screen must show the auditing
 * text, found by the shown helper.
 */
package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ApplyRefundActivity;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.RefundListActivity;
import cn.lanlarex.www.ui.buy.activity.ShopRefundActivity;
import cn.lanlarex.www.ui.buy.activity.ShopRefundFragment;
import cn.lanlarex.www.ui.buy.activity.ShopOrderDetailActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;

/** E5: from a shipped order's line (a row as wide as the order), a refund is asked with a reason and the screen reports back. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void refundOfOneLineIsAsked() throws Exception {
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, "13800000001");
        // Two of SKU 21 on one line, so the order has exactly one line to refund.
        int id = ShopOrders.place(host, "21_2");
        server.server().markOrderPaid(String.valueOf(id));
        server.server().markShopOrderShipped(id);

        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The user scrolls past the order's head to its first line.
        ShopOrders.await(() -> detail.findViewById(R.id.shop_order_rv) != null
                && ((RecyclerView) detail.findViewById(R.id.shop_order_rv)).getAdapter().getItemCount() > 2);
        ((RecyclerView) detail.findViewById(R.id.shop_order_rv)).scrollToPosition(1);
        // Waits for the refund button to be found and visible, after the scrolled-to position has
        // been bound.
        ShopOrders.await(() -> detail.findViewById(R.id.apply_for_refund) != null
                && detail.findViewById(R.id.apply_for_refund).getVisibility() == View.VISIBLE);
        // The line's row is as wide as the order's list.
        RecyclerView lines = detail.findViewById(R.id.shop_order_rv);
        // Widths are read only once layout has settled and position 1 has a holder; before that,
        // the sizes could be stale.
        ShopOrders.await(() -> !lines.isLayoutRequested() && lines.findViewHolderForAdapterPosition(1) != null);
        // The line's row must match the RecyclerView's own width.
        assertEquals(lines.getWidth(), lines.findViewHolderForAdapterPosition(1).itemView.getWidth());
        detail.findViewById(R.id.apply_for_refund).performClick();
        Intent ask = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyRefundActivity.class.getName(), ask.getComponent().getClassName());

        // Robolectric records the started intent but does not launch it, so the form is built from
        // that intent.
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class, ask).setup().get();
        // The one-line order is refunded whole: that choice's tick shows, selected, with a picture that changes with it.
        ImageView whole = refund.findViewById(R.id.apply_refund_entire_order);
        // A stateful drawable means the tick's picture follows the selected flag.
        assertTrue(whole.isShown() && whole.isSelected() && whole.getDrawable().isStateful());
        refund.findViewById(R.id.apply_refund_cause_layout).performClick();
        // ShadowDialog returns the latest dialog of any kind, which covers the reason picker.
        Dialog causes = ShadowDialog.getLatestDialog();
        ListView list = causes.findViewById(R.id.list);
        // Clicks the first reason in the list; the server check below expects it to be stored as
        // refundReason 1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Applies the choice on the main looper before submit reads it.
        ShadowLooper.idleMainLooper();
        refund.findViewById(R.id.apply_refund_submit).performClick();
        AppServer.await(() -> server.server().snapshot("shopRefunds").contains("\"refundReason\":1"));
        // Waits for the result dialog the form shows after the server answers.
        ShopOrders.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting that dialog must set RESULT_OK for the caller and finish the form.
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        assertTrue(refund.isFinishing());
        // Followed from the Personal tab's order grid, whose five cells show in one row: "To review" opens the
        // shop orders to review, "Refunds" the refunds, where the refund is listed and shows its state.
        cn.lanlarex.www.ui.main.MainActivity main = Robolectric.buildActivity(cn.lanlarex.www.ui.main.MainActivity.class).setup().get();
        // Index 4 of the tab widget is the Personal tab.
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4));
        android.widget.GridView cells = main.findViewById(R.id.ugift_gridView);
        // Cell 3 of the grid is "To review"; it must open the order list with order_status 4.
        AppServer.tap(cells.getChildAt(3));
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(4, review.getIntExtra("order_status", 0));
        // Three seconds of looper time pass, so the next tap is not dropped as a double tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // past the grid's double-tap guard
        AppServer.tap(cells.getChildAt(4));
        Intent after = shadowOf(main).getNextStartedActivity();
        assertEquals(RefundListActivity.class.getName(), after.getComponent().getClassName());
        RefundListActivity refunds = Robolectric.buildActivity(RefundListActivity.class, after).setup().get();
        // The refund list holds its pages as fragments, and the shop one is picked by type.
        ShopRefundFragment shop = (ShopRefundFragment) refunds.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopRefundFragment).findFirst().get();
        // Exactly one refund is expected: the one just asked for.
        ShopOrders.await(() -> shop.getAdapter() != null && shop.getAdapter().getDataCount() == 1);
        // Opens the first refund as a row tap would, starting its status screen.
        shop.onItemClick2(0);
        ShopRefundActivity state = Robolectric.buildActivity(ShopRefundActivity.class, shadowOf(refunds).getNextStartedActivity()).setup().get();
        // The auditing status must appear as visible text somewhere in the window.
        ShopOrders.await(() -> shown(state.getWindow().getDecorView(), state.getString(R.string.order_status_auditing)));
    }

    /** Lays the screen out and looks for a text shown on it. */
    private static boolean shown(View v, String text) {
        // Only the root, whose parent is not a View, is measured and laid out at an exact 1080 by
        // 1920, so sizes and visibility are set before the search; recursive calls skip this step.
        if (!(v.getParent() instanceof View)) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        // contentEquals accepts any CharSequence, so styled text still matches; a hidden TextView
        // never matches.
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            // Depth-first over the children, and the first match ends the search.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
