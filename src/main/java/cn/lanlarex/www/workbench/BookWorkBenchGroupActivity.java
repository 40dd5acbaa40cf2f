/*
 * Lists bookable workbench products for the project, dates and room type passed in the intent
 * extras, and forwards the user's selection to BookingOrderListActivity. onCreate starts a chain
 * of three requests: price types, then product class types, then bookings. Each callback only
 * posts a message to the handler, and the handler starts the next step. A failed dictionary or
 * class-type request shows a toast but still continues, so bookings load even when codes cannot be
 * mapped to display names. After bookings arrive, the product and price codes are replaced by
 * their names and the list is rebuilt.
 */
package cn.lanlarex.www.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.BookWorkBenchResult;
import cn.lanlarex.www.model.ProductClassTypeResults;
import cn.lanlarex.www.model.ValueSetResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工位分组预订
 */
public class BookWorkBenchGroupActivity extends LanlaRexBaseActivity {

    private static final String TAG = BookWorkBenchGroupActivity.class.getSimpleName();

    private String bookingProjectId;
    private String startDate, endDate;

    public String projectName;
    private String roomType;
    /**
     * Rebuilt from a fresh parse on every booking load; it holds only products that pass the
     * room-type filter and have a remaining count above zero.
     */
    protected ArrayList<BookWorkBenchResult.ProductBookInfo> productList;
    protected ArrayList<ProductClassTypeResults.ProductClassType> productClassTypes;

    protected ArrayList<ValueSetResults.ValueSetInfo> valueSets;


    PullToRefreshListView listView;

    /**
     * Passed to the order screen by the next button; a pull-to-refresh replaces it with an empty
     * list because the reload creates new product objects.
     */
    public ArrayList<BookWorkBenchResult.ProductBookInfo> selectedList = new ArrayList<BookWorkBenchResult.ProductBookInfo>();

    /**
     * The step chain runs through this handler, so each message code both updates the screen and
     * decides the next request; msg.obj carries the server errorCode, or null after a network or
     * JSON failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 工位列表加载失败
                case 1:
                    findViewById(R.id.no_date_tv).setVisibility(View.VISIBLE);

                    showErrorToast(BookWorkBenchGroupActivity.this, (String) msg.obj);
                    listView.onRefreshComplete();
                    break;

                // 工位列表加载成功
                case 2:

                    findViewById(R.id.no_date_tv).setVisibility(View.GONE);
                    // Mapping must run before refreshView so the new adapter shows names rather
                    // than codes; it runs after filterByRoomType, which compares the raw product
                    // type codes.
                    mapProductTypes();
                    mapPriceTypes();
                    refreshView();
                    listView.onRefreshComplete();
                    break;

                // 价格类型加载成功
                case 5:
                    loadProductClassTypes();

                    break;

                // 价格类型加载失败
                case 6:
                    showErrorToast(BookWorkBenchGroupActivity.this, (String) msg.obj);
                    // The failure case still loads class types, so the booking list appears with
                    // unmapped price codes.
                    loadProductClassTypes();
                    break;

                // 产品分类加载成功
                case 3:
                    loadBookings();

                    break;
                // 产品分类加载失败
                case 4:
                    // As with price types, a failure here only shows a toast and bookings still
                    // load.
                    showErrorToast(BookWorkBenchGroupActivity.this, (String) msg.obj);
                    loadBookings();

                    break;
                // 无可预订工位
                case 7:

                    // Reached when the filtered list is empty; refreshView then takes its empty
                    // branch and disables the next button.
                    findViewById(R.id.no_date_tv).setVisibility(View.VISIBLE);
                    listView.onRefreshComplete();
                    refreshView();
                    break;


            }

        }
    };

    /**
     * A non-empty productList enables the orange next button and installs a new adapter. An empty
     * list greys out and disables the button, and shows the no-data text in place of the list.
     */
    final void refreshView() {

        Button next_btn = (Button) findViewById(R.id.booking_workbenchs_next_btn);

        View no_data_tv = findViewById(R.id.no_date_tv);


        ListView listViewActual = listView.getRefreshableView();


        if (productList != null && productList.size() > 0) {


            next_btn.setBackgroundResource(R.drawable.shape_orange_round_corner);
            next_btn.setEnabled(true);
            no_data_tv.setVisibility(View.GONE);
            listViewActual.setVisibility(View.VISIBLE);


            RedPkgAdapter adapter = new RedPkgAdapter(this, this, productList);
            listViewActual.setAdapter(adapter);

            // Refresh listeners are set up only in the non-empty branch; a refresh clears the
            // selection and reruns loadBookings, which ends in message 2 or 7 and rebuilds the
            // view.
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                    selectedList = new ArrayList<BookWorkBenchResult.ProductBookInfo>();


                    loadBookings();
                }
            });
            listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
                @Override
                public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                        PullToRefreshBase.Mode direction) {
                    // Pulling from the top hides the no-data text while the list reloads.
                    if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
                        findViewById(R.id.no_date_tv).setVisibility(View.GONE);

                    }
                }
            });
        } else {
            next_btn.setBackgroundResource(R.drawable.shape_grey_round_corner_rec);
            next_btn.setEnabled(false);

            no_data_tv.setVisibility(View.VISIBLE);
            listViewActual.setVisibility(View.GONE);

        }


    }


    /**
     * 更新为分类后的描述
     */
    final ArrayList<BookWorkBenchResult.ProductBookInfo> mapProductTypes() {

        // Matching is done by code: a product whose type code equals a class type's code gets that
        // class's name. Codes with no match stay unchanged, and nothing happens if either list is
        // null.
        if (productList != null && productClassTypes != null) {
            for (int i = 0; i < productList.size(); i++) {
                BookWorkBenchResult.ProductBookInfo product = productList.get(i);
                String productTypCode = product.getProduct_type();
                for (int j = 0; j < productClassTypes.size(); j++) {
                    ProductClassTypeResults.ProductClassType productClassType = productClassTypes.get(j);
                    if (productClassType.getCode().equals(productTypCode)) {
                        product.setProduct_type(productClassType.getName());
                    }
                }

            }
        }


        return this.productList;
    }

    /**
     * 更新为字典值
     */
    final ArrayList<BookWorkBenchResult.ProductBookInfo> mapPriceTypes() {
        // The same in-place replacement for price types, using dictionary codes and descriptions
        // from the PRICE_TYPE dictionary; the returned list is the same productList object.
        if (productList != null && valueSets != null) {
            for (int i = 0; i < productList.size(); i++) {
                BookWorkBenchResult.ProductBookInfo product = productList.get(i);
                String priceTypeCode = product.getPrice_type();
                for (int k = 0; k < valueSets.size(); k++) {
                    ValueSetResults.ValueSetInfo valueSetInfo = valueSets.get(k);
                    if (valueSetInfo.getDic_code().equals(priceTypeCode)) {
                        product.setPrice_type(valueSetInfo.getDic_desc());
                    }
                }
            }
        }
        return this.productList;
    }


    /**
     * Both status and errorCode must be present, otherwise getString throws and the failure
     * message 1 is sent with a null text.
     */
    final void loadBookings() {
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(1, null)
                        .sendToTarget();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String success = resultJson.getString("status");
                    String message = resultJson.getString("errorCode");

                    if ("Y".equals(success)) {
                        // Example: after filtering, three products with remaining counts 0, 2 and
                        // 5 leave two in productList; if none remain, message 7 is sent instead of
                        // 2.
                        productList = new ArrayList<BookWorkBenchResult.ProductBookInfo>();


                        BookWorkBenchResult results = new Gson().fromJson(result,
                                BookWorkBenchResult.class);
                        ArrayList<BookWorkBenchResult.ProductBookInfo> filteredList = filterByRoomType(results.getResults());
                        for (int i = 0; i < filteredList.size(); i++) {
                            BookWorkBenchResult.ProductBookInfo productInfo = filteredList.get(i);
                            if (productInfo.getRemained_num() > 0) {
                                productList.add(productInfo);
                            }
                        }


                        if (productList == null || productList.size() == 0) {

                            handler
                                    .obtainMessage(7, message)
                                    .sendToTarget();


                            return;
                        }

                        handler.obtainMessage(2).sendToTarget();
                    } else {
                        handler
                                .obtainMessage(1, message)
                                .sendToTarget();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    handler.obtainMessage(1, null)
                            .sendToTarget();
                }
            }
        };


        // The server query gets this flag as true only for the temporary workbench room type.
        boolean checkAloneRoom = false;
        if ("REND_ROOM_TYPE_TEMP_WORK_BENCH".equals(roomType)) {
            checkAloneRoom = true;
        }
        new ApiRequest(BookWorkBenchGroupActivity.this, callback).queryBookings(bookingProjectId, startDate, endDate, checkAloneRoom);
    }

    /**
     * 价格类型查询
     */
    private void loadPriceTypes() {
        // First step of the chain; success stores valueSets and sends 5, while any failure sends
        // 6, and both lead to loadProductClassTypes.
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(6, null)
                        .sendToTarget();
            }

            @Override
            public void onSuccess(String currentResult) {

                try {
                    JSONObject resultJson = new JSONObject(currentResult);
                    String success = resultJson.getString("status");
                    String message = resultJson.getString("errorCode");

                    if ("Y".equals(success)) {

                        ValueSetResults results = new Gson().fromJson(currentResult,
                                ValueSetResults.class);
                        valueSets = results.getResults();


                        handler.obtainMessage(5).sendToTarget();
                    } else {
                        handler
                                .obtainMessage(6, message)
                                .sendToTarget();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    handler.obtainMessage(6, null)
                            .sendToTarget();
                }

            }
        };

        new ApiRequest(BookWorkBenchGroupActivity.this, callback).queryDictionary("PRICE_TYPE");
    }

    /**
     * 产品分类查询
     */
    final void loadProductClassTypes() {
        // Second step; success stores productClassTypes and sends 3, while any failure sends 4,
        // and both lead to loadBookings.
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(4, null)
                        .sendToTarget();
            }

            @Override
            public void onSuccess(String currentResult) {

                try {
                    JSONObject resultJson = new JSONObject(currentResult);
                    String success = resultJson.getString("status");
                    String message = resultJson.getString("errorCode");

                    if ("Y".equals(success)) {

                        ProductClassTypeResults results = new Gson()
                                .fromJson(currentResult, ProductClassTypeResults.class);
                        productClassTypes = results.getResults();
                        handler.obtainMessage(3).sendToTarget();
                    } else {
                        handler
                                .obtainMessage(4, message)
                                .sendToTarget();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    handler.obtainMessage(4, null)
                            .sendToTarget();
                }

            }
        };

        new ApiRequest(BookWorkBenchGroupActivity.this, callback).queryProductClassTypes();
    }


    /**
     * Without extras every field stays null: the booking query is sent with null arguments, the
     * room-type filter keeps all products and onCreate sets no title.
     */
    private void readExtras() {

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            bookingProjectId = bundle.getString("BUN_PROJECT_ID");
            startDate = bundle.getString("BUN_START_DATE");
            endDate = bundle.getString("BUN_END_DATE");
            roomType = bundle.getString("BUN_REND_ROOM_TYPE");
            cityLabel = bundle.getString("BUN_CITY_NAME");

            projectName = bundle.getString("BUN_PROJECT_NAME");

            cityId = bundle.getString("BUN_CITY_ID");
            projectId = bundle.getString("BUN_PROJECT_ID");
        }


    }


    private void bindNextButton() {
        View next_btn = findViewById(R.id.booking_workbenchs_next_btn);

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before the selection, so a logged-out user goes to login even
                // when products are selected.
                if (!UserInfo.getInstance().isLoggedIn()) {
                    openLogin();
                } else {
                    if (selectedList == null || selectedList.size() <= 0) {
                        showErrorToast(BookWorkBenchGroupActivity.this,
                                getString(R.string.choice_amount_hint));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(BookWorkBenchGroupActivity.this,
                                BookingOrderListActivity.class);
                        // The incoming extras are reused, so the order screen receives the
                        // project, dates and room type along with the selected list under
                        // BUN_SELECTED_ORDER_LIST.
                        Bundle bundle = BookWorkBenchGroupActivity.this.getIntent().getExtras();
                        bundle.putSerializable("BUN_SELECTED_ORDER_LIST", selectedList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // This screen is finished, so going back from the order screen does not
                        // return to this list.
                        BookWorkBenchGroupActivity.this.finish();
                    }

                }


            }
        });
    }

    /**
     * The open workbench type keeps only OPEN_STATION products and the independent office type
     * keeps only ROOM products. Any other room type, null included, keeps everything. A null input
     * gives an empty list, which leads to message 7.
     */
    private ArrayList<BookWorkBenchResult.ProductBookInfo> filterByRoomType(ArrayList<BookWorkBenchResult.ProductBookInfo> products) {
        ArrayList<BookWorkBenchResult.ProductBookInfo> result = new ArrayList<BookWorkBenchResult.ProductBookInfo>();
        if (products != null) {

            for (int i = 0; i < products.size(); i++) {
                BookWorkBenchResult.ProductBookInfo product = products.get(i);

                if ("REND_ROOM_TYPE_OPEN_WORK_BENCH".equals(roomType)) {
                    if ("OPEN_STATION".equals(product.getProduct_type())) {
                        result.add(product);
                    }

                } else if ("REND_ROOM_TYPE_INDEP_OFFICE".equals(roomType)) {
                    if ("ROOM".equals(product.getProduct_type())) {
                        result.add(product);
                    }
                } else {
                    result.add(product);
                }


            }


            return result;

        } else {
            return result;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, and readExtras must run before the title is
        // chosen, because the title depends on roomType.
        setContentView(R.layout.book_workbench_group_lo);

        readExtras();

        if ("REND_ROOM_TYPE_TEMP_WORK_BENCH".equals(roomType)) {
            setMiddleTitle(this.getString(R.string.home_page_work_bentch_submit_text));
        } else if ("REND_ROOM_TYPE_OPEN_WORK_BENCH".equals(roomType)) {
            setMiddleTitle(this.getString(R.string.home_page_open_work_bentch_text));
        } else if ("REND_ROOM_TYPE_INDEP_OFFICE".equals(roomType)) {
            setMiddleTitle(this.getString(R.string.home_page_indep_office_text));
        }

        // listView is assigned before loadPriceTypes starts the chain, because every handler
        // branch that finishes a load calls onRefreshComplete on it.
        listView = (PullToRefreshListView) findViewById(R.id.booking_workbenchs_list_ptlv);


        // Starts the price type, class type and booking chain; the list is filled only when the
        // bookings step posts message 2 or 7.
        loadPriceTypes();


        bindNextButton();

    }


}
