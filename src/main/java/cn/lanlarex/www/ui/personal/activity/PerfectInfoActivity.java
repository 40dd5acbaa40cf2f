/*
 * Runs a profile-completion flow as a five-page ViewPager: four step pages and a final page, all
 * sharing one PerfectInfoPresenter. The left and right buttons move between pages, and the right
 * button only moves forward when validateCurrentStep accepts the current page. The pass view ends
 * the activity with RESULT_OK, and the "isBack" extra decides whether that view is shown. A global
 * layout listener moves the content up by a negative top margin whenever it would reach past the
 * bottom of the current page's content.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.databinding.PerfectInfoBinding;
import cn.lanlarex.www.callback.OffsetProvider;
import cn.lanlarex.www.ui.personal.adapter.PerfectInfoAdapter;
import cn.lanlarex.www.ui.personal.fragment.PerfectEndFragment;
import cn.lanlarex.www.ui.personal.fragment.PerfectInfoPresenter;
import cn.lanlarex.www.ui.personal.fragment.PerfectStep1Fragment;
import cn.lanlarex.www.ui.personal.fragment.PerfectStep2Fragment;
import cn.lanlarex.www.ui.personal.fragment.PerfectStep3Fragment;
import cn.lanlarex.www.ui.personal.fragment.PerfectStep4Fragment;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ScreenUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PerfectInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Pages in pager order; validateCurrentStep and onPageSelected rely on these indexes, 0 to 3
     * for the steps and 4 for the end page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PerfectInfoAdapter adapter;

    PerfectInfoBinding binding;
    /**
     * Kept equal to the pager's page by onPageSelected; onClick also changes it before calling
     * setCurrentItem, and derives the target index from it.
     */
    public int currentPage = 0;
    /**
     * Read from the "isBack" extra, defaulting to true when the extra is absent; it only controls
     * whether the pass view is visible.
     */
    private boolean isBackAllowed;
    private PerfectStep1Fragment step1Fragment;
    private PerfectStep2Fragment step2Fragment;
    private PerfectStep3Fragment step3Fragment;
    private PerfectStep4Fragment step4Fragment;
    private PerfectEndFragment endFragment;
    private View endPassView;
    private PerfectInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.perfect_info_activity);
        setStatusBarTint(false);
        initLayout();
        if (statusBarTintManager != null) {
            // Runs after initLayout because endPassView is only looked up there; the status bar
            // height becomes top padding so the pass view sits below the status bar, and this is
            // skipped when there is no tint manager.
            ViewCompat.setPaddingRelative(endPassView, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void initLayout() {
        super.initLayout();
        presenter = new PerfectInfoPresenter(this);
        binding.setPresenter(presenter);
        isBackAllowed = getIntent().getBooleanExtra("isBack",true);
        step1Fragment = new PerfectStep1Fragment();
        step2Fragment = new PerfectStep2Fragment();
        step3Fragment = new PerfectStep3Fragment();
        step4Fragment = new PerfectStep4Fragment();
        endFragment = new PerfectEndFragment();
        // Every page gets the same presenter, so values entered on one step are what
        // validateCurrentStep and the end page later read.
        step1Fragment.setProfile(presenter);
        step2Fragment.setProfile(presenter);
        step3Fragment.setInfoProvider(presenter);
        step4Fragment.setInfoProvider(presenter);
        endFragment.setProfile(presenter);
        fragments.add(step1Fragment);
        fragments.add(step2Fragment);
        fragments.add(step3Fragment);
        fragments.add(step4Fragment);
        fragments.add(endFragment);
        // A limit of 1 keeps only the pages next to the current one alive.
        binding.viewPager.setOffscreenPageLimit(1);
        adapter = new PerfectInfoAdapter(getApplicationContext(),getSupportFragmentManager(),fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // On the last page the navigation bar and step indicator are hidden. On any
                // other page they are shown again.
                if(currentPage == adapter.getCount()-1){
                    binding.navigationBar.setVisibility(View.GONE);
                    binding.stepIndicator.setVisibility(View.GONE);
                }else{
                    binding.navigationBar.setVisibility(View.VISIBLE);
                    binding.stepIndicator.setVisibility(View.VISIBLE);
                }
                // The presenter gets the new index before it is notified, so anything reacting to
                // the notification reads the new page.
                presenter.setCurrentPage(position);
                presenter.notifyPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.perfectLeft.setOnClickListener(this);
        binding.perfectRight.setOnClickListener(this);
        endPassView = findViewById(R.id.perfect_end_pass);
        endPassView.setOnClickListener(this);
        if(isBackAllowed){
            endPassView.setVisibility(View.VISIBLE);
        }else{
            endPassView.setVisibility(View.GONE);
        }

        //view高度调整
        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The last readings are kept so the margin is only recomputed when one changes;
            // setLayoutParams causes another layout pass, and without this check each pass would
            // apply the margin again.
            private int lastFragmentOffset = 0;
            private int lastGroupOffset = 0;

            @Override
            public void onGlobalLayout() {
                // Pages that don't implement OffsetProvider leave the current margin as it is.
                Fragment currentFragment = fragments.get(binding.viewPager.getCurrentItem());
                if (currentFragment instanceof OffsetProvider) {
                    //当前页面offset
                    int fragmentOffset = ((OffsetProvider) currentFragment).getContentBottom();
                    int groupOffset = ScreenUtils.getViewHeight(binding.contentLayout);
                    // Seeding from the first reading means the page value alone can't trigger on
                    // the first pass; the group height, starting at 0, still does.
                    if (lastFragmentOffset == 0) {
                        lastFragmentOffset = fragmentOffset;
                    }
                    if (fragmentOffset != lastFragmentOffset || groupOffset != lastGroupOffset) {
                        lastFragmentOffset = fragmentOffset;
                        lastGroupOffset = groupOffset;

                        //剩余总高度
                        int height = ScreenUtils.getScreenHeight() - (fragmentOffset + DensityUtils.dp2px(PerfectInfoActivity.this, 10.0F) - binding.contentLayout.getTop()) ;

                        //最大可移动高度
                        int maxHeight = groupOffset <= 0 ? 0 : height;

                        //间距高度
                        int marginHeight = groupOffset <= maxHeight?0:-(groupOffset - maxHeight);
                        // Example: screen 1920 px, content bottom 1500, 10 dp = 30 px and content
                        // top 100 give height 1920 - (1500 + 30 - 100) = 490; a group 600 px tall
                        // gets margin -110 and moves up 110 px, while a group 400 px tall, or one
                        // of height 0, gets margin 0.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                        params.setMargins(0, marginHeight, 0, 0);
                        binding.contentLayout.setLayoutParams(params);
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the step 1 page's handler, so this relies on initLayout having already
        // created step1Fragment.
        super.onActivityResult(requestCode, resultCode, data);
        //调取裁剪照片接口
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data, this,step1Fragment.handler);
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // VdsAgent is handed the click before the switch acts on it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.perfect_left:
                // The pre-decrement changes currentPage before the pager moves; onPageSelected
                // then sets it to the same value.
                binding.viewPager.setCurrentItem(--currentPage, true);
                break;
            case R.id.perfect_right:
                // A failed check leaves currentPage unchanged, and validateCurrentStep has already
                // shown the reason as a toast.
                if(validateCurrentStep()){
                    binding.viewPager.setCurrentItem(++currentPage, true);
                }
                break;
            case R.id.perfect_end_pass:
                // Ends the whole flow with RESULT_OK without running any step checks.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Returns true when the pager's current page may be left forward. Checks run in order and stop
     * at the first failure, which shows its own toast. Page 0 needs a head image (a local path or
     * an existing URL), a sex above 0 and a real name. Page 1 needs a constellation other than -1,
     * and pages 2 and 3 need the presenter's completion flags. Any later page always passes.
     */
    public boolean validateCurrentStep(){
        boolean flag = false;
        if(binding.viewPager.getCurrentItem() == 0){
            if(TextUtils.isEmpty(presenter.getHeadImagePath()) && TextUtils.isEmpty(presenter.getUser().getHeadImageUrl())){
                LanlaRexApp.getInstance().showToastMessage(getString(R.string.perfect_step1_prompt1));
            }else if (presenter.getUser().getSex() <= 0){
                LanlaRexApp.getInstance().showToastMessage(getString(R.string.perfect_step1_prompt2));
            }else if(TextUtils.isEmpty(presenter.getUser().getRealname())){
                LanlaRexApp.getInstance().showToastMessage(getString(R.string.perfect_step2_prompt1_p));
            }else{
                flag = true;
            }
        }else if(binding.viewPager.getCurrentItem() == 1){
            if(presenter.getConstellation() == -1){
                LanlaRexApp.getInstance().showToastMessage(getString(R.string.perfect_step2_prompt_constellation_p));
            }else{
                flag = true;
            }
        }else if(binding.viewPager.getCurrentItem() == 2){
            if(!presenter.isStep3Complete()){
                LanlaRexApp.getInstance().showToastMessage(getString(R.string.perfect_step3_prompt1));
            }else{
                flag = true;
            }
        }else if(binding.viewPager.getCurrentItem() == 3){
            if(!presenter.isStep4Complete()){
                LanlaRexApp.getInstance().showToastMessage(getString(R.string.perfect_step4_prompt1));
            }else{
                flag = true;
            }
        }else{
            flag = true;
        }
        return flag;
    }
}
