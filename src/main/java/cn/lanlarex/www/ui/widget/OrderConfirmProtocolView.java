/*
 * Agreement row for order confirmation: an image used as a checkbox, and a line of text made of a
 * plain agreement phrase followed by a blue, tappable protocol title. Tapping the image toggles
 * its selected state and swaps between the yes and no drawables. Tapping the title opens the
 * clause page through the URL router. Callers ask isProtocolChecked before they go on; it answers
 * and, when the box is unticked, shows a reminder toast.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.utils.ToastUtil;

/**
 * 订单确认协议勾选控件
 */
public class OrderConfirmProtocolView extends LinearLayout{
    private TextView protocolText;
    private ImageView checkBox;
    /**
     * Kept for the toast and for the router call, which casts it to Activity, so the view must
     * live in an Activity context.
     */
    private Context context;

    public OrderConfirmProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,null);
    }

    //新建view
    private void initView(Context context, AttributeSet attrs){
        this.context = context;
        inflate(context, R.layout.view_order_confirm_protocol,this);
        protocolText = (TextView)findViewById(R.id.tv_order_confirm_protocol);
        initText();
        checkBox = (ImageView)findViewById(R.id.cb_order_confirm_protocol);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the only record of the tick; on every tap the image is
                // switched to match it.
                checkBox.setSelected(!checkBox.isSelected());
                checkBox.setImageResource(checkBox.isSelected()? R.drawable.company_ali_cb_yes : R.drawable.company_ali_cb_no);
            }
        });
    }

    //是否勾选
    public boolean isProtocolChecked(){
        // A View starts unselected, so this returns false and shows the tip until the checkbox has
        // been toggled to selected.
        if(checkBox.isSelected())
            return true;
        ToastUtil.show(context,R.string.order_confirm_protocol_tip);
        return false;
    }

    private void initText(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //我已阅读并同意
        String protocolStr1 = getResources().getString(R.string.order_confirm_protocol_agree);
        ForegroundColorSpan protocolColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.uw_text_color_blank));
        SpannableString protocolString1 = new SpannableString(protocolStr1);
        // Each piece gets its spans over its full length before it is appended, so the spans
        // travel with the text into the builder.
        protocolString1.setSpan(new NoUnderlineSpan(), 0, protocolStr1.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolString1.setSpan(protocolColorSpan1, 0, protocolStr1.length(), SpannableStringBuilder.SPAN_COMPOSING);
        //《*******协议》
        String protocolStr2 = getResources().getString(R.string.order_confirm_protocol_text);
        // The protocol title uses a fixed hex blue, while the leading phrase uses a color
        // resource.
        ForegroundColorSpan protocolColorSpan2 = new ForegroundColorSpan(Color.parseColor("#4b84dd"));
        SpannableString protocolString2 = new SpannableString(protocolStr2);
        protocolString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转协议页
                UrlRouter.getInstance().openUri((Activity) context, UrlConfig.clauseUrl);
            }
        }, 0, protocolStr2.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolString2.setSpan(new NoUnderlineSpan(), 0, protocolStr2.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolString2.setSpan(protocolColorSpan2, 0, protocolStr2.length(), SpannableStringBuilder.SPAN_COMPOSING);
        //设置SpannableStringBuilder
        spannableStringBuilder.append(protocolString1).append(protocolString2).append("");
        protocolText.setText(spannableStringBuilder);
        // A transparent highlight hides the background color the link would otherwise show when
        // pressed.
        protocolText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the title
        // would not respond to taps.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Used as an UnderlineSpan that clears the underline flag on the paint when the text is drawn.
     */
    public class NoUnderlineSpan extends UnderlineSpan{
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
