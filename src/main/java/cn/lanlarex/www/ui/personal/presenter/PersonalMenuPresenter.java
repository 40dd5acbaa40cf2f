/*
 * Turns taps on the personal menu into screen launches from the host BaseActivity. Most actions
 * put their launch inside a LoginResultListener handed to checkLogin, so the target opens only
 * from that callback. openSettings and openMembershipPage launch directly, openUserInfo and
 * openProfile test isLoggedIn themselves, and openLogin calls checkLogin with no listener. Web
 * pages open in WebActivity with the address in the "url" extra, taken either from static
 * UrlConfig fields or from the cached UserVo. That cached user comes only from setUser, so it must
 * be set before any action that reads it runs its callback.
 */
package cn.lanlarex.www.ui.personal.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderListActivity;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.RefundListActivity;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.coupon.CouponListActivity;
import cn.lanlarex.www.ui.personal.IReportActivity;
import cn.lanlarex.www.ui.personal.activity.AttestationNameActivity;
import cn.lanlarex.www.ui.personal.activity.EntranceActivity;
import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoActivity;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.utils.BtnClickZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

public class PersonalMenuPresenter {

    /**
     * The host screen that every Intent starts from and whose login helpers gate each action; it
     * is fixed at construction.
     */
    private BaseActivity activity;
    /**
     * Null until setUser is called; read inside the login callbacks of the sale-leader,
     * member-rights, gift-card and repair actions.
     */
    private UserVo user;

    public PersonalMenuPresenter(BaseActivity activity) {
        this.activity = activity;
    }


    //---------------------- 设置 ----------------------
    public void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        getActivity().startActivity(intent);
    }

    //---------------------- 登录&注册 ----------------------
    public void openLogin() {
        // Passing null means nothing runs after the login check.
        getActivity().checkLogin(null);
    }

    //---------------------- 个人资料 ----------------------
    public void openProfile() {
        if (getActivity().isLoggedIn()) {
            // Logged-in users are routed through UrlRouter by the "profile" key instead of an
            // explicit Activity class; everyone else falls back to openLogin.
            UrlRouter.getInstance().openLanlarex(getActivity(), "profile");
        } else {
            openLogin();
        }
    }

    //---------------------- 个人资料 ----------------------
    public void openUserInfo() {
        // Taps that isFastClick flags are dropped before the login state is even looked at.
        if (BtnClickZutil.isFastClick()) {
            return;
        }
        // Unlike most actions here, a logged-out user gets no login prompt; the tap simply does
        // nothing.
        if (getActivity().isLoggedIn()) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            getActivity().startActivity(intent);
        }
    }

    //---------------------- 全部订单 ----------------------
    public void openAllOrders() {
        if (BtnClickZutil.isFastClick()) {
            return;
        }
        // The launch sits in the listener, so OrderListActivity opens only when checkLogin invokes
        // it.
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                // All three extras are fixed here, while openOrdersByCategory sets only
                // "order_cate" and leaves "source" and "order_main" unset.
                intent.putExtra("source", 0);
                intent.putExtra("order_main", 0);
                intent.putExtra("order_cate", 2);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 订单列表 ----------------------
    public void openOrdersByCategory(final int category) {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("order_cate", category);
                getActivity().startActivity(intent);
            }
        });

    }

    //---------------------- 分销页面 ----------------------
    public void openSaleLeaderPage() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // user is read when the callback runs, not when the method is called, so setUser
                // must have happened by then.
                intent.putExtra("url", user.getSaleLeaderPage());
                getActivity().startActivity(intent);
            }
        });

    }

    //---------------------- 会员 ----------------------
    public void openMemberRightsPage() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", user.getMemberRightsOrderPage());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Same launch as openCompanyList: CompanyListActivity behind the login check, with no extras.
     */
    public void openCompanies() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), CompanyListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 我的订单 ----------------------
    public void openMyOrders() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 活动预约 ----------------------
    public void openActivityOrders() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), ActivitesOrderListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- UGIFT预约 ----------------------
    public void openUgiftPage() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The address comes from a static UrlConfig field, so this page works even if
                // setUser was never called.
                intent.putExtra("url", UrlConfig.ugiftUrl);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- VIP门票预约列表 ----------------------
    public void openVipOrderList() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", UrlConfig.vipOrderListUrl);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 扫码开门订单 ----------------------
    public void openSweepCodeList() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", UrlConfig.sweepCodeListUrl);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 二维码门禁商品列表 ----------------------
    public void openQrcodeList() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", UrlConfig.qrcodeListUrl);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 优惠券页面 ----------------------
    public void openCoupons() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), CouponListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 礼品卡页面 ----------------------
    public void openGiftCardPage() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", user.getGiftCardPage());
                getActivity().startActivity(intent);
            }
        });
    }

    public void openEntrance() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), EntranceActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    public void openAttestation() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // A stored verified status stops here with a toast, so the real-name screen is not
                // reopened after a success; RealNameVerifyPresenter writes that status through the
                // same SpHandleZutil.
                if (SpHandleZutil.getVerifyStatus(getActivity())) {
                    ToastUtil.show(activity, R.string.text_no_repeat);
                    return;
                }

                Intent intent = new Intent(getActivity(), AttestationNameActivity.class);
                // RealNameVerifyPresenter reads the same "type" key from its launching Intent, and
                // there only "HTML" triggers the web event after verification.
                intent.putExtra("type", "ANDROID");
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Keeps the reference handed in; a later call replaces it, and the callbacks use whichever
     * user was set last.
     */
    public void setUser(UserVo user) {
        this.user = user;
    }

    //---------------------- 我要报修页面 ----------------------
    public void openIReporter() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), IReportActivity.class);
                // Carries the "url" extra like the web actions, but opens IReportActivity instead
                // of WebActivity.
                intent.putExtra("url",user.getIreporterUrl());
                getActivity().startActivity(intent);
            }
        });
    }

    public void openCompanyList() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), CompanyListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 退款列表 ----------------------
    public void openRefunds() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), RefundListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    //---------------------- 会员 ----------------------
    public void openMembershipPage() {
        // There is no login check, so the membership page opens for signed-out users too, with
        // "isShare" set to false.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", UrlConfig.membershipUrl);
        intent.putExtra("isShare", false);
        getActivity().startActivity(intent);
    }

    //---------------------- 意见反馈 ----------------------
    public void openFeedbackPage() {
        getActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", UrlConfig.feedbackCreateUrl);
                intent.putExtra("isShare", false);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Every action goes through this getter rather than the field, except the toast in
     * openAttestation.
     */
    public BaseActivity getActivity() {
        return activity;
    }
}
