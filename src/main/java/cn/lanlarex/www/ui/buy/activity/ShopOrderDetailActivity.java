/*
 * Shows one shop order's details in a single-page ViewPager holding a ShopOrderDetailFragment, and
 * handles the actions that fragment reports through PageCallback. onCreate reads the order id from
 * the intent, builds the pager with the fragment before any data exists, and then requests the
 * order. Each successful response replaces orderVo and pushes it into the fragment. The cancel,
 * confirm-receipt and comment flows each end by reloading the detail, and they read the order id
 * from orderVo, so they rely on a detail having loaded.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.PageCallback;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.CallHelper;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;
import cn.lanlarex.www.ui.personal.order.adapter.OrderPagerAdapter;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.ArrayList;

public class ShopOrderDetailActivity extends BaseActivity implements PageCallback {

    /**
     * Public static handle to the most recently created instance; onDestroy decides when it is
     * cleared.
     */
    public static ShopOrderDetailActivity instance = null;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.shop_order_tab_viewpage)
    ViewPager shopOrderTabViewpage;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;
    private ShopOrderDetailVo orderVo;
    private int orderId;
    private ShopOrderDetailFragment detailFragment;
    /**
     * One title resource per pager page, given to the adapter alongside the one-element fragment
     * list.
     */
    private int[] titleIds = new int[]{R.string.order_details_title};
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.head_right_image)
    ImageView mHeadRightImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_order_detail_layout);
        ButterKnife.bind(this);
        instance = this;
        // The id may come under either extra key
        orderId = getIntent().getIntExtra("id", 0);
        // If both extras are missing or 0, orderId stays 0 and the detail request is sent with
        // "0".
        if (orderId == 0) {
            orderId = getIntent().getIntExtra("orderId", 0);
        }
        // initContent must run before loadDetail, because the response callback calls
        // refreshFragment, which dereferences the detailFragment created there.
        initContent();
        loadDetail();
    }

    /**
     * Pushes the latest orderVo into the page; valid only after initContent has created
     * detailFragment.
     */
    private void refreshFragment() {
        detailFragment.setDetail(orderVo);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this activity, so an older instance finishing
        // after a newer one was created leaves the newer handle in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initContent() {
        super.initContent();
        head_title.setText(getString(R.string.order_details_title));
        mHeadRightImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_custom_service_black));
        detailFragment = new ShopOrderDetailFragment();
        fragments.add(detailFragment);
        detailFragment.setOrderId(orderId);
        // orderVo is still null here because loadDetail has not run yet, so the fragment first
        // receives null and gets real data later from refreshFragment.
        detailFragment.setDetail(orderVo);
        detailFragment.setOrderActions(this);
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitleIds(titleIds);
        shopOrderTabViewpage.setAdapter(pagerAdapter);
    }

    private void loadDetail() {
        // The order id is sent as a string and the response is parsed as ShopOrderDetailVo, which
        // is why the callback can cast it.
        requestData(ShopManager.getInstance().getOrder(String.valueOf(orderId)), ShopOrderDetailVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ShopOrderDetailVo detailVo = (ShopOrderDetailVo) response;
                handleDetail(detailVo);
            }

            public void handleDetail(ShopOrderDetailVo vo) {
                orderVo = vo;
                refreshFragment();
            }
        });
    }

    private void cancelOrder(int reason) {
        // Takes the id from the loaded orderVo rather than the orderId field, so a detail must
        // have loaded first; on success the detail is fetched again to show the new state.
        requestData(ShopManager.getInstance().cancelOrder(orderVo.getOrder().getId(), reason), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(ShopOrderDetailActivity.this, R.string.order_cance_success);
                loadDetail();
            }
        });
    }

    @Override
    public void onClosed(int orderId) {
        // A close report from the fragment starts the two-step cancel: pick a reason, then
        // confirm.
        showCancelReasonDialog(orderId);
    }

    @Override
    public void onOpened(int orderId) {

    }

    private void showCancelReasonDialog(int orderId) {
        final DownDialog dialog = new DownDialog(this);
        dialog.setTitle(R.string.cancel_reason);
        dialog.setItems(getResources().getStringArray(R.array.order_cancel_cause));
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Cancel reasons are numbered from 1
                showCancelConfirmDialog(orderId, position + 1);
            }
        });
        dialog.show();
    }

    private void showCancelConfirmDialog(int orderId, final int reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.order_payment_Lay_cance_message));
        // Here the negative button carries the confirm label and performs the cancel, while the
        // positive button only dismisses.
        builder.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder(reason);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.order_payment_Lay_cance_right), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onFailed(int orderId) {
        // Opens the comment screen for the loaded order with request code 0, the code
        // onActivityResult checks.
        Intent intent = new Intent(this, ShopCommentActivity.class);
        intent.putExtra("orderId", orderVo.getOrder().getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onTimeout(int orderId) {
        // A timeout report from the fragment leads to the confirm-receipt prompt.
        showReceiptDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both comment launches use request code 0; only an OK result triggers a reload, so
        // backing out leaves the shown detail as it was.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadDetail();
        }
    }

    public void showReceiptDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.shop_reciver_meesage));
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.shop_reciver_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed right after the request is sent; only a successful
                // receipt reloads the detail and then offers the comment prompt.
                requestData(ShopManager.getInstance().receiptOrder(orderVo.getOrder().getId()),
                        String.class, new ResponseCallback() {
                            @Override
                            public void onResponse(Object response) {
                                loadDetail();
                                showCommentDialog();
                            }
                        });
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void showCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.shop_comment_title));
        builder.setMessage(getString(R.string.shop_comment_meesage1));
        builder.setNegativeButton(getString(R.string.shop_comment_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only this choice leads to the comment screen; the detail is reloaded when that screen
        // returns RESULT_OK.
        builder.setPositiveButton(getString(R.string.shop_comment_button2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ShopOrderDetailActivity.this, ShopCommentActivity.class);
                intent.putExtra("orderId", orderVo.getOrder().getId());
                startActivityForResult(intent, 0);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Bound to the whole head_right_layout container, so a tap anywhere in it calls
     * CallHelper.callPhone.
     */
    @OnClick(cn.lanlarex.www.R.id.head_right_layout)
    public void onViewClicked() {
        CallHelper.callPhone(this);
    }
}
