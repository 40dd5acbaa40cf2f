/*
 * Shows the floor managers of the user's checked-in project in a pull-to-refresh list. onCreate
 * builds the views, arms the refresh listener and requests the check-in record. Each API callback
 * stores its parsed result in a field and posts a numbered message to ProjectManagerHandler. A
 * pull calls checkEnterInfo, which either requests the managers for the stored project id or shows
 * a dialog that closes the screen. refreshList then switches between the list and the no-data
 * layout and ends the refresh spinner.
 */
package cn.lanlarex.www.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.EnterInfoResult;
import cn.lanlarex.www.model.FloorManagerResults;
import cn.lanlarex.www.model.FloorManagerResults.FloorManagerInfo;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ProjectManagerActivity extends LanlaRexBaseActivity {
	public static final String TAG = ProjectManagerActivity.class.getSimpleName();

	private PullToRefreshListView refreshListView;
	private LinearLayout noDataLayout;
	private ListView listView;
	private FloorManagerAdapter adapter;
	
	/**
	 * Receives the numbered messages posted from the request callbacks; it is created in onCreate
	 * before any request starts, because the callbacks dereference it.
	 */
	ProjectManagerHandler messageHandler;
	
	/**
	 * These hold the latest parsed responses and stay null until the matching request succeeds;
	 * the null checks in checkEnterInfo and refreshList depend on that.
	 */
	FloorManagerResults floorManagerResults;
	EnterInfoResult enterInfoResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.project_manager_activity);
		setMiddleTitle(getString(R.string.my_manager));
		
		messageHandler = new ProjectManagerHandler(this);

		initViews();

		// Started only after messageHandler and the views exist, since its callbacks post to the
		// handler.
		loadEnterInfo();
		
	}

	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.project_manager_list_lv);
		
		noDataLayout = (LinearLayout) findViewById(R.id.layout_no_data_project_manager);
		
		listView = refreshListView.getRefreshableView();

		refreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull header shows the time of this refresh as its last-updated label, with
				// date and time both abbreviated.
				String label = DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);

				// If no project id has been loaded yet, for example before the check-in request
				// returns, this path shows the not-checked-in dialog instead of loading managers.
				checkEnterInfo();
			}
		});

		// Puts the list into its refreshing state at start-up, before any data has arrived.
		refreshListView.setRefreshing();

	}

	private void loadEnterInfo() {
		new ApiRequest(this, new ResponseCallback() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				enterInfoResult = gson.fromJson(result, EnterInfoResult.class);
				
				// Code 1 marks that the check-in record is parsed; a record without a project id
				// is still stored here and is only rejected in checkEnterInfo.
				messageHandler.obtainMessage(1).sendToTarget();
			}
			
			// A failure keeps enterInfoResult, posts code 2 so the refresh ends, and shows the
			// network error.
			@Override
			public void onFailure(Exception e) {
				messageHandler.obtainMessage(2).sendToTarget();
				showErrorToast(ProjectManagerActivity.this, null);
			}
		}).requestEnterInfo(AppUtils.readValue(AppUtils.DEFAULT_KEY));
	}

	
	final void checkEnterInfo(){
		// Each link of the chain is checked because the parsed record, its results or the project
		// id may each be missing.
		if(enterInfoResult != null && enterInfoResult.getResults() != null && enterInfoResult.getResults().getProject_id() != null){
			loadFloorManagers();
		}else{
			AlertDialog dialog = createMessageDialog(getString(R.string.my_manager), getString(R.string.no_check_in));
			// Pressing the dialog's button finishes the activity.
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			dialog.show();
		}
		
	}
	
	private void loadFloorManagers(){
		new ApiRequest(this, new ResponseCallback() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				floorManagerResults = gson.fromJson(result, FloorManagerResults.class);
				
				// Success and failure both post code 2, so the list update and refresh completion
				// run either way; on failure floorManagerResults keeps its previous value.
				messageHandler.obtainMessage(2).sendToTarget();
			}
			
			@Override
			public void onFailure(Exception e) {
				messageHandler.obtainMessage(2).sendToTarget();
				showErrorToast(ProjectManagerActivity.this, null);
			}
		}).requestFloorManagers(enterInfoResult.getResults().getProject_id());
		
	}
	/**
	 * Null, missing or empty results show the no-data layout, and anything else shows the list; in
	 * both cases the pull spinner is stopped at the end.
	 */
	final synchronized void refreshList() {
		if (floorManagerResults == null || floorManagerResults.getResults() == null || floorManagerResults.getResults().size() <= 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
		}else{
			noDataLayout.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
			
			// The adapter is built once; each non-empty result hands it its list before it is
			// notified.
			if (adapter == null) {
				// The adapter and the click listener are set up only on the first non-empty
				// result; later results reuse them.
				adapter = new FloorManagerAdapter(this, floorManagerResults.getResults(), listView);
				listView.setAdapter(adapter);
				
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						// The item comes from the adapter that the clicked view reports, and is
						// passed whole as a serializable extra under the key the detail screen
						// reads.
						FloorManagerInfo info =(FloorManagerInfo) parent.getAdapter().getItem(position);
						
						Intent intent = new Intent(ProjectManagerActivity.this,
								ProjectManagerDetailActivity.class);
						intent.putExtra("managerInfo", info);
						startActivity(intent);
					}

				});
				
			}
			
			adapter.setManagers(floorManagerResults.getResults());
			adapter.notifyDataSetChanged();
			
		}
		refreshListView.onRefreshComplete();
	}

}
