/*
 * A shared base for activity order detail screens, with a fixed setup order in onCreate. First the
 * subclass sets its content view in initBinding. Then initContent reads the ActivitiesVo and list
 * position from the intent extras and finds the common views, and populateViews fills them and
 * wires the header cancel action. Last, the subclass's bindData adds its own fields. A cancel goes
 * from the subclass's showCancelDialog to cancelOrder, and on a server response onCancelConfirmed
 * decides how to close, through finishWithResult in the subclasses.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.Map;

/**
 * 活动订单详情
 */
public abstract class ActivitesOrderDetailsActivity extends BaseActivity {
    protected TextView headRightText;
    protected UWImageView activityImage;
    protected TextView activityNameText;
    protected TextView timeText;
    protected TextView placeText;
    protected TextView sponsorText;
    protected TextView applicantsText;
    protected ActivitiesVo activityVo;
    /**
     * The item's index in the calling list, read from the extras and returned unchanged in the
     * result intent.
     */
    protected int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before initContent's findViewById calls, or they return
        // null.
        initBinding();
        initContent();
        populateViews();
        // bindData runs last because subclasses read activityVo and may hide headRightText, which
        // populateViews has just made visible.
        bindData();
    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitleRes(R.string.coupon_datails_head);
        // Both extras are required: if the intent has no extras, getExtras returns null and this
        // line throws.
        activityVo = getIntent().getExtras().getParcelable("ActivitiesVo");
        position = getIntent().getExtras().getInt("position");
        headRightText = findViewById(R.id.head_right);
        activityImage = findViewById(R.id.activity_img);
        activityNameText = findViewById(R.id.activity_name);
        timeText = findViewById(R.id.time);
        placeText = findViewById(R.id.place);
        sponsorText = findViewById(R.id.sponsor);
        applicantsText = findViewById(R.id.applicants);
    }

    protected abstract void initBinding();

    protected abstract void bindData();

    protected abstract int getCancelTitle();

    protected void populateViews() {
        UserVo userVo = UserVo.get(this);
        headRightText.setVisibility(View.VISIBLE);
        // getCancelTitle returns a string resource id, so each subclass chooses its own header
        // label.
        headRightText.setText(getCancelTitle());
        headRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        ImageProcessor.loadRoundedImage(this, activityImage, activityVo.getAppImage(), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg,
        		20, 20, 0, 0);
        activityNameText.setText(activityVo.getName());
        activityNameText.setOnClickListener(webListener);
        activityImage.setOnClickListener(webListener);
        timeText.setText(URTimeUtil.getDateStr(activityVo.getStartTime(), activityVo.getEndTime()));
        placeText.setText(activityVo.getAddress());
        sponsorText.setText(activityVo.getUserName());
        applicantsText.setText(getString(R.string.activity_applicants, userVo.getRealname(), userVo.getMobile()));
    }

    /**
     * This field is built before onCreate, but activityVo is read only when a click happens, by
     * which time initContent has set it.
     */
    private View.OnClickListener webListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ActivitesOrderDetailsActivity.this, WebActivity.class);
            intent.putExtra("url", UrlConstants.baseUrl + "activity/h5Detail?id=" + activityVo.getActivityId());
            ActivitesOrderDetailsActivity.this.startActivity(intent);
        }
    };

    protected abstract void showCancelDialog();

    protected void cancelOrder() {
        Map<String, String> params = CommonParams.createCommonParams();
        // The cancel request is keyed on the enroll id, not the activity id.
        params.put("activityEnrollId", String.valueOf(activityVo.getActivityEnrollId()));
        requestData(ActivityManager2.getInstance().cancelTickets(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The subclass hook runs from the response callback, so it follows the server's
                // reply to the cancel request.
                onCancelConfirmed();
            }
        });
    }

    protected abstract void onCancelConfirmed();

    protected void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // RESULT_OK together with the position tells the caller which list row this order came
        // from.
        setResult(RESULT_OK, intent);
        finish();
    }
}
