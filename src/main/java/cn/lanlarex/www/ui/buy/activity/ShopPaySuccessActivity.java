/*
 * Shows the payment-success screen. It displays the paid amount, pay method and order ids from the
 * launching intent, the time the screen opened, and an optional advert image. hasShowableAdvert
 * picks one stored shop advert whose date window includes now, chosen at random by weight, and
 * keeps it in advertItem for the advert click. The two buttons lead to the order list or to the
 * main screen. Before that, they close other open shop screens through their static instance
 * fields.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.manager.advert.AdvertDataManager;
import cn.lanlarex.www.manager.advert.AdvertShopSueecssVo;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.NumberUtils;
import cn.lanlarex.www.utils.URTimeUtil;

import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.utils.DateHandleZutil;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 支付成功页面
 */

public class ShopPaySuccessActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.shop_pay_success_way_lab)
    TextView shopPaySuccessWayLab;
    @BindView(R.id.shop_pay_success_way)
    TextView shopPaySuccessWay;
    @BindView(R.id.shop_pay_success_time_lab)
    TextView shopPaySuccessTimeLab;
    @BindView(R.id.shop_pay_success_time)
    TextView shopPaySuccessTime;
    @BindView(R.id.shop_pay_success_num_lab)
    TextView shopPaySuccessNumLab;
    @BindView(R.id.shop_pay_success_num)
    TextView shopPaySuccessNum;
    @BindView(R.id.shop_pay_success_price)
    TextView shopPaySuccessPrice;
    @BindView(R.id.img_adv)
    CustomAngleImageView imgAdv;
    /**
     * 实付金额
     */
    BigDecimal price;
    /**
     * 支付方式
     */
    private int payWay;
    /**
     * 支付时间
     */
    private String currentTime;

    /**
     * Shown as received in the order number field.
     */
    private String orderIds;
    /**
     * Set only when hasShowableAdvert picks an advert. It stays null otherwise, and the advert
     * image is then GONE.
     */
    private AdvertShopSueecssVo.ListBean advertItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shop_pay_success_layout);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {
        headTitle.setText(getString(R.string.order_pay_success));
        price = (BigDecimal) getIntent().getSerializableExtra("price");
        // Defaults to 3 when the extra is absent.
        payWay = getIntent().getIntExtra("payway", 3);
        orderIds = getIntent().getStringExtra("orderIds");
        // The time displayed is when this screen opened, not a time reported by the payment.
        currentTime = URTimeUtil.getTimeForYMDhms(System.currentTimeMillis());
        shopPaySuccessWay.setText(OrderStatusHelper.getPayMethodText(payWay, this));
        shopPaySuccessPrice.setText(NumberUtils.getMoneyType(price));
        shopPaySuccessTime.setText(currentTime);
        shopPaySuccessNum.setText(orderIds);
        LogUtils.e("orderIds", orderIds);

        // hasShowableAdvert must run before advertItem is read, because it is the only code that
        // sets it.
        if (hasShowableAdvert()) {
            imgAdv.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this)
                    .load(advertItem.getImagel())
                    .into(imgAdv);
        } else {
            imgAdv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.shop_pay_success_to_order, R.id.shop_pay_success_to_home, R.id.img_adv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_adv:
                // Tapping an advert without a link does nothing.
                if (TextUtils.isEmpty(advertItem.getLinkUrl())) return;
                UrlRouter.getInstance().openUri(this, advertItem.getLinkUrl());
                break;
            case R.id.shop_pay_success_to_order:
                // Closes the order detail screen if one is still open, using its static instance,
                // before opening the order list.
                if (ShopOrderDetailActivity.instance != null) {
                    ShopOrderDetailActivity.instance.finish();
                }

                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("from", ShopPaySuccessActivity.class.getName());
                intent.putExtra("order_cate", 2);
                // With CLEAR_TOP, an order list already in the task has the activities above it
                // removed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.shop_pay_success_to_home:
                if (cn.lanlarex.www.ui.buy.activity.ShopDetailActivity.instance != null) {
                    cn.lanlarex.www.ui.buy.activity.ShopDetailActivity.instance.finish();
                }

                if (cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity.instance != null) {
                    cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity.instance.finish();
                }

                if (cn.lanlarex.www.ui.utility.WebActivity.instance != null) {
                    cn.lanlarex.www.ui.utility.WebActivity.instance.finish();
                }
                // Notifies subscribers on the default EventBus before going home. The model is
                // built with the value 1.
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new WebActionModel(1));
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("ToMain", 0);
                intent2.putExtra("ToChild", 0);
                // Same CLEAR_TOP effect as the order-list path: an existing main activity is
                // brought forward with the screens above it removed.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }

    private boolean hasShowableAdvert() {
        // Returns false as soon as there is no stored advert data, no adverts, none in date, or no
        // index could be picked.
        AdvertShopSueecssVo shopAdsVo = AdvertDataManager.getAdvertShop();
        if (shopAdsVo == null) return false;
        List<AdvertShopSueecssVo.ListBean> beans = shopAdsVo.getList();

        List<AdvertShopSueecssVo.ListBean> showableList = new ArrayList<>();
        // One timestamp string is used for every advert, so all of them are checked against the
        // same instant.
        final String currentTime = DateHandleZutil.formatData2E8();
        if (beans.isEmpty()) return false;
        for (AdvertShopSueecssVo.ListBean item : beans) {
            // The same helper is applied to (now, start) and to (end, now), so the current time is
            // tested against both ends of each advert's window.
            if (DateHandleZutil.isPastDate(currentTime, item.getStartTime())
                    && DateHandleZutil.isPastDate(item.getEndTime(), currentTime)) {
                showableList.add(item);
            }
        }

        if (showableList.isEmpty()) return false;
        int index;
        List<Integer> list = new ArrayList<>();
        // Streams need API 24. Older devices build the same list with a loop. Both keep
        // showableList order, so the picked index maps straight back to showableList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list = showableList.stream().map(AdvertShopSueecssVo.ListBean::getWeight).collect(Collectors.toList());
        } else {
            for (int i = 0; i < showableList.size(); i++) {
                list.add(showableList.get(i).getWeight());
            }
        }

        index = pickIndex(list);
        // -1 comes back when no threshold is reached. For example, with weights 0 and 0 the total
        // is 0, each ratio is NaN, and no comparison with NaN is true.
        if (index == -1) {
            return false;
        } else {
            advertItem = showableList.get(index);
            return advertItem != null;
        }
    }


    /**
     * 按权重随机选取下标
     */
    private int pickIndex(List<Integer> qtyList) {
        return pickWeightedIndex(qtyList);
    }

    /**
     * Summed as a double so the ratios in pickWeightedIndex use floating-point division.
     */
    private double sumWeights(List<Integer> values) {
        double sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    /**
     * Walks the cumulative weights as fractions of the total. Weights 1 and 3 give thresholds 0.25
     * and then 1.0. One random value in [0, 1) is drawn, and the first index whose threshold it is
     * at or below is returned.
     */
    private int pickWeightedIndex(List<Integer> values) {
        double altSum = sumWeights(values);
        double sumAcc = 0;
        // rnd lies in [0, 1). With a positive total, the last running sum equals altSum, so its
        // ratio is exactly 1.0 and some index is always returned.
        double rnd = Math.random();

        for (int i = 0; i < values.size(); i++) {
            // A zero weight adds nothing, so its threshold equals the one before. With weights 2,
            // 0, 2 the thresholds are 0.5, 0.5 and 1.0, and index 1 is never picked because rnd at
            // or below 0.5 already stops at index 0.
            sumAcc += values.get(i);
            double pct = sumAcc / altSum;
            if (rnd <= pct) {
                return i;
            }
        }
        System.out.println("出错误了");
        // hasShowableAdvert treats -1 as "no advert" and hides the image.
        return -1;
    }


}
