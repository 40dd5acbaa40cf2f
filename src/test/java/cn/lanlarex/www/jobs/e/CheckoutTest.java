package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.CookieHelper;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.testing.AppServer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.ShopAddressListActivity;
import cn.lanlarex.www.ui.buy.activity.ShopCouponListActivity;
import cn.lanlarex.www.ui.buy.activity.ShopInvoiceActivity;
import cn.lanlarex.www.ui.buy.activity.ShopNewAddressActivity;
import cn.lanlarex.www.ui.buy.activity.ShopOrderConfirmActivity;
import cn.lanlarex.www.ui.buy.activity.ShopOrderListFragment;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderAdapter;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.widget.SKUPopWin;

/** E2: the cart goes to the order screen, the coupon picker changes the order's coupon (another one, none), the invoice screen takes "No invoice", the address book takes new addresses (with a remark and without), moves the default mark and deletes one, the order is placed, the payment is not made (unpaid path); the cart lines and the order row show whole on the small screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void cartToOrderLeavesAnUnpaidOrder() throws Exception {
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).create();
        ShoppingCartActivity cart = controller.get();
        SignIn.as(cart, "13800000001");
        // What the product screen's SKU popup stores on "add to cart": the cart line and its tick.
        CartManager.getInstance().addCartItem("cart", 11, 2);
        SpHandleZutil.saveTickRecord(cart, 11);
        CartManager.getInstance().addCartItem("cart", 21, 1);
        SpHandleZutil.saveTickRecord(cart, 21);
        controller.start().resume().visible();
        TextView total = cart.findViewById(R.id.shop_tv_total_num);
        // Two products, a SKU each: 2 × 129 for the white lamp and 68 for the coffee, at the server's prices.
        AppServer.await(() -> total.getText().toString().contains("326"));
        // Each line shows its name, options, price and quantity stepper within the list's room on the small screen.
        RecyclerView lines = cart.findViewById(R.id.shop_rv);
        ShopOrders.await(() -> !lines.isLayoutRequested() && lines.getChildCount() > 0);
        for (int i = 0; i < lines.getChildCount(); i++) {
            View line = lines.getChildAt(i);
            for (int id : new int[]{R.id.shop_tv_name, R.id.shop_cart_sku_tv, R.id.shop_tv_price, R.id.shop_car_add_sub_view}) {
                assertTrue(line.findViewById(id).toString(), shownWithin(line.findViewById(id), lines));
            }
        }
        assertEquals(2, lines.getChildCount());
        // A finger on a line's name unticks that line, and a second tap ticks it again.
        fingerTap(cart, lines.getChildAt(0).findViewById(R.id.shop_tv_name));
        AppServer.await(() -> !total.getText().toString().contains("326"));
        fingerTap(cart, lines.getChildAt(0).findViewById(R.id.shop_tv_name));
        AppServer.await(() -> total.getText().toString().contains("326"));
        cart.findViewById(R.id.shop_bottom_btn_amount).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShopOrderConfirmActivity.class.getName(), next.getComponent().getClassName());

        ShopOrderConfirmActivity confirm = Robolectric.buildActivity(ShopOrderConfirmActivity.class, next).setup().get();
        TextView pay = confirm.findViewById(R.id.shop_order_confirm_pay_money);
        // 326 less the seed user's shop coupon of 15, picked for the order by itself.
        AppServer.await(() -> pay.getText().toString().equals("¥311"));
        // The title row (Back and the screen's name) lies at the top, above the address.
        Rect title = new Rect(), back = new Rect(), address = new Rect();
        assertTrue(confirm.findViewById(R.id.head_title).getGlobalVisibleRect(title)
                && confirm.findViewById(R.id.head_view_back).getGlobalVisibleRect(back)
                && confirm.findViewById(R.id.shop_order_confirm_userinfo).getGlobalVisibleRect(address));
        assertEquals(confirm.getString(R.string.order_affirm), ((TextView) confirm.findViewById(R.id.head_title)).getText().toString());
        assertTrue(title.bottom <= address.top && back.bottom <= address.top);
        // The coupon row opens the picker, which lists both shop coupons with the one in use marked; the other
        // one, then none, then the other again set the total.
        assertEquals(0, pickCoupon(confirm, 1));
        AppServer.await(() -> pay.getText().toString().equals("¥321"));
        assertEquals(1, pickCoupon(confirm, 1));
        AppServer.await(() -> pay.getText().toString().equals("¥326"));
        assertEquals(-1, pickCoupon(confirm, 1));
        AppServer.await(() -> pay.getText().toString().equals("¥321"));
        // The invoice row opens the invoice screen, whose Confirm with "No invoice" hands that choice back.
        AppServer.tap(confirm.findViewById(R.id.tv_order_receipt_info));
        Intent invoice = shadowOf(confirm).getNextStartedActivityForResult().intent;
        ShopInvoiceActivity noInvoice = Robolectric.buildActivity(ShopInvoiceActivity.class, invoice).setup().get();
        AppServer.tap(noInvoice.findViewById(R.id.shop_invoice_need_no));
        AppServer.tap(noInvoice.findViewById(R.id.head_right_layout));
        assertTrue(noInvoice.isFinishing());
        shadowOf(confirm).receiveResult(invoice, shadowOf(noInvoice).getResultCode(), shadowOf(noInvoice).getResultIntent());
        assertEquals(confirm.getString(R.string.shop_invoice_need_no), ((TextView) confirm.findViewById(R.id.tv_order_receipt_info)).getText().toString());
        // Submitting waits for the address check to say the order can be delivered.
        ShopOrders.await(() -> ReflectionHelpers.<Boolean>getField(confirm, "deliverable"));
        // The address row leads to the address book, whose "add" opens the new-address form; its Finish asks for what is missing.
        AppServer.tap(confirm.findViewById(R.id.shop_order_confirm_userinfo));
        ShopAddressListActivity book = Robolectric.buildActivity(ShopAddressListActivity.class,
                shadowOf(confirm).getNextStartedActivityForResult().intent).setup().get();
        AppServer.tap(book.findViewById(R.id.shop_address_add_tv));
        Intent add = shadowOf(book).getNextStartedActivityForResult().intent;
        ShopNewAddressActivity form = Robolectric.buildActivity(ShopNewAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.shop_new_address_name)).setText("Alex Morgan");
        ((EditText) form.findViewById(R.id.shop_new_address_phone)).setText("13800000001");
        AppServer.tap(form.findViewById(R.id.head_right));
        ShadowLooper.idleMainLooper();
        assertEquals(form.getString(R.string.shop_edit_address_empty_city),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // Picked at a hub, the address is the hub's; one is saved for a man with a remark, the next without one.
        AppServer.tap(form.findViewById(R.id.shop_new_address_male));
        String withRemark = pickHubAndSave(book, add, form, 0, "Leave it at the front desk");
        AppServer.tap(book.findViewById(R.id.shop_address_add_tv));
        add = shadowOf(book).getNextStartedActivityForResult().intent;
        form = Robolectric.buildActivity(ShopNewAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.shop_new_address_name)).setText("Alex Morgan");
        ((EditText) form.findViewById(R.id.shop_new_address_phone)).setText("13800000001");
        String withoutRemark = pickHubAndSave(book, add, form, 1, "");
        // The address book lists the seed address and both new ones, each row ending in its remark or in nothing.
        RecyclerView addresses = book.findViewById(R.id.shop_address_rv);
        AppServer.await(() -> addresses.getAdapter().getItemCount() == 3);
        assertEquals(withRemark, rowText(addresses, 1));
        assertTrue(withRemark, withRemark.endsWith(" 8 Garden Road, Garden District Leave it at the front desk"));
        assertEquals(withoutRemark, rowText(addresses, 2));
        assertTrue(withoutRemark, withoutRemark.endsWith(" 21 River Street, Riverside District"));
        // The seed address bears the default mark; "Use as default" on the second row moves the mark there,
        // and the server keeps that one as the default.
        assertTrue(row(addresses, 0).findViewById(R.id.shop_address_default).isSelected());
        assertEquals("1* 2 3", serverAddresses(server));
        TextView useAsDefault = row(addresses, 1).findViewById(R.id.shop_address_default);
        assertEquals(book.getString(R.string.lbl_use_as_default), useAsDefault.getText().toString());
        AppServer.tap(useAsDefault);
        AppServer.await(() -> row(addresses, 1).findViewById(R.id.shop_address_default).isSelected()
                && !row(addresses, 0).findViewById(R.id.shop_address_default).isSelected());
        assertEquals("1 2* 3", serverAddresses(server));
        // Delete on the last row asks first; its Delete removes the address from the book and from the server.
        TextView delete = row(addresses, 2).findViewById(R.id.shop_address_list_delete);
        assertEquals(book.getString(R.string.delete), delete.getText().toString());
        AppServer.tap(delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(book.getString(R.string.shop_address_list_delete), shadowOf(ask).getTitle().toString());
        AppServer.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AppServer.await(() -> addresses.getAdapter().getItemCount() == 2);
        assertEquals("1 2*", serverAddresses(server));
        assertEquals(withRemark, rowText(addresses, 1));
        // Edit on that row opens the form with the address and the man's box ticked in it.
        TextView edit = row(addresses, 1).findViewById(R.id.shop_address_list_edit);
        assertEquals(book.getString(R.string.edit), edit.getText().toString());
        AppServer.tap(edit);
        ShopNewAddressActivity editForm = Robolectric.buildActivity(ShopNewAddressActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("8 Garden Road, Garden District",
                ((TextView) editForm.findViewById(R.id.shop_new_address_address)).getText().toString());
        assertTrue(((CheckBox) editForm.findViewById(R.id.shop_new_address_male)).isChecked());
        // The terms tick, at the foot of the scrolling part, is ticked; the title row stays above it and
        // Place order, in the bottom bar, below it.
        AppServer.tap(confirm.findViewById(R.id.cb_order_confirm_protocol));
        Rect terms = new Rect(), place = new Rect();
        assertTrue(confirm.findViewById(R.id.orderConfirmProtocolView).getGlobalVisibleRect(terms)
                && confirm.findViewById(R.id.shop_order_confirm_submit).getGlobalVisibleRect(place)
                && confirm.findViewById(R.id.head_title).getGlobalVisibleRect(title));
        assertTrue(title.bottom <= terms.top && terms.bottom <= place.top);
        AppServer.tap(confirm.findViewById(R.id.shop_order_confirm_submit));
        // The app's own dialog, after the delete question and not the Alipay SDK's loading dialog (an AlertDialog too).
        AppServer.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest != ask && latest.getClass() == AlertDialog.class;
        });
        AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(confirm.getString(R.string.order_pay_failure), shadowOf(failure).getTitle().toString());
        // One order waits for payment; the bought line left the local cart.
        String order = server.server().snapshot("shopOrders");
        assertTrue(order, order.contains("\"couponCode\":\"SHOP5-0001\",\"addressId\":1") && order.contains("\"orderStatus\":1"));
        assertEquals(0, CartManager.getInstance().getTotalCount("cart"));
        // "Order list" opens the shop orders, whose "all" tab lists the new order.
        failure.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        ShopOrders.await(() -> allShopOrders(orders) != null && allShopOrders(orders).getDataCount() == 1);
        // The order's row is as wide as the list and shows its status whole; the empty list's picture, words
        // and Reload stay hidden while an order is listed.
        View tab = allShopOrdersTab(orders);
        RecyclerView list = tab.findViewById(R.id.order_info_list);
        ShopOrders.await(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(list.getWidth(), row.getWidth());
        TextView state = row.findViewById(R.id.shop_order_item_state);
        assertTrue(state.length() > 0 && shownWithin(state, list));
        for (int id : new int[]{R.id.uw_no_data_image, R.id.uw_no_data_text, R.id.no_network_blank_reload}) {
            assertFalse(tab.findViewById(id).isShown());
        }
    }

    /** E2: a cart line's options open the SKU popup; its Confirm keeps the line's quantity. */
    @Test
    public void editingACartLineKeepsItsQuantity() throws Exception {
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).create();
        ShoppingCartActivity cart = controller.get();
        SignIn.as(cart, "13800000001");
        CartManager.getInstance().addCartItem("cart", 11, 2);
        SpHandleZutil.saveTickRecord(cart, 11);
        controller.start().resume().visible();
        RecyclerView lines = cart.findViewById(R.id.shop_rv);
        ShopOrders.await(() -> !lines.isLayoutRequested() && lines.getChildCount() == 1);
        AppServer.tap(lines.getChildAt(0).findViewById(R.id.shop_cart_sku_tv));
        AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SKUPopWin);
        SKUPopWin options = (SKUPopWin) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppServer.tap(options.getContentView().findViewById(R.id.sku_confirm));
        AppServer.await(() -> !options.isShowing());
        // Still the two white lamps, not two more on top of them.
        assertEquals(2, CartManager.getInstance().getItemCount("cart", 11));
    }

    /**
     * From the order screen, opens the coupon picker, taps the row at the position and Confirm, and hands the
     * choice back. Answers the row marked on entry (-1 for none).
     */
    private static int pickCoupon(ShopOrderConfirmActivity confirm, int position) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the screen's guard against a second launch
        AppServer.tap(confirm.findViewById(R.id.shop_order_confirm_coupon));
        Intent open = shadowOf(confirm).getNextStartedActivityForResult().intent;
        ShopCouponListActivity picker = Robolectric.buildActivity(ShopCouponListActivity.class, open).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rent_hour_coupon_list);
        ShopOrders.await(() -> !rows.isLayoutRequested() && rows.getChildCount() == 2);
        Drawable.ConstantState on = picker.getDrawable(R.drawable.coupon_select).getConstantState();
        int marked = -1;
        for (int i = 0; i < 2; i++) {
            if (rows.getChildAt(i).findViewById(R.id.rent_hour_coupon_select).getBackground().getConstantState() == on) marked = i;
        }
        AppServer.tap(rows.getChildAt(position));
        AppServer.tap(picker.findViewById(R.id.head_right_layout));
        shadowOf(confirm).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return marked;
    }

    /** A finger's tap at the middle of the view, through the window. */
    private static void fingerTap(ShoppingCartActivity cart, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            cart.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The view shows whole (not cut) inside the list's visible area. */
    private static boolean shownWithin(View view, View list) {
        Rect room = new Rect(), shown = new Rect();
        return view.isShown() && list.getGlobalVisibleRect(room) && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight() && room.contains(shown);
    }

    /**
     * In the new-address form, picks the province and city at the index and the first hub there (the
     * hub's address fills the address), types the remark, saves, and hands the result back to the
     * address book. Answers the words the book's row should show after the place and address.
     */
    private static String pickHubAndSave(ShopAddressListActivity book, Intent add, ShopNewAddressActivity form,
                                         int index, String remark) throws Exception {
        AppServer.tap(form.findViewById(R.id.shop_new_address_city));
        RecyclerView regions = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        awaitRows(regions, index + 1);
        AppServer.tap(regions.getChildAt(index)); // the province
        awaitRows(regions, 1);
        AppServer.tap(regions.getChildAt(0)); // its city
        // The city's hubs follow "other address".
        awaitRows(regions, 2);
        AppServer.tap(regions.getChildAt(1));
        EditText remarkField = form.findViewById(R.id.shop_new_address_remark);
        AppServer.await(() -> remarkField.isShown());
        remarkField.setText(remark);
        String place = ((TextView) form.findViewById(R.id.shop_new_address_city)).getText().toString();
        String address = ((TextView) form.findViewById(R.id.shop_new_address_address)).getText().toString();
        AppServer.tap(form.findViewById(R.id.head_right));
        AppServer.await(form::isFinishing);
        shadowOf(book).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        return (place + " " + address + " " + remark).trim();
    }

    /** Waits until the picker's list has laid out its current rows, at least the count of them. */
    private static void awaitRows(RecyclerView regions, int count) throws Exception {
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return !regions.isLayoutRequested() && regions.getChildCount() >= count;
        });
    }

    /** The location words of the address book's row at the position, as shown once scrolled to. */
    private static String rowText(RecyclerView addresses, int position) throws Exception {
        return ((TextView) row(addresses, position).findViewById(R.id.shop_address_list_location)).getText().toString().trim();
    }

    /** The address book's row at the position, once scrolled to and laid out. */
    private static View row(RecyclerView addresses, int position) throws Exception {
        addresses.scrollToPosition(position);
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return !addresses.isLayoutRequested() && addresses.findViewHolderForAdapterPosition(position) != null;
        });
        return addresses.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The ids of the server's addresses in order, the default one followed by "*". */
    private static String serverAddresses(AppServer server) {
        StringBuilder out = new StringBuilder();
        for (JsonElement a : new JsonParser().parse(server.server().snapshot("addresses")).getAsJsonArray()) {
            JsonObject address = a.getAsJsonObject();
            out.append(out.length() > 0 ? " " : "").append(address.get("id").getAsInt())
                    .append(address.has("isDefault") && address.get("isDefault").getAsInt() == 1 ? "*" : "");
        }
        return out.toString();
    }

    /** The list adapter of the shop orders' "all" tab, once it shows. */
    static ShopOrderAdapter allShopOrders(OrderListActivity orders) {
        View tab = allShopOrdersTab(orders);
        return tab == null ? null : (ShopOrderAdapter) ((RecyclerView) tab.findViewById(R.id.order_info_list)).getAdapter();
    }

    /** The shop orders' "all" tab, once it shows. */
    private static View allShopOrdersTab(OrderListActivity orders) {
        for (Fragment shop : orders.getSupportFragmentManager().getFragments()) {
            if (!(shop instanceof ShopOrderListFragment)) continue;
            for (Fragment tab : shop.getChildFragmentManager().getFragments()) {
                if (tab.getArguments().getInt("index") == 0 && tab.getView() != null) {
                    return tab.getView();
                }
            }
        }
        return null;
    }

    /**
     * Under the free-delivery threshold (99) the coffee pays 10 for delivery; two lamps, over it, pay none and take
     * the coupon of 15. The order screen's Amount due, the placed order's payAmount and its detail agree; the detail
     * reads the coupon as "-¥15", as the quick-buy confirmation writes it, and shows no coupon row for the coffee.
     */
    @Test
    public void amountDueIsWhatTheOrderCharges() throws Exception {
        assertEquals("¥78 78 | 68 10  78", ShopOrders.checkout(server, checkoutOf(21, 1)));
        assertEquals("¥243 243 | 258 0 Coupon discount -¥15 243", ShopOrders.checkout(server, checkoutOf(11, 2)));
    }

    /** Puts the SKU's count in the cart, ticked, and taps the cart's checkout; answers the order screen it opens. */
    private static Intent checkoutOf(int skuId, int count) throws Exception {
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).create();
        ShoppingCartActivity cart = controller.get();
        SignIn.as(cart, "13800000001");
        CartManager.getInstance().addCartItem("cart", skuId, count);
        SpHandleZutil.saveTickRecord(cart, skuId);
        controller.start().resume().visible();
        RecyclerView lines = cart.findViewById(R.id.shop_rv);
        ShopOrders.await(() -> lines.getChildCount() == 1);
        cart.findViewById(R.id.shop_bottom_btn_amount).performClick();
        return shadowOf(cart).getNextStartedActivity();
    }

    @Test
    public void offShelfLineSaysSoAndGoesWithItsDelete() throws Exception {
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).create();
        ShoppingCartActivity cart = controller.get();
        SignIn.as(cart, "13800000001");
        // The notebook set is off the shelf and has no buying limit.
        CartManager.getInstance().addCartItem("cart", 11, 1);
        CartManager.getInstance().addCartItem("cart", 31, 1);
        controller.start().resume().visible();
        RecyclerView lines = cart.findViewById(R.id.shop_rv);
        // The lamp, the notebook set and "Clear invalid items" under them.
        ShopOrders.await(() -> lines.getChildCount() == 3);
        assertEquals(cart.getString(R.string.shop_stockLeft_off_shelf),
                ((TextView) lines.findViewById(R.id.tv_desc_invalid)).getText().toString());
        AppServer.tap(lines.findViewById(R.id.tv_invalid_delete));
        ShopOrders.await(() -> lines.getChildCount() == 1);
    }

    @Test
    public void lineOverTheBuyingLimitStopsTheCheckout() throws Exception {
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).create();
        ShoppingCartActivity cart = controller.get();
        SignIn.as(cart, "13800000001");
        // The lamp sells at most 5 per person.
        CartManager.getInstance().addCartItem("cart", 11, 6);
        SpHandleZutil.saveTickRecord(cart, 11);
        controller.start().resume().visible();
        TextView total = cart.findViewById(R.id.shop_tv_total_num);
        AppServer.await(() -> total.getText().toString().contains("774"));
        cart.findViewById(R.id.shop_bottom_btn_amount).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertEquals(cart.getString(R.string.shop_cart_good_count_limit),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
    }

    /** Deleting a ticked cart line takes it out of the web shop's cart cookie too, and its amount off the total. */
    @Test
    public void deletedLineLeavesTheWebCart() throws Exception {
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).create();
        ShoppingCartActivity cart = controller.get();
        SignIn.as(cart, "13800000001");
        CartManager.getInstance().addCartItem("cart", 11, 2);
        CartManager.getInstance().addCartItem("cart", 21, 1);
        SpHandleZutil.saveTickRecord(cart, 21);
        controller.start().resume().visible();
        RecyclerView lines = cart.findViewById(R.id.shop_rv);
        TextView total = cart.findViewById(R.id.shop_tv_total_num);
        ShopOrders.await(() -> lines.getChildCount() == 2 && total.getText().toString().contains("68"));
        AppServer.tap(cart.findViewById(R.id.shop_bottom_btn_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The lamps are left, unticked: nothing to pay.
        assertEquals(cart.getString(R.string.shopping_cart_rmb, "0"), total.getText().toString());
        assertEquals("11_2", CartManager.getInstance().getCartCookie("cart"));
        CookieHelper cookies = CookieHelper.getInstance();
        assertEquals("11_2", cookies.parseCookies(cookies.getCookieString(UrlConstants.baseUrl)).get("cart"));
    }
}
