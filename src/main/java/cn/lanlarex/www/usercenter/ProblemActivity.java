/*
 * Shows a pull-to-refresh list of questions with answers fetched from the server, and opens a
 * detail screen for the tapped entry. loadQuestions runs once at start and again on each pull. On
 * success it parses the JSON into questionResults and posts message 1 to the handler. On error it
 * ends the refresh through the handler and shows a toast. refreshList builds the adapter the first
 * time it runs, later swaps in the new results, and then ends the refresh indicator.
 */
package cn.lanlarex.www.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.QuestionResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public class ProblemActivity extends LanlaRexBaseActivity{
	/**
	 * Latest parsed response, written by the request callback and read by refreshList; it stays
	 * null until the first successful load.
	 */
	QuestionResults questionResults;
	public static final String TAG = ProblemActivity.class.getSimpleName();

	private PullToRefreshListView listView;
	ProblemHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.problem_layout);
		handler = new ProblemHandler(this);
		setMiddleTitle(getString(R.string.home_problem));
		initViews();
	}
	
	private void initViews(){
		listView = (PullToRefreshListView) this.findViewById(R.id.lv_priblem);
		listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull header's last-updated text gets the current date and time in
				// abbreviated form before the reload starts.
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME |
						DateUtils.FORMAT_SHOW_DATE |
						DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadQuestions();
			}
		});

		listView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() { 
			}
		});

		// Initial load without a pull gesture; no adapter is attached until refreshList first
		// runs.
		loadQuestions(); 
	}

	/**
	 * The parsed response is stored in questionResults before message 1 is posted, so the handler
	 * always sees the new data. A failed request keeps questionResults, ends the refresh and shows
	 * the network error.
	 */
	final void loadQuestions() {
		new ApiRequest(this, new ResponseCallback() {

			public void onSuccess(String response) {
				questionResults = new Gson().fromJson(response, QuestionResults.class);
				handler.obtainMessage(1).sendToTarget();
			}

			public void onError(Exception e) {
				// Run through the handler rather than directly in the callback, so the refresh
				// indicator and toast are touched from the handler's thread.
				handler.post(new Runnable() {

					public void run() {
						listView.onRefreshComplete();
						showErrorToast(ProblemActivity.this, null);
					}
				});
			}
		}).requestQuestions();
	}

	ListViewAdapter adapter;

	/**
	 * The adapter, empty view and click listener are set up only on the first call. Later calls
	 * hand the new questions to the existing adapter.
	 */
	final synchronized void refreshList() {
		if (adapter == null) {
			ListView lv = listView.getRefreshableView();
			adapter = new ListViewAdapter(this, questionResults.getResults());
			// The empty view is added to the list's parent so setEmptyView can show it in place of
			// the list while the adapter has no rows.
			View emptyView = View.inflate(this, R.layout.no_network_layout, null);
			((ViewGroup) lv.getParent()).addView(emptyView);
			lv.setEmptyView(emptyView);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(ProblemActivity.this,ProblemInfoActivity.class);
					// The reported position is one past the adapter index, so one is subtracted: a
					// tap reported at position 1 reads question 0.
					QuestionResults.QuestionInfo model = adapter.getQuestionInfo(position-1);
					// Question and answer travel as a two-element array under key text;
					// ProblemInfoActivity reads index 0 as the question and index 1 as the answer.
					String[] text = new String[]{model.getQuestion(),model.getAnswer()};
					intent.putExtra("text", text);
					ProblemActivity.this.startActivity(intent);
				}
			});
			lv.setAdapter(adapter);
		} else {
			adapter.setQuestions(questionResults.getResults());
		}

		// Runs in both branches so the rows redraw; onRefreshComplete then hides the pull
		// indicator.
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}
	
}
