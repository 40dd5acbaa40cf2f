package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.businessbase.util.MessageCountManager;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;

import com.brarevio.chatt.UnreadListener;
import com.brarevio.chatt.im.IMManager;

import java.util.Observable;
import java.util.Observer;

/**
 * Title bar with notice, cart and extra icons. It observes MessageCountManager and BadgeManager,
 * and listens to IMManager for chat unread counts.
 */
public class MainTitleView extends RelativeLayout implements View.OnClickListener, UnreadListener, Observer {
    private BaseActivity activity;
    private TextView unreadText;
    private ImageView noticeIcon;
    private ImageView itemImage;
    private ImageView extraIcon;
    private int unreadSystemCount;
    private int unreadChatCount;
    private RelativeLayout cartLayout;
    private TextView cartNumText;
    private TextView titleText;
    private ImageView backIcon;

    public MainTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The Context must be a BaseActivity or this cast throws ClassCastException; onClick
        // relies on its checkLogin.
        activity = (BaseActivity) context;
        inflate(context, R.layout.main_title_view, this);
        unreadText = (TextView) findViewById(R.id.tv_unread);
        noticeIcon = (ImageView) findViewById(R.id.iv_notice);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_shop_cart);
        itemImage = (ImageView) findViewById(R.id.item_img);
        cartNumText = (TextView) findViewById(R.id.shop_item_num);
        extraIcon = (ImageView) findViewById(R.id.iv_extra);
        titleText = (TextView) findViewById(R.id.tv_main_title);
        backIcon = (ImageView) findViewById(R.id.iv_main_title_back);
        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        noticeIcon.setOnClickListener(this);
        itemImage.setOnClickListener(this);
        extraIcon.setOnClickListener(this);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** The back arrow is hidden until a page asks for it. */
    public void setBackVisible(boolean visible) {
        backIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setExtraVisible(boolean visible){
        extraIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCartVisible(boolean visible) {
        cartLayout.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            refreshCartNum();
        }
    }

    public void refreshCartNum() {
        int num = CartManager.getInstance().getTotalCount("cart");

        // Counts above 99 show as "99+" (120 gives "99+"), and zero or less hides the number.
        cartNumText.setText(num > 99 ? "99+" : String.valueOf(num));
        cartNumText.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    public void setCartNum(int num) {
        cartNumText.setText(num > 99 ? "99+" : String.valueOf(num));
        cartNumText.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    public void setNoticeIcon(int resId) {
        noticeIcon.setImageResource(resId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The two Observable registrations made here are removed again in onDetachedFromWindow.
        MessageCountManager.getInstance().addObserver(this);
        BadgeManager.getInstance().addObserver(this);
        IMManager.getInstance().setUnreadListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BadgeManager.getInstance().deleteObserver(this);
        MessageCountManager.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object msg) {
        // While the notice icon is GONE, every update is ignored.
        if (noticeIcon.getVisibility() == View.GONE) {
            return;
        }
        // For MessageCountManager the msg must be a non-null Integer, or the unboxing cast throws.
        if (observable instanceof MessageCountManager) {
            // message code 2 hides the unread badge
            if ((int) msg == 2) {
                unreadText.setVisibility(GONE);
            }
        } else {
            getUnreadCount();
        }
    }

    private void getUnreadCount() {

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A hidden window always hides the badge; becoming visible asks for the counts again.
        if (visibility == VISIBLE) {
            getUnreadCount();
        } else {
            unreadText.setVisibility(GONE);
        }
    }

    private void refreshUnreadBadge() {
        // The badge shows when the combined count is positive, e.g. 0 system plus 3 chat shows it.
        unreadText.setVisibility(unreadSystemCount + unreadChatCount > 0 ? VISIBLE : View.GONE);
    }

    @Override
    public void onClick(final View view) {
        // Every click passes through checkLogin first; the chosen action runs only in its
        // callback.
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                if (view == noticeIcon) {
                    Intent intent = new Intent(activity, NoticeCenterActivity.class);
                    // SINGLE_TOP reuses a NoticeCenterActivity already at the top of the stack
                    // instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                } else if (view == itemImage) {
                    // The cart path checks login a second time inside the first callback before
                    // opening the mall cart URL.
                    activity.checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            UrlRouter.getInstance().openUri(activity, UrlConstants.baseUrl + "mall/cart/");
                        }
                    });
                } else if (view == extraIcon) {
                    Intent intent = new Intent(activity, ScanActivity.class);
                    intent.putExtra("type", 2);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onUnreadChanged(int count) {
        // The chat count replaces the previous value; it is not added to it.
        this.unreadChatCount = count;
        refreshUnreadBadge();
    }
}
