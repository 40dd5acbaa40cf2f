/*
 * Shows the user-centre screen: an avatar and profile card, the account balance and an order-day
 * count, plus a menu of entries that each open another screen. onActivityCreated binds the views,
 * builds the image loader and renders once, and onStart starts network requests whenever the user
 * is logged in. The request callbacks store their results in orderDay and accountBalance, then
 * post numbered messages to the handler, which redraws the screen. While logged out, every tap
 * opens the login screen, and a RESULT_OK return triggers a redraw.
 */
package cn.lanlarex.www.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseFragment;
import com.galnenia.urworkzkingutils.widget.CircleImageView;
import cn.lanlarex.www.login.LoginActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.manager.ProjectManagerActivity;
import cn.lanlarex.www.member.MemberManagerActivity;
import cn.lanlarex.www.message.MessageListActivity;
import cn.lanlarex.www.movement.MyMovementActivity;
import cn.lanlarex.www.myenter.MyEnterRecordActivity;
import cn.lanlarex.www.order.OrderListActivity;
import cn.lanlarex.www.order.PersonAndCompanyAccountActivity;
import cn.lanlarex.www.previsit.MyPreVisitActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.AppUtils;

import com.pccw.gzmobile.res.ImageLoaderFactory;
import com.pccw.gzmobile.res.ImageLoader;

public class UserCenterFragment extends LanlaRexBaseFragment implements
		View.OnClickListener {

	private CircleImageView heardImageView;

	private TextView moneyTextView;

	private TextView orderTextView;

	/**
	 * Set by the order-day callback and null until a request succeeds; refreshView shows "0" while
	 * it is null.
	 */
	protected String orderDay;
	/**
	 * Stays 0.0 until a balance request succeeds, so a logged-in user sees a zero balance before
	 * the first response arrives.
	 */
	protected double accountBalance;

	private ImageLoader imageLoader;

	/**
	 * Registers this fragment as the click listener for every tappable entry, and onClick
	 * dispatches on the view id. This must run before refreshView, which reads moneyTextView,
	 * loginLayout and loggedInfoLayout.
	 */
	private void initViews() {
		heardImageView = (CircleImageView) findView(R.id.user_center_user_portal_ib);
		heardImageView.setOnClickListener(this);
		orderTextView = (TextView) findView(R.id.user_center_check_in_tv);
		orderTextView.setOnClickListener(this);

		moneyTextView = (TextView) findView(R.id.user_center_money_tv);
		moneyTextView.setOnClickListener(this);
		findView(R.id.user_center_bg_iv).setOnClickListener(this);
		findView(R.id.user_center_my_message_tv).setOnClickListener(this); 
		findView(R.id.user_center_my_conference_tv).setOnClickListener(this);
		findView(R.id.user_center_my_short_rent_tv).setOnClickListener(this);
		findView(R.id.user_center_my_long_rent_tv).setOnClickListener(this);
		findView(R.id.user_center_my_pre_visit_tv).setOnClickListener(this);
		findView(R.id.user_center_my_movement_tv).setOnClickListener(this);
		findView(R.id.user_center_my_manager_tv).setOnClickListener(this);
		findView(R.id.user_center_my_member_tv).setOnClickListener(this);
		findView(R.id.user_center_my_repair_tv).setOnClickListener(this);

		loginLayout = findView(R.id.user_center_login_lo);
		loginLayout.setOnClickListener(this);
		loggedInfoLayout = findView(R.id.user_center_logged_info_lo);
		loggedInfoLayout.setOnClickListener(this);

	}

	final void refreshView() {

		// The avatar path from UserInfo is appended to a fixed host, and the bundled portrait
		// drawable is shown until the image loads.
		String imageUrl = "http://203.0.113.85" + UserInfo.getInstance().getAvatarUrl();
		if (imageUrl != null) {
			imageLoader.displayImage(heardImageView, imageUrl, BitmapFactory.decodeResource(
					getResources(), R.drawable.user_head_portrait_icon), 0);
		}
		TextView nameTextView = (TextView) findView(R.id.user_center_user_name_tv);
		TextView signTextView = (TextView) findView(R.id.user_center_sign_info_tv);

		nameTextView.setText(UserInfo.getInstance().getGender());
		signTextView.setText(UserInfo.getInstance().getRet() + "");

		// The balance is substituted into the resource's format string, and the no-data text
		// replaces it when logged out.
		String moneyString = String.format(
				getResources().getString(R.string.user_center_money_left_text),
				accountBalance);
		if (!UserInfo.getInstance().isLoggedIn()) {
			moneyString = getString(R.string.user_center_money_left_no_data_text);
		}

		moneyTextView.setText(moneyString + "");

		// Three cases: logged out gives the no-data text; logged in with orderDay "12" gives the
		// order format filled with "12"; logged in with orderDay null fills it with "0".
		String orderString = getString(R.string.user_center_order_no_data_text);
		if (!UserInfo.getInstance().isLoggedIn()) {
			orderString = getString(R.string.user_center_order_no_data_text);
		} else if (orderDay != null) {
			orderString = String.format(getResources().getString(R.string.user_center_order_text),
					orderDay);
		} else {
			orderString = String.format(getResources().getString(R.string.user_center_order_text),
					"0");
		}
		TextView checkInTextView = (TextView) findView(R.id.user_center_check_in_tv);
		checkInTextView.setText(orderString);

		// Exactly one of the two layouts is visible at a time, chosen by login state.
		if (UserInfo.getInstance().isLoggedIn()) {
			loggedInfoLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
		} else {
			loggedInfoLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);

		}

	}

	private View loginLayout;

	private View loggedInfoLayout;

	/**
	 * Handler() binds to the looper of the thread that builds the fragment. Request callbacks post
	 * here instead of touching views themselves.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The view may be gone when a late response arrives. refreshView and findView need it,
			// so the message is dropped.
			if (getView() == null) {
				return;
			}
			switch (msg.what) {
			// A failure still redraws, so the order text falls back to the last stored orderDay or
			// to "0".
			case 1:// 请求订单数据失败
				refreshView();
				break;
				
			case 2:// 请求订单数据成功
			case 4:// 请求余额数据成功
				refreshView();
				break;
			case 3:// 请求余额数据失败
				// msg.obj is the server errorCode string, or null when the request failed or
				// parsing threw.
				showErrorToast(getActivity(), (String) msg.obj);
				break;
			}
		};
	};

	/**
	 * Reads status and errorCode first, so a reply missing either key throws JSONException and
	 * becomes message 1. Only status "Y" reads results.day.
	 */
	private void requestOrderDay() {
		ResponseCallback callback = new ResponseCallback() {

			@Override
			public void onFailure(Exception e) {
				handler.obtainMessage(1, null).sendToTarget();
			}

			@Override
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject = new JSONObject(content);
					String status = jsonObject.getString("status");
					String errorCode = jsonObject.getString("errorCode");
					if ("Y".equals(status)) {
						jsonObject = jsonObject.getJSONObject("results");
						// The field is written on the callback thread before the message is sent,
						// so the handler's redraw sees the new value.
						orderDay = jsonObject.getString("day");
						handler.obtainMessage(2).sendToTarget();
					} else {
						handler.obtainMessage(1, errorCode).sendToTarget();
					}

				} catch (JSONException e) {
					handler.obtainMessage(1, null).sendToTarget();
					e.printStackTrace();
				}
			}
		};

		String userId = AppUtils.getUserId();
		ApiRequest request = new ApiRequest(getActivity(), callback);
		request.getOrderDay(userId);

	}

	/**
	 * Follows the same flow as requestOrderDay but with codes 3 and 4. getDouble also accepts a
	 * numeric string for account_val, and a missing or non-numeric value ends in message 3 with
	 * null.
	 */
	private void requestAccountBalance() {

		ResponseCallback callback = new ResponseCallback() {

			@Override
			public void onFailure(Exception e) {
				handler.obtainMessage(3, null).sendToTarget();
			}

			@Override
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject = new JSONObject(content);
					String status = jsonObject.getString("status");
					String errorCode = jsonObject.getString("errorCode");
					if ("Y".equals(status)) {
						jsonObject = jsonObject.getJSONObject("results");
						accountBalance = jsonObject.getDouble("account_val");
						handler.obtainMessage(4).sendToTarget();
					} else {
						handler.obtainMessage(3, errorCode).sendToTarget();
					}

				} catch (JSONException e) {
					handler.obtainMessage(3, null).sendToTarget();
					e.printStackTrace();
				}
			}
		};

		String userId = AppUtils.getUserId();
		ApiRequest request = new ApiRequest(getActivity(), callback);
		request.getAccountBalance(userId);

	}

	@Override
	protected void onRefresh() {
		super.onRefresh();
		refreshView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setMiddleTitle(getString(R.string.menu_tab_user));
		
		// The image loader must exist before refreshView, which calls displayImage.
		imageLoader = ImageLoaderFactory.create(getActivity());
		initViews();
		refreshView();
		// Only the balance is fetched here; onStart fetches both values.
		if (UserInfo.getInstance().isLoggedIn()) {
			requestAccountBalance();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK redraws, whether from user info (request 9) or login (request 6); the
		// request code is not checked.
		if (resultCode == Activity.RESULT_OK) {
			refreshView();
		}
	}

	@Override
	public void onClick(View view) {
		// Login state is read on each tap. When logged out, every registered view, including the
		// menu entries, goes to LoginActivity.
		boolean isLoggedIn = UserInfo.getInstance().isLoggedIn();
		if (isLoggedIn) {
			if (view.getId() == R.id.user_center_user_portal_ib
					|| view.getId() == R.id.user_center_bg_iv
					|| view.getId() == R.id.user_center_logged_info_lo) {
				// 用户信息
				Intent intent = new Intent();
				intent.setClass(getActivity(), UserInfoActivity.class);
				// Started for a result so that returning with RESULT_OK refreshes the name, avatar
				// and sign-in text.
				startActivityForResult(intent, 9);
			} else if (view.getId() == R.id.user_center_my_message_tv) {
				// 我的消息
				Intent intent = new Intent();
				intent.setClass(getActivity(), MessageListActivity.class);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_conference_tv) {
				// 我的会议
				Intent intent = new Intent();
				// The three order-list entries differ only in title and flags: conference is
				// isHouseOrStation=false, isTemp=true; short rent is true, true; long rent is
				// true, false.
				intent.setClass(getActivity(), OrderListActivity.class);
				intent.putExtra("title", getString(R.string.my_conference));
				intent.putExtra("isHouseOrStation", false);
				intent.putExtra("isTemp", true);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_short_rent_tv) {
				// 我的短租
				Intent intent = new Intent();
				intent.setClass(getActivity(), OrderListActivity.class);
				intent.putExtra("title", getString(R.string.my_short_rent));
				intent.putExtra("isHouseOrStation", true);
				intent.putExtra("isTemp", true);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_long_rent_tv) {
				// 我的长租
				Intent intent = new Intent();
				intent.setClass(getActivity(), OrderListActivity.class);
				intent.putExtra("title", getString(R.string.my_long_rent));
				intent.putExtra("isHouseOrStation", true);
				intent.putExtra("isTemp", false);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_pre_visit_tv) {
				// 我的试用
				Intent intent = new Intent();
				intent.setClass(getActivity(), MyPreVisitActivity.class);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_movement_tv) {
				// 我的活动
				Intent intent = new Intent();
				intent.setClass(getActivity(), MyMovementActivity.class);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_manager_tv) {
				// 项目管理
				Intent intent = new Intent();
				intent.setClass(getActivity(), ProjectManagerActivity.class);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_member_tv) {
				// 会员管理
				Intent intent = new Intent();
				intent.setClass(getActivity(), MemberManagerActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP reuses an existing MemberManagerActivity in the task and
				// closes the activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The extras named user_level and user_auth are filled from getPayToken and getPf
				// respectively.
				intent.putExtra("user_level", UserInfo.getInstance().getPayToken());
				intent.putExtra("user_auth", UserInfo.getInstance().getPf());
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_my_repair_tv) {
				// 快速报修
				Intent intent = new Intent();
				intent.setClass(getActivity(), QuickRepairActivity.class);
				startActivity(intent);
			} else if (view.getId() == R.id.user_center_check_in_tv) {
				// 入住记录

				Intent intent = new Intent();
				intent.setClass(getActivity(), MyEnterRecordActivity.class);
				startActivity(intent);

			} else if (view.getId() == R.id.user_center_money_tv) {
				// 个人及企业账户
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						PersonAndCompanyAccountActivity.class);
				startActivity(intent);

			}

		} else {
			Intent intent = new Intent();
			intent.setClass(getActivity(), LoginActivity.class);
			startActivityForResult(intent, 6);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated through the base-class helper, and initViews later looks up views
		// by id in it.
		return super.inflateLayout(inflater, container, R.layout.user_center_fragment);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Both values are refetched on every start while logged in, and each response redraws the
		// screen. When logged out, the screen is redrawn at once into the login state.
		if (UserInfo.getInstance().isLoggedIn()) {
			requestAccountBalance();
			requestOrderDay();
		} else {
			refreshView();
		}
	}

}
