/*
 * Shows one floor manager's name, phone, email and photo, taken from the serializable
 * "managerInfo" extra, and turns taps on the phone and email rows into a dialer or an email-send
 * chooser. The image loader is created before initViews because initViews starts the photo load.
 * Without the extra, every action is skipped.
 */
package cn.lanlarex.www.manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.model.FloorManagerResults.FloorManagerInfo;
import cn.lanlarex.www.model.ProjectListResults.ProjectInfo;

import com.pccw.gzmobile.res.ImageLoader;
import com.pccw.gzmobile.res.ImageLoaderFactory;

public class ProjectManagerDetailActivity extends LanlaRexBaseActivity implements OnClickListener {
	public static final String TAG = ProjectManagerDetailActivity.class.getSimpleName();
	
	private ImageView photoImageView;
	private TextView phoneTextView, emailTextView, nameTextView;
	private LinearLayout phoneLayout, emailLayout;
	private FloorManagerInfo managerInfo;
	private ProjectInfo projectInfo;
	
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.project_manager_layout);
		setMiddleTitle(getString(R.string.my_manager));
		
		imageLoader = ImageLoaderFactory.create(this);

		initViews();

	}

	private void initViews() {
		managerInfo = (FloorManagerInfo) getIntent().getSerializableExtra("managerInfo");
		projectInfo = (ProjectInfo)this.getIntent().getSerializableExtra("project");
		
		photoImageView = (ImageView) findViewById(R.id.manager_img_iv);
		
		phoneTextView = (TextView) findViewById(R.id.manager_phone_tv);
		
		emailTextView = (TextView) findViewById(R.id.manager_email_tv);
		
		nameTextView = (TextView) findViewById(R.id.manager_name_tv);
		
		phoneLayout = (LinearLayout) findViewById(R.id.layout_manager_phone);
		
		emailLayout = (LinearLayout) findViewById(R.id.layout_manager_email);
		
		phoneLayout.setOnClickListener(this);
		
		emailLayout.setOnClickListener(this);
		
		// Without the extra, the fields keep their layout defaults and no photo is requested.
		if(managerInfo != null){
			
			phoneTextView.setText(managerInfo.getManager_tel());
			
			emailTextView.setText(managerInfo.getManager_email());
			
			nameTextView.setText(managerInfo.getManager_name());
			
			
			// The photo path from the record is appended to a fixed host, and the bundled
			// head-portrait bitmap is passed along as the default image.
			imageLoader.display(photoImageView, "http://203.0.113.10" + managerInfo.getManager_photo(), BitmapFactory.decodeResource(getResources(), R.drawable.user_head_portrait_icon), 0);
		}

		
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		
		// Both rows get listeners even when there is no manager, so this null check guards every
		// click.
		if (managerInfo == null) return;
		switch (v.getId()) {
		case R.id.layout_manager_phone:
			// A null or empty number opens nothing; otherwise the dialer opens prefilled with
			// "tel:" plus the number, e.g. "tel:12345", without placing the call.
			if(managerInfo.getManager_tel() != null && !"".equals(managerInfo.getManager_tel())){
				intent=new Intent("android.intent.action.DIAL",Uri.parse("tel:"+managerInfo.getManager_tel()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				startActivity(intent);
			}
			
			
			break;
		case R.id.layout_manager_email:
			
			// Only the recipient is filled in, and the send intent goes through a chooser so the
			// user picks the app.
			if(managerInfo.getManager_email() != null && !"".equals(managerInfo.getManager_email())){
				intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] { managerInfo.getManager_email() });
				intent.setType("text/csv");
				
				startActivity(Intent.createChooser(intent, "EMail File"));	
			}
			
			break;
		}
		
	}

}
