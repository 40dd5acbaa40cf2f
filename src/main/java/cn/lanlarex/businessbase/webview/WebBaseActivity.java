/*
 * Hosts a WebContentFragment and turns requests coming from the page into UI changes. The fragment
 * is built with this activity's handler, and the visibility, input and loading callbacks post
 * messages to that handler, so view changes run on its looper. onCreate binds the views and wires
 * the close and send actions, then initContent reads the intent, sets up sharing and attaches the
 * fragment. Back navigation skips history entries whose address, without the query, is in the
 * fragment's URL list.
 */
package cn.lanlarex.businessbase.webview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebBackForwardList;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.LogUtils;

import java.util.HashMap;

public class WebBaseActivity extends BaseActivity implements WebActivityCallback{
    private String logTag = "WebActivity";
    protected String title;
    public String  rawUrl;
    protected String shareDesc;
    protected String shareUrl;
    protected String[] shareImages;
    public WebContentFragment fragment;
    protected String url;
    public View shareView;
    public boolean showShare = true;
    private boolean pushEnabled;
    private LinearLayout headView;
    EditText inputView;
    RelativeLayout inputLayout;
    /**
     * Message codes are 1 title, 2 hide loading, 3 share images, 5 share description, 9 share
     * button, 10 header, 13 show input, 14 loading flag and 15 hide input. Codes 9, 10, 13 and 14
     * are posted by methods of this class and 15 by the send action. The others come from holders
     * of the handler, such as the fragment.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    title = (String) msg.obj;
                    // A title containing "Error", such as "404 Error", shows an empty header. The
                    // title field still keeps the raw text, which share code reads.
                    if (title != null && title.contains("Error")) {
                        setHeadTitle("");
                    } else {
                        setHeadTitle(title);
                    }
                    break;
                case 2:
                    hideDelegateLoading();
                    getFragment().getLoadingView().hide();
                    break;
                case 3:
                    shareImages= (String[]) msg.obj;
                    break;
                case 5:
                    shareDesc = (String) msg.obj;
                    break;
                case 9:
                    boolean isSuccess = (Boolean) msg.obj;
                    // When showShare is false, message 9 leaves the button's visibility unchanged.
                    // Otherwise the button shows only for a success flag together with a non-empty
                    // fragment url.
                    if (shareView != null && showShare) {
                        if (isSuccess && !TextUtils.isEmpty(fragment.url) && showShare) {
                            shareView.setVisibility(View.VISIBLE);
                        } else {
                            shareView.setVisibility(View.GONE);
                        }
                    }

                    break;
                case 10:
                    // msg.obj must be a Boolean. It is unboxed directly.
                    headLayout.setVisibility(((Boolean)msg.obj).booleanValue()?View.VISIBLE:View.GONE);
                    break;
                case 13:
                    // Fills in the text, takes focus, opens the keyboard, sets the placeholder and
                    // then reveals the input panel.
                    InputTextContentJsVo inputTextContentJsVo= (InputTextContentJsVo) msg.obj;
                    inputView.setText(inputTextContentJsVo.getContent());
                    inputView.setFocusable(true);
                    inputView.setFocusableInTouchMode(true);
                    //获取焦点
                    inputView.requestFocus();
                    //弹出键盘
                    KeyBoardUtils.openKeybord(inputView,inputView.getContext());
                    inputView.setHint(inputTextContentJsVo.getPlaceHolder());
                    inputLayout.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    Boolean isShow= (Boolean) msg.obj;
                    // Hides the current loading view before storing the new flag.
                    if (fragment.getLoadingView() != null) {
                        fragment.getLoadingView().hide();
                        fragment.getLoadingView().setShowLoading(isShow);
                    }
                    break;
                case 15:
                    // Clears the typed text as it hides the panel, so the next show starts empty
                    // unless message 13 supplies content.
                    inputLayout.setVisibility(View.GONE);
                    inputView.setText("");
                    KeyBoardUtils.closeKeybord(inputView,WebBaseActivity.this);
                    break;
                default:
                    break;
            }
        }
    };
    protected String thumbnailImage = "";
    public HashMap<String,Object> params=new HashMap<>();

    public WebContentFragment getFragment() {
        return fragment;
    }

    /**
     * Assigned in onCreate. Message 10 therefore needs onCreate to have run.
     */
    private View headLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout from getLayoutId must contain the ids looked up below, and subclasses that
        // change the layout have to keep them.
        setContentView(getLayoutId());
        headView=(LinearLayout)findViewById(R.id.head_view_close);
        inputView= (EditText) findViewById(R.id.web_input);
        inputLayout= (RelativeLayout) findViewById(R.id.web_input_layout);
        headLayout=findViewById(R.id.head_layout);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On Send, the text is delivered to the fragment under request code 13, the fragment is
        // told input is ready, and message 15 hides the panel. Returning true consumes Send. Any
        // other action returns false and is left to default handling.
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是“发送”键*/
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    //点击发送事件
                    Intent intent=new Intent();
                    // The result for request 13, with RESULT_OK, carries the typed text back
                    // to the fragment.
                    intent.putExtra("inputTextContent",inputView.getText().toString());
                    if(fragment!=null){
                        fragment.dispatchResult(13,RESULT_OK,intent);
                        fragment.dispatchInputContextResult();
                    }
                    handler.sendEmptyMessage(15);
                    return true;
                }
                return false;
            }
        });

        // Runs last, after the views and listeners above are in place.
        initContent();
    }


    protected int getLayoutId() {
        return R.layout.web_base_layout;
    }

    @Override
    public void initContent() {
        // The order matters. readUrlExtra sets url and rawUrl before shareUrl copies rawUrl and
        // initShareButton checks url, and initFragment, which reads url, comes last. Delegate
        // loading is shown before the fragment exists and is hidden by message 2.
        super.initContent();
        LogUtils.d(logTag, "enter");
        readUrlExtra();
        shareUrl = rawUrl;
        // isShare defaults to true and isPush to false when the extras are absent.
        showShare=getIntent().getBooleanExtra("isShare", true);
        pushEnabled=getIntent().getBooleanExtra("isPush", false);
        initShareButton();
        showDelegateLoading();
        initFragment();
        LogUtils.d("onCreateView()", "end");
    }

    protected void readUrlExtra() {
        if(getIntent()!=null && getIntent().hasExtra("url")){
            // url is the address that gets loaded, after appendSourceApp. rawUrl keeps the extra
            // unchanged and becomes the default shareUrl.
            url = appendSourceApp(getIntent().getStringExtra("url"));
            rawUrl = getIntent().getStringExtra("url");
        }
    }

    @Override
    protected void onHeadBackClicked() {
        goBackOrFinish();
    }

    public void initShareButton() {
        shareView = this.findViewById(R.id.title_share);

        // Shares at once with cached images when there are any. Otherwise it asks the fragment to
        // collect image URLs and forwards them to onShare.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareImages != null && shareImages.length != 0)
                    onShare(shareImages, shareDesc);
                else
                    fragment.loadImageUrls(new ImageInterface() {
                        @Override
                        public void onShare(String[] imageArray, String desc) {
                            WebBaseActivity.this.onShare(imageArray, desc);
                        }
                    });
            }
        });



        // Hidden when url is empty, starts with the feedback address or showShare is false.
        // Message 9 can change this later.
        if (!TextUtils.isEmpty(url)&&!url.startsWith(UrlConstants.feedbackUrl)&&showShare) {
            shareView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing in this class. Subclasses supply the share action.
     */
    public void onShare(String[] imageArray, String desc) {


    }

    public void initFragment() {
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        // The fragment receives the handler, which is how page events reach the switch above.
        fragment = new WebContentFragment(handler);
        Bundle bundle = getIntent().getExtras();
        // The fragment gets every intent extra. The url is added only when no postData extra is
        // present.
        if (!bundle.containsKey("postData")) {
            bundle.putString("url", url);
        }
        fragment.setArguments(bundle);
        ft.add(R.id.context_layout, fragment);
        // Committed synchronously, so fragment is attached as soon as initContent returns, even
        // after state has been saved.
        ft.commitNowAllowingStateLoss();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handled here. Every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.goBackOrFinish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Given history [A, B, C, D] at index 3, an unlisted C leads to a plain goBack. If C is listed
     * it is removed, and countRemovedHistory then removes B if listed and stops at unlisted A,
     * returning 1. Since 3 >= 1 + 2, it moves back 3 entries to A. If A were also listed the count
     * is 2, and 3 < 4 finishes the activity. Matched entries are removed from the list either way.
     */
    public void goBackOrFinish() {
        if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
            WebBackForwardList history = fragment.getWebView().copyBackForwardList();
            // Keeps only the part before the first "?", so "a/p?x=1" is compared as "a/p".
            String lastUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl().split("\\?")[0];
            if (fragment.getUrlList().contains(lastUrl)) {
                fragment.getUrlList().remove(lastUrl);
                int removedPageCount = countRemovedHistory(history);
                if (history.getCurrentIndex() >= removedPageCount + 2) {
                    // 说明还可以向前两个页
                    fragment.getWebView().goBackOrForward(-(removedPageCount + 2));
                } else {
                    // When every earlier entry is blocked there is nowhere to go, so the activity
                    // closes.
                    finish();
                }
            } else {
                fragment.getWebView().goBack();
            }
        } else {
            finish();
        }

    }

    /**
     * Counts consecutive listed entries starting two back from the current index, removing each
     * one, and stops at the first unlisted entry. i runs up to the current index, so index 0 is
     * checked too.
     */
    private int countRemovedHistory(WebBackForwardList history) {
        int count = 0;
        for (int i = 2; i <= history.getCurrentIndex(); i ++) {
            String lastUrl = history.getItemAtIndex(history.getCurrentIndex() - i).getUrl().split("\\?")[0];
            if (fragment.getUrlList().contains(lastUrl)) {
                fragment.getUrlList().remove(lastUrl);
                count ++;
            } else {
                break;
            }
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 returning RESULT_OK reloads the page.
        if(requestCode==12&&resultCode==RESULT_OK){
            reloadPage();
        }
    }

    public void reloadPage() {
        if (fragment != null && fragment.getWebView() != null) {
            fragment.getWebView().reload();
        }
    }


    @Override
    public void finish() {
        // When this is the only activity on the stack and it was opened as a push, the
        // scheme-prefixed "homePage" route opens first and a slide animation is set. In every
        // other case finish is the plain super.finish.
        if(ActivityStack.getInstance().size()<=1){
            if(pushEnabled) {
                UrlRouter.getInstance().openUri(this, String.valueOf(TextUtils.concat(UrlRouter.getInstance().getScheme(), "homePage")));
                super.finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        }
        super.finish();
    }

    @Override
    public void setShareInfo(String title, String shareDesc, String shareUrl, String thumbnailImage) {
        this.shareUrl = shareUrl;
        this.title=title;
        this.shareDesc = shareDesc;
        this.thumbnailImage = thumbnailImage;
        // Passes null images, so onShare keeps the thumbnail stored here unless it replaces it.
        onShare(null,shareDesc);
    }

    @Override
    public void onStatus(int statusBarHeight) {

    }

    @Override
    public void setHeadVisible(boolean visible) {
        // These bridge methods only post messages, so the view change happens on the handler's
        // looper and not on the caller's thread.
        if (handler == null)
            return;
        Message msg = handler.obtainMessage();
        msg.what = 10;
        msg.obj = visible;
        handler.sendMessage(msg);
    }

    @Override
    public void setShareVisible(boolean visible) {
        if (handler == null)
            return;
        Message msg = handler.obtainMessage();
        msg.what = 9;
        msg.obj = visible;
        handler.sendMessage(msg);
    }

    @Override
    public void showInput(InputTextContentJsVo obj) {
        if (handler == null)
            return;
        Message msg = handler.obtainMessage();
        msg.what = 13;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    public void setPageLoading(boolean isShowLoading) {
        if (handler == null)
            return;
        Message msg = handler.obtainMessage();
        msg.what = 14;
        msg.obj = isShowLoading;
        handler.sendMessage(msg);
    }

}
