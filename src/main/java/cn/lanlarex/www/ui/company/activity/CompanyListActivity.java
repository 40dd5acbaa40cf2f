/*
 * Company list screen with two tabs, the companies the user has joined and the companies the user
 * follows, shown in a ViewPager linked to a SlidingTabLayout. The header image opens
 * CompanyAddActivity. The create button opens CompanyCreateActivity for a result and is visible
 * only on the first tab. The activity acts as the joined tab's LoadHelper: that fragment's scroll
 * events reach onScrolled, which slides the create button out of view or back into it.
 */
package cn.lanlarex.www.ui.company.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.ui.company.fragment.CompanyFollowFragment;
import cn.lanlarex.www.ui.company.fragment.CompanyJoinFragment;
import cn.lanlarex.www.utils.DensityUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;

import java.util.ArrayList;

/**
 * <b>功能描述：</b>公司列表<br>
 */
public class CompanyListActivity extends BaseActivity implements View.OnClickListener, LoadHelper {

    @BindView(R.id.vp_company_list)
    ViewPager mVpCompanyList;

    @BindView(R.id.tab_company_list)
    SlidingTabLayout mTabCompanyList;
    @BindView(R.id.head_right_image)
    ImageView mHeadRightImage;
    @BindView(R.id.tv_company_list_create)
    TextView mTvCompanyListCreate;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;

    /**
     * The order of the fragments must match the order of tabTitles: index 0 is the joined list,
     * index 1 the followed list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //修改tab的小标题
    private static final int[] tabTitles = {R.string.personal_company_title,R.string.company_follow};
    private float      translationDistance;
    private ObjectAnimator showAnimator, hideAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this);
        initContent();

    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitleRes(R.string.label_payment_method_company);
        initPager();
        initTabLayout();

        // The offset the create button slides by, used as a translationY in pixels. Both animators
        // and the bounds in hideCreateButton use this value.
        translationDistance = DensityUtil.dip2px(this, 92.0F);
        //动画
        showAnimator = ObjectAnimator.ofFloat(mTvCompanyListCreate, "translationY", translationDistance, 0);
        showAnimator.setInterpolator(new OvershootInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(mTvCompanyListCreate, "translationY", 0, translationDistance);

        //搜索
        mHeadRightImage.setImageResource(R.drawable.company_search_icon);
        // Both views share this activity's onClick, which tells them apart by id.
        int[] resIds = new int[]{R.id.head_right_image, R.id.tv_company_list_create};
        for (int i = 0; i < resIds.length; i++) {
            findViewById(resIds[i]).setOnClickListener(this);
        }
    }

    private void initPager() {
        fragments.add(createPersonalFragment());
        fragments.add(createFollowFragment());
        FragmentTabAdapter adapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        adapter.setPageTitleResIds(tabTitles);
        adapter.setFragments(fragments);
        // With only two pages, a limit of 1 keeps both fragments alive when the user switches
        // tabs.
        mVpCompanyList.setOffscreenPageLimit(1);
        mVpCompanyList.setAdapter(adapter);
        mVpCompanyList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // GONE on the follow tab, so the button takes no space there. Returning to tab 0
                // makes it visible again at whatever translation it last had.
                mTvCompanyListCreate.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTabLayout() {
        mTabCompanyList.setViewPager(mVpCompanyList);
    }

    private Fragment createFollowFragment() {
        CompanyFollowFragment frag = new CompanyFollowFragment();
        return frag;
    }

    private Fragment createPersonalFragment() {
        CompanyJoinFragment frag= new CompanyJoinFragment();
        // Only the joined fragment gets the helper, so only scrolling in that list moves the
        // create button.
        frag.setLoadHelper(this);
        return frag;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_right_image) {
            startActivity(new Intent(this, CompanyAddActivity.class));
        } else if (v.getId()==R.id.tv_company_list_create){
            // Started for a result under request code 2563, unlike the search screen, which is
            // started without one.
            startActivityForResult(new Intent(this,CompanyCreateActivity.class),2563);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scroll deltas between -10 and 10 inclusive are ignored, so small jitters do nothing. For
        // example, dy = 15 hides the button, dy = -15 shows it, and dy = 4 changes nothing.
        if (dy > 10) {
            hideCreateButton();
        } else if (dy < -10) {
            showCreateButton();
        }
    }

    private void showCreateButton() {
        // getY includes translationY, so y shows whether the button currently sits at its offset
        // position.
        int y = (int) mTvCompanyListCreate.getY();
        int smallMax = mRootLayout.getBottom() - 5;
        int largeMax = smallMax + 10;
        // Starts only when neither animation is running and the button sits within 5 px of the
        // root's bottom edge, that is, at its hidden position. For example, with a bottom of 1800,
        // y must fall in 1795..1805. This stops repeated scroll events from restarting or
        // reversing an animation midway.
        if (showAnimator != null && hideAnimator != null && !showAnimator.isRunning() && !hideAnimator.isRunning()) {
            if (y >= smallMax && y <= largeMax) {
                showAnimator.setDuration(300);
                showAnimator.start();
            }
        }
    }

    private void hideCreateButton() {
        int y = (int) mTvCompanyListCreate.getY();
        // The expected resting position is the root's bottom minus the slide offset, ±5 px. For
        // example, with a bottom of 1800 and an offset of 276, y must be in 1519..1529 for hiding
        // to start.
        int smallMax = (int) (mRootLayout.getBottom() - translationDistance) - 5;
        int largeMax = smallMax + 10;
        if (showAnimator != null && hideAnimator != null && !showAnimator.isRunning() && !hideAnimator.isRunning()) {
            if (y >= smallMax && y <= largeMax) {
                hideAnimator.setDuration(300);
                hideAnimator.start();
            }
        }
    }

    /**
     * State changes are not used; only the per-event deltas in onScrolled move the button.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
