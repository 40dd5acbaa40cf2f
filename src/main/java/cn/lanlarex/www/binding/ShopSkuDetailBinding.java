/*
 * Binding for a shop item detail screen that resolves its many views by id and forwards binding
 * work to two included layouts, a share title bar and a shadow line. No view values are computed
 * here. The constructor passes forty views and bindings to the superclass, and invalidateAll,
 * hasPendingBindings and executeBindings only maintain dirtyFlags and forward to the two child
 * bindings. Two observed local fields are reserved, the header binding as index 0 and the
 * recommend selection as index 1, and onFieldChange turns a field id 0 change on either one into a
 * dirty bit.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.NBRefreshLayout;

import com.brarevio.community.feed.widget.ImageSlideSkuShow;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;
import com.galnenia.urworkzkingutils.widget.layout.FlowViewLayout;

public class ShopSkuDetailBinding extends ShopDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    private final ShadowLineBinding shadowLine;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(42);
        // Slot 0 includes head_share in slot 2 and include_shadow_line in slot 3.
        includes.setIncludes(0, new String[] {"head_share", "include_shadow_line"}, new int[] {2, 3}, new int[] { R.layout.head_share, R.layout.include_shadow_line });
        viewIds = new SparseIntArray();
        // Slots 4 to 41 are found by id; slot 1, the inner LinearLayout, is not in this map.
        viewIds.put(R.id.swipe_layout, 4);
        viewIds.put(R.id.img_banner, 5);
        viewIds.put(R.id.ll_skilling, 6);
        viewIds.put(R.id.tv_price_skill, 7);
        viewIds.put(R.id.tv_price_original, 8);
        viewIds.put(R.id.tv_will_end, 9);
        viewIds.put(R.id.tv_sikll_time_h, 10);
        viewIds.put(R.id.tv_sikll_time_min, 11);
        viewIds.put(R.id.tv_sikll_time_s, 12);
        viewIds.put(R.id.ll_normal_price, 13);
        viewIds.put(R.id.tv_price_range, 14);
        viewIds.put(R.id.ll_price_vip, 15);
        viewIds.put(R.id.shop_sku_price_vip, 16);
        viewIds.put(R.id.shop_sku_price_vip_start, 17);
        viewIds.put(R.id.tv_price_range_original, 18);
        viewIds.put(R.id.ll_skill_remind, 19);
        viewIds.put(R.id.tv_skill_date, 20);
        viewIds.put(R.id.tv_product_name, 21);
        viewIds.put(R.id.tv_sku_desc, 22);
        viewIds.put(R.id.flow_recommend, 23);
        viewIds.put(R.id.tv_sku_send_address, 24);
        viewIds.put(R.id.tv_sku_postage, 25);
        viewIds.put(R.id.tv_sku_sold_amount, 26);
        viewIds.put(R.id.ll_address_available, 27);
        viewIds.put(R.id.tv_sku_address_available, 28);
        viewIds.put(R.id.ll_specification, 29);
        viewIds.put(R.id.tv_sku_specification, 30);
        viewIds.put(R.id.img_merchant_header, 31);
        viewIds.put(R.id.tv_merchant_name, 32);
        viewIds.put(R.id.tv_merchant_desc, 33);
        viewIds.put(R.id.web_desc, 34);
        viewIds.put(R.id.tv_evaluate_amount, 35);
        viewIds.put(R.id.activity_shop_detail_tip, 36);
        viewIds.put(R.id.sku_bottom_service, 37);
        viewIds.put(R.id.ll_shop_cart, 38);
        viewIds.put(R.id.sku_shop_add, 39);
        viewIds.put(R.id.sku_buy_now, 40);
        viewIds.put(R.id.sku_invalid, 41);
    }

    public ShopSkuDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, viewIds));
    }

    private ShopSkuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observed fields that onFieldChange handles; the outer
        // root from slot 0 and the share title bar binding from slot 2 are among the values passed
        // up.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (AbstractTitleShareBinding) bindings[2]
                , (TextView) bindings[36]
                , (FlowViewLayout) bindings[23]
                , (ImageSlideSkuShow) bindings[5]
                , (CustomAngleImageView) bindings[31]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[37]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[39]
                , (NBRefreshLayout) bindings[4]
                , (TextView) bindings[35]
                , (TextView) bindings[33]
                , (TextView) bindings[32]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[20]
                , (TextView) bindings[28]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[30]
                , (TextView) bindings[9]
                , (WebView) bindings[34]
        );
        this.dirtyFlags = -1L;
        this.rootContainer.setTag(null);
        // headShareBinding is the superclass field filled from slot 2; it is registered as a child
        // binding alongside the shadow line.
        setContainedBinding(headShareBinding);
        this.shadowLine = (ShadowLineBinding) bindings[3];
        setContainedBinding(this.shadowLine);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full refresh, while 0x1 and 0x2 come from onFieldChange.
            dirtyFlags = 0x4L;
        }
        headShareBinding.invalidateAll();
        shadowLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child binding counts as pending work here.
        if (headShareBinding.hasPendingBindings()) {
            return true;
        }
        if (shadowLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            // The generic cast is unchecked: a value that is not an ObservableField throws here,
            // but the element type is not checked.
            setRecommendSelection((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommendSelection(@Nullable androidx.databinding.ObservableField<Integer> recommendSelection) {
        // Only stores the reference: no dirty bit is set, no rebind is requested and no
        // observation is registered.
        this.recommendSelection = recommendSelection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field index: 0 is the header binding and 1 is the recommend
        // selection.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((AbstractTitleShareBinding) object, fieldId);
            case 1 :
                return onRecommendChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(AbstractTitleShareBinding headShareBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecommendChanged(androidx.databinding.ObservableField<Integer> recommendSelection, int fieldId) {
        switch (fieldId) {
            // As for the header, only field id 0 marks the field dirty, here with bit 0x2.
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits only affect hasPendingBindings; the pass just clears them and runs both
            // child bindings, the header first.
            this.dirtyFlags = 0;
        }

        executeBindingsOn(headShareBinding);
        executeBindingsOn(this.shadowLine);
    }

}
