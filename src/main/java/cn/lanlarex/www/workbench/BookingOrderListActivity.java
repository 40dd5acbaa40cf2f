/*
 * Loads the user's picked products into an editable order list, prices them and hands the priced
 * order to the form screen. onCreate starts a chain of requests whose results all come back
 * through handler: first the product type names, then the order product list, which is requested
 * whether or not the type names arrived, then the price for whatever products the list still
 * holds. When the product list arrives, type codes are mapped to names, the adapter is built and a
 * price is requested; when the price arrives, the total is shown. Deleting a row clears
 * priceResults and, through the adapter's data observer, requests a new price, so the submit
 * button waits until the price catches up.
 */
package cn.lanlarex.www.workbench;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.BookWorkBenchResult;
import cn.lanlarex.www.model.BookWorkBenchResult.ProductBookInfo;
import cn.lanlarex.www.model.OrderPriceListResults;
import cn.lanlarex.www.model.OrderProductListResult;
import cn.lanlarex.www.model.OrderProductListResult.OrderProductInfo;
import cn.lanlarex.www.model.ProductClassTypeResults;
import cn.lanlarex.www.model.ProductClassTypeResults.ProductClassType;
import cn.lanlarex.www.model.SimpleProductInfo;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;
import com.pccw.gzmobile.res.ResourceLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BookingOrderListActivity extends LanlaRexBaseActivity {

    static final String TAG = BookingOrderListActivity.class.getSimpleName();

    /**
     * Created only after the product list loads and stays null until then, which loadPrice and
     * goToOrderForm both check.
     */
    BookingOrderAdapter adapter;
    /**
     * Product list taken from the first result of the product request; the adapter is built on it
     * and it is passed on to the form screen.
     */
    ArrayList<OrderProductInfo> orderProducts;
    /**
     * Latest price reply; set to null on each confirmed row deletion so goToOrderForm refuses to
     * continue until the new price arrives.
     */
    OrderPriceListResults.DetailPriceResults priceResults;

    /**
     * Compared with REND_ROOM_TYPE_TEMP_WORK_BENCH to set the workBench flag on both order
     * requests.
     */
    private String rendRoomType;

    private String projectId;
    private String startDate;
    private String endDate;
    /**
     * Products chosen on the earlier screen; each carries a comma-separated code string and a
     * selected count that submitBooking expands into single entries.
     */
    private ArrayList<BookWorkBenchResult.ProductBookInfo> selectedProducts;

    /**
     * Message codes sent from request callbacks to handler. Going by their use, the PRICE pair
     * reports the product list request, the LIST pair the type request and SELECT_FIRST_PROJECT a
     * successful price reply.
     */
    class MessageWhats {
        static final int MSG_LOAD_PRICE_FAILED = 1;
        static final int MSG_LOAD_PRICE_SUCCESS = 2;
        static final int MSG_LOAD_LIST_SUCCESS = 3;
        static final int MSG_LOAD_LIST_FAILED = 4;
        static final int MSG_SELECT_FIRST_PROJECT = 5;
        static final int MSG_ALERT_ERROR_TOAST = 6;
    }

    /**
     * Created on the activity's thread, so every view update triggered by a request callback runs
     * here rather than inside the callback.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MessageWhats.MSG_ALERT_ERROR_TOAST:
                    // Error code 10002 is handled as an ended session: the logged-out text is
                    // shown and login is opened instead of showing the raw code.
                    if ("10002".equals(msg.obj)) {
                        showErrorToast(BookingOrderListActivity.this, getString(R.string.login_out));
                        openLogin();
                    } else {
                        showErrorToast(BookingOrderListActivity.this, (String) msg.obj);
                    }
                    break;
                // The product list request failed or came back empty, so the empty-list panel is
                // shown.
                case MessageWhats.MSG_LOAD_PRICE_FAILED:
                    showErrorToast(BookingOrderListActivity.this, (String) msg.obj);
                    findViewById(R.id.booking_order_no_list_rl).setVisibility(View.VISIBLE);
                    break;
                // The order matters: type names are resolved before the adapter shows the rows,
                // and the adapter must exist before loadPrice, which reads its orders.
                case MessageWhats.MSG_LOAD_PRICE_SUCCESS:
                    findViewById(R.id.booking_order_no_list_rl).setVisibility(View.GONE);
                    resolveProductTypes();
                    setupAdapter();
                    loadPrice();
                    break;
                case MessageWhats.MSG_SELECT_FIRST_PROJECT:
                    showOrderTotal();
                    break;
                // Type names arrived, so the product list is requested next.
                case MessageWhats.MSG_LOAD_LIST_SUCCESS:
                    submitBooking();
                    break;
                // Type names are optional: after the toast the product list is still requested,
                // and rows simply keep their raw type codes.
                case MessageWhats.MSG_LOAD_LIST_FAILED:
                    showErrorToast(BookingOrderListActivity.this, (String) msg.obj);
                    submitBooking();
                    break;
            }

        }
    };

    /**
     * Row position read from the tapped delete view's tag and kept until a button of the confirm
     * dialog is pressed.
     */
    protected Integer deletePosition;
    /**
     * Code-to-name table filled by loadProductTypes; stays null when that request fails.
     */
    protected ArrayList<ProductClassType> productTypes;
    private Bundle extras;

    /**
     * Requests the price for every order now in the adapter; with no adapter or no rows it only
     * resets the total to the bare currency symbol.
     */
    final void loadPrice() {
        String sourceCode = AppUtils.getSourceCode(AppUtils.SOURCE_KEY);
        if (adapter != null && adapter.getCount() > 0) {
            ArrayList<OrderProductInfo> orders = adapter.getOrders();
            if (orders != null && orders.size() > 0) {
                // Joins product ids with commas, e.g. ids 11, 12 and 15 become "11,12,15"; no
                // comma follows the last id.
                String product_ids = "";
                for (int i = 0; i < orders.size(); i++) {
                    product_ids += orders.get(i).getProduct_id();
                    if (i != orders.size() - 1) {
                        product_ids += ",";
                    }
                }
                boolean workBench = "REND_ROOM_TYPE_TEMP_WORK_BENCH".equals(rendRoomType);
                new ApiRequest(this, new ResponseCallback() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject res = new JSONObject(result);
                            String status = res.getString("status");
                            String errorCode = res.getString("errorCode");
                            // Only status Y counts as success; any other status forwards errorCode
                            // to the error-toast branch of handler.
                            if ("Y".equals(status)) {
                                OrderPriceListResults listResults = new Gson().fromJson(result,
                                        OrderPriceListResults.class);
                                priceResults = listResults.getResults();
                                handler.obtainMessage(MessageWhats.MSG_SELECT_FIRST_PROJECT)
                                        .sendToTarget();
                            } else {
                                handler.obtainMessage(
                                        MessageWhats.MSG_ALERT_ERROR_TOAST, errorCode)
                                        .sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON or lacks status or errorCode ends here and
                            // shows the error toast with a null message.
                            handler.obtainMessage(MessageWhats.MSG_ALERT_ERROR_TOAST, null).
                                    sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        handler.obtainMessage(MessageWhats.MSG_ALERT_ERROR_TOAST, null)
                                .sendToTarget();
                    }
                }).loadOrderPrice(projectId, sourceCode, startDate, endDate, product_ids, workBench);
            }
        } else {
            TextView orderTotalTV = ((TextView) findViewById(R.id.booking_order_total_tv));
            orderTotalTV.setText(AppConfig.CURRENCY_SYMBOL);
        }
    }

    /**
     * Expands selectedProducts into one SimpleProductInfo per selected unit, all with projectId,
     * and asks the server for the matching order products. Each entry contributes its first
     * selectedNum codes: codes "A,B,C" with selectedNum 2 yield entries for A and B only.
     */
    final void submitBooking() {
        ArrayList<SimpleProductInfo> results = new ArrayList<SimpleProductInfo>();
        for (int i = 0; i < selectedProducts.size(); i++) {
            String productCode = selectedProducts.get(i).getProduct_codes();
            int selNum = selectedProducts.get(i).getSelectedNum();

            String[] codes = productCode.split(",");
            for (int j = 0; j < selNum; j++) {
                SimpleProductInfo info = new SimpleProductInfo();
                info.setProject_id(projectId);
                info.setProduct_code(codes[j]);
                results.add(info);
            }
        }
        String jsonStr = new Gson().toJson(results);
        boolean workBench = "REND_ROOM_TYPE_TEMP_WORK_BENCH".equals(rendRoomType);
        new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    String status = res.getString("status");
                    String errorCode = res.getString("errorCode");
                    if ("Y".equals(status)) {
                        OrderProductListResult listResults = new Gson().fromJson(result,
                                OrderProductListResult.class);
                        // An empty result list is reported like a failure so the empty-list panel
                        // is shown.
                        if (listResults.getResults().isEmpty()) {
                            handler.obtainMessage(MessageWhats.MSG_LOAD_PRICE_FAILED, null).
                                    sendToTarget();
                            return;
                        }
                        // Only the first result's product list is used.
                        orderProducts = listResults.getResults().get(0).getProduct_list();
                        handler.obtainMessage(MessageWhats.MSG_LOAD_PRICE_SUCCESS).
                                sendToTarget();
                    } else {
                        handler.obtainMessage(MessageWhats.MSG_LOAD_PRICE_FAILED, errorCode).
                                sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(MessageWhats.MSG_LOAD_PRICE_FAILED, null).sendToTarget();
                }

            }

            @Override
            public void onFailure(Exception e) {
                handler.obtainMessage(MessageWhats.MSG_LOAD_PRICE_FAILED, null).sendToTarget();
            }
        }).loadOrderProducts(jsonStr, startDate, endDate, workBench);
    }

    /**
     * Reads extras, so it must run after onCreate has stored them.
     */
    private void bindViews() {
        ((TextView) findViewById(R.id.booking_order_project_tv)).setText(
                extras.getString("BUN_PROJECT_NAME"));
        findViewById(R.id.booking_order_submit_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToOrderForm();
            }
        });
    }

    /**
     * Moves to BookingOrderFormActivity only when a current price and at least one row exist. It
     * reuses the incoming intent's bundle, adds the total, the deposit amount and orderProducts,
     * and finishes this screen so back does not return here.
     */
    final void goToOrderForm() {
        // Null both before the first price reply and right after a deletion, until the new price
        // arrives.
        if (priceResults == null) {
            showErrorToast(this, getString(R.string.order_price_loading));
            return;
        }
        if (adapter == null || adapter.getCount() <= 0) {
            showErrorToast(this, getString(R.string.order_no));
            return;
        }
        Intent formIntent = new Intent();
        formIntent.setClass(this, BookingOrderFormActivity.class);
        Bundle extrasNew = getIntent().getExtras();
        extrasNew.putString("ORDER_TOTAL_MONEY",
                priceResults.getTotal_price() + "");
        extrasNew.putString("BUN_ORDER_DEPOST_MONEY", priceResults.getLease_amount());
        extrasNew.putSerializable("BUN_SELECTED_ORDER_LIST", orderProducts);
        formIntent.putExtras(extrasNew);
        startActivity(formIntent);
        finish();
    }

    /**
     * Fetches the code-to-name table for product types; success and failure both lead on to
     * submitBooking through handler.
     */
    private void loadProductTypes() {
        new ApiRequest(this, new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    String status = res.getString("status");
                    String errorCode = res.getString("errorCode");
                    if ("Y".equals(status)) {
                        ProductClassTypeResults listResults = new Gson().fromJson(result,
                                ProductClassTypeResults.class);
                        productTypes = listResults.getResults();
                        handler.obtainMessage(MessageWhats.MSG_LOAD_LIST_SUCCESS).sendToTarget();
                    } else {
                        handler.obtainMessage(MessageWhats.MSG_LOAD_LIST_FAILED,errorCode).
                                sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(MessageWhats.MSG_LOAD_LIST_FAILED, null).
                            sendToTarget();
                }
            }

            @Override
            public void onFailure(Exception e) {
                handler.obtainMessage(MessageWhats.MSG_LOAD_LIST_FAILED, null).sendToTarget();
            }
        }).loadProductTypes();
    }

    /**
     * Replaces each order's type code with its display name from productTypes, changing the orders
     * in place; codes with no match stay as they are. The code is read once before the inner loop,
     * so if several entries share it the last one's name wins. Returns orderProducts unchanged
     * when either list is null.
     */
    final ArrayList<OrderProductInfo> resolveProductTypes() {
        if (orderProducts == null || productTypes == null) return orderProducts;
        for (int i = 0; i < orderProducts.size(); i++) {
            OrderProductInfo order = orderProducts.get(i);
            String product_type = order.getProduct_type();
            for (int j = 0; j < productTypes.size(); j++) {
                ProductClassType productCT = productTypes.get(j);
                if (productCT.getCode().equals(product_type)) {
                    order.setProduct_type(productCT.getName());
                }
            }

        }
        return orderProducts;
    }

    /**
     * Reads priceResults without a null check; handler calls this only right after a price reply
     * has set that field.
     */
    protected void showOrderTotal() {

        TextView orderTotalTV = ((TextView) findViewById(R.id.booking_order_total_tv));
        orderTotalTV.setText(AppConfig.CURRENCY_SYMBOL + priceResults.getTotal_price());
    }

    /**
     * Builds the editable adapter over orderProducts and binds it to the list. A delete tap on a
     * row opens a confirm dialog; confirming removes that order, clears priceResults and calls
     * notifyDataSetChanged, which reaches rsetObserver and so loadPrice, repricing the remaining
     * rows or resetting the total when none remain.
     */
    void setupAdapter() {
        Log.d(TAG, "");
        ListView listView = (ListView) findViewById(R.id.booking_order_lv);
        adapter =
                new BookingOrderAdapter(orderProducts, BookingOrderListActivity.this, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // remove the order
                        deletePosition = (Integer) v.getTag();
                        AlertDialog d = createMessageDialog(getString(R.string.confirm_title),
                                getString(R.string.com_sure_to_delete));
                        android.content.DialogInterface.OnClickListener l = new
                                android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Both dialog buttons share this listener; only the
                                        // positive one deletes.
                                        if (DialogInterface.BUTTON_POSITIVE == which) {
                                            adapter.getOrders().remove(
                                                    adapter.getOrder(deletePosition));
                                            priceResults = null;
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                };
                        d.setButton(DialogInterface.BUTTON_NEGATIVE,
                                getString(R.string.dialog_left_botton), l);
                        d.setButton(DialogInterface.BUTTON_POSITIVE,
                                getString(R.string.dialog_right_botton), l);
                        d.show();
                    }
                }, ResourceLoader.forList(this, listView));
        adapter.setEditable(true);
        adapter.registerDataSetObserver(new DataSetObserver() {
        });

        listView.setAdapter(adapter);
        // Hides the empty panel only when rows exist; deleting rows later does not show it again
        // here.
        if (null != orderProducts && orderProducts.size() > 0) {
            findViewById(R.id.booking_order_no_list_rl).setVisibility(View.GONE);
        }
        // Reprices on every data change, including each confirmed deletion.
        DataSetObserver rsetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                Log.d(TAG, " data   onChanged() ");
                loadPrice();
            }
            @Override
            public void onInvalidated() {
                Log.d(TAG, " data   onInvalidated() ");
            }
        };
        adapter.registerDataSetObserver(rsetObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 6 with RESULT_OK triggers a new price request for the current
        // rows.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            loadPrice();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_order_list_layout);
        // Extras must be read before loadProductTypes, since the chain it starts uses projectId,
        // the dates, rendRoomType and selectedProducts.
        extras = getIntent().getExtras();
        rendRoomType = extras.getString("BUN_REND_ROOM_TYPE");
        projectId = extras.getString("BUN_PROJECT_ID");
        startDate = extras.getString("BUN_START_DATE", "");
        endDate = extras.getString("BUN_END_DATE", "");
        selectedProducts = (ArrayList<ProductBookInfo>)
                extras.getSerializable("BUN_SELECTED_ORDER_LIST");
        loadProductTypes();
        setMiddleTitle(getString(R.string.choose_place_choose_title));
        bindViews();
        showErrorToast(this, getString(R.string.delete_hint));
    }
}
