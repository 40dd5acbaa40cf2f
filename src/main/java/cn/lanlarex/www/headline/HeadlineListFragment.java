package cn.lanlarex.www.headline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseFragment;
import cn.lanlarex.www.model.HeadlineListResults;
import cn.lanlarex.www.service.ApiRequest;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Headline list with pull to refresh. When the reply holds no results, the list is hidden and a
 * no-data view is shown.
 */
public class HeadlineListFragment extends LanlaRexBaseFragment {
	public static final String TAG = HeadlineListFragment.class.getSimpleName();

	HeadlineListResults results;
	FragmentHandler handler;

	private HeadlineAdapter adapter;
	private PullToRefreshListView listView;
	private LinearLayout noDataLayout;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Created before loadData, because the reply callback posts through this handler.
		handler = new FragmentHandler(this);
		initViews();
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateView(inflater, container, R.layout.headline_list_fragment);
	}

	private void initViews() {
		noDataLayout = (LinearLayout) findViewById(R.id.headline_list_no_data_layout);
		listView = (PullToRefreshListView) findViewById(R.id.headline_list);

		listView.setOnRefreshListener(new HeadlineListFragment$1(this));
	}

	final void loadData() {
		new ApiRequest(getActivity(), new HeadlineListFragment$2(this)).getHeadlineList();
	}

	/**
	 * Shows the loaded headlines. If results or its list is null or empty, it shows the no-data view and
	 * returns early.
	 */
	final void refreshList() {
		listView.onRefreshComplete();

		if(results != null && results.getResults() != null && !results.getResults().isEmpty()) {
			listView.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			return;
		}

		// The click listener is set up only on the first reply that has results.
		// Every reply gets a new adapter over its own list.
		if (adapter == null) {
			listView.getRefreshableView().setOnItemClickListener(new HeadlineListFragment$3(this));
		}
		adapter = new HeadlineAdapter(getActivity(), results.getResults(), listView.getRefreshableView());
		listView.getRefreshableView().setAdapter(adapter);

		adapter.notifyDataSetChanged();

	}
}
