/*
 * A popup for picking one product variant from option groups (colors or sizes) and a quantity,
 * then either adding it to the local cart or starting an immediate purchase. Callers call
 * setProduct, then setDefaultSku or setSelection and setBuyNow as needed, and last setSkus, which
 * builds one SkuAdapter row per group and runs refreshSelection. Each adapter reports a pick
 * change back into refreshSelection. That method narrows every other group's selectable options
 * and recomputes the quantity ceiling, summary text, price and image. findSelectedSku merges the
 * per-group picks and matches them against allSkus; addToCart and buyNow act on that match and
 * report through OnCartListener.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.buy.models.ShoppingProductVo;
import cn.lanlarex.www.ui.model.SkuListVo;
import cn.lanlarex.www.ui.model.SkuVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.galnenia.urworkzkingutils.singleclick.SingleClick;
import com.galnenia.urworkzkingutils.singleclick.SingleClickAspect;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.ToastZutil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SKUPopWin extends PopupWindow {
    @BindView(R.id.sku_tv_name)
    TextView shopSkuName;
    @BindView(R.id.shop_sku_money)
    TextView shopSkuMoney;
    @BindView(R.id.sku_tv_check_or_no)
    TextView skuTvCheckOrNo;

    @BindView(R.id.sku_img)
    UWImageView skuImg;

    @BindView(R.id.shop_sku_close)
    ImageView shopSkuClose;

    @BindView(R.id.spu_list)
    LinearLayout spuList;
    @BindView(R.id.sku_item_num_tv)
    TextView skuItemNumTv;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.sku_amount)
    NumAddAndSub skuAmount;
    @BindView(R.id.sku_bottom_car)
    ImageView skuBottomCar;
    @BindView(R.id.shopping_cart_number)
    TextView shoppingCartNumber;
    @BindView(R.id.sku_confirm)
    TextView skuConfirm;
    @BindView(R.id.sku_item_num_limit)
    TextView mSkuItemNumLimit;
    @BindView(R.id.ll_price_vip)
    LinearLayout mLlPriceVip;
    @BindView(R.id.shop_sku_money_vip)
    TextView shopSkuMoneyVip;
    private Context context;
    private View contentView;
    private UserVo user;
    /**
     * Quantity put into the counter when the option rows are built; setSelection overrides it.
     */
    private int initialAmount = 1;
    /**
     * Together with colorId, read only by buildSkuLayouts to preselect the matching option; 0 when
     * neither setDefaultSku nor setSelection supplied a value.
     */
    private int sizeId;
    private int colorId;
    /**
     * Non-zero when the popup edits an existing cart entry; addToCart removes that entry before
     * writing the new quantity.
     */
    private int cartItemId;
    /**
     * Id of the variant last committed by addToCart or buyNow.
     */
    private int skuId;
    private int selectIndex = 0;

    private ShoppingProductVo product;
    /**
     * Chooses what the confirm button does: true runs buyNow, false runs addToCart.
     */
    private boolean buyNow = false;
    /**
     * Set by hideNumAmount; while true, refreshSelection still updates the counter's maximum but
     * leaves its current value alone.
     */
    private boolean amountLocked = false;
    /**
     * Passed to updatePrice when no group has a pick; if it is also null, the product-level price
     * or price range is shown.
     */
    private SkuListVo defaultSku = null;

    ArrayList<SkuListVo> allSkus = new ArrayList<>();  //所有商品
    ArrayList<SkuVo> skuGroups = new ArrayList<>();    // 分组商品
    /**
     * One adapter per option group, in skuGroups order, so index i matches group i and the i-th
     * row in spuList.
     */
    ArrayList<SkuAdapter> adapters = new ArrayList<>();
    /**
     * Image URL of each entry of allSkus, in the same order, rebuilt by buildSkuLayouts and used
     * as the preview gallery.
     */
    private ArrayList<String> skuImages;

    private OnCartListener listener;

    /**
     * onAddToCart fires after the cart is written and the popup dismissed; onBuyNow fires after
     * the purchase cookie is saved, with the popup still showing.
     */
    public interface OnCartListener {
        void onAddToCart(SkuListVo selectedSku, int amount);

        void onBuyNow();

    }

    /**
     * Replaces the variant data and rebuilds all option rows at once; product must already be set
     * because the rebuild reads its name and prices.
     */
    public void setSkus(ArrayList<SkuListVo> allSkus, ArrayList<SkuVo> skuGroups, int selectIndex) {
        this.allSkus = allSkus;
        this.skuGroups = skuGroups;
        this.selectIndex = selectIndex;
        buildSkuLayouts();
    }

    public SKUPopWin(Context context) {
        this(context, null);
    }

    public SKUPopWin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SKUPopWin(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here; the layout is inflated and bound right away, so the bound
     * fields are usable once construction returns.
     */
    public SKUPopWin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }


    /**
     * Sets up a full-width window whose height follows its content, focusable and closed by
     * outside touches, with the keyboard resizing the content; it also caches the current user.
     */
    private void initView() {
        contentView = View.inflate(context, R.layout.sku_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.feed_filter_pop_color));
        user = UserVo.get(context);
        // Raising the quantity before a complete, valid variant is picked is undone: the counter
        // is set back by one and the user is asked to select first.
        skuAmount.setOnButtonClickListener(new NumAddAndSub.OnNumChangeListener() {
            @Override
            public void onIncreased(View view, int numIncreased) {
                // findSelectedSku gives null when nothing in allSkus fits the picks, and a partial
                // match with isSelect false when picks are incomplete; both block the increase.
                if (findSelectedSku() == null || !findSelectedSku().isSelect()) {
                    skuAmount.setCurrentValue(numIncreased - 1);
                    ToastUtil.show(context,context.getString(R.string.sku_pop_please_select));
                }
            }

            @Override
            public void onDecreased(View view, int numDecreased) {

            }

            @Override
            public void onLimitReached(View view, int num) {

            }
        });
    }

    /**
     * Shows how many more units may be bought. With a non-zero limit it is min(limit, stock) minus
     * already bought, e.g. limit 5, stock 3, bought 1 gives 2; with limit 0 it is stock minus
     * bought. Only refreshSelection calls it, after checking findSelectedSku is non-null.
     */
    private void updateLimitText() {
        if (findSelectedSku().isSelect()) {
            mSkuItemNumLimit.setVisibility(View.VISIBLE);
            if(findSelectedSku().getLimitCount() != 0){
                mSkuItemNumLimit.setText(context.getString(R.string.sku_pop_num_limit, Math.min(findSelectedSku().getLimitCount(),findSelectedSku().getStockLeft())- findSelectedSku().getBuyCount()));
            }else{
                mSkuItemNumLimit.setText(context.getString(R.string.sku_pop_num_limit, findSelectedSku().getStockLeft()- findSelectedSku().getBuyCount()));
            }
        } else {
            mSkuItemNumLimit.setVisibility(View.GONE);
        }
    }

    /**
     * For each option key in a group, builds a probe carrying only that color or size id. Every
     * distinct entry of allSkus containing that probe goes into the adapter's initial selectable
     * set, and the option whose id equals colorId or sizeId is marked preselected. It then fills
     * name, price, quantity and image list, and runs refreshSelection so the narrowing reflects
     * the preselection.
     */
    public void buildSkuLayouts() {
        // Clearing both the rows and the adapters keeps them index-aligned when this runs again.
        spuList.removeAllViews();
        adapters.clear();
        for (int i = 0; i < this.skuGroups.size(); i++) {
            UWSkuLayout uwSkuLayout = new UWSkuLayout(context);
            if (skuGroups == null || skuGroups.isEmpty()) return;

            LinkedHashMap<String, String> maps = skuGroups.get(i).getMap();
            ArrayList<SkuListVo> skuList = new ArrayList<SkuListVo>();
            ArrayList<SkuListVo> selectedSkus = new ArrayList<SkuListVo>();
            int position = -1;
            // Keys are numeric ids held as strings; Integer.valueOf throws NumberFormatException
            // on a non-numeric key.
            for (String key : maps.keySet()) {
                SkuListVo skuListVo = new SkuListVo();
                // Type 1 groups are treated as colors; every other type is treated as sizes.
                if (skuGroups.get(i).getType() == 1) {
                    if (colorId == Integer.valueOf(key)) {
                        // skuList.size() is read before the add below, so this is the index the
                        // option is about to get; position stays -1 when no key matches.
                        position = skuList.size();
                    }
                    skuListVo.setColorId(Integer.valueOf(key));
                    skuListVo.setColor(maps.get(key));
                } else {
                    if (sizeId == Integer.valueOf(key)) {
                        position = skuList.size();
                    }
                    skuListVo.setSizeId(Integer.valueOf(key));
                    skuListVo.setSize(maps.get(key));
                }
                for (SkuListVo skuListVo1 : allSkus) {
                    if (skuListVo1.containSku(skuListVo)) {
                        if (!selectedSkus.contains(skuListVo1)) {
                            selectedSkus.add(skuListVo1);
                        }
                    }
                }
                skuList.add(skuListVo);
            }

            uwSkuLayout.setTitle(skuGroups.get(i).getName());

            // Each adapter reports user picks back here, so any change re-runs the cross-group
            // filtering.
            SkuAdapter adapter = new SkuAdapter(skuList, selectedSkus, context, new OnSkuChangeListener() {
                @Override
                public void onChanged() {
                    refreshSelection();
                }
            });
            // The group type also serves as the column count of the option grid.
            adapter.setColumnCount(this.skuGroups.get(i).getType());
            adapter.setSelectedPosition(position);
            adapters.add(adapter);
            uwSkuLayout.setAdapter(adapter);
            spuList.addView(uwSkuLayout);

        }
        shopSkuName.setText(this.product.getName());
        updatePrice(defaultSku);
        skuAmount.setCurrentValue(initialAmount);
        skuImages = new ArrayList<>();
        for(SkuListVo skuListVo : allSkus){
            skuImages.add(skuListVo.getSkuImg());
        }
        refreshSelection();
    }

    /**
     * Opens the cart screen and closes the popup; context must be an Activity, or the cast throws
     * ClassCastException.
     */
    @OnClick(R.id.sku_bottom_car)
    public void onCartClick(View view){
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        ((Activity) context).startActivity(intent);
        dismiss();
    }

    //不重复点击注解
    @OnClick(R.id.sku_confirm)
    @SingleClick
    public void onAddClick(View view) {
        if (buyNow) {
            buyNow();
        } else {
            addToCart();
        }
    }

    @OnClick(R.id.shop_sku_close)
    public void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Opens the image preview over all variant images. It starts at the first image equal to the
     * current variant's image, or at 0 when nothing is picked; if the picked variant's image is
     * absent from skuImages, index stays -1. Images are requested at half of screen width minus
     * 20dp, e.g. 1080 px at 3x density gives (1080 - 60) / 2 = 510.
     */
    @OnClick(R.id.sku_img)
    public void onSkuImgClick() {
        SkuListVo skuListVo = findSelectedSku();
        if (countUnselected() == adapters.size()){
            skuListVo = null;
        }
        int index = -1;
        if (skuListVo == null) {
            index = 0;
        } else {
            for (int i = 0; i < skuImages.size(); i++) {
                if(skuImages.get(i).equals(skuListVo.getSkuImg())){
                    index = i;
                    break;
                }
            }
        }
        int width = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(LanlaRexApp.getInstance().getApplication(),20);
        ArrayList<String> urlList = new ArrayList<>();
        for(String url : skuImages){
            String widthUrl = ImageProcessor.getWidthUrl(url, width/2, 30);
            urlList.add(widthUrl);
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        PreviewActivity.prepareIntent(intent,LayoutInflater.from(context).inflate(R.layout.sku_layout,null),skuImages,urlList,index);
        context.startActivity(intent);
    }


    /**
     * Hides the quantity row and freezes the counter against later refreshSelection changes; the
     * current value is still used on confirm.
     */
    public void hideNumAmount() {
        llNum.setVisibility(View.GONE);
        amountLocked = true;
    }

    /**
     * Only a fully specified choice goes through: any group without a pick voids the match. The
     * quantity already stored for the variant is added to the chosen amount, e.g. 2 in the cart
     * plus 3 chosen stores 5, then the pick is recorded, a toast shown, the popup closed and the
     * listener told.
     */
    public void addToCart() {
        SkuListVo skuListVo = findSelectedSku();
        if (countUnselected() > 0){
            skuListVo = null;
        }
        if (skuListVo == null) {
            LanlaRexApp.showToastMessage(context.getString(R.string.sku_pop_please_select));
        } else {
            skuId = skuListVo.getId();
            int amount = skuAmount.getCurrentValue();
            if (cartItemId != 0) {
                CartManager.getInstance().removeCartItem("cart", cartItemId);
            }
            int count = CartManager.getInstance().getItemCount("cart", skuId);
            CartManager.getInstance().addCartItem("cart", skuId, amount + count);
            SpHandleZutil.saveTickRecord(context,skuId);
            ToastZutil.toastIconAddCenter(context);
            onSelectionChanged();
            dismiss();
            if (listener != null) listener.onAddToCart(skuListVo, skuAmount.getCurrentValue());
        }
    }

    /**
     * Same completeness check as addToCart, but nothing goes into the cart. It saves a cookie
     * holding skuId and amount joined by an underscore, e.g. "42_3", and leaves the popup open for
     * the listener.
     */
    public void buyNow() {
        SkuListVo skuListVo = findSelectedSku();
        if (countUnselected() > 0){
            skuListVo = null;
        }
        if (skuListVo == null) {
            LanlaRexApp.showToastMessage(context.getString(R.string.sku_pop_please_select));
        } else {
            skuId = skuListVo.getId();
            int amount = skuAmount.getCurrentValue();
            CartManager.getInstance().saveCartCookie("cartHttp", skuId + "_" + amount);
            if (listener != null) listener.onBuyNow();
        }
    }

    /**
     * Callback from each SkuAdapter to the popup when its pick changes.
     */
    interface OnSkuChangeListener {
        void onChanged();
    }

    /**
     * For each group i, gathers the picks of all other groups. It then rebuilds adapter i's
     * selectable list from entries of that adapter's allSkus that contain some other-group pick,
     * have stock left and are under their purchase limit. Afterwards it redraws every adapter,
     * builds the summary text, clamps the quantity, enables confirm only when a unit can be
     * bought, and updates price and image.
     */
    public void refreshSelection() {
        StringBuilder stringBuilder = new StringBuilder();
        int unselected = countUnselected();
        // When no group has a pick, the sku_pop_please_select prefix is used; with any pick, the
        // shop_sku_select prefix is used.
        if (unselected == adapters.size()) {
            stringBuilder.append(context.getString(R.string.sku_pop_please_select));
        } else {
            stringBuilder.append(context.getString(R.string.shop_sku_select));
        }
        for (int i = 0; i < adapters.size(); i++) {
            ArrayList<SkuListVo> selectedSkuLists = new ArrayList<SkuListVo>();
            for (int j = 0; j < adapters.size(); j++) {
                if (i == j || adapters.get(j).getSelectedSku() == null) continue;
                selectedSkuLists.add(adapters.get(j).getSelectedSku());
            }

            ArrayList<SkuListVo> selectedSkus = new ArrayList<SkuListVo>();
            adapters.get(i).selectedSkus.clear();
            for (int j = 0; j < adapters.get(i).allSkus.size(); j++) {
                // With no picks in other groups nothing narrows group i, so it receives the
                // popup's full allSkus.
                if (selectedSkuLists.isEmpty()) {
                    adapters.get(i).selectedSkus.addAll(allSkus);
                }
                for (SkuListVo skuListVo : selectedSkuLists) {
                    SkuListVo skuListVo1 = adapters.get(i).allSkus.get(j);
                    // True when the entry is not yet in selectedSkus, which keeps that list free
                    // of duplicates.
                    boolean isInSelectedSkus = !selectedSkus.contains(skuListVo1);
                    boolean isInStock = skuListVo1.getStockLeft() > 0;
                    // False only when a non-zero limit is reached, e.g. limit 2 and bought 2; a
                    // limit of 0 never blocks.
                    boolean custom  = !(skuListVo1.getBuyCount() >= skuListVo1.getLimitCount() && skuListVo1.getLimitCount() != 0);
                    if (skuListVo1.containSku(skuListVo) && isInSelectedSkus && isInStock && custom) {
                        selectedSkus.add(skuListVo1);
                    }
                }

            }
            adapters.get(i).selectedSkus.addAll(selectedSkus);

        }
        //  刷新适配器
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).notifyDataSetChanged();
            if(adapters.get(i).getSelectedSku() != null){
                stringBuilder.append("\"");
                // A picked option is shown by its color text, or by its size when the color is
                // empty.
                stringBuilder.append(TextUtils.isEmpty(adapters.get(i).getSelectedSku().getColor()) ?
                        adapters.get(i).getSelectedSku().getSize() : adapters.get(i).getSelectedSku().getColor());
                stringBuilder.append("\"");
                if (i != adapters.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        SkuListVo skuListVo = findSelectedSku();
        if(skuListVo != null) {
            if (skuListVo.getLimitCount() != 0) {
                // Ceiling is min(limit, stock) minus units already bought, e.g. limit 5, stock 10,
                // bought 2 gives 3. It can reach 0 or below, which disables confirm further down.
                skuAmount.setMaxValue(Math.min(skuListVo.getLimitCount(),skuListVo.getStockLeft()) - skuListVo.getBuyCount());
            }else{
                skuAmount.setMaxValue(skuListVo.getStockLeft() - skuListVo.getBuyCount());
            }
            if (!amountLocked) {
                if (skuAmount.getCurrentValue() > skuAmount.getMaxValue()) {
                    skuAmount.setCurrentValue(skuAmount.getMaxValue());
                } else if(skuAmount.getCurrentValue() == 0 && skuAmount.getMaxValue() > 0){
                    skuAmount.setCurrentValue(1);
                }else{
                    skuAmount.setCurrentValue(skuAmount.getCurrentValue());
                }
            }
            skuConfirm.setEnabled(skuAmount.getMaxValue() > 0);

            updateLimitText();
        }
        // With no pick at all, the partial match from findSelectedSku is dropped, so the default
        // price and product image are shown.
        if(unselected == adapters.size()){
            skuListVo = null;
        }
        skuTvCheckOrNo.setText(stringBuilder.toString());
        updatePrice(skuListVo == null ? defaultSku : skuListVo);
        loadSkuImage(skuListVo);
        onSelectionChanged();
    }

    private void onSelectionChanged() {

    }

    /**
     * Number of groups whose adapter has no pick: 0 means every group is specified, and
     * adapters.size() means none is.
     */
    private int countUnselected(){
        int count = 0;
        for (int i = 0 ; i < adapters.size(); i++){
            count += (adapters.get(i).getSelectedSku() == null) ? 1 : 0;
        }
        return count;
    }

    /**
     * A null variant falls back to the product's first image, or to no URL when product is unset.
     */
    private void loadSkuImage(SkuListVo skuListVo) {
        String imgUrl;
        if (skuListVo == null) {
            imgUrl = product == null ? null : product.getImage().get(0);
        } else {
            imgUrl = skuListVo.getSkuImg();
        }
        ImageProcessor.loadPlaceholderImage(context, skuImg, imgUrl, R.drawable.uw_default_img, R.drawable.uw_default_img);
    }

    /**
     * Merges the picks into one probe. Color fields come from a pick with a non-zero color id,
     * size fields from one with a non-zero size id. It returns the first entry of allSkus that
     * equalsSku the probe, marked selected, or else the first that containSku it, marked not
     * selected, or else null. The select flag it sets is what updateLimitText and the quantity
     * listener read.
     */
    private SkuListVo findSelectedSku(){
        SkuListVo skuListVo = new SkuListVo();
        for (int i = 0; i < adapters.size(); i++){
            if(adapters.get(i).getSelectedSku() != null){
                if(adapters.get(i).getSelectedSku().getColorId() != 0) {
                    skuListVo.setColor(adapters.get(i).getSelectedSku().getColor());
                    skuListVo.setColorId(adapters.get(i).getSelectedSku().getColorId());
                }
                if (adapters.get(i).getSelectedSku().getSizeId() != 0) {
                    skuListVo.setSize(adapters.get(i).getSelectedSku().getSize());
                    skuListVo.setSizeId(adapters.get(i).getSelectedSku().getSizeId());
                }
            }
        }
        SkuListVo skuListVo1 = null;
        for(SkuListVo skuListVo2 : allSkus){
            if(skuListVo2.equalsSku(skuListVo)){
                skuListVo2.setSelect(true);
                skuListVo1 = skuListVo2;
                break;
            }
        }
        if(skuListVo1 == null){
            for(SkuListVo skuListVo2 : allSkus){
                if(skuListVo2.containSku(skuListVo)){
                    skuListVo2.setSelect(false);
                    skuListVo1 = skuListVo2;
                    break;
                }
            }
        }
        return skuListVo1;
    }

    /**
     * Required before setSkus, because the rebuild reads the product's name and prices.
     */
    public void setProduct(ShoppingProductVo product) {
        this.product = product;
    }

    /**
     * A null argument is ignored and earlier values are kept; otherwise its color and size ids
     * become the preselection.
     */
    public void setDefaultSku(SkuListVo defaultSku) {
        if(defaultSku == null) return;
        this.defaultSku = defaultSku;
        colorId = defaultSku.getColorId();
        sizeId = defaultSku.getSizeId();
    }

    /**
     * Overrides the preselection and the starting quantity; it takes effect at the next setSkus,
     * since buildSkuLayouts reads these fields.
     */
    public void setSelection(int colorId, int sizeId, int cartItemId, int initialAmount) {
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.cartItemId = cartItemId;
        this.initialAmount = initialAmount;
    }

    public void setBuyNow(boolean buyNow) {
        this.buyNow = buyNow;
    }

    /**
     * For null, it shows the product price: a "min-max" range when the product has variants and
     * the two differ, else the single price, with the member row following the product flag. For a
     * variant, an ongoing flash-sale price replaces the normal price. Otherwise the member row
     * shows only when a member price exists and differs by compareTo, so 99 against 89 shows it
     * and 99 against 99.00 hides it.
     */
    private void updatePrice(SkuListVo skuListVo) {
        if (null == skuListVo) {
            String priceText = !product.getSku().isEmpty() && !product.getMinPrice().toString().equals(product.getMaxPrice().toString())
                    ? product.getMinPrice().toString() + "-" + product.getMaxPrice().toString() : product.getPrice().toString();
            shopSkuMoney.setText(context.getString(R.string.shopping_cart_rmb, priceText));
            mLlPriceVip.setVisibility(product.isShowMemberPrice() ? View.VISIBLE : View.GONE);
            shopSkuMoneyVip.setText(context.getString(R.string.shopping_cart_rmb, product.getMemberPrice()));
            return;
        }
        BigDecimal money = null;
        BigDecimal mrMoney = null;
        if (skuListVo.getSeckillInfo() != null && skuListVo.getSeckillInfo().getSeckillGoods().isIsOngoing()) {
            // Superseded by the visibility set below; here mrMoney stays null, so the row ends up
            // GONE.
            mLlPriceVip.setVisibility(View.INVISIBLE);
            money = skuListVo.getSeckillInfo().getSeckillGoods().getPrice();
        } else {
            mLlPriceVip.setVisibility(View.VISIBLE);
            money = skuListVo.getPrice();
            mrMoney = skuListVo.getMemberPrice();
        }
        shopSkuMoney.setText(context.getString(R.string.shopping_cart_rmb, money == null ? "0" : money.toString()));
        mLlPriceVip.setVisibility(mrMoney == null || (money != null && money.compareTo(mrMoney) == 0) ? View.GONE : View.VISIBLE);
        shopSkuMoneyVip.setText(context.getString(R.string.shopping_cart_rmb, mrMoney == null ? "0" : mrMoney.toString()));
    }

    public void setListener(OnCartListener listener) {
        this.listener = listener;
    }

}
