/*
 * Builds a three-tab home screen. The tabs are two WebFragments with parameterised URLs and a
 * NewsFragment, shown in a pager that is linked to a tab strip. The extra icon opens a popup with
 * five entries. Each entry runs its action only inside a checkLogin callback and then dismisses
 * the popup. A result whose low 16 bits equal 123 and that reports RESULT_OK opens the scanner
 * with type 4. That is the same path the popup's ble entry takes.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.ui.buy.activity.ShortRentDeskActivity;
import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;
import cn.lanlarex.www.ui.personal.order.adapter.OrderListViewPageAdapter;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utility.WebFragment;
import com.galnenia.urworkzkingutils.widget.CustomViewPager;

import java.util.ArrayList;

public class HomeFieldFragment extends BaseFragment {
    private String tag = HomeFieldFragment.class.getSimpleName();
    @Bind(R.id.home_field_tab)
    TabLayout mHomeFieldTab;
    @Bind(R.id.home_field_viewpage)
    CustomViewPager mHomeFieldViewpage;
    @Bind(R.id.home_field_extra)
    ImageView mHomeFieldExtra;

    //tab title
    public static final int tabTitles[] = {R.string.home,R.string.field_activity,R.string.field_news};


    /**
     * This list is handed to the adapter in initLayout and refilled by refreshPages, which then
     * notifies the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private OrderListViewPageAdapter pagerAdapter;



    /**
     * Built lazily on the first click and reused on every later click.
     */
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_home_field);
        // The @Bind fields stay null until this call, and initLayout reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        // initLayout must run first, because refreshPages calls notifyDataSetChanged on
        // pagerAdapter, which initLayout creates.
        initLayout();
        refreshPages();
    }

    @Override
    protected void doAlways() {
        super.doAlways();

    }

    @Override
    public void initLayout() {
        mHomeFieldTab.setTabMode(0);
        for (int title : tabTitles){
            mHomeFieldTab.addTab(mHomeFieldTab.newTab().setText(getString(title)));
        }
        pagerAdapter = new OrderListViewPageAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.setTitleResIds(tabTitles);
        pagerAdapter.setFragments(this.fragments);
        mHomeFieldViewpage.setAdapter(pagerAdapter);
        mHomeFieldTab.setupWithViewPager(mHomeFieldViewpage);
        mHomeFieldTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_text_color_blank));
        mHomeFieldTab.setTabTextColors(getResources().getColor(R.color.shop_tab),getResources().getColor(R.color.uw_text_color_blank));
    }


    public void selectTab(int index) {
        // The pager is null before the view is bound, so early calls are ignored. For example,
        // selectTab(2) shows the news page.
        if (mHomeFieldViewpage != null) {
            mHomeFieldViewpage.setCurrentItem(index);
        }
    }

    private void refreshPages() {
        // Clearing first means repeat calls replace the three pages instead of adding them again.
        fragments.clear();
        fragments.add(createWebFragment(UrlConstants.HOME_URL));
        fragments.add(createWebFragment(UrlConstants.FIELD_ACTIVITY_URL));
        fragments.add(new NewsFragment());
        pagerAdapter.notifyDataSetChanged();
    }
    private WebFragment createWebFragment(String url) {
        WebFragment frag = new WebFragment();
        Bundle data = new Bundle();
        // The URL gets the parent activity's parameters appended before it reaches the
        // WebFragment.
        data.putString("url", getParentActivity().appendUrlParams(url));
        data.putBoolean("isRedirect", false);
        data.putBoolean("isHome",true);
        frag.setArguments(data);
        return frag;
    }

    @OnClick(R.id.home_field_extra)
    public void onExtraClick() {
        // createPopupWindow builds the popup only when popupWindow is null, so this order
        // guarantees showExtraPopup has a popup to show.
        createPopupWindow();
        showExtraPopup();
    }

    private void showExtraPopup() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole window to 0.7 while the popup is open, and the dismiss listener below
        // restores it to 1.
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // This replaces the background set in createPopupWindow each time the popup is shown.
        // Older Android versions need a background before an outside touch will dismiss a
        // PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // The popup drops down anchored below the extra icon.
        popupWindow.showAsDropDown(mHomeFieldExtra);
    }

    private void createPopupWindow() {
        // The listeners read popupWindow when clicked, after the assignment below has run.
        if (popupWindow == null) {
            View extraView = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_field_extra, null);
            extraView.findViewById(R.id.home_field_extra_scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launch and the dismiss both happen inside the login callback. If the
                    // callback is never invoked, the popup stays open.
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            Intent intent = new Intent(getActivity(), ScanActivity.class);
                            // This entry starts ScanActivity with type 2, while the ble entry and
                            // the result path use type 4 through openScanActivity.
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            extraView.findViewById(R.id.home_field_extra_ble).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            openScanActivity();
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            extraView.findViewById(R.id.home_field_extra_desk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            Intent intent = new Intent(getActivity(), ShortRentDeskActivity.class);
                            getActivity().startActivity(intent);
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            extraView.findViewById(R.id.home_field_extra_meeting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            Intent intent = new Intent(getActivity(), URMeetingRoomListActivity.class);
                            getActivity().startActivity(intent);
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            extraView.findViewById(R.id.home_field_extra_place).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentActivity().checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", UrlConstants.PLACE_URL);
                            intent.putExtra("isShare", false);
                            startActivity(intent);
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            // The last argument makes the popup focusable from creation.
            popupWindow = new PopupWindow(extraView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.feed_filter_pop_color));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A nested fragment's request code comes back with extra bits above the low 16. Masking
        // recovers the fragment's own code: 0x1007B & 0xffff = 0x7B = 123.
        if ((0xffff & requestCode) == 123) {
            if (resultCode == Activity.RESULT_OK) {
                openScanActivity();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the popup's ble entry and by onActivityResult.
     */
    private void openScanActivity() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }
}
