/*
 * Binds the coin screen layout: it holds the views mapped from the inflated tree, fills the
 * Android amount and the iOS balance line from a MyUCoinDataVo, and routes taps on the two rule
 * texts to a UCoinPresenter. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views that
 * depend on them. The included title bar is a child binding that is invalidated, checked for
 * pending work and executed together with this one.
 */
package com.brarevio.coin.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.AbstractTitleBarBinding;

import com.brarevio.coin.view.UCoinView;
import com.brarevio.coin.presenter.UCoinPresenter;
import com.brarevio.coin.model.MyUCoinDataVo;
import com.brarevio.coin.widget.OrderConfirmProtocolView;

public class ActivityUCoinBinding extends ViewDataBinding
    implements com.brarevio.coin.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at index 1 contains the head_all_layout include, whose binding sits at index 6;
        // views that only have ids take indices 7 to 9, giving 10 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"head_all_layout"},
            new int[] {6},
            new int[] {R.layout.head_all_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_u_coin_icon, 7);
        sViewsWithIds.put(R.id.rv_price, 8);
        sViewsWithIds.put(R.id.orderConfirmProtocolView, 9);
    }
    // views
    private final ScrollView scrollRoot;
    private final LinearLayout contentLayout;
    private final AbstractTitleBarBinding headAll;
    private final TextView androidAmountText;
    private final TextView iosLeftText;
    private final TextView ruleText;
    private final TextView ruleTextRight;
    public final ImageView ivUCoinIcon;
    public final OrderConfirmProtocolView protocolView;
    public final RecyclerView priceList;
    // variables
    private UCoinView mClickHandler;
    private UCoinPresenter mViewModel;
    // listeners
    private final View.OnClickListener showPayWayListener;
    private final View.OnClickListener openHistoryListener;

    public ActivityUCoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on these indices; for example, slot 6 holds the included title
        // bar's binding rather than a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivUCoinIcon = (ImageView) bindings[7];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headAll = (AbstractTitleBarBinding) bindings[6];
        setContainedBinding(this.headAll);
        this.androidAmountText = (TextView) bindings[2];
        this.androidAmountText.setTag(null);
        this.iosLeftText = (TextView) bindings[3];
        this.iosLeftText.setTag(null);
        this.ruleText = (TextView) bindings[4];
        this.ruleText.setTag(null);
        this.ruleTextRight = (TextView) bindings[5];
        this.ruleTextRight.setTag(null);
        this.protocolView = (OrderConfirmProtocolView) bindings[9];
        this.priceList = (RecyclerView) bindings[8];
        setRootTag(root);
        // listeners
        showPayWayListener = new com.brarevio.coin.generated.callback.OnClickListener(this, 2);
        openHistoryListener = new com.brarevio.coin.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, so the first executeBindings sees 0x8 and both fills
        // the texts and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh: it belongs to the 0xa mask that refreshes the amounts,
                // and it alone attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        headAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that the variable is not part of this
        // layout.
        if (46 == variableId) {
            setClickHandler((UCoinView) variable);
        }
        else if (24 == variableId) {
            setUCoinData((MyUCoinDataVo) variable);
        }
        else if (47 == variableId) {
            setViewModel((UCoinPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(UCoinView ClickHandler) {
        this.mClickHandler = ClickHandler;
    }
    /**
     * Sets 0x2, which together with 0x8 forms the 0xa mask that refreshes both amount texts and
     * the iOS line's visibility.
     */
    public void setUCoinData(MyUCoinDataVo UCoinData) {
        this.mUCoinData = UCoinData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Sets 0x4, which executeBindings never tests; clicks read mViewModel when they happen, so a
     * newly set presenter takes effect on the next tap.
     */
    public void setViewModel(UCoinPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyUCoinDataVo uCoinData = mUCoinData;
        String uCoinDataAndroidUAmount = null;
        boolean viewModelUIosOpenBitus = false;
        String uCoinDataIosUAmount = null;
        String iosLeftTextResourcesGetStringUCoinIosLeftFormatUCoinDataIosUAmount = null;
        UCoinPresenter viewModel = mViewModel;
        if ((dirtyFlags & 0xaL) != 0) {


                // With no data both amounts stay null: androidAmountText is cleared, and the iOS
                // format string receives null.
                if (uCoinData != null) {
                    // read uCoinData.iosUAmount
                    uCoinDataIosUAmount = uCoinData.getIosUAmount();
                    // read uCoinData.androidUAmount
                    uCoinDataAndroidUAmount = uCoinData.getAndroidUAmount();
                }


                // read iosLeftText.getResources().getString(R.string.u_coin_ios_left_format, uCoinData.iosUAmount)
                iosLeftTextResourcesGetStringUCoinIosLeftFormatUCoinDataIosUAmount = iosLeftText.getResources().getString(R.string.u_coin_ios_left_format, uCoinDataIosUAmount);
                // read TextUtils.equals(uCoinData.iosUAmount, "0")
                viewModelUIosOpenBitus = TextUtils.equals(uCoinDataIosUAmount, "0");
            // 0x80 records that the iOS amount is exactly "0"; otherwise 0x40 asks for the
            // emptiness check below, which only matters in that case.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelUIosOpenBitus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        int iosLeftTextVisibility = 0;
        boolean iosLeftTextVisibilityBitus = false;
        boolean TextUtilsIsEmptyUCoinDataIosUAmount = false;
        if ((dirtyFlags & 0x40L) != 0) {

                // read TextUtils.isEmpty(uCoinData.iosUAmount)
                TextUtilsIsEmptyUCoinDataIosUAmount = TextUtils.isEmpty(uCoinDataIosUAmount);
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // read viewModelUIosOpenBitus ? true : TextUtils.isEmpty(uCoinData.iosUAmount)
                iosLeftTextVisibilityBitus = viewModelUIosOpenBitus ? true : TextUtilsIsEmptyUCoinDataIosUAmount;
            // Example: "0" hides the iOS line, null or "" also hides it, and "12" shows it with
            // the formatted text; 0x20 and 0x10 only record that outcome.
            if((dirtyFlags & 0xaL) != 0) {
                if(iosLeftTextVisibilityBitus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModelUIosOpenBitus ? true : TextUtils.isEmpty(uCoinData.iosUAmount) ? View.GONE : View.VISIBLE
                iosLeftTextVisibility = iosLeftTextVisibilityBitus ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.androidAmountText, uCoinDataAndroidUAmount);
            TextViewBindingAdapter.setText(this.iosLeftText, iosLeftTextResourcesGetStringUCoinIosLeftFormatUCoinDataIosUAmount);
            this.iosLeftText.setVisibility(iosLeftTextVisibility);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers once, so
        // data changes alone never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ruleText.setOnClickListener(openHistoryListener);
            this.ruleTextRight.setOnClickListener(showPayWayListener);
        }
        // The title bar's pending bindings run in the same pass as this layout's.
        executeBindingsOn(headAll);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId ,View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // viewModel
                final UCoinPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no presenter set, the tap is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.openHistory();
                }
                break;
            }
            case 2: {
                // viewModel
                final UCoinPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showPayWayDialog();
                }
                break;
            }
        }
    }
    public static ActivityUCoinBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other root throws, and the message
        // includes the tag that was found.
        if (!"layout/activity_u_coin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUCoinBinding(bindingComponent, view);
    }
    private MyUCoinDataVo mUCoinData;
}
