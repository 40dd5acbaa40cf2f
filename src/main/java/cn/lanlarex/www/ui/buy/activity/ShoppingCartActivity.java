/*
 * Shows the shopping cart. On each start it copies the "cart" cookie to "cartHttp", fetches the
 * cart from the server, splits the items into available and unavailable ones, and lists them with
 * available items first, or shows an empty-state view when nothing comes back. The activity and
 * ShoppingCartAdapter work as a pair: the activity registers itself as the adapter's
 * CartActionListener, pushes click changes into the adapter, and reacts to the select-all, total,
 * empty and all-invalid callbacks it implements. Check marks are also kept on the device through
 * SpHandleZutil and reapplied after every load. Editing an item's SKU opens a popup, and the cart
 * reloads 800 ms after that popup is dismissed.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.buy.DismissCallback;
import cn.lanlarex.www.ui.buy.ScalePopup;
import cn.lanlarex.www.ui.buy.adapter.ShoppingCartAdapter;
import cn.lanlarex.www.ui.buy.models.ShopCartVo;
import cn.lanlarex.www.ui.buy.models.ShoppingProductVo;
import cn.lanlarex.www.ui.widget.SKUPopWin;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's CartActionListener so the adapter can report state back, and
 * DismissCallback so the SKU popup can reset skuPopShowing.
 */
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdapter.CartActionListener, DismissCallback {

    @BindView(R.id.head_title) TextView mHeadTitle;
    @BindView(R.id.head_right) TextView mHeadRight;
    @BindView(R.id.head_right_layout) View mHeadRightLayout;
    @BindView(R.id.shop_rv) RecyclerView mShopRv;
    @BindView(R.id.shop_cb_bottom) TextView mShopCbBottom;
    @BindView(R.id.shop_tv_total) TextView mShopTvTotal;
    @BindView(R.id.shop_tv_total_num) TextView mShopTvTotalNum;
    @BindView(R.id.shop_bottom_btn_delete) Button mShopBottomBtnDelete;
    @BindView(R.id.shop_bottom_btn_amount) Button mShopBottomBtnAmount;
    @BindView(R.id.shop_cart_bottom_rl) LinearLayout mShopCartBottomRl;
    @BindView(R.id.swipe_layout) MaterialRefreshLayout swipeLayout;
    @BindView(R.id.shop_cart_empty_layout) View shopCartEmptyLayout;

    private ShoppingCartAdapter cartAdapter;
    /**
     * invalidCartList and validCartList hold the last server response split by isAvailable().
     */
    private List<ShopCartVo> invalidCartList = new ArrayList<>();
    private List<ShopCartVo> validCartList = new ArrayList<>();
    /**
     * This is the same list object handed to the adapter in initContent, so showCartList refills
     * it in place and then notifies the adapter instead of replacing it.
     */
    private List<ShopCartVo> allCartList = new ArrayList<>();
    private boolean skuPopShowing = false;
    /**
     * Runs the delayed reload after the SKU popup closes; onStop removes anything still pending.
     */
    private Handler handler = new Handler();
    /**
     * Makes the first response of this activity's life start one extra load.
     */
    private boolean firstLoad = true;

    /**
     * Static handle on the live activity; onDestroy clears it only while it still points at this
     * instance, so an older activity being destroyed does not wipe a newer one.
     */
    public static ShoppingCartActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_cart_activity);
        instance = this;
        initContent();
    }

    @Override
    public void initContent() {
        swipeLayout.setRefreshStyle(new URLayout(this));
        // Pull-to-refresh reloads the whole cart; loading more is a no-op because the cart comes
        // back in one response.
        swipeLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadCartData();
            }

            @Override
            public void loadMore() {
            }
        });
        // Clears the "cartSelect" cookie before any load runs.
        CartManager.getInstance().clearCart("cartSelect");
        mHeadTitle.setText(R.string.shopping_cart_title);
        cartAdapter = new ShoppingCartAdapter(this);
        cartAdapter.setItems(allCartList);
        cartAdapter.setListener(this);
        mShopRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShopRv.setAdapter(cartAdapter);
        mShopRv.setItemAnimator(new CartItemAnimator());
        // Until the first response arrives, nothing is checked and the empty layout is visible.
        cartAdapter.setAllChecked(false);
        mShopCbBottom.setSelected(false);
        shopCartEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here instead of in onCreate refreshes the cart each time the screen comes back,
        // for example after returning from order confirmation.
        loadCartData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a pending post-popup reload so it cannot run while the activity is stopped.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void loadCartData() {
        // Both the success and the error callbacks dismiss this loading dialog.
        ProgressDialogNewUtil.showLoading(this, "");
        String cartStr = CartManager.getInstance().getCartCookie("cart");
        // The request is sent only after the "cart" cookie value has been copied under "cartHttp".
        CartManager.getInstance().saveCartCookie("cartHttp", cartStr);
        requestData(ShopManager.getInstance().getCart(), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                handleCartResponse((String) o);
            }

            public void handleCartResponse(String result) {
                // The first response triggers one more load
                if (firstLoad) {
                    firstLoad = false;
                    loadCartData();
                }
                try {
                    List<ShopCartVo> list = new ArrayList<ShopCartVo>();
                    // An empty body or the literal text "null" leaves the list empty, which leads
                    // to the empty state. A missing "cartList" key gives Gson an empty string, and
                    // Gson then returns null, which showCartList also treats as empty.
                    if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        list = GsonUtils.getGson().fromJson(jsonObject.optString("cartList"), new TypeToken<ArrayList<ShopCartVo>>() {
                        }.getType());
                    }
                    // Ends the pull-to-refresh animation as well as the loading dialog before the
                    // list is drawn.
                    swipeLayout.finishRefreshDelayed();
                    ProgressDialogNewUtil.dismiss(ShoppingCartActivity.this);
                    showCartList(list);
                } catch (JSONException e) {
                    // A body that is not valid JSON is passed on as an ErrorBean with code 260
                    // through the normal request-error path.
                    onRequestError(new ErrorBean(260, e.getMessage()));
                }
            }
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // On a failed request the refresh and loading indicators are stopped, and error
                // handling is left to the base callback.
                swipeLayout.finishRefreshDelayed();
                ProgressDialogNewUtil.dismiss(ShoppingCartActivity.this);
                return super.onErrorr(errorBean);
            }
        });
    }

    /**
     * Rebuilds the three lists from a server response and then lets the adapter recompute its
     * derived state.
     */
    private void showCartList(List<ShopCartVo> list) {
        // Clears the three lists and the adapter before showing the empty state.
        if (list == null || list.size() == 0) {
            allCartList.clear();
            invalidCartList.clear();
            validCartList.clear();
            cartAdapter.notifyDataSetChanged();
            showEmptyState();
            return;
        }
        // With items present, the empty layout is hidden and the bottom bar with the total and the
        // buttons is shown again.
        shopCartEmptyLayout.setVisibility(View.GONE);
        mShopCartBottomRl.setVisibility(View.VISIBLE);
        allCartList.clear();
        invalidCartList.clear();
        validCartList.clear();
        // Check marks stored on the device are reapplied by item id. This only ever sets true, so
        // a mark the server already sent is never cleared here. Whole "id," pieces are matched, so
        // id 2 is not taken for a ticked 12.
        String tickRecord = SpHandleZutil.getTickRecord(this);
        for (ShopCartVo vo : list) {
            if (("," + tickRecord).contains("," + vo.getId() + ",")) {
                vo.setIsCheck(true);
            }
            if (vo.isAvailable()) {
                validCartList.add(vo);
            } else {
                invalidCartList.add(vo);
            }
        }
        // Available items go first and unavailable ones last. For example, a response of [A
        // unavailable, B available] is shown as B, then A.
        allCartList.addAll(validCartList);
        allCartList.addAll(invalidCartList);
        cartAdapter.notifyDataSetChanged();
        // These run after notifyDataSetChanged so they see the new items: first the select-all box
        // is synced, then the invalid items are counted, and last the total is computed.
        cartAdapter.syncSelectAll();
        cartAdapter.countInvalidItems();
        cartAdapter.calculateTotal();
    }

    private void showEmptyState() {
        shopCartEmptyLayout.setVisibility(View.VISIBLE);
        // The listener is set again on every call. Tapping the button opens the "mall" route and
        // closes the cart.
        findViewById(R.id.shop_cart_empty_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.getInstance().openLanlarex(ShoppingCartActivity.this, "mall");
                ShoppingCartActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.shop_cb_bottom)
    public void onAllCheckClick(View view) {
        // Flips the bottom select-all box and applies the new state to every item through the
        // adapter, then recomputes the total.
        mShopCbBottom.setSelected(!mShopCbBottom.isSelected());
        cartAdapter.setAllChecked(mShopCbBottom.isSelected());
        cartAdapter.calculateTotal();
    }

    @OnClick(R.id.shop_bottom_btn_amount)
    public void onAmountClick(View view) {
        // Check marks are sent to the server before the login check, so they are synced even if
        // the user does not complete login.
        cartAdapter.syncCheckedToServer();
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                int checkedCount = 0;
                // Only available items are counted. The first checked item whose count is above
                // its max limit stops checkout with a toast; for example, count 5 with a limit of
                // 3 blocks, and count 3 with a limit of 3 passes.
                for (ShopCartVo vo : validCartList) {
                    if (vo.isCheck()) {
                        checkedCount++;
                        if (vo.getCount() > vo.getMaxLimit()) {
                            ToastUtil.show(ShoppingCartActivity.this, R.string.shop_cart_good_count_limit);
                            return;
                        }
                    }
                }
                // Checkout opens order confirmation only when at least one available item is
                // checked.
                if (checkedCount > 0) {
                    Intent intent = new Intent(ShoppingCartActivity.this, ShopOrderConfirmActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShoppingCartActivity.this, getString(R.string.shop_cart_no_check_goods), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.shop_bottom_btn_delete)
    public void onDeleteClick(View view) {
        int checkedCount = 0;
        // This counts over allCartList, so a checked unavailable item also allows the delete
        // dialog to open.
        for (int i = 0; i < allCartList.size(); i++) {
            if (allCartList.get(i).isCheck()) checkedCount++;
        }
        if (checkedCount == 0) {
            Toast.makeText(this, getString(R.string.shop_cart_no_check_goods), Toast.LENGTH_SHORT).show();
        } else {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.shopping_cart_delete));
        builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Walks backwards so that removing index i does not shift the entries not yet
                // visited.
                for (int i = validCartList.size() - 1; i >= 0; i--) {
                    if (validCartList.get(i).isCheck()) validCartList.remove(i);
                }
                // validCartList only drops valid items, while the adapter removes every checked
                // entry from its own items.
                cartAdapter.removeCheckedItems();
                if (cartAdapter.getItemCount() == 0) {
                    showEmptyState();
                }
                dialog.dismiss();
                // Runs after the removal so the invalid count and the total reflect the remaining
                // items.
                cartAdapter.countInvalidItems();
                cartAdapter.calculateTotal();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showSkuPopWin(final int position, final ShoppingProductVo product) {
        // The bean's current colour, size, id and count preselect the popup's choice.
        final ShopCartVo bean = this.cartAdapter.getItem(position);
        // Stops a second SKU popup from opening while one is shown. onPopupDismissed
        // clears this flag.
        if (!this.skuPopShowing) {
            SKUPopWin skuPopWin = new SKUPopWin(this);
            skuPopWin.setSelection(bean.getColorId(), bean.getSizeId(), bean.getId(), bean.getCount());
            skuPopWin.setProduct(product);
            // The popup is used here only to change the SKU, so its quantity control is hidden.
            skuPopWin.hideNumAmount();
            skuPopWin.setSkus(product.getSkuList(), product.getSku(), 0);
            skuPopShowing = true;
            new ScalePopup(this, skuPopWin, R.id.shop_cart_layout, getWindow().getDecorView()).showWithListener(new ScalePopup.DismissListener() {
                @Override
                public void onDismissed() {
                    // Reloads the cart 800 ms after dismissal to pick up the changed SKU. Posting
                    // through the handler lets onStop cancel it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCartData();
                        }
                    }, 800);
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ShopCartVo item = cartAdapter.getItem(position);
        // Only available items can be toggled. The tick record is saved or deleted so that the
        // next load reapplies the same mark in showCartList.
        if (item != null && item.isAvailable()) {
            item.setIsCheck(!item.isCheck());
            if (item.isCheck()) {
                SpHandleZutil.saveTickRecord(this, item.getId());
            } else {
                SpHandleZutil.deleteTickRecord(this, item.getId());
            }
            // Redraws only the changed row, then updates the select-all box and the total from all
            // items.
            cartAdapter.notifyItemChanged(position);
            cartAdapter.syncSelectAll();
            cartAdapter.calculateTotal();
        }
    }

    @Override
    public void onSkuClick(View view, final int position) {
        ShopCartVo item = cartAdapter.getItem(position);
        // Fetches the full product by its SPU id so the popup can list every SKU, and opens the
        // popup only when the response parses.
        requestData(ShopManager.getInstance().getProductBySpuId(item.getSpuId()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                handleProductResponse((String) o);
            }

            public void handleProductResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ShoppingProductVo product = GsonUtils.getGson().fromJson(jsonObject.optString("product"), ShoppingProductVo.class);
                    showSkuPopWin(position, product);
                } catch (JSONException e) {
                    onRequestError(new ErrorBean(260, e.getMessage()));
                }
            }
        });
    }

    @Override
    public void onSelectAllChanged(boolean allChecked) {
        // Changes the box only when it differs from the adapter's state. The null check covers
        // calls made after the view fields were unbound.
        if (mShopCbBottom != null && mShopCbBottom.isSelected() != allChecked) {
            mShopCbBottom.setSelected(allChecked);
        }
    }

    @Override
    public void onTotalChanged(BigDecimal total) {
        // Skipped once the bindings have been cleared. Otherwise the total is shown through the
        // shopping_cart_rmb string with BigDecimal's toString form.
        if (mShopTvTotalNum == null) return;
        mShopTvTotalNum.setText(getString(R.string.shopping_cart_rmb, total.toString()));
    }

    @Override
    public void onCartEmpty() {
        // Drops the unavailable items left over, then switches to the empty state only if that
        // leaves the adapter with no items.
        cartAdapter.removeInvalidItems();
        if (cartAdapter.getItemCount() == 0) {
            showEmptyState();
        }
    }

    @Override
    public void onAllInvalid() {
        // With only unavailable items left there is nothing to check or buy, so the bottom bar is
        // hidden.
        mShopCartBottomRl.setVisibility(View.GONE);
    }

    @Override
    public void onPopupDismissed() {
        // Lets showSkuPopWin open a popup again.
        this.skuPopShowing = false;
    }

}
