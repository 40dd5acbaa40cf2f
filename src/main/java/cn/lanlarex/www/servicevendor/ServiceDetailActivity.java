/*
 * Shows one service vendor's details. onCreate reads the vendor from the launching intent, and
 * initViews then fills every view from it and wires two click handlers. Those views are the header
 * image, name, business text, member and payment badges, description, related summary and a
 * one-entry image grid. Only after that is a detail request sent for the vendor's navigation id.
 * The outside-link text opens CommentWebActivity. The pay-now text opens ServiceDetailPayActivity
 * for a logged-in user or calls openLogin otherwise. vendorInfo is package-visible so the listener
 * classes in this package can read it.
 */
package cn.lanlarex.www.servicevendor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.common.CommentWebActivity;
import cn.lanlarex.www.common.MyGridView;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.ServiceVendorResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends LanlaRexBaseActivity
{

	public static final String TAG = ServiceDetailActivity.class.getSimpleName();

	ServiceVendorResults.ServiceVendorInfo vendorInfo;

	private com.pccw.gzmobile.res.ImageLoader imageLoader;

	private ImageView imgPath;
	private ImageView memberFlag;
	private ImageView paymentFlag;
	private TextView navigationName;
	private TextView businessContent;
	private TextView descriptionText;
	private TextView relatedText;

	private MyGridView imageGrid;
	private ServiceImageAdapter imageAdapter;

	private TextView linkOutsideText;
	private TextView payNowText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_vendor_details_layout);

		setMiddleTitle(getString(R.string.service_vendor_detail));

		// The vendor must arrive inside a Bundle stored under the extra "bundle", keyed by
		// ServiceVendorInfo.TAG; if that Bundle is absent, getBundleExtra gives null and this line
		// throws. It must run before initViews, which reads vendorInfo for every view.
		vendorInfo = (ServiceVendorResults.ServiceVendorInfo) getIntent().getBundleExtra("bundle")
				.getSerializable(ServiceVendorResults.ServiceVendorInfo.TAG);
		initViews();
		ApiRequest apiRequest = new ApiRequest(this, new ResponseCallback() {
			@Override
			public void onSuccess(String result) {
			}
			@Override
			public void onFailure(Exception e) {
			}
		});
		apiRequest.requestServiceVendorDetail(vendorInfo.getNavigation_id());
	}

	private void initViews() {
		imageLoader = com.pccw.gzmobile.res.ImageLoaderFactory.create(this);
		imgPath = (ImageView) findViewById(R.id.service_vendor_details_img_path);
		memberFlag = (ImageView) findViewById(R.id.service_vendor_details_member_flag);
		paymentFlag = (ImageView) findViewById(R.id.service_vendor_details_payment_flag);
		navigationName = (TextView) findViewById(R.id.service_vendor_details_navigation_name);
		businessContent = (TextView) findViewById(R.id.service_vendor_details_bussiness_content);
		descriptionText = (TextView) findViewById(R.id.service_vendor_description);
		relatedText = (TextView) findViewById(R.id.service_vendor_related);
		imageGrid = (MyGridView) findViewById(R.id.service_vendor_image);

		linkOutsideText = (TextView) findViewById(R.id.service_vendor_link_outside);
		payNowText = (TextView) findViewById(R.id.service_vendor_pay_now);

		// The URL is a fixed host prefix followed directly by the vendor's image path, so the path
		// needs its own leading slash.
		imageLoader.displayImage(imgPath, "http://203.0.113.10" + vendorInfo.getVendor_img_path(),
				BitmapFactory.decodeResource(getResources(), R.drawable.img_title_bg), 0);
		navigationName.setText(vendorInfo.getNavigation_name());
		businessContent.setText(vendorInfo.getBussiness_content());
		// A badge changes only when its flag is exactly "Y"; any other value, null included, keeps
		// the badge's layout visibility.
		if ("Y".equals(vendorInfo.getMember_flag())) {
			memberFlag.setVisibility(View.VISIBLE);
		}
		if ("Y".equals(vendorInfo.getPayment_flag())) {
			paymentFlag.setVisibility(View.VISIBLE);
		}

		descriptionText.setText(vendorInfo.getNavigation_member_services_content());
		relatedText.setText(vendorInfo.getNavigation_member_services_summary());

		// The grid's list holds exactly one entry, the vendor's img_path, even when that value is
		// null.
		List<String> items = new ArrayList<String>();
		items.add(vendorInfo.getImg_path());
		imageAdapter = new ServiceImageAdapter(this, this, items, imageGrid);
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		linkOutsideText.setText(vendorInfo.getNavigation_member_link_outside());
		linkOutsideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServiceDetailActivity.this, CommentWebActivity.class);
                intent.putExtra("WEB_URL", vendorInfo.getNavigation_member_link_outside());
                intent.putExtra("WEB_TITLE", vendorInfo.getNavigation_name());
                // With CLEAR_TOP, if CommentWebActivity already runs in this task, the activities
                // above it are closed and it receives this intent instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

		// This is the same "Y" test as the payment badge, but the other case sets GONE, so the
		// pay-now text takes no space.
		if ("Y".equals(vendorInfo.getPayment_flag())) {
			payNowText.setVisibility(View.VISIBLE);
		} else {
			payNowText.setVisibility(View.GONE);
		}

		payNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfo.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(ServiceDetailActivity.this, ServiceDetailPayActivity.class);
                    // The vendor goes as a direct serializable extra, not inside a Bundle;
                    // ServiceDetailPayActivity reads it with getSerializableExtra, so both sides
                    // must keep this form.
                    intent.putExtra(ServiceVendorResults.ServiceVendorInfo.TAG, vendorInfo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    openLogin();
                }
            }
        });
	}

}
