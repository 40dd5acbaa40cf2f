/*
 * Bottom popup that shares a web page to WeChat. onCreate lifts StrictMode thread limits,
 * registers wxApi, and reads the share URL, title, description and thumbnail URL from intent
 * extras. It then builds a two-item grid and sizes the window. Tapping an item checks WeChat and
 * starts shareToTimeline or shareToFriends, which run sendWebpage on a new thread. sendWebpage
 * builds the message from the four share fields, sends it with wxApi and finishes the activity on
 * the UI thread.
 */
package cn.lanlarex.www.thirdshare;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import cn.lanlarex.www.R;

import com.pccw.gzmobile.app.BaseFragmentActivity;
import com.pccw.gzmobile.utils.NetUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;

public class ThirdSharePopActivity extends BaseFragmentActivity {
    public static final String TAG = ThirdSharePopActivity.class.getSimpleName();

    /**
     * Package-visible so the separate listener classes can call it; it stays null until
     * registerWxApi runs in onCreate.
     */
    IWXAPI wxApi;

    private GridView gridView;

    private Button cancelButton;
    private ShareGridAdapter shareAdapter;
    private ArrayList<ShareItem> shareItems;

    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareThumbUrl;


	private void initViews() {
		gridView = (GridView) findViewById(R.id.thirdshare_pop_gv);

		cancelButton = (Button) findViewById(R.id.thirdshare_pop_cancel_btn);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The array must hold at least four entries. Only indices 2 and 3 are used, giving grid
		// positions 0 (timeline) and 1 (chat) in that order.
		String[] shareItemNames = getResources().getStringArray(
				R.array.third_share);
		shareItems = new ArrayList<ShareItem>();
        shareItems.add(new ShareItem(R.drawable.share_timeline_selector,
                shareItemNames[2]));
        shareItems.add(new ShareItem(R.drawable.share_wx_selector,
                shareItemNames[3]));

        shareAdapter = new ShareGridAdapter(this, shareItems);
        gridView.setAdapter(shareAdapter);
		shareAdapter.notifyDataSetChanged();

		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				switch (position) {
					case 0:
						if (wxApi.isWXAppInstalled()) {
							if ((wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
								shareToTimeline();
							} else {
								Toast.makeText(ThirdSharePopActivity.this, R.string.wx_version_low, Toast
										.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(ThirdSharePopActivity.this, R.string.install_wx_first, Toast
									.LENGTH_SHORT).show();
						}
						break;
					case 1:
						if (wxApi.isWXAppInstalled()) {
							shareToFriends();
						} else {
							Toast.makeText(ThirdSharePopActivity.this, R.string.install_wx_first, Toast
									.LENGTH_SHORT).show();
						}
						break;
				}
			}
		});
	}

	private void configureWindow() {
		Display dis = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		attr.width = dis.getWidth();
		// The popup spans the full display width and 36% of its height, cast down: a 1920-pixel
		// display gives 691 pixels, from 691.2.
		attr.height = (int) (dis.getHeight() * 0.36);
		attr.gravity = Gravity.BOTTOM;
		// Touches outside the window do not close it, so the popup closes through cancel, back or
		// a finished share.
		setFinishOnTouchOutside(false);
	}

    private void prepareFirst() {
		// permitAll lifts every StrictMode check for the calling thread, which here is the main
		// thread, since onCreate calls this.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
    }

	private void prepareSecond() {
	}

	/**
	 * This must run before any grid item can be tapped, since both share paths read wxApi first.
	 */
	private void registerWxApi() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// 将该app注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        prepareFirst();

		prepareSecond();

		registerWxApi();

		setContentView(R.layout.thirdshare_pop_layout);

		// Missing extras leave these fields null. sendWebpage skips a null description or
		// thumbnail URL, but sets the URL and title as given.
		shareUrl = getIntent().getStringExtra("SHARE_URL");
		shareTitle = getIntent().getStringExtra("SHARE_TITLE");
		shareDescription = getIntent().getStringExtra("SHARE_DESCRIPTION");
		shareThumbUrl = getIntent().getStringExtra("SHARE_THUMB_URL");

		initViews();
		configureWindow();
	}

    final void shareToTimeline() {
        // 分享到朋友圈
        // sendWebpage downloads the thumbnail, so it runs on a thread of its own, off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendWebpage(true);
            }
        }).start();
    }

    final void shareToFriends() {
        // 分享到聊天界面
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendWebpage(false);
            }
        }).start();
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond clock as text; otherwise the clock is appended,
        // e.g. type "webpage" at 12345 ms gives "webpage12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void sendWebpage(boolean isTimelineCb) {
        /* WXWebpageObject 对象
         * 在第三方程序向微信终端发送消息通知对象前会根据WXMediaMessage传入的参数构造WXMediaMessage.mediaObject
         * 以下代码将会根据传入参数构造WXWebpageObject
         */
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        if (shareDescription != null) {
            msg.description = shareDescription;
        }

        if (shareThumbUrl != null) {
            try {
                // thumbData gets what NetUtils.c returns for the thumbnail URL. On an IOException
                // the trace is printed and the message is still sent, without a thumbnail.
                msg.thumbData = NetUtils.c(shareThumbUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current millisecond clock, a time-based
        // label for this request.
        req.transaction = this.buildTransaction("webpage");
        req.message = msg;
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);

        // The popup closes on the UI thread right after the request is sent. The return value of
        // sendReq is ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

}
