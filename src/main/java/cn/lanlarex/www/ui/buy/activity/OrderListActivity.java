/*
 * Hosts five order category fragments behind a category menu that fades in under the title.
 * onCreate first requests a token, and the last category's web page URL is built from it. Only
 * after the response or an error are the fragments created and the start category chosen from the
 * intent. A fragment is added the first time it is selected and only hidden or shown after that.
 * Back first closes an open menu, then goes through onHeadBackClicked, which can route to the main
 * screen instead of simply closing.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.utility.WebFragment;

import java.util.ArrayList;

/**
 * Order list with five categories. Each button in cateButtonIds maps by index to the fragment at
 * the same index in fragments.
 */
public class OrderListActivity extends BaseActivity {

  @BindView(R.id.head_title)
  TextView mHeadTitle;
  @BindView(R.id.order_list_cate)
  LinearLayout mOrderListCate;

  /**
   * readStartCategory assumes index 2 is the shop fragment, so this order must match the fragments
   * list.
   */
  private static final Integer[] cateButtonIds = {
          R.id.order_list_cate_meeting_rb,
          R.id.order_list_cate_rent_rb,
          R.id.order_list_cate_shop_rb,
          R.id.order_list_cate_pack_rb,
          R.id.order_list_cate_services_rb
  };

  /**
   * -1 means nothing is selected yet, so the first selectCategory call always goes through.
   */
  private int selectedCate = -1;

  private String orderPageUrl;

  private ArrayList<BaseFragment> fragments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_list);
    ButterKnife.bind(this);
    // After a restore, old fragments left in the container are removed. initContent adds fresh
    // instances, and without this removal both sets would stack up; commitNow finishes the removal
    // before they are added.
    if (savedInstanceState != null) {
      FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
      for (Fragment f : getSupportFragmentManager().getFragments()) {
        if (f.getId() == R.id.order_list_content) {
          restored.remove(f);
        }
      }
      restored.commitNow();
    }

    // Read before the request so the callback can build the URL from it.
    final String gsbOrderPage = UserVo.get(this).getGsbOrderPage();
    requestData(UserManager.getInstance().getAccessToken(), String.class, new ResponseCallback<String>() {
      @Override
      public void onResponse(String response) {
        openOrderPage(response);
      }

      // On error orderPageUrl stays null, so the last web fragment is created with a null url.
      @Override
      public boolean onErrorr(ErrorBean error) {
        initContent();
        selectCategory(readStartCategory());
        return true;
      }

      public void openOrderPage(String token) {
        // The token is appended as a query value: "page?a=1" becomes "page?a=1&token=T", and
        // "page" becomes "page?&token=T".
        orderPageUrl = gsbOrderPage.contains("?") ? gsbOrderPage+"&token="+token : gsbOrderPage+"?&token="+token;
        initContent();
        selectCategory(readStartCategory());
      }
    });
  }

  /**
   * Filled by readStartCategory and read by onHeadBackClicked.
   */
  private int source, closeType;
  /**
   * Reads the source, close_type and order_cate extras and returns the starting category. It uses
   * fragments, so it must run after initContent.
   */
  private int readStartCategory() {
    source = getIntent().getIntExtra("source", 0);
    closeType = getIntent().getIntExtra("close_type",0);
    int fragmentPos = getIntent().getIntExtra("order_cate", 0);
    // For the shop category with page_scroll true, the shop fragment's tab is set from
    // order_status (default 0).
    if(fragmentPos==2){
      if(getIntent().getBooleanExtra("page_scroll",false)){
        ShopOrderListFragment shopFragment = (ShopOrderListFragment) fragments.get(2);
        shopFragment.setCurrentTab(getIntent().getIntExtra("order_status", 0));
      }
    }
    return fragmentPos;
  }

  @Override
  protected void onHeadBackClicked() {
    // Only with source 1 and close_type 0 does back open the main screen through the router
    // (toMain=4, request 7); every other case uses the default behaviour.
    if(source ==1 ){
      if(closeType ==0 ){
        UrlRouter.getInstance().openUri(this,"lanlarex://mainActivity?toMain=4",7);
      }else{
        super.onHeadBackClicked();
      }
    }else{
      super.onHeadBackClicked();
    }
  }

  @Override
  public void initContent() {
    super.initContent();
    // New fragment instances are created on every call, which is why onCreate clears restored ones
    // first.
    fragments = new ArrayList<>();
    fragments.add(new MeetOrderListFragment());
    fragments.add(new StationOrderListFragment());
    fragments.add(new ShopOrderListFragment());
    WebFragment ugiftFragment = new WebFragment();
    Bundle bundle = new Bundle();
    bundle.putString("url",UrlConfig.ugiftUrl);
    ugiftFragment.setArguments(bundle);
    fragments.add(ugiftFragment);

    WebFragment otherFragment = new WebFragment();
    bundle = new Bundle();
    UserVo.get(this).getGsbOrderPage();
    // Null when the token request failed.
    bundle.putString("url", orderPageUrl);
    otherFragment.setArguments(bundle);
    fragments.add(otherFragment);

    // Each listener captures its own index, then closes the menu after switching.
    for (int i = 0; i < cateButtonIds.length; i++) {
      final int index = i;
      findViewById(cateButtonIds[i]).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectCategory(index);
          onCateShadowClick();
        }
      });
    }
  }

  /**
   * Re-selecting the current category does nothing. Unlike the guarded lines just below it, the
   * title lookup indexes cateButtonIds directly, so position must be between 0 and 4.
   */
  private void selectCategory(int position) {
    if(position == selectedCate) return;

    if (selectedCate >= 0 && selectedCate < cateButtonIds.length) {
      findViewById(cateButtonIds[selectedCate]).setSelected(false);
    }
    if (position >= 0 && position < cateButtonIds.length) {
      findViewById(cateButtonIds[position]).setSelected(true);
    }

    TextView categoryButton = (TextView) findViewById(cateButtonIds[position]);
    mHeadTitle.setText(categoryButton.getText());

    // Must run before selectedCate is updated, because showFragment uses it to find the fragment
    // to hide.
    showFragment(position);

    selectedCate = position;
  }

  /**
   * When called from selectCategory the early return never fires, because equal positions have
   * already been rejected there.
   */
  private void showFragment(int position) {
    if(position == selectedCate) return;

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    if (selectedCate >= 0 && selectedCate < cateButtonIds.length) {
      BaseFragment prev = fragments.get(selectedCate);
      if (prev != null && prev.isAdded()) {
        transaction.hide(prev);
      }
    }

    if (position >= 0 && position < cateButtonIds.length) {
      BaseFragment fragment = fragments.get(position);
      if (fragment.isAdded()) {
        transaction.show(fragment);
      } else {
        transaction.add(R.id.order_list_content, fragment);
      }
    }

    // Allowing state loss lets this commit run even after the activity's state was saved, for
    // example from the network callback.
    transaction.commitAllowingStateLoss();
  }

  /**
   * The menu is made visible before the fade in; hideCateMenu sets it to GONE only when its fade
   * out ends.
   */
  private void showCateMenu() {
    mOrderListCate.setVisibility(View.VISIBLE);

    ObjectAnimator animator = ObjectAnimator.ofFloat(mOrderListCate, "alpha", 0, 1);
    animator.setDuration(400);
    animator.start();
  }

  private void hideCateMenu() {
    ObjectAnimator animator = ObjectAnimator.ofFloat(mOrderListCate, "alpha", 1, 0);
    animator.setDuration(400);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        mOrderListCate.setVisibility(View.GONE);
      }
    });
    animator.start();
  }

  @OnClick(R.id.head_title)
  public void onTitleClick() {
    if (mOrderListCate.getVisibility() == View.VISIBLE) {
      hideCateMenu();
    } else {
      showCateMenu();
    }
  }

  @OnClick(R.id.order_list_cate)
  public void onCateShadowClick() {
    hideCateMenu();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes an open menu first and is consumed; otherwise it follows onHeadBackClicked.
    if (keyCode == KeyEvent.KEYCODE_BACK && mOrderListCate.getVisibility() == View.VISIBLE) {
      hideCateMenu();
      return true;
    }
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onHeadBackClicked();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
