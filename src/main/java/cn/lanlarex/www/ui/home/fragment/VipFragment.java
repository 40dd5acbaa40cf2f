/*
 * Two-tab VIP screen (personal and company web pages) on a ViewPager with a sliding tab strip;
 * pages are added only when logged in. It registers with EventBus in onFirstCreate and unregisters
 * in onDestroy. Login result events rebuild or clear the pages, but only when the "isMainPage"
 * flag in the "EVENTBUS" preferences is true.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.DefaultViewPageAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.ui.utility.WebFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_vip);
    }

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private DefaultViewPageAdapter pagerAdapter;

    /**
     * The list handed to the adapter; onReceiveMsg clears and refills it, then calls
     * notifyDataSetChanged.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private static final int[] tabTitles = {R.string.vip_personal, R.string.vip_company};

    @Override
    public void onFirstCreate() {
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initPages();
        initTabLayout();
    }

    private void initPages() {
        boolean isLogin = getParentActivity().isLogin();
        if (isLogin) {
            fragments.add(createWebFragment(UrlConstants.VIP_PERSONAL_URL));
            fragments.add(createWebFragment(UrlConstants.VIP_COMPANY_URL));
        }
        pagerAdapter = new DefaultViewPageAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.setTitleRes(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initTabLayout() {
        tabLayout = (SlidingTabLayout) getView().findViewById(R.id.tabLayout);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The URL is stored as given, without buildUrl, and the page is flagged as not a home page.
     */
    private Fragment createWebFragment(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread. When the flag is missing or false, it returns without touching the
     * pages. Otherwise a logged-in result recreates both pages and a logged-out result empties the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel loginResult) {
        SharedPreferences sharedPreferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("EVENTBUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        boolean isFirstLogin = sharedPreferences.getBoolean("isMainPage", false);
        if (!isFirstLogin) {
            edit.putBoolean("isMainPage", false);
            return;
        }
        if (loginResult.isLogined()) {
            fragments.clear();
            fragments.add(createWebFragment(UrlConstants.VIP_PERSONAL_URL));
            fragments.add(createWebFragment(UrlConstants.VIP_COMPANY_URL));
            pagerAdapter.notifyDataSetChanged();
            // The tab strip is rebound after the adapter changes so that its tabs match the new
            // page count.
            tabLayout.setViewPager(viewPager);
        } else {
            fragments.clear();
            pagerAdapter.notifyDataSetChanged();
            // With the list empty, the rebound strip shows no pages.
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
