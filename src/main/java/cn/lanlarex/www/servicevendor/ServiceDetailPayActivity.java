/*
 * Pay screen for one service vendor. onCreate shows the pay layout under the vendor-detail title,
 * reads the vendor sent as a direct serializable extra and attaches a click listener to the
 * pay-now view.
 */
package cn.lanlarex.www.servicevendor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.ServiceVendorResults;

public class ServiceDetailPayActivity extends LanlaRexBaseActivity {

	private ServiceVendorResults.ServiceVendorInfo vendorInfo;

	private TextView payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_vendor_details_pay_layout);

		setMiddleTitle(getString(R.string.service_vendor_detail));

		// This gives null if the extra is absent; nothing here dereferences vendorInfo, so that
		// case does not fail.
		vendorInfo = (ServiceVendorResults.ServiceVendorInfo) getIntent().getSerializableExtra(ServiceVendorResults.ServiceVendorInfo.TAG);

		payButton = (TextView) findViewById(R.id.service_vendor_details_pay_now);
		payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
	}

}
