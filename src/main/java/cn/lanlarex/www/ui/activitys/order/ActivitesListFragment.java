/*
 * Shows a paged list of activity enrollments for the status passed in the activitesStatus
 * argument, and sends each tap to either a pay screen or a details screen. loadData passes the
 * Observable from createRequest to the parent activity and hands the list response to
 * onDataLoaded. The adapter reports two kinds of click, and this fragment handles both. A details
 * screen opened with request code 0 can send back a position, and the matching row is then removed
 * from the adapter.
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

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

/**
 * 活动列表页面
 *
 */

public class ActivitesListFragment extends LoadListFragment<ActivitiesVo> implements OnItemClickListener, ActivitesListAdapter.OnItemClickListener {

    /**
     * Kept so the click handlers and onActivityResult read rows from the same adapter that
     * createAdapter returned; it is null until createAdapter runs.
     */
    private ActivitesListAdapter activitiesAdapter;

    @Override
    protected void loadData(int page) {

        // The flag is true only for page 1, so the first page is told apart from later pages in
        // the request.
        getParentActivity().requestData(createRequest(page),   new TypeToken<ResponseBean<List<ActivitiesVo>>>() {
        }.getType(), page == 1, new HttpErrorCallback<ResponseBean<List<ActivitiesVo>>>() {


            @Override
            public void onResponse(ResponseBean<List<ActivitiesVo>> response) {
                onDataLoaded(response);
            }});
  }

    @Override
    protected View createEmptyView(LayoutInflater mInflater) {
        LinearLayout view=  (LinearLayout)mInflater.inflate(R.layout.view_list_no_data, null );
        view.setVisibility(View.VISIBLE);
		TextView textView= (TextView) view.findViewById(R.id.uw_no_data_text);
		textView.setText(getString(R.string.uw_no_activity_order_text));
        ImageView imageView= (ImageView) view.findViewById(R.id.uw_no_data_image);
        imageView.setBackgroundResource(R.drawable.uw_no_activity);
        return view;
    }

    @Override
    protected LoadListAdapter createAdapter() {
        activitiesAdapter = new ActivitesListAdapter();
        // The casts choose between the adapter's two setListener overloads, so this fragment is
        // registered as both listener types and receives onItemClick and onItemClick2.
        activitiesAdapter.setListener((ActivitesListAdapter.OnItemClickListener) this);
        activitiesAdapter.setListener((OnItemClickListener) this);
        return activitiesAdapter;
    }


    @Override
    protected Observable createRequest(int page) {
        // Reads the status filter from the fragment arguments, so the fragment must be created
        // with a Bundle holding activitesStatus.
        int status=getArguments().getInt("activitesStatus");
        return ActivityManager2.getInstance().getActivityList(status,page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the details screen started in onItemClick2 with request code 0 are
        // handled. The returned position is checked against the data count, so a missing extra
        // (-1) or an out-of-range index leaves the list untouched; otherwise that row is removed
        // and the list redrawn.
        if(requestCode ==0&&resultCode==Activity.RESULT_OK){
            if(data==null)return;
            int position=data.getIntExtra("position",-1);
            if(position>=0&&position<activitiesAdapter.getDataCount()){
                activitiesAdapter.getItems().remove(position);
                activitiesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        ActivitiesVo refundVo = activitiesAdapter.getItem(position);
        // Fetches the enrollment order for the tapped row by its activityEnrollId, then
        // startPayActivity opens ActivitesOrderPayNowActivity with the returned orderId.
        getParentActivity().request(ActivityManager2.getInstance().getEnrollOrder(String.valueOf(refundVo.getActivityEnrollId())),OrderActivitesInfo.class, new ResponseCallback<OrderActivitesInfo>() {
            @Override
            public void onResponse(OrderActivitesInfo response) {
                startPayActivity(response);
            }


            void startPayActivity(OrderActivitesInfo activitesInfo){
                Intent intent=new Intent(getActivity(),ActivitesOrderPayNowActivity.class);
                intent.putExtra("orderId",activitesInfo.getOrderId());
                getParentActivity().startActivity(intent);
            }

        });
    }

    @Override
    public void onItemClick2(int position) {
        ActivitiesVo vo = activitiesAdapter.getItem(position);
        //免费活动报名 不免费活动报名
        boolean freeStatus=false;
        // The flag is set when type is 1, or when type is 0 and canSignup equals "buy". For
        // example, type 0 with "buy" opens ActivitesNoFreeOrderDetailsActivity, while type 0 with
        // any other canSignup opens ActivitesFreeOrderDetailsActivity.
        if( (vo.getType() == 1) || (vo.getType() == 0 && TextUtils.equals(vo.getCanSignup(), "buy"))){
            freeStatus=true;
        }
        Intent intent=new Intent();
        intent.setClass(getActivity(),freeStatus? ActivitesNoFreeOrderDetailsActivity.class:ActivitesFreeOrderDetailsActivity.class);
        intent.putExtra("ActivitiesVo",vo);
        // The position goes with the intent so that onActivityResult can remove this row when the
        // details screen returns RESULT_OK.
        intent.putExtra("position",position);
        startActivityForResult(intent,0);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
