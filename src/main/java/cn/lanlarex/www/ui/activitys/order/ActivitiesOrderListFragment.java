/*
 * Lists the user's activity orders as a paged list, filtered by the "activitesStatus" argument.
 * loadData passes the request built by createRequest to the parent activity, which parses a
 * ResponseBean list and hands it to onDataLoaded. The adapter sends two kinds of click back here.
 * The first fetches the enrolment's order and opens the pay-now screen. The second opens a detail
 * screen for a result. When that screen returns OK with a row position, the row is removed from
 * the list without a reload.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class ActivitiesOrderListFragment extends BaseListFragment<ActivitiesVo> implements ItemClickAdapter.OnItemClickListener, ActivitesListAdapter.OnItemClickListener {

    private ActivitesListAdapter activitiesAdapter;

    @Override
    protected void loadData(int page) {
        BaseActivity activity = getParentActivity();
        Observable apiCall = createRequest(page);
        activity.requestData(apiCall, new TypeToken<ResponseBean<List<ActivitiesVo>>>() {
        }.getType(), page == 1, new ListCallback<ResponseBean<List<ActivitiesVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<ActivitiesVo>> response) {
                onListLoaded(response);
            }

            public void onListLoaded(ResponseBean<List<ActivitiesVo>> data) {
                onDataLoaded(data);
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // The empty view is inflated without a parent and made visible. The base list decides when
        // to show it.
        LinearLayout emptyView = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        emptyView.setVisibility(View.VISIBLE);
        ((TextView) emptyView.findViewById(R.id.uw_no_data_text)).setText
                (getString(R.string.uw_no_activity_order_text));
        ((ImageView) emptyView.findViewById(R.id.uw_no_data_image)).setBackgroundResource
                ( R.drawable.uw_no_activity);
        return emptyView;

    }

    @Override
    protected BaseListAdapter createAdapter() {
        activitiesAdapter = new ActivitesListAdapter();
        // The casts choose which setListener overload is called, so this fragment is registered
        // for both the adapter's own item clicks and the generic item clicks.
        activitiesAdapter.setListener((ActivitesListAdapter.OnItemClickListener) this);
        activitiesAdapter.setListener((ItemClickAdapter.OnItemClickListener) this);
        return activitiesAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        // getInt gives 0 when the argument is absent, so a missing status asks for status 0.
        int activitesStatus = getArguments().getInt("activitesStatus");
        return ActivityManager2.getInstance().getActivityList(activitesStatus, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in onItemClick2, and the detail
        // screen returns the "position" it was given. The range check ignores out-of-range values.
        // For example, with 3 rows, a position of 3 or the default -1 changes nothing, while 1
        // removes the middle row and redraws the list.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int pos = data.getIntExtra("position", -1);
                if (pos < 0 || pos >= activitiesAdapter.getDataCount()) return;
                activitiesAdapter.getData().remove(pos);
                activitiesAdapter.notifyDataSetChanged();
            } else return;
        }
    }

    @Override
    public void onItemClick(int position) {
        ActivitiesVo activitiesVo = activitiesAdapter.getItem(position);
        BaseActivity parentActivity = getParentActivity();
        // The enrolment id is sent as a string. The pay-now screen then gets the order id from the
        // response, not from the list item.
        parentActivity.requestData(ActivityManager2.getInstance().getEnrollOrder(String.valueOf(activitiesVo.getActivityEnrollId())), OrderActivitesInfo.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        openPayNowPage((OrderActivitesInfo) response);
                    }

                    public void openPayNowPage(OrderActivitesInfo response) {
                        Intent intent = new Intent(getActivity(), ActivitesOrderPayNowActivity.class);
                        intent.putExtra("orderId", response.getOrderId());
                        getParentActivity().startActivity(intent);
                    }
                });
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick2(int position) {
        ActivitiesVo data = activitiesAdapter.getItem(position);

        boolean isEnroll;
        // Type 1, or type 0 with canSignup equal to "buy", opens the paid detail screen. Every
        // other case opens the free one. For example, type 0 with a null canSignup does not match,
        // because TextUtils.equals treats null as unequal to "buy", so it goes to the free screen.
        if (data.getType() == 1 || (data.getType() == 0 && TextUtils.equals(data.getCanSignup(), "buy"))) {
            isEnroll = false;
        } else {
            isEnroll = true;
        }

        Intent intent = new Intent();
        Class<?> activitesOrderDetailsActivityClz = isEnroll ? ActivitesFreeOrderDetailsActivity.class : ActivitesNoFreeOrderDetailsActivity.class;
        intent.setClass(getActivity(), activitesOrderDetailsActivityClz);
        // The position travels with the item so the result can name which row to remove.
        intent.putExtra("ActivitiesVo", data);
        intent.putExtra("position", position);
        startActivityForResult(intent, 0);
    }
}
