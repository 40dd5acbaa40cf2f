/*
 * Banner that shows images in a ViewPager with an extra copy of the last image before the first
 * and of the first after the last, so swiping wraps around, plus a row of dots marking the current
 * image. Callers fill the list, optionally set dot size, spacing and delay, then call showImages,
 * which builds the pages, then the dots, then the auto-scroll loop. Pager index p shows image p -
 * 1; the two extra pages are swapped for their real twins when scrolling stops. A Handler-posted
 * task moves one page every delay while autoPlay is true, and the page listener clears autoPlay
 * during a drag.
 */
package com.brarevio.community.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brarevio.community.R;
import com.brarevio.community.feed.model.ImageSlideModel;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;
import com.galnenia.urworkzkingutils.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以自动无限轮播的ViewPage
 * <p>是自带圆点的ViewPage</p>
 */
public class ImageSlideSkuShow extends FrameLayout {
    /**
     * 当前界面的位置
     */
    private int currentPosition;
    /**
     * 放入的图片数据
     */
    private List<ImageSlideModel> imageList;
    /**
     * 进行滚动的pager
     */
    private CustomViewPager viewPager;
    /**
     * viewPager的适配器
     */
    private ImageSlidePagerAdapter pagerAdapter;

    /**
     * 圆点的界面
     */
    private LinearLayout dotLayout;
    /**
     * 需要圆点界面,该变量记录圆点的数量,相当于总共有几页
     */
    private int pageCount;

    /**
     * 选中状态的动画
     * {@link #initAnimators()}
     */
    private Animator selectedAnimator;
    /**
     * 非选中状态的动画，和 {@link #selectedAnimator} 互补
     * {@link #initAnimators()}
     */
    private Animator unselectedAnimator;

    /**
     * 轮播的每一页view
     */
    private List<View> viewList = new ArrayList<>();
    private Context context;
    /**
     * 记录每个圆点当前的选中状态
     */
    private SparseBooleanArray dotStates;
    /**
     * 圆点的大小
     */
    private int dotSize = 12;
    /**
     * 圆点之间的间距
     */
    private int dotSpace = 12;

    /**
     * 自动轮播的Handler
     */
    private Handler scrollHandler;
    /**
     * 当无触摸，自动轮播时，为true,当手动滑动时，时false
     */
    private boolean autoPlay;

    /**
     * 两次轮播的时间长度
     */
    private int delay = 3000;

    /**
     * 自动轮播的任务
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay) {
                // Steps through pager indices: with 3 images, 3 becomes 4, the copy of the first
                // image, and the idle callback then jumps to 1 without animation; if
                // currentPosition were still 4, 4 % 4 + 1 also gives 1. Each run posts itself
                // again, so the loop lasts until its callbacks are removed.
                currentPosition = (currentPosition % (pageCount + 1)) + 1;
                viewPager.setCurrentItem(currentPosition);
                scrollHandler.postDelayed(autoScrollTask, delay);
            } else {
                //启动计数
                scrollHandler.postDelayed(autoScrollTask, 5000);
            }
        }
    };
    /**
     * inflate出来的根布局
     */
    private View rootView;

    public ImageSlideSkuShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initAnimators();
        initImageList();
    }

    private void initImageList() {
        imageList = new ArrayList<>();
    }


    public ImageSlideSkuShow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 下面的点颜色改变的动画，用到了自带的属性动画
     * 放大，缩小的动画
     */
    private void initAnimators() {
        selectedAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale_to_large);
        unselectedAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale_to_small);
    }

    private void initViews() {
        // Inflates into this layout with attachToRoot true, so the pager and dot row can be found
        // on this view straight after.
        rootView = LayoutInflater.from(context).inflate(R.layout.banner3_main_layout, this, true);
        this.viewPager = (CustomViewPager) findViewById(R.id.vp_image_title);
        this.dotLayout = (LinearLayout) findViewById(R.id.ll_dot);

    }


    /**
     * Dot size and spacing are in pixels and only affect dots built by the next showImages.
     */
    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setDotSpace(int dotSpace) {
        this.dotSpace = dotSpace;
    }

    /**
     * 两次轮播之间的时长（毫秒）,需要在showImages方法前调用
     *
     * @param delay 默认是3000毫秒
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void addImage(ImageSlideModel image) {
        imageList.add(image);
    }

    /**
     * Stores the given list itself, so later addImage and clearImages calls change the caller's
     * list.
     */
    public void setImageTitleBeanList(List<ImageSlideModel> imageList) {
        this.imageList = imageList;
    }

    /**
     * 清空图片
     */
    public void clearImages() {
        // Clears the data and drops pending auto-scroll posts, but the pages and dots already
        // shown stay until the next showImages.
        if (imageList != null && imageList.size() > 0) {
            imageList.clear();
        }
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 放入图片
     */
    public void showImages() {
        if (imageList != null) {
            // pageCount must be set first, because setViewList, initDots and startAutoPlay all
            // read it.
            pageCount = imageList.size();
            setViewPager(imageList);
            initDots();
            startAutoPlay();
        } else {
            Log.e("ImageSlideSkuShow", "数据为空");
        }
    }

    /**
     * 初始化圆点
     */
    private void initDots() {
        // One image hides the dot row but keeps its space, since INVISIBLE is used rather than
        // GONE.
        if (pageCount <= 1) {
            dotLayout.setVisibility(View.INVISIBLE);
        } else {
            dotLayout.setVisibility(View.VISIBLE);
        }
        dotStates = new SparseBooleanArray();
        dotLayout.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            View dotView = new View(context);
            dotView.setBackgroundResource(R.drawable.dot_unselected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = dotSpace / 2;
            params.rightMargin = dotSpace / 2;
            params.topMargin = dotSpace / 2;
            params.bottomMargin = dotSpace / 2;
            dotLayout.addView(dotView, params);
            dotStates.put(i, false);
        }
        // The first dot starts selected to match the pager starting on index 1, the first real
        // image.
        dotLayout.getChildAt(0).setBackgroundResource(R.drawable.dot_selected);
        selectedAnimator.setTarget(dotLayout.getChildAt(0));
        selectedAnimator.start();
        dotStates.put(0, true);
    }

    private void startAutoPlay() {
        // The earlier task is removed before deciding, so a repeated showImages does not leave the
        // old loop running; with fewer than two images no new task is posted.
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(autoScrollTask);
        }
        if (pageCount < 2) {
            autoPlay = false;
        } else {
            autoPlay = true;
            // A new Handler on the calling thread's looper each time; the field keeps only the
            // newest, which clearImages and release clear.
            scrollHandler = new Handler();
            scrollHandler.postDelayed(autoScrollTask, delay);
        }
    }

    private ItemClickListener itemClickListener;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置查看图片
     */
    private void setViewPager(final List<ImageSlideModel> imageList) {
        setViewList(imageList);

        // The adapter reads viewList directly, so the rebuilt pages are picked up whether the old
        // adapter is notified or a new one is made; setAdapter runs in both cases.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            pagerAdapter = new ImageSlidePagerAdapter();
        }
        this.viewPager.setAdapter(pagerAdapter);
        // 只有一张图时，滑动不可用，多张图片时，设置可以滑动。
        viewPager.setIsCanScroll(imageList.size() < 2 ? false : true);

        // Starts on index 1, the first real image, leaving index 0, the copy of the last image, to
        // swipe back into.
        currentPosition = 1;
        this.viewPager.setCurrentItem(1);
        // Drops the listener from the previous showImages so only one listener updates dots and
        // positions.
        if (pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dot i belongs to pager index i + 1; the extra pages 0 and pageCount + 1 match no
                // dot, so while one is shown all dots are unselected until the idle jump selects
                // the real page.
                for (int i = 0; i < dotLayout.getChildCount(); i++) {
                    if (i == position - 1) {
                        dotLayout.getChildAt(i).setBackgroundResource(R.drawable.dot_selected);
                        // dotStates stops an animator replaying on a dot already in that state;
                        // one animator per direction is shared and retargeted each time.
                        if (!dotStates.get(i)) {
                            selectedAnimator.setTarget(dotLayout.getChildAt(i));
                            selectedAnimator.start();
                            dotStates.put(i, true);
                        }
                    } else {
                        dotLayout.getChildAt(i).setBackgroundResource(R.drawable.dot_unselected);
                        if (dotStates.get(i)) {
                            unselectedAnimator.setTarget(dotLayout.getChildAt(i));
                            unselectedAnimator.start();
                            dotStates.put(i, false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        //SCROLL_STATE_IDLE状态下，如果停留在首位的假页面，则跳到最后一张真实页面；如果停留在末位的假页面，则跳到第一张真实页面。
                        if (viewPager.getCurrentItem() == 0) {
                            // With 3 images, stopping on index 0 jumps to 3 and stopping on index
                            // 4 jumps to 1, without animation so the swap is not seen;
                            // currentPosition then syncs so auto-scroll continues from the real
                            // page.
                            viewPager.setCurrentItem(pageCount, false);
                        } else if (viewPager.getCurrentItem() == pageCount + 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                        currentPosition = viewPager.getCurrentItem();
                        autoPlay = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // While dragging, the task skips its step and checks again every 5000 ms
                        // until the pager settles or goes idle.
                        autoPlay = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        autoPlay = true;
                        break;
                }
            }
        };
        this.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 首尾各多放一页（最后一张和第一张图片），用于无限轮播
     */
    private void setViewList(List<ImageSlideModel> imageList) {
        viewList.clear();
        // Builds pageCount + 2 pages: index 0 shows the last image, index pageCount + 1 the first,
        // and each index i between them image i - 1; with 3 images the pages show images 2, 0, 1,
        // 2, 0.
        for (int i = 0; i < pageCount + 2; i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.banner3_image_slide_layout, null);
            final CustomAngleImageView iv_image = (CustomAngleImageView) itemView.findViewById(R.id.iv_image);
            if (i == 0) {
                Glide.with(context)
                        .load(imageList.get(pageCount - 1).getImageUrl())
                        .into(iv_image);
            } else if (i == pageCount + 1) {
                Glide.with(context)
                        .load(imageList.get(0).getImageUrl())
                        .into(iv_image);
            } else {
                Glide.with(context)
                        .load(imageList.get(i - 1).getImageUrl())
                        .into(iv_image);
            }
            viewList.add(itemView);
        }
    }


    /**
     * 资源释放
     */
    public void release() {
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
        // After this the view cannot build pages or dots again, since showImages creates views and
        // loads images with this context.
        context = null;
    }

    //图片轮播Adapter
    class ImageSlidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = viewList.get(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the pager index back to the image index as setViewList does, so tapping
                    // an extra page reports the image it copies; with 3 images index 0 reports 2
                    // and index 4 reports 0.
                    int newPosition;
                    if (position == 0) {
                        newPosition = pageCount - 1;
                    } else if (position == pageCount + 1) {
                        newPosition = 0;
                    } else {
                        newPosition = position - 1;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(imageList.get(newPosition), newPosition);
                    }
                }
            });
            // Page views come from viewList, are added by position and removed as the given object.
            // isViewFromObject therefore compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Receives the real image and its index in the list, not the pager index of the tapped page.
     */
    public interface ItemClickListener {
        /**
         * 点击下面的图片
         *
         * @param clickItem 点击的图片数据
         * @param position  点击的位置
         */
        void onItemClick(ImageSlideModel clickItem, int position);
    }
}
