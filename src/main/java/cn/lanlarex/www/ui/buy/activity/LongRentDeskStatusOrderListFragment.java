/*
 * Loads pages of long-rent orders as raw Gson JsonObjects through the parent activity, filtered by
 * two fragment arguments. Each row is bound by reading fields by key. The row's orderStatus
 * decides its action button: pay, apply to cancel, or hidden. A return from the pay screen reloads
 * the list.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.buy.models.OrderStationLongDetailVO;
import cn.lanlarex.www.ui.buy.models.OrderStationLongLeaseInfosVO;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.PriceFormatter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of LongRentDeskOrderListFragment: the long-rent desk orders with the "orderStatus"
 * argument (-1 all; 1 waiting for payment, 3 waiting to move in, 4 moved in, 6 cancelled) of the
 * "companyId" argument. An unpaid order's action pays it in RentLongPayActivity; a paid one's
 * applies to cancel desks of it in ApplyCancelRentActivity.
 */
public class LongRentDeskStatusOrderListFragment extends BaseListFragment<JsonObject> {

    /**
     * Request code for the pay screen, checked in onActivityResult.
     */
    private static final int REQUEST_PAY = 1;

    @Override
    protected void loadData(int page) {
        // The third argument is true only for page 1. Every page's response is passed to
        // onDataLoaded.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<JsonObject>>>() {
        }.getType(), page == 1, new ListCallback<ResponseBean<List<JsonObject>>>() {
            @Override
            public void onResponse(ResponseBean<List<JsonObject>> data) {
                onDataLoaded(data);
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // The default no-data view is the extra view.
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected Observable createRequest(int page) {
        // Missing keys default to orderStatus -1 and companyId 0. getArguments() must not be null,
        // so the fragment has to be created with an arguments bundle.
        return RentManager.getInstance().getLeaseOrderList(page, getArguments().getInt("orderStatus", -1),
                getArguments().getInt("companyId", 0));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BaseListAdapter<JsonObject>() {
            @Override
            public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return new ItemClickViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_long_rent_desk_order, parent, false));
            }

            @Override
            public void onBindItem(ItemClickViewHolder holder, int position) {
                // Each row's data is the JsonObject the base adapter holds at that position.
                bindOrder(holder.itemView, getItem(position));
            }
        };
    }

    private void bindOrder(View view, final JsonObject order) {
        // Keys are read with get(...).getAsX() and no presence check, so every row must carry
        // orderStatus, orderNo, workstageName and totalAmount, or binding throws.
        int status = order.get("orderStatus").getAsInt();
        ((TextView) view.findViewById(R.id.tv_order_number)).setText(order.get("orderNo").getAsString());
        ((TextView) view.findViewById(R.id.tv_order_name)).setText(order.get("workstageName").getAsString());
        ((TextView) view.findViewById(R.id.tv_order_amount)).setText(PriceFormatter.format(order.get("totalAmount").getAsBigDecimal()));
        ((TextView) view.findViewById(R.id.tv_order_status)).setText(getStatusText(status));
        TextView action = (TextView) view.findViewById(R.id.tv_order_action);
        // The visibility and listener are set again on every bind, so a recycled row never keeps
        // an earlier order's action.
        if (status == 1) {
            action.setVisibility(View.VISIBLE);
            action.setText(R.string.order_pay_now);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RentLongPayActivity.class);
                    // The row's JSON is converted to the same detail type the confirm screen
                    // sends, under the same "data" key.
                    intent.putExtra("data", GsonUtils.getGson().fromJson(order, OrderStationLongDetailVO.class));
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_PAY);
                }
            });
        } else if (status == 3 || status == 4) {
            action.setVisibility(View.VISIBLE);
            action.setText(R.string.apply_cancel_desk);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // leaseInfos is read only on click. It becomes a typed ArrayList because
                    // putParcelableArrayListExtra needs one.
                    ArrayList<OrderStationLongLeaseInfosVO> infos = GsonUtils.getGson().fromJson(order.get("leaseInfos"),
                            new TypeToken<ArrayList<OrderStationLongLeaseInfosVO>>() {
                            }.getType());
                    Intent intent = new Intent(getActivity(), ApplyCancelRentActivity.class);
                    intent.putExtra("id", order.get("id").getAsInt());
                    intent.putExtra("refundDate", order.get("refundDate").getAsLong());
                    intent.putParcelableArrayListExtra("data", infos);
                    startActivity(intent);
                }
            });
        } else {
            // Hides the action for status 6 and any other value besides 1, 3 and 4.
            action.setVisibility(View.GONE);
        }
    }

    private String getStatusText(int status) {
        switch (status) {
            case 1:
                return getString(R.string.order_list_wait_state);
            case 3:
                return getString(R.string.order_list_wait_enter_status);
            case 4:
                return getString(R.string.order_list_already_enter_status);
            case 6:
                return getString(R.string.order_list_cacal_state);
            default:
                // Any status other than 1, 3, 4 or 6 shows empty text.
                return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY) {
            // Reloads after any return from payment, whatever the result code, passing null for
            // the refresh layout.
            onRefresh((MaterialRefreshLayout) null);
        }
    }
}
