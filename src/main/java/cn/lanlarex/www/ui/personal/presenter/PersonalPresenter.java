/*
 * Turns taps on the personal screen into navigation, mostly gated behind the host activity's login
 * check. Most open methods pass checkLogin a LoginResultListener whose callback builds an Intent
 * or routes a URL or scheme through UriRouter, so navigation happens only when that callback runs.
 * openSetting, openMemberCenter and openQtsheReport skip the check and navigate at once. The
 * presenter keeps the activity from construction, plus a user and a token that callers push in
 * with onUserUpdated and setToken. Methods that read those two fields see whatever value was set
 * last.
 */
package cn.lanlarex.www.ui.personal.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.constants.ApiUrls;
import cn.lanlarex.www.ui.activitys.order.ActivitesOrderListActivity;
import cn.lanlarex.www.ui.buy.activity.CancelRentListActivity;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.RefundListActivity;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.coupon.CouponListActivity;
import cn.lanlarex.www.ui.medal.activity.MyMedalActivity;
import cn.lanlarex.www.ui.perfect.PerfectNavigator;
import cn.lanlarex.www.ui.personal.IReportActivity;
import cn.lanlarex.www.ui.personal.activity.MemberCenterActivity;
import cn.lanlarex.www.ui.personal.activity.MyOrderActivity;
import cn.lanlarex.www.ui.personal.activity.PlaceOrderActivity;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.utils.SpUtils;

import com.brarevio.coin.activity.UCoinActivity;
import com.lanlarex.anchor.ui.Main;
import com.lanlarex.intercept.UriRouter;

public class PersonalPresenter {
  /**
   * Host activity given at construction, used as the context for every intent, route, preference
   * write and login check.
   */
  private BaseActivity activity;
  /**
   * Latest user passed to onUserUpdated. openReport and openZhima read it inside their login
   * callbacks, so it must be set before those callbacks run.
   */
  private UserVo user;
  /**
   * Sent as the token extra by openMainWithToken. It stays null until setToken is called, and the
   * value sent is the one current when the login callback fires, not when the method was called.
   */
  private String token;

  public void onUserUpdated(UserVo vo) {
    user = vo;
  }

  public PersonalPresenter(BaseActivity activity) {
    this.activity = activity;
  }

  public void openSetting() {
    Intent intent = new Intent(getActivity(), SettingActivity.class);
    getActivity().startActivity(intent);
  }

  /**
   * Passing null asks only for the login check, with no follow-up callback to run.
   */
  public void login() {
    getActivity().checkLogin(null);
  }

  public void openProfile() {
    // Routes by the scheme name profile rather than by a full URL.
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        UriRouter.getInstance().routeScheme(getActivity(), "profile");
      }
    });
  }

  public void openMemberCard() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        // Stores false for USER_INFO_MEMBER_CARD_HAS_NEW in the USER_INFO store before routing to
        // the membership card URL, so the flag is cleared whenever the card is opened after login.
        SpUtils.put(activity, "USER_INFO", "USER_INFO_MEMBER_CARD_HAS_NEW", false);
        UriRouter.getInstance().route(getActivity(), ApiUrls.membershipCardUrl);
      }
    });
  }

  public void openPerfectInfo() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        PerfectNavigator.startPerfectFlow(getActivity());
      }
    });
  }

  /**
   * orderCate is final so the anonymous listener can capture it; it reaches OrderListActivity as
   * the order_cate extra.
   */
  public void openOrderList(final int orderCate) {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("order_cate", orderCate);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openCompanyList() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), CompanyListActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openMyOrder() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openActivityOrders() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), ActivitesOrderListActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openHelp() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", ApiUrls.ugiftUrl);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openCoin() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), UCoinActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openCoupons() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), CouponListActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  /**
   * Unlike most neighbouring openers, this launches without a login check, passing the VIP URL
   * with sharing turned off.
   */
  public void openMemberCenter() {
    Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
    intent.putExtra("url", ApiUrls.vipUrl);
    intent.putExtra("isShare", false);
    getActivity().startActivity(intent);
  }

  public void openReport() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), IReportActivity.class);
        // Reads the report URL from the stored user at callback time, so onUserUpdated must have
        // supplied a user by then.
        intent.putExtra("url", user.getIreporterUrl());
        getActivity().startActivity(intent);
      }
    });
  }

  /**
   * Routes straight to a fixed report URL with no login check.
   */
  public void openQtsheReport() {
    UriRouter.getInstance()
        .route(getActivity(), "https://m.qtshe.com/app/report?authorizedKey=YOUR_AUTHORIZED_KEY");
  }

  public void openConfigUrl() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        UriRouter.getInstance().route(getActivity(), ApiUrls.taskUrl);
      }
    });
  }

  public void openMedals() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), MyMedalActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  /**
   * Opens the authorization page when the user's zhima status is 0 and the success page for any
   * other value. Request code 20 lets the host activity's onActivityResult tell this result apart
   * from other launches.
   */
  public void openZhima() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", user.getZhimaStatus() == 0 ? ApiUrls.zhimaAuthUrl : ApiUrls.alipayAuthSuccessUrl);
        getActivity().startActivityForResult(intent, 20);
      }
    });
  }

  public void openRefunds() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), RefundListActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openCancelRent() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), CancelRentListActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openPlaceOrder() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
        getActivity().startActivity(intent);
      }
    });
  }

  /**
   * openFaq and openAbout build the same WebActivity intent with sharing turned off; only the URL
   * constant differs.
   */
  public void openFaq() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", ApiUrls.membershipUrl);
        intent.putExtra("isShare", false);
        getActivity().startActivity(intent);
      }
    });
  }

  public void openAbout() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", ApiUrls.feedbackCreateUrl);
        intent.putExtra("isShare", false);
        getActivity().startActivity(intent);
      }
    });
  }

  /**
   * Launches Main after login with the token last given to setToken as an extra.
   */
  public void openMainWithToken() {
    getActivity().checkLogin(new LoginResultListener() {
      @Override public void loginResultListener() {
        Intent intent = new Intent(getActivity(), Main.class);
        intent.putExtra("token", token);
        getActivity().startActivity(intent);
      }
    });
  }

  /**
   * Shared by all openers and their anonymous listeners, so every launch uses the same host
   * activity.
   */
  public BaseActivity getActivity() {
    return activity;
  }

  /**
   * Must be called before the login callback of openMainWithToken fires for Main to receive a
   * token.
   */
  public void setToken(String token) {
    this.token = token;
  }
}
