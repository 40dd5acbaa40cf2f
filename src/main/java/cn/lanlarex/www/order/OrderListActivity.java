/*
 * Shows the orders for the stored token in a pull-to-refresh list with an unpaid tab (currentTab
 * 1) and a paid tab (currentTab 0), fetched ten per page through ApiRequest. onCreate starts a
 * payment-status value-set request and selects the unpaid tab, and that tab's first page load
 * starts the paging. Each network callback stores its parsed result in a field and sends a
 * numbered message to OrderListHandler. onUnPaidLoaded, onPaidLoaded and onCancelFinished then
 * apply those fields to the shared orders list, which a single OrderListAdapter displays. Cancel
 * and pay actions come back from the adapter through OrderActionListener, and a successful payment
 * reloads the current tab from its first page.
 */
package cn.lanlarex.www.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.OrderListResults;
import cn.lanlarex.www.model.OrderListResults.OrderInfo;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.model.ValueSetResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class OrderListActivity extends LanlaRexBaseActivity implements View.OnClickListener, OrderActionListener {
	public static final String	TAG					= OrderListActivity.class.getSimpleName();


	private PullToRefreshListView 	pullToRefreshListView;
	private ListView 				listView;
	private OrderListAdapter 		adapter;

	private TextView 				unPayButton;
	private TextView 				paidButton;

	private LinearLayout 			noDataLayout;

	/**
	 * Both flags come from the launching intent and are passed unchanged to every getOrderList
	 * call.
	 */
	private boolean isTemp;//是否是临时卡
	private boolean isHouseOrStation;//用于区分工位/包间
	
	/**
	 * 1 selects the unpaid tab and 0 the paid tab. It starts at the int default 0, so
	 * selectUnPaidTab in initViews passes its guard and performs the first load.
	 */
	int currentTab;
	
	/**
	 * Last page number requested for the current tab, where 0 means nothing has been requested
	 * yet. The load methods increment it before each request, so the first request asks for page
	 * 1.
	 */
	int pageIndex;
	private int pageSize         = 10;
	/**
	 * Number of orders in the last successful page. The load methods fetch another page only while
	 * it equals pageSize, so a short or empty page ends paging until pageIndex is reset to 0.
	 */
	private int loadedCount;
	
	ArrayList<OrderInfo> orders;
	
	OrderListResults orderListResults;
	/**
	 * Static, so it outlives a single instance of this activity. It is passed into
	 * OrderListAdapter, and no page is displayed while it holds no entries.
	 */
	public static ValueSetResults valueSetResults;
	
	ReturnValue cancelResult;
	
	OrderListHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_list_layout);
		setMiddleTitle(getIntent().getStringExtra("title"));
		isHouseOrStation = getIntent().getBooleanExtra("isHouseOrStation", true);
		isTemp = getIntent().getBooleanExtra("isTemp", false);
		
		handler = new OrderListHandler(this);
		
		initViews();
		
		loadPaymentScheduleStatus();
	}
	

	private  void initViews(){
		unPayButton = (TextView) findViewById(R.id.order_un_pay_btn);
		paidButton = (TextView) findViewById(R.id.order_paid_btn);
		
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.order_list_list_lv);
		listView = pullToRefreshListView.getRefreshableView();
		
		noDataLayout= (LinearLayout)findViewById(R.id.order_list_no_data_lialy);
		orders = new ArrayList<OrderInfo>();

		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // A pull-down restarts the current tab: with pageIndex at 0 the paging guard is
                // skipped, so page 1 is requested whatever loadedCount holds.
                pageIndex = 0;
				orders.clear();
				if(adapter!=null)
					adapter.notifyDataSetChanged();
                if(currentTab==1)
                	loadUnPaidOrders();
            	else if(currentTab==0)
            		loadPaidOrders();
            }
        });

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {

						// Reaching the bottom asks for the next page, and the guard in the load
						// method turns this into a no-op once a page came back shorter than
						// pageSize.
						if(currentTab==1)
							loadUnPaidOrders();
						else if(currentTab==0)
							loadPaidOrders();
					}

				});
		unPayButton.setOnClickListener(this);
		paidButton.setOnClickListener(this);
		
		selectUnPaidTab();
		
		
	}
	
	/**
	 * Does nothing when the unpaid tab is already current. Otherwise it restyles both buttons,
	 * empties the shared list and loads page 1 of the unpaid tab.
	 */
	private void selectUnPaidTab(){
		if(currentTab==0){
			currentTab =1;
			unPayButton.setTextColor(getResources().getColor(R.color.white));
			paidButton.setTextColor(getResources().getColor(
					R.color.title_bar_color));
			unPayButton
					.setBackgroundResource(R.drawable.label_left_pressed_bg);
			paidButton.setBackgroundResource(R.drawable.label_right_bg);
			pageIndex = 0;
			orders.clear();
			if(adapter!=null)
				adapter.notifyDataSetChanged();
			loadUnPaidOrders();
		}
	}
	
	/**
	 * Mirror of selectUnPaidTab for the paid tab, guarded the same way so a repeated tap does not
	 * reload.
	 */
	private void selectPaidTab(){
		if(currentTab==1){
			currentTab =0;
			unPayButton.setTextColor(getResources().getColor(
					R.color.title_bar_color));
			paidButton.setTextColor(getResources().getColor(R.color.white));
			unPayButton
					.setBackgroundResource(R.drawable.label_left_bg);
			paidButton
					.setBackgroundResource(R.drawable.label_right_pressed_bg);
			pageIndex = 0;
			orders.clear();
			if(adapter!=null)
				adapter.notifyDataSetChanged();
			loadPaidOrders();
		}
	}
	
	private void showList(){
		pullToRefreshListView.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
	}
	
    private void showEmpty(){
		pullToRefreshListView.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}

	
	/**
	 * The confirm button records the row in cancelPosition before sending the request, so
	 * onCancelFinished can remove that row later. A response is parsed into cancelResult and sent
	 * as message 4; a failure only hides the loading state and shows a toast. The negative
	 * button's empty listener just lets the dialog dismiss.
	 */
	private synchronized void showCancelDialog(final int position) {
		AlertDialog dialog = createMessageDialog(getString(R.string.order_cancel_order_now), getString(R.string.order_sure_to_cancel));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ensure), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				setLoading(false);
				cancelPosition = position;
				new ApiRequest(OrderListActivity.this,new ResponseCallback() {

					@Override
					public void onFailure(Exception exception) {
						hideLoading();
						handler.post(new Runnable() {
							
							public void run() {
								showErrorToast(OrderListActivity.this, getString(R.string.order_cancel_failure));
							}
						});
						
						
					}

					@Override
					public void onSuccess(String result) {
						cancelResult = new Gson().fromJson(result, ReturnValue.class);
						handler.obtainMessage(4).sendToTarget();
						
					}
				}).cancelOrder(AppUtils.getPreference(AppUtils.KEY_TOKEN),orders.get(position).getOrder_header_id());
			}
		});
		dialog.show();
	}

	
	/**
	 * Fetches the PAYMENT_SCHEDULE_STATUS value set that the adapter is built with. A failure is
	 * ignored, and if the set was never loaded, the loaded methods display no orders.
	 */
	private void loadPaymentScheduleStatus(){
		new ApiRequest(OrderListActivity.this,new ResponseCallback() {
			
			@Override
			public void onFailure(Exception exception) {
				
			}
			
			@Override
			public void onSuccess(String result) {
				valueSetResults = new Gson().fromJson(result, ValueSetResults.class);
				handler.obtainMessage(1).sendToTarget();
			}
		}).getValueSet("PAYMENT_SCHEDULE_STATUS");
	}
	
	
	void	doNothing(){
		
	}

	// Loads the next page of unpaid orders; stops when the last page was not full
	void loadUnPaidOrders() {
		// Example: page 1 returned 10 orders and page 2 returned 4, so loadedCount is 4. The next
		// call stops here and only ends the refresh animation.
		if (pageIndex != 0 && loadedCount != pageSize) {
			pullToRefreshListView.onRefreshComplete();
			return;
		}
		pageIndex++;
		new ApiRequest(this,new ResponseCallback() {

					// Captures the page this request asked for, so the failure path can tell
					// whether a newer request or a tab switch has since changed pageIndex.
					final int requestedPage = pageIndex;

					@Override
					public void onFailure(Exception exception) {
						handler.post(new Runnable() {

							public void run() {
								pullToRefreshListView.onRefreshComplete();
								// Rolls back only if nothing has moved pageIndex since. For
								// example, if page 3 fails while pageIndex is still 3, it returns
								// to 2, and the next scroll retries page 3 because loadedCount is
								// still 10.
								if(currentTab==1 && pageIndex==requestedPage)
									pageIndex--;
								showErrorToast(OrderListActivity.this, getString(R.string.com_network_wrong));
							}
						});

					}

					@Override
					public void onSuccess(String result) {
						// A response arriving after the user switched to the paid tab is dropped,
						// so it cannot be appended to that tab's list.
						if(currentTab!=1)
							return;
						orderListResults = new Gson().fromJson(result, OrderListResults.class);
						handler.obtainMessage(2).sendToTarget();
					}
				}).getOrderList(AppUtils.getPreference(AppUtils.KEY_TOKEN), pageSize, pageIndex, isHouseOrStation,isTemp, false);
	}

	/**
	 * Appends the page held in orderListResults only when both that page and the value set are
	 * non-empty. Otherwise loadedCount stays 0, which stops further paging, and the empty view
	 * appears only if the list holds nothing yet.
	 */
	void onUnPaidLoaded(){
		pullToRefreshListView.onRefreshComplete();
		loadedCount =0;
		if (orderListResults != null && orderListResults.getResults()!=null && orderListResults.getResults().getOrders()!= null && orderListResults.getResults().getOrders().size() > 0 &&
				valueSetResults!=null && valueSetResults.getResults()!=null && valueSetResults.getResults().size()>0) {
			showList();
			loadedCount = orderListResults.getResults().getOrders().size();
			orders.addAll(orderListResults.getResults().getOrders());
			// The adapter and its item click listener are created once, by whichever loaded method
			// first gets data. They then serve both tabs, since both tabs share the orders list.
			if(adapter== null){
				adapter = new OrderListAdapter(OrderListActivity.this,orders,valueSetResults, this,listView);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						OrderInfo order =((OrderInfo) parent.getAdapter().getItem(position));
						Intent i = new Intent(OrderListActivity.this, OrderDetailsActivity.class);
						i.putExtra("order", order.getBill_id());
						i.putExtra("order_header_id", order.getOrder_header_id());
						i.putExtra("order_status", order.getOrder_status());
						i.putExtra("isHouseOrStation",isHouseOrStation);
						startActivityForResult(i,0);
					}
		
				});
			}
			adapter.notifyDataSetChanged();
			
		}else{
			if(orders.size()==0){
				showEmpty();
			}
		}
	}
	// Loads the next page of paid orders; stops when the last page was not full
	void loadPaidOrders(){
		// Same paging guard as in loadUnPaidOrders, applied to the paid tab's pages.
		if (pageIndex != 0 && loadedCount != pageSize) {
			pullToRefreshListView.onRefreshComplete();
			return;
		}
		pageIndex++;
		new ApiRequest(this,new ResponseCallback() {

					final int requestedPage = pageIndex;

					@Override
					public void onFailure(Exception exception) {
						handler.post(new Runnable() {

							public void run() {
								pullToRefreshListView.onRefreshComplete();
								if(currentTab==0 && pageIndex==requestedPage)
									pageIndex--;
								showErrorToast(OrderListActivity.this, getString(R.string.com_network_wrong));
							}
						});

					}

					@Override
					public void onSuccess(String result) {
						if(currentTab!=0)
							return;
						orderListResults = new Gson().fromJson(result, OrderListResults.class);
						handler.obtainMessage(3).sendToTarget();
					}
				}).getOrderList(AppUtils.getPreference(AppUtils.KEY_TOKEN), pageSize, pageIndex,
						isHouseOrStation,isTemp, true);
	}
	
	/**
	 * Mirrors onUnPaidLoaded for the paid tab, except that a tapped row opens the details with
	 * plain startActivity, so no result comes back.
	 */
	void onPaidLoaded(){
		pullToRefreshListView.onRefreshComplete();
		loadedCount = 0;
		if (orderListResults != null && orderListResults.getResults()!=null
				&& orderListResults.getResults().getOrders()!= null && orderListResults.getResults().getOrders().size() > 0 &&
				valueSetResults!=null && valueSetResults.getResults()!=null && valueSetResults.getResults().size()>0) {
			showList();
			loadedCount = orderListResults.getResults().getOrders().size();
			orders.addAll(orderListResults.getResults().getOrders());
			if(adapter== null){
				adapter = new OrderListAdapter(OrderListActivity.this,orders,valueSetResults, this,listView);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						OrderInfo order =((OrderInfo) parent.getAdapter().getItem(position));
						Intent i = new Intent(OrderListActivity.this, OrderDetailsActivity.class);
						i.putExtra("order", order.getBill_id());
						i.putExtra("order_header_id", order.getOrder_header_id());
						i.putExtra("order_status", order.getOrder_status());
						i.putExtra("isHouseOrStation",isHouseOrStation);
						startActivity(i);
					}
		
				});
			}
			adapter.notifyDataSetChanged();
			
		}else{
			if(orders.size()==0){
				showEmpty();
			}
		}
	}
	
	
	/**
	 * Row index of the order being cancelled. It is set when the user confirms and reset to -1
	 * once the response is handled.
	 */
	int cancelPosition = -1;
	
	/**
	 * The range check covers the list having been cleared or reloaded since the dialog was
	 * confirmed. On status Y the row is removed and the server's results text is shown; otherwise
	 * the error code is shown.
	 */
	synchronized void onCancelFinished() {
		hideLoading();
		if (cancelResult != null) {
				if ("Y".equals(cancelResult.getStatus())) {
					if(cancelPosition>=0 && cancelPosition<orders.size()){
						orders.remove(cancelPosition);
						adapter.notifyDataSetChanged();						
					}
					showErrorToast(this, cancelResult.getResults());
				} else {
					showErrorToast(this, cancelResult.getErrorCode());
				}

		} else {
			showErrorToast(this, getString(R.string.com_network_wrong));
		}
		cancelPosition = -1;
	}

	@Override
	public void onCancelOrder(int position) {
		showCancelDialog(position);
	}

	@Override
	public void onPayOrder(int position){
		final OrderInfo info = orders.get(position);
	    Intent intent = new Intent();
	    intent.setClass(OrderListActivity.this, OrderPayActivity.class);
	    Bundle bundle = new Bundle();
	    bundle.putString("BUN_ORDER_BILL_ID", info.getBill_id());
	    bundle.putString("BUN_ORDER_NAME", info.getOrder_name());
	    bundle.putString("BUN_ORDER_NUM", info.getOrder_number());
	    bundle.putString("ORDER_TOTAL_MONEY", info.getBill_amount());
	    bundle.putString("BUN_ORDER_INSTALLMENT_INFO", info.getInstallment_info());
	    intent.putExtras(bundle);
	    startActivityForResult(intent,110);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK for request 110 reloads the list. Resetting pageIndex to 0 makes the load
		// skip its paging guard and fetch page 1 anew.
		if(resultCode == RESULT_OK && requestCode==110){
			pageIndex = 0;
			orders.clear();
			if(currentTab==1)
				loadUnPaidOrders();
			else if(currentTab==0)
				loadPaidOrders();
		}
	}


	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_un_pay_btn:
			selectUnPaidTab();
			break;
		case R.id.order_paid_btn:
			selectPaidTab();
			break;
		default:
			break;
		}
	}
	

	

	
}
