/*
 * Shows a workstage header: an auto-advancing image pager with a dot indicator, the stage name, a
 * read-only star rating with a rounded score, and the formatted price. The layout is inflated and
 * bound in onCreateView, onFirstCreate adds the page listener and fills the views, and setData
 * stores the model, refills the views and restarts a 3000 ms auto-scroll loop. The scroll task and
 * onPageSelected share currentPage, so manual swipes and automatic steps continue from the same
 * index. onDestroyView unbinds the views and cancels the loop.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.ui.buy.models.LongRentWorkstageVo;
import cn.lanlarex.businessbase.preview.CirclePageIndicator;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.PriceFormatter;
import cn.lanlarex.www.utils.ScreenUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.lanlarex.router.Router;

import java.util.ArrayList;

/**
 * 工位header
 */
public class LongRentWorkstageHeaderFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_imgs)
    ViewPager mVpImgs;
    @Bind(R.id.cpi_imgs)
    CirclePageIndicator mCpiImgs;
    @Bind(R.id.tv_workstage_name)
    TextView mTvWorkstageName;
    @Bind(R.id.rating_workstage_score)
    RatingBar mRatingWorkstageScore;
    @Bind(R.id.tv_workstage_score)
    TextView mTvWorkstageScore;
    @Bind(R.id.tv_workstage_price)
    TextView mTvWorkstagePrice;

    private LongRentWorkstageVo workstage;
    private butterknife.Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_long_rent_workstage_header);
        // Binding after inflation fills the @Bind fields; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initViews();
        // If setData has not been called yet, fillViews does nothing here; setData fills the views
        // itself when the data arrives.
        fillViews();
    }

    private void initViews() {
        mVpImgs.addOnPageChangeListener(this);
        // Indicator mode makes the rating bar display-only, so the user cannot change the shown
        // score.
        mRatingWorkstageScore.setIsIndicator(true);
    }

    private void fillViews() {
        if (workstage != null) {
            ArrayList<String> imgs = workstage.getH5ImageList();
            // With a null or empty list, a single blank entry is used so the pager and indicator
            // still have one page.
            if (imgs == null || imgs.isEmpty()) {
                imgs = new ArrayList<>();
                imgs.add(" ");
            }
            mVpImgs.setAdapter(new ImagePagerAdapter(imgs));
            mCpiImgs.setViewPager(mVpImgs);

            mTvWorkstageName.setText(workstage.getStageName());
            // A non-positive score shows as 5 stars; the text adds 0.5 and truncates, so 3.6
            // becomes 4 and 4.5 becomes 5.
            float score = workstage.getAverageScore() <= 0f ? 5 : workstage.getAverageScore();
            mRatingWorkstageScore.setRating(score);
            mTvWorkstageScore.setText(String.valueOf((int) (score + 0.5)));
            mTvWorkstagePrice.setText(PriceFormatter.format(workstage.getPrice()));
        }
    }

    /**
     * Can be called more than once; each call replaces the pager adapter, refills the texts and
     * restarts auto-scroll.
     */
    public void setData(LongRentWorkstageVo workstage) {
        this.workstage = workstage;

        fillViews();
        startAutoScroll();
    }

    private Handler handler = new Handler();

    private void startAutoScroll() {
        // The first advance happens 3000 ms after data arrives; each setData call replaces any
        // pending task, so only one loop runs.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 3000);
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }


    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mVpImgs.getAdapter() == null ? 0 : mVpImgs.getAdapter().getCount();
            if (count != 0) {
                // Pre-increment then modulo wraps to the first page: with 3 pages and currentPage
                // 2 the next page is 0. With count 0 the task does not repost itself, so the loop
                // ends.
                currentPage = ++currentPage % count;
                mVpImgs.setCurrentItem(currentPage);
                handler.postDelayed(this, 3000);
            }
        }
    };


    @OnClick(R.id.tv_order_visit)
    public void onOrderVisitClick() {
        Router.getInstance().open(getActivity(), UrlConstants.ORDER_VISIT_URL, 5);
    }


    class ImagePagerAdapter extends PagerAdapter {
        private final ArrayList<String> imageUrls;

        ImagePagerAdapter(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new image view is built for each page and is also the page's key object, which is
            // why isViewFromObject compares by identity and destroyItem removes it from the
            // container.
            UWImageView imageView = new UWImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The URL requests an image sized to the screen width and 210 dp in pixels; the
            // default cover drawable is passed for both drawable arguments.
            ImageLoader.display(getContext(), imageView,
                    ImageLoader.buildSizedUrl(imageUrls.get(position), ScreenUtils.getScreenWidth(), DensityUtils.dp2px(getActivity(), 210f)),
                    R.drawable.workstage_cover_default, R.drawable.workstage_cover_default);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private int currentPage;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the auto-scroll index in step with manual swipes, so the next automatic step moves
        // on from the page the user chose.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removing the pending task here stops it from touching the pager after the view is
        // destroyed.
        stopAutoScroll();
    }
}
