/*
 * Binds one row of the coin change history from a UCoinHistoryVo, showing the remark, the
 * formatted operation time, a client type label and the amount in a sign-dependent color.
 * setUCoinHistory marks bit 0x1 and invalidateAll marks 0x2. When either bit is set,
 * executeBindings reads the item and writes all four texts and the amount color. Further bits are
 * set only inside executeBindings, to decide whether the client type and its description need to
 * be read.
 */
package com.brarevio.coin.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.DateUtils;

import com.brarevio.coin.model.UCoinHistoryVo;

public class ItemUCoinHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;
    private final TextView opRemarkText;
    private final TextView opTimeText;
    private final TextView clientTypeText;
    public final TextView opAmountText;
    // variables
    private UCoinHistoryVo mUCoinHistory;

    public ItemUCoinHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, amount 1, remark 2, time 3 and client type 4, with no includes and
        // no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.opRemarkText = (TextView) bindings[2];
        this.opRemarkText.setTag(null);
        this.opTimeText = (TextView) bindings[3];
        this.opTimeText.setTag(null);
        this.clientTypeText = (TextView) bindings[4];
        this.clientTypeText.setTag(null);
        this.opAmountText = (TextView) bindings[1];
        this.opAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setUCoinHistory((UCoinHistoryVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, so the next executeBindings rewrites every view from this item, including when the
     * item is null.
     */
    public void setUCoinHistory(UCoinHistoryVo UCoinHistory) {
        this.mUCoinHistory = UCoinHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int opAmountTextAndroidTextColorValues = 0;
        String TimeUtilsFormatUCoinHistoryOpTimeYyyyMmDdHhMmSs = null;
        String uCoinHistoryOpRemark = null;
        String uCoinHistoryClientTypeDesc = null;
        boolean uCoinHistoryOpAmountContainsCOMMA = false;
        String uCoinHistoryOpAmount = null;
        long uCoinHistoryOpTime = 0;
        String ViewDataBindingSafeUnboxClientTypeText = null;
        boolean BooleanClientTypeFlagClientTypeText = false;
        boolean BooleanClientTypeText = false;
        UCoinHistoryVo uCoinHistory = mUCoinHistory;
        int uCoinHistoryClientType = 0;
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves opTime at 0 and the remark and amount null, so the previous
                // item's values are not kept.
                if (uCoinHistory != null) {
                    // read uCoinHistory.opTime
                    uCoinHistoryOpTime = uCoinHistory.getOpTime();
                    // read uCoinHistory.opRemark
                    uCoinHistoryOpRemark = uCoinHistory.getOpRemark();
                    // read uCoinHistory.opAmount
                    uCoinHistoryOpAmount = uCoinHistory.getOpAmount();
                }
                // read uCoinHistory == null
                BooleanClientTypeFlagClientTypeText = (uCoinHistory) == (null);
            // 0x8 marks a null item and 0x4 a present one; only 0x4 allows the client type to be
            // read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(BooleanClientTypeFlagClientTypeText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read DateUtils.format(uCoinHistory.opTime, "yyyy-MM-dd HH:mm:ss")
                TimeUtilsFormatUCoinHistoryOpTimeYyyyMmDdHhMmSs = DateUtils.format(uCoinHistoryOpTime, "yyyy-MM-dd HH:mm:ss");
            // Any "+" in the amount selects the add color: "+50" gets u_coin_history_add, while
            // "-50" or a null amount gets uw_text_color_blank.
            if (uCoinHistoryOpAmount != null) {
                // read uCoinHistory.opAmount.contains("+")
                uCoinHistoryOpAmountContainsCOMMA = uCoinHistoryOpAmount.contains("+");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uCoinHistoryOpAmountContainsCOMMA) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read getColorFromResource(opAmountText, uCoinHistory.opAmount.contains("+") ? R.color.u_coin_history_add : R.color.uw_text_color_blank)
                opAmountTextAndroidTextColorValues = getColorFromResource(opAmountText, uCoinHistoryOpAmountContainsCOMMA ? R.color.u_coin_history_add : R.color.uw_text_color_blank);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (uCoinHistory != null) {
                    // read uCoinHistory.clientType
                    uCoinHistoryClientType = uCoinHistory.getClientType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read uCoinHistory == null ? true : uCoinHistory.clientType == 2
                BooleanClientTypeText = BooleanClientTypeFlagClientTypeText ? true : uCoinHistoryClientType == 2;
            // 0x20 means the label will be empty, and 0x10 means the description must be read.
            if((dirtyFlags & 0x3L) != 0) {
                if(BooleanClientTypeText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (uCoinHistory != null) {
                    // read uCoinHistory.clientTypeDesc
                    uCoinHistoryClientTypeDesc = uCoinHistory.getClientTypeDesc();
                }
        }
        // Example: clientType 2 or a null item shows an empty label, and any other clientType
        // shows clientTypeDesc as given.
        if ((dirtyFlags & 0x3L) != 0) {

                // read uCoinHistory == null ? true : uCoinHistory.clientType == 2 ? "" : uCoinHistory.clientTypeDesc
                ViewDataBindingSafeUnboxClientTypeText = BooleanClientTypeText ? "" : uCoinHistoryClientTypeDesc;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.opRemarkText, uCoinHistoryOpRemark);
            TextViewBindingAdapter.setText(this.opTimeText, TimeUtilsFormatUCoinHistoryOpTimeYyyyMmDdHhMmSs);
            TextViewBindingAdapter.setText(this.clientTypeText, ViewDataBindingSafeUnboxClientTypeText);
            TextViewBindingAdapter.setText(this.opAmountText, uCoinHistoryOpAmount);
            // The color is set on every refresh, so a row bound to a new item never keeps the old
            // item's color.
            this.opAmountText.setTextColor(opAmountTextAndroidTextColorValues);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemUCoinHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this row layout is accepted; any other root throws, and the
        // message includes the tag that was found.
        if (!"layout/item_u_coin_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUCoinHistoryBinding(bindingComponent, view);
    }
}
