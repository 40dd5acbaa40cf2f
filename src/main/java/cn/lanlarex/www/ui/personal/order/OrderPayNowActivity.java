/*
 * Runs the common order payment screen: it shows order data, lets the user choose Alipay (payWay
 * 1) or WeChat (payWay 3), asks the server for payment info and hands it to PayHelper. onCreate
 * sets the layout, picks the height of the collapsible panel, then calls initContent, which finds
 * the views, builds the animators and wires one click listener. orderId is read from the Intent
 * only after that. Subclasses load an OrderInfo, store it in orderInfo and call refreshOrderView,
 * which fills the shared views and starts a once-per-second countdown through countdownHandler.
 * The activity registers itself as PayCallback; paySuccess and payFailure are empty here and are
 * overridden by MeetRoomOrderPayNowActivity.
 */
package cn.lanlarex.www.ui.personal.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class OrderPayNowActivity extends BaseActivity implements PayCallback {

    public TextView payTimeView;
    public TextView payNumberView;
    public UWImageView orderImage;
    public TextView paymentQuotaView;
    public CheckBox alipayCheckBox;
    public CheckBox wechatCheckBox;
    public View alipayLayout;
    public View wechatLayout;
    public View submitButton;
    private String tag = "OrderPayNowActivity";
    private TextView promptView;

    public String orderId;

    public OrderInfo orderInfo;

    private ObjectAnimator flipAnimator;
    private ObjectAnimator flipBackAnimator;
    private AnimatorSet showAnimatorSet;
    private AnimatorSet hideAnimatorSet;

    private View openImageView;
    /**
     * Full height in dp of the collapsible meetLayout panel: 140 for the meeting-room subclass,
     * 190 otherwise.
     */
    private int imageHeightDp;
    /**
     * Starts true, with the panel open; each accepted tap on openImageView flips it.
     */
    private boolean expanded = true;
    private View meetLayout;

    /**
     * Set to 1 after choosing Alipay and 3 after WeChat, or preset from the order; it stays 0
     * until one of these happens.
     */
    public int payWay;

    public String payInfo;

    protected PayHelper payHelper;

    /**
     * Copied from orderInfo when submit is tapped; used by submitPay and by the later queryPaying
     * request.
     */
    private String orderNo;
    private IWXAPI wxApi;

    private void initAnimators() {
        // flipAnimator turns the arrow from 0 to 180 degrees and flipBackAnimator from 180 to 360,
        // which looks the same as 0. Taps therefore alternate between the two without resetting
        // the rotation.
        flipAnimator = ObjectAnimator.ofFloat(openImageView, "rotation", new float[]{0,180f});
        flipBackAnimator =ObjectAnimator.ofFloat(openImageView,"rotation",new float[]{180f,360f});

        flipAnimator.setDuration(500);
        flipBackAnimator.setDuration(500);
        ValueAnimator imageAnimator = new ValueAnimator();
        // Animates the meetLayout height from 0 up to imageHeightDp, converted to pixels by
        // DensityUtil.dip2px; the update listener writes each value into the layout params.
        imageAnimator.setObjectValues(new Object[]{0, DensityUtil.dip2px(this,imageHeightDp)});
        imageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = meetLayout.getLayoutParams();
                lp.height = (Integer)animation.getAnimatedValue();
                meetLayout.setLayoutParams(lp);
            }
        });

        ValueAnimator imageAnimator2=new ValueAnimator();
        imageAnimator2.setObjectValues(new Object[]{DensityUtil.dip2px(this,imageHeightDp),0});
        imageAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = meetLayout.getLayoutParams();
                lp.height = (Integer)animation.getAnimatedValue();
                meetLayout.setLayoutParams(lp);
            }
        });

        // alpha fades meetLayout out and alpha2 fades it in.
        ObjectAnimator alpha=ObjectAnimator.ofFloat(meetLayout,"alpha",new float[]{1f,0f});
        ObjectAnimator alpha2=ObjectAnimator.ofFloat(meetLayout,"alpha",new float[]{0f,1f});
        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.setDuration(500);
        // showAnimatorSet shrinks meetLayout to zero height while fading it out; it runs when the
        // panel closes.
        showAnimatorSet.play(imageAnimator2).with(alpha);

        hideAnimatorSet = new AnimatorSet();
        hideAnimatorSet.setDuration(500);
        // hideAnimatorSet grows meetLayout back to full height while fading it in; it runs when
        // the panel reopens.
        hideAnimatorSet.play(imageAnimator).with(alpha2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_now_activity);
        wxApi = WXAPIFactory.createWXAPI(this,null);
        // The height is chosen before initContent so that initAnimators builds the height
        // animators with the right value.
        if(this instanceof MeetRoomOrderPayNowActivity){
            imageHeightDp=140;
        }else {
            imageHeightDp=190;
        }
        // initContent runs before orderId is read, so code in initContent cannot use orderId;
        // subclasses read it after super.onCreate returns.
        initContent();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setHeadTitleRes(R.string.order_create_pay);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the one-second loop stops once the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initContent() {
        super.initContent();
        payTimeView = (TextView) findViewById(R.id.order_pay_time_ed);
        payNumberView = (TextView) findViewById(R.id.order_pay_number_ed);
        alipayCheckBox=(CheckBox)findViewById(R.id.shop_order_confirm_pay_alipay_cb);
        wechatCheckBox=(CheckBox)findViewById(R.id.shop_order_confirm_pay_wechat_cb);
        paymentQuotaView = (TextView) findViewById(R.id.order_payment_quota);
        promptView = (TextView) findViewById(R.id.order_prompt);
        alipayLayout=findViewById(R.id.shop_order_confirm_pay_alipay);
        wechatLayout=findViewById(R.id.shop_order_confirm_pay_wechat);
        submitButton=findViewById(R.id.order_payment_submit);
        openImageView=findViewById(R.id.order_pay_open_image);
        meetLayout=findViewById(R.id.order_pay_meet_layout);
        // The animators target openImageView and meetLayout, so they are built after those
        // lookups.
        initAnimators();
        alipayLayout.setOnClickListener(clickListener);
        wechatLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        openImageView.setOnClickListener(clickListener);
    }

    // 订单创建 10 分钟后的付款倒计时
    private Handler countdownHandler = new Handler() {
        // Message 1 recomputes the deadline as orderInfo's creation time plus 600000 ms, the
        // ten-minute window. For example, an order created at 10:00:00 and checked at 10:03:30 has
        // 390000 ms left, so the text is updated and another message 1 is posted one second later.
        // Once the deadline has passed, the cancellation notice is shown and no further message is
        // posted, which ends the loop.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1 :
                    long time = (URTimeUtil.getTimeForStringYMDhms(orderInfo.getCreateTime()) + 600000L);
                    if(System.currentTimeMillis() > time){
                        promptView.setText("您的订单被自动取消");
                    }else {
                        // Elements 1 and 2 of the array from URTimeUtil.getTimeforLong are
                        // formatted into order_pay_prompt, and characters 3 to 8 of the result are
                        // highlighted.
                        String[] timeStr = URTimeUtil.getTimeforLong(time - System.currentTimeMillis());
                        String promptText=getString(R.string.order_pay_prompt,timeStr[1], timeStr[2]);
                        CharSequence carSequence = TextUtil.getHighLighText(promptText,3,8,getResources().getColor(R.color.uw_text_color_blank));
                        promptView.setText(carSequence);
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                default :
                    break;
            }
        }
    };

    protected void submitPay() {
        Map<String, String> params = CommonParams.createCommonParams();
        // The server gets orderNo under the key "orderId", together with the chosen payWay.
        params.put("orderId", orderNo);
        params.put("payWay", String.valueOf(payWay));
        requestData(RentManager.getInstance().getActivityPayment(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handlePayInfo((String)response);
            }

            public void handlePayInfo(String info) {
                payInfo=info;
                // The reply string is the payment info for the chosen channel. Each reply creates
                // a new PayHelper with this activity as its callback, kept in payHelper so it can
                // be used for repay.
                payHelper=new PayHelper(OrderPayNowActivity.this);
                payHelper.setPayCallback(OrderPayNowActivity.this).pay(payWay,payInfo);
            }
        });
    }

    @Override
    public void paySuccess() {

    }

    @Override
    public void payFailure() {

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try{
                switch (v.getId()) {
                    case R.id.order_pay_open_image:
                        // Taps while either flip animation is running are ignored, so expanded
                        // stays in step with the panel.
                        if(!flipAnimator.isRunning() && !flipBackAnimator.isRunning()){
                            expanded=!expanded;
                            // Reopening runs hideAnimatorSet with the flip back; closing runs the
                            // forward flip with showAnimatorSet.
                            if(expanded){
                                hideAnimatorSet.start();
                                flipBackAnimator.start();
                            }else {
                                flipAnimator.start();
                                showAnimatorSet.start();
                            }
                        }
                        break;
                    case R.id.shop_order_confirm_pay_alipay:
                        //  支付宝
                        alipayCheckBox.setChecked(true);
                        wechatCheckBox.setChecked(false);
                        payWay=1;
                        break;
                    case R.id.shop_order_confirm_pay_wechat:
                        // 微信
                        alipayCheckBox.setChecked(false);
                        wechatCheckBox.setChecked(true);
                        payWay=3;
                        break;
                    case R.id.order_payment_submit:
                        // 支付
                        orderNo=orderInfo.getOrderId();
                        submitPay();
                        break;
                    default:
                        break;
                }
            }catch (Exception e) {
                // Any exception thrown in a click is printed and swallowed, so it does not end the
                // activity.
                e.printStackTrace();
            }
        }
    };

    protected void openPayState() {
        // RESULT_OK is set before finish so the calling screen receives it. The pay-state screen
        // gets orderInfo and this class name as "from".
        setResult(Activity.RESULT_OK);
        Intent intent = new Intent(this, OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("from", getComponentName().getClassName());
        startActivity(intent);
        finish();

        // After finish, a queryPaying request is still sent with only orderNo as its parameter;
        // its reply is not used.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        requestData(RentManager.getInstance().queryPaying(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleCancelResult((String) response);
            }

            public void handleCancelResult(String result) {

            }
        });
    }

    public void refreshOrderView(){
        payTimeView.setText(orderInfo.getCreateTime());
        payNumberView.setText(orderInfo.getOrderId());
        // The meeting-room subclass loads a square image at ImageProcessor.DEFAULT_WIDTH with its
        // own placeholder; other orders use a 141 by 75 dp image.
        if(this instanceof MeetRoomOrderPayNowActivity){
            ImageProcessor.loadPlaceholderImage(this, orderImage,
                    ImageProcessor.getSizedUrl(orderInfo.getPic(), ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH),
                    R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        }else{
            ImageProcessor.loadPlaceholderImage(this, orderImage,
                    ImageProcessor.getSizedUrl(orderInfo.getPic(),DensityUtil.dip2px(this,141),DensityUtil.dip2px(this,75)),
                    R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);

        }
        paymentQuotaView.setText(getString(R.string.order_pay_payment_money,TextUtil.getBigDecimal(orderInfo.getOrderAmt())));
        // Preselects the payment channel saved on the order; any value other than 1 or 3 leaves
        // payWay and both boxes unchanged.
        if(orderInfo.getPayWay()==1){
            payWay=1;
            alipayCheckBox.setChecked(true);
        }else if(orderInfo.getPayWay()==3){
            wechatCheckBox.setChecked(true);
            payWay=3;
        }
        // Starts the countdown loop in countdownHandler right away.
        countdownHandler.sendEmptyMessage(1);
    }

}
