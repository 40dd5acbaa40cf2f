/*
 * Base activity for signing in through QQ, WeChat or Weibo; a subclass supplies onThirdPartyLogin,
 * which receives a type string and an ID once a provider succeeds. For QQ, loginWithQq creates the
 * shared static Tencent instance, and qqListener stores the session, builds loginId and loads the
 * profile, which arrives through handler. For WeChat, loginWeixin sends an auth request, and the
 * reply comes back through onNewIntent, wxApi.handleIntent and onResp, which starts a thread to
 * exchange the code over HTTP and then reports the login on the main thread. For Weibo, initWeibo
 * starts authorization, and onActivityResult forwards every result to the SSO handler.
 */
package cn.lanlarex.www.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.wxapi.WXEntryActivity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ThirdPartLoginActivity extends LanlaRexBaseActivity
		implements IWXAPIEventHandler {

	static final String TAG = ThirdPartLoginActivity.class.getSimpleName();
	/**
	 * ID reported to the subclass: built by saveLoginInfo for QQ, set to "openId,unionid" by
	 * requestWechatToken on its worker thread, and set to the uid by loginWeibo.
	 */
	protected String loginId;
	
	/**
	 * Static, so it is shared by every instance; setQqSession and the QQ listener use it, so
	 * loginWithQq must have created it first.
	 */
	static Tencent tencent;
	/**
	 * Nothing here sets it true; when it is true and the session is still valid, loginWithQq logs
	 * out and logs in again instead of reusing the session.
	 */
	boolean needsRelogin;
	/**
	 * Handed to tencent.login and Tencent.handleResultData; the session is applied first so that
	 * loadQqUserInfo sees it as valid and getOpenId returns the new ID.
	 */
	IUiListener qqListener = new BaseUiListener(this){
		@Override
		protected void onAuthSuccess(JSONObject response) {
			Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:"+SystemClock.elapsedRealtime());
			setQqSession(response);
			saveLoginInfo(response);
			loadQqUserInfo();
			onThirdPartyLogin("QQ", tencent.getOpenId());
			
		}
		
	};
	
	/**
	 * All three keys must be present (getString throws otherwise, which is caught), and the
	 * session is changed only when all three values are non-empty.
	 */
	public static void setQqSession(JSONObject object){
		try {
			String expires = object.getString("expires_in");
			String openid = object.getString("openid");
			String access_token = object.getString("access_token");
			if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openid)) {
				tencent.setAccessToken(access_token, expires);
				tencent.setOpenId(openid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs only when "ret" is 0, and every key read here must exist; a missing key throws before
	 * loginId is assigned, so loginId keeps its earlier value.
	 */
	private void saveLoginInfo(JSONObject object) {
		try {
			int ret = object.getInt("ret");
			if (ret == 0) {
				QqLoginInfo info = new QqLoginInfo();
				info.setAccessToken(object.getString("access_token"));
				info.setExpiresIn(object.getString("expires_in"));
				info.setMsg(object.getString("msg"));
				info.setOpenId(object.getString("openid"));
				info.setPayToken(object.getString("pay_token"));
				info.setPf(object.getString("pf"));
				info.setPfKey(object.getString("pfkey"));
				info.setRet(object.getInt("ret"));

				loginId = info.toLoginId();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Blocking HTTP call, so it must run off the main thread; requestWechatToken calls it from its
	 * worker thread, and the reply is only logged, with a missing "nickname" key ending in the
	 * catch.
	 */
	private void fetchWeixinUserInfo(final String access_token,final String openId){
		 HttpGet httpGet = new HttpGet("https://api.weixin.qq.com/sns/userinfo?access_token="
		  + access_token + "&openid=" + openId);
		 try {
		  HttpClient client = new DefaultHttpClient();
		  HttpResponse response = client.execute(httpGet);
		  JSONObject json = new JSONObject(EntityUtils.toString(response
		    .getEntity()));
		  json.getString("nickname");
		  Log.d(TAG, "getWXInfo:"+json);
		 } catch (Exception e) {
		  e.printStackTrace();
		 }
	}
	
	// Exchanges the WeChat auth code for an access token on onResp's worker thread, as it makes
	// network calls, and reports the login on the main thread
	@SuppressWarnings("deprecation")
	private void requestWechatToken(String code) {
		 // Token exchange URL built from the one-time code that onResp took from the WeChat reply.
		 HttpGet httpGet = new HttpGet(
		   "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
		    + "YOUR_WX_APP_ID"
		    + "&secret=YOUR_WX_APP_SECRET&code="
		    + code + "&grant_type=authorization_code");
		 String access_token = null;
		 String openId = null;
		 String unionid = null;
		 try {
		  Log.i(TAG," try to get wx token ");
		  HttpClient client = new DefaultHttpClient();
		  HttpResponse response = client.execute(httpGet);
		  Log.i(TAG,"response="+response.toString());
		  JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity()));
		  access_token = json.getString("access_token");
		  openId = json.getString("openid");
		  // If the reply has no "unionid", getString throws, so loginId is not updated and
		  // onThirdPartyLogin is never called.
		  unionid = json.getString("unionid");
		  // For example, openid "o1" and unionid "u1" give the loginId "o1,u1".
		  loginId = openId+","+unionid;

		  fetchWeixinUserInfo(access_token, openId);
		  // Posted to the main thread so that the subclass callback does not run on the worker
		  // thread.
		  runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  onThirdPartyLogin("WX",loginId);
			  }
		  });
		 } catch (Exception e) {
		  e.printStackTrace();
		 }
	}

	protected com.tencent.connect.UserInfo qqUserInfo;
	/**
	 * Receives the profile JSON as what 3 and the avatar bitmap (possibly null) as what 4, both
	 * sent by loadQqUserInfo.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			if(msg.what == 3){
				JSONObject response = (JSONObject) msg.obj;
				response.has("nickname");
			}else if(msg.what == 4){
				Bitmap bitmap = (Bitmap) msg.obj;
			}
		}
	};
	/**
	 * Does nothing without a valid session; otherwise it fetches the profile asynchronously,
	 * forwards it as message 3 and downloads the avatar on a new thread.
	 */
	private void loadQqUserInfo() {
		if(tencent!=null && tencent.isSessionValid()){
			IUiListener listener = new IUiListener() {
				public void onError(UiError e) {
				}
				@Override
				public void onComplete(final Object response) {
					Message msg = new Message();
					msg.obj = response;
					msg.what = 3;
					handler.sendMessage(msg);
					new Thread(){

						@Override
						public void run() {
							JSONObject json = (JSONObject)response;
							// The check is for "figureurl", but the download reads
							// "figureurl_qq_2"; if that key is missing, the exception is swallowed
							// and message 4 carries a null bitmap.
							if(json.has("figureurl")){
								Bitmap bitmap = null;
								try {
									// 用户头像
										bitmap = LoginUtils.downloadBitmap(json.getString("figureurl_qq_2"));
								} catch (JSONException e) {

								}
								Message msg = new Message();
								msg.obj = bitmap;
								msg.what = 4;
								handler.sendMessage(msg);
							}
						}

					}.start();

				}
				@Override
				public void onCancel() {
				}
			};
			qqUserInfo = new com.tencent.connect.UserInfo(this, tencent.getQQToken());
			qqUserInfo.getUserInfo(listener);
		}	
	}
	public com.sina.weibo.sdk.auth.Oauth2AccessToken weiboApi;
	private com.sina.weibo.sdk.openapi.UsersAPI weiboSsoHandler;
	/**
	 * Reads the saved Weibo token, requests that user's profile through weiboListener and stores
	 * the uid as loginId; the stored uid must parse as a long.
	 */
	private void loginWeibo() {
		weiboApi = com.sina.weibo.sdk.auth.AccessTokenKeeper.readAccessToken(this);
		weiboSsoHandler = new com.sina.weibo.sdk.openapi.UsersAPI(this, "YOUR_WB_APP_KEY", weiboApi);
		long uid = Long.parseLong(weiboApi.getUid());
		weiboSsoHandler.show(uid, weiboListener);
		loginId = weiboApi.getUid();

	}
	
	/**
	 * The calls shown pass "QQ" with the QQ openId, or "WX" with "openId,unionid".
	 */
	protected abstract void onThirdPartyLogin(String type,String bindId);
	
	/**
	 * Logs the profile response and parses its screen name into a local variable.
	 */
	private com.sina.weibo.sdk.net.RequestListener weiboListener = new com.sina.weibo.sdk.net.RequestListener() {
		public void onComplete(String response) {
			Log.d(TAG, "mWBRQListener result:"+response);
			String accessToken = com.sina.weibo.sdk.openapi.models.User.parse(response).screen_name;

		}

		public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
			Log.d(TAG, "onWeiboException:"+e.toString());
		}

	};
	 private AuthInfo weiboAuthInfo;
	 private com.sina.weibo.sdk.auth.sso.SsoHandler weiboAuth;
	/**
	 * Keeps the SSO handler in weiboAuth because onActivityResult must pass results to it for the
	 * authorization to finish.
	 */
	protected void initWeibo(){
		weiboAuthInfo = new AuthInfo(this, "YOUR_WB_APP_KEY", "http://www.sina.com", 
				"email,direct_messages_read,direct_messages_write,"+
				"friendships_groups_read,friendships_groups_write,statuses_to_me_read,"+
				"follow_app_official_microblog,"+ "invitation_write");
		weiboAuth = new  com.sina.weibo.sdk.auth.sso.SsoHandler(this,weiboAuthInfo);
		weiboAuth.authorize(new WeiboLoginListener(this));
	}
	
	// Starts the QQ login, or reloads the user info of an existing session and logs in with it
	protected void loginWithQq(){
		// A new instance replaces the static one on every call.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		if (!tencent.isSessionValid()) {
			tencent.login(this, "all", qqListener);
			needsRelogin = false;
			Log.d("SDKQQAgentPref", "FirstLaunch_SDK:"+SystemClock.elapsedRealtime());
		}else{
			
			if (needsRelogin) {
				tencent.logout(this);
				tencent.login(this, "all", qqListener);
				needsRelogin = false;
				Log.d("SDKQQAgentPref", "FirstLaunch_SDK:"+SystemClock.elapsedRealtime());
			} else {
				// Reuses the valid session: the openId is reported at once while the profile loads
				// in the background.
				loadQqUserInfo();
				onThirdPartyLogin("QQ", tencent.getOpenId());
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "-->onActivityResult "+requestCode+" resultCode="+resultCode);
		// Request code 10100 with result 10101 goes to qqListener through handleResultData;
		// request code 10102 with result 10101 reloads the profile and passes the "login_info"
		// extra to LoginUtils.
		if(requestCode == 10100){
			if(resultCode == 10101){
				Tencent.handleResultData(data, qqListener);
				Log.d(TAG, "-->onActivityResult handle logindata");
			}
		}else if(requestCode == 10102){
			if(resultCode == 10101){
				loadQqUserInfo();
				LoginUtils.handleLoginResult(this, data.getStringExtra("login_info"), "登录成功");
			}
		
		
		}
		// Runs for every result, whatever its request code, once initWeibo has set weiboAuth.
		if(weiboAuth!=null){
			weiboAuth.authorizeCallBack(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	 private IWXAPI wxApi;
	
	/**
	 * Proceeds only when WeChat is installed and supports at least the SDK's minimum API level;
	 * the auth reply later reaches onNewIntent, which passes it to wxApi.
	 */
	protected void loginWeixin() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		boolean wxInstalled = wxApi.isWXAppInstalled()
				&& (wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT);
		if (wxInstalled) {
			wxApi.registerApp("YOUR_WX_APP_ID");
			wxApi.handleIntent(getIntent(), new WXEntryActivity());
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
		    wxApi.sendReq(req);
		}else{
			Toast.makeText(this, "not found wei xing,or not support API", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Stores the new intent so later getIntent calls see it; wxApi is set only by loginWeixin,
		// so until then intents are not handed to the SDK.
		setIntent(intent);
		if(wxApi!=null){
			wxApi.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d(TAG, "===on request: "+req);	
	}

	@Override
	public void onResp(final BaseResp resp) {
		Log.d(TAG, "===on response: "+resp);	
		new Thread(){

			@Override
			public void run() {
				requestWechatToken(((SendAuth.Resp) resp).code);
			}

		}.start();
	}


}
