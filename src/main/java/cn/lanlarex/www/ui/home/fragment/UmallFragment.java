/*
 * Shows the mall as a web page in a child WebFragment, under a title bar with a cart count and
 * above a tv_open button that slides in or out according to a boolean reported by the web
 * fragment. onFirstCreate builds both slide animators, registers with EventBus and adds the web
 * fragment. The cart count is fetched again on resume and when the page becomes visible. EventBus
 * messages open a product spec popup for a spu id after a login check, or reload the web page
 * after a login result.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.ScalePopup;
import cn.lanlarex.www.ui.buy.models.ShoppingProductVo;
import cn.lanlarex.www.ui.model.SkuListVo;
import cn.lanlarex.www.ui.model.SkuVo;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.widget.MainTitleView;
import cn.lanlarex.www.ui.widget.SKUPopWin;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.entity.ShopSpuidModel;
import com.galnenia.urworkzkingutils.interfaces.OnBooleanResultListener;
import com.galnenia.urworkzkingutils.utils.ScreenZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UmallFragment extends BaseFragment {

    @BindView(R.id.title_view)
    MainTitleView titleView;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    private WebFragment webFragment;
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;

    private Unbinder unbinder;
    private float tabOffset;
    /**
     * Public and never reset in this class, so while it stays true later spec responses are parsed
     * but no popup appears.
     */
    public boolean skuPopupShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_umall);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        titleView.setCartVisible(true);

        // 82 dp converted to pixels is the distance tvOpen travels: slideIn moves it from this
        // offset up to its laid-out place, and slideOut moves it down by the same amount.
        tabOffset = DensityUtil.dip2px(getActivity(), 82.0F);
        slideInAnimator = ObjectAnimator.ofFloat(tvOpen, "translationY", tabOffset, 0f);
        // The overshoot makes the button pass its resting spot slightly before settling; the
        // slide-out keeps the default interpolator.
        slideInAnimator.setInterpolator(new OvershootInterpolator());
        slideOutAnimator = ObjectAnimator.ofFloat(tvOpen, "translationY", 0f, tabOffset);
        // Guarded so a repeated onFirstCreate does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupWebFragment();
    }

    private void setupWebFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", buildWebUrl());
        LogUtils.e("webview --  开始" + buildWebUrl());
        webFragment.setArguments(bundle);
        ft.add(R.id.web_layout, webFragment);
        ft.commit();
        // The commit is asynchronous, but the fragment object already exists, so it can take the
        // listener before it is attached.
        webFragment.setOnBooleanResultListener(new OnBooleanResultListener() {
            @Override
            public void OnResult(boolean isPosition) {
                if (isPosition) {
                    slideIn();
                } else {
                    slideOut();
                }
            }
        });
    }

    private String buildWebUrl() {
        return UrlConfig.mallUrl + "?h=" + DensityUtil.px2dip(getParentActivity(), ScreenZutil.getstatusBarHeightI(getParentActivity()));
    }

    private void slideIn() {
        // Starts only when neither animation is running and tvOpen's y is within 5 px of the
        // fragment view's bottom, that is, while it is hidden below; with a bottom of 1800, y must
        // lie between 1795 and 1805.
        int y = (int) tvOpen.getY();
        int visibleBottom = this.getView().getBottom();
        if (slideInAnimator != null && slideOutAnimator != null && !slideInAnimator.isRunning() && !slideOutAnimator.isRunning() && y >= (visibleBottom - 5) && y <= visibleBottom + 5) {
            slideInAnimator.setDuration(300);
            slideInAnimator.start();
        }
    }

    private void slideOut() {
        int y = (int) tvOpen.getY();
        // Here the target is the shown position, tabOffset above the bottom; with a bottom of 1800
        // and an offset of 246 px, y must lie between 1549 and 1559.
        int visibleBottom = (int) (this.getView().getBottom() - tabOffset);
        if (slideInAnimator != null && slideOutAnimator != null && !slideInAnimator.isRunning() && !slideOutAnimator.isRunning() && y >= (visibleBottom - 5) && y <= visibleBottom + 5) {
            slideOutAnimator.setDuration(300);
            slideOutAnimator.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores 1 under htmlAwakeSkuPopType each time this page resumes.
        SpHandleZutil.saveInt(getContext(), SpHandleZutil.htmlAwakeSkuPopType, 1);

        // webFragment stays null until onFirstCreate, so the cookie and cart refresh are skipped
        // before setup.
        if (webFragment != null) {
            url = webFragment.url;
            setCookie();
            refreshCartNum();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshCartNum();
        }
    }

    /**
     * 刷新商城中数量
     */
    public void refreshCartNum() {
        // Returns without a request when no activity is attached or UserVo.get finds no user.
        if (getParentActivity() == null) {
            return;
        }
        UserVo userVo = UserVo.get((getParentActivity().getApplicationContext()));
        if (userVo == null) {
            return;
        }
        getParentActivity().sendRequest(ShopManager.getInstance().getCartCount(userVo.getId()), Integer.class, new ResponseCallback<Integer>() {
            @Override
            public void onResponse(Integer response) {
                updateCartBadge(response);
            }

            public void updateCartBadge(Integer response) {
                // A null count leaves the badge unchanged; titleView is checked because the
                // response can arrive after onDestroyView has unbound it.
                if (response == null) return;
                if (titleView != null)
                    titleView.setCartNum(response);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets titleView and tvOpen to null.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_open})
    public void onViewClicked() {
        // Posts the plain string toOpenTheDoor on EventBus only after checkLogin reports a login
        // result.
        getParentActivity().checkLogin(
                new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        EventBus.getDefault().post("toOpenTheDoor");
                    }
                }
        );
    }

    /**
     * 显示规格
     *
     * @param spuId 规格id
     */
    public void showSkuPopup(int spuId) {
        // Fetches the product for the spu id as raw JSON text, then builds the spec popup from its
        // product object.
        getParentActivity().sendRequest(ShopManager.getInstance().getProductBySpuId(spuId), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
                onSkuDataLoaded(response);
            }

            public void onSkuDataLoaded(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    // The product is read from the product key, and the method stops if parsing
                    // yields no product.
                    ShoppingProductVo product = GsonUtils.getGson().fromJson(result.optString("product"), ShoppingProductVo.class);
                    if (product == null) return;
                    ArrayList<SkuVo> skuVoList = product.getSku();
                    ArrayList<SkuListVo> skuListVoArrayList = product.getSkuList();
                    if (!skuPopupShown) {
                        // A fresh, unattached copy of this fragment's layout is inflated and
                        // handed to ScalePopup along with the id uw_root_layout.
                        View rootView = View.inflate(getActivity(), R.layout.fragment_umall, null);
                        SKUPopWin popWin = new SKUPopWin(getActivity());
                        popWin.setProduct(product);
                        popWin.setSkus(skuListVoArrayList, skuVoList, 0);
                        popWin.setBuyNow(false);
                        ScalePopup popup = new ScalePopup(getParentActivity(), popWin, R.id.uw_root_layout, rootView);
                        // The flag is set before show, so a second response arriving meanwhile
                        // cannot open another popup.
                        skuPopupShown = true;
                        popup.show();
                    }
                } catch (JSONException e) {
                    // A malformed response shows the JSON error text as a toast instead of a
                    // popup.
                    ToastUtil.show(getActivity(), e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded to match the guarded register in onFirstCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(final ShopSpuidModel event) {
        // Only type 1 events open the spec popup, and only after checkLogin returns a login
        // result; other types are ignored here.
        if (event.getType() == 1) {
            getParentActivity().checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    showSkuPopup(event.getSpuId());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel model) {
        // Any login result reloads the web view; webFragment exists only once onFirstCreate has
        // run.
        webFragment.getWebView().reload();
    }
}
