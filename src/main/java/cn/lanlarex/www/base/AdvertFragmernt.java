/*
 * Hosts an advert ViewPager that stays hidden until startAdvert, which makes it visible and gives
 * the adapter to AdvertManager to run. Taps on a page open that advert's action URI, and the pass
 * button hands control back to AdvertManager.pass.
 */
package cn.lanlarex.www.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.advert.AdvertAdapter;
import cn.lanlarex.www.manager.advert.AdvertItemVo;
import cn.lanlarex.www.manager.advert.AdvertManager;
import cn.lanlarex.www.utils.LogUtils;

public class AdvertFragmernt extends BaseFragment implements AdvertAdapter.OnAdClickListener {

    @BindView(R.id.ll_pass)
    LinearLayout mLlPass;

    @BindView(R.id.welcome_pass)
    TextView mWelcomePass;

    ViewPager viewPager;

    private AdvertAdapter adapter;
    private Unbinder unbinder;

    @Override
    public void onFirstCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.advertisement_layout);
        unbinder = ButterKnife.bind(this, view);
        // The pager is looked up by hand, not bound, so it must exist before initLayout sets its
        // adapter.
        viewPager = view.findViewById(R.id.welcome_viewpager);

        initLayout();
        setRootVisibility(View.GONE);
        return view;
    }

    @Override
    public void initLayout() {
        // The adapter only exists after this runs from onCreateView, so startAdvert must be called
        // after the view is created.
        adapter = new AdvertAdapter(getActivity());
        adapter.setOnAdClickListener(this);
        viewPager.setAdapter(adapter);
    }

    public void startAdvert() {
        LogUtils.step("AdvertFragmernt startAdvert");
        setRootVisibility(View.VISIBLE);
        AdvertManager.getInstance().startAdrert(getActivity(), adapter, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.step("AdvertFragmernt onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAdClicked(int index) {
        // Adverts with an empty action ignore taps. The index must be valid for the adapter's
        // current data.
        if (!TextUtils.isEmpty(adapter.getData().get(index).getAction())) {
            UrlRouter.getInstance().openUri(getActivity(), adapter.getData().get(index).getAction());
        }
    }

    /**
     * Lets other code change the pass label, for example to show a countdown.
     */
    public TextView getWelcomePass() {
        return mWelcomePass;
    }

    @OnClick(R.id.ll_pass)
    public void onViewClicked() {
        AdvertManager.getInstance().pass();
    }

    public void setRootVisibility(int visibility) {
        // rootView is null until the view is created, so calls before then are ignored.
        if (rootView != null) {
            rootView.setVisibility(visibility);
        }
    }

}
