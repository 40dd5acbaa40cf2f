/*
 * Shows a full-screen photo pager that grows out of the tapped thumbnail and shrinks back into it
 * on close. A caller fills an intent with startPreview, which stores the thumbnail's window
 * position and size, the photo list, a URL and a start index. onCreate reads those extras, sets up
 * the header and builds the pager, and onStart runs the enter animation. The enter and exit
 * animations share one ValueAnimator and the origin fields: the enter animation records them and
 * the exit animation reads them, so exit must follow enter. The pager adapter reports taps and
 * save requests through the listener methods, and this class calls finish only when the exit
 * animation ends.
 */
package cn.lanlarex.www.ui.feed.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageManager;
import cn.lanlarex.www.ui.feed.adapter.PreviewAdapter;
import cn.lanlarex.www.ui.group.activity.GroupCreateNewsActivity;
import cn.lanlarex.businessbase.preview.BigPhotoViewPager;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.statistics.StatisticsUtil;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;
import cn.lanlarex.www.utils.LogUtil;
import cn.lanlarex.businessbase.utils.ScreenUtil;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity implements PreviewAdapter.OnPreviewListener {
    @Bind(R.id.preview_bg)
    ImageView mPreviewBg;
    @Bind(R.id.min_imageview)
    UWImageView mMinImageview;
    @Bind(R.id.big_photo_bvp)
    BigPhotoViewPager mBigPhotoBvp;
    @Bind(R.id.head_title)
    TextView mHeadTitle;
    @Bind(R.id.head_bg)
    RelativeLayout mHeadBg;
    @Bind(R.id.head_view_back_image)
    ImageView mHeadViewBackImage;
    @Bind(R.id.head_view_back)
    LinearLayout mHeadViewBack;
    @Bind(R.id.head_right_image)
    ImageView mHeadRightImage;
    @Bind(R.id.head_right_layout)
    LinearLayout mHeadRightLayout;
    @Bind(R.id.big_photo_title_padding)
    RelativeLayout mBigPhotoTitlePadding;
    @Bind(R.id.preview_fl)
    RelativeLayout mPreviewFl;
    /**
     * Reused by both animations. Each one removes the previous listeners before adding its own.
     */
    private ValueAnimator animator;
    /**
     * Thumbnail width, height and window position, saved by playEnterAnimation so that
     * playExitAnimation can shrink back to the same spot.
     */
    private int originWidth;
    private int originHeight;
    private int[] originLocation;
    /**
     * scale maps the thumbnail width to the screen width. targetHeight is the scaled height and
     * targetTop is the top margin that centres it. For example, a 200x100 thumbnail on a 1080x1920
     * screen gives scale 5.4, targetHeight 540 and targetTop 690.
     */
    private float scale;
    private float targetHeight;
    private float targetTop;
    private int screenWidth;
    private int screenHeight;
    /**
     * Class name of the launching screen. The header strip is shown only when this equals
     * GroupCreateNewsActivity's name.
     */
    private String from;
    private ArrayList<String> photos;
    /**
     * Page currently in view. It starts at the intent's index and follows page selections.
     */
    private int currentIndex;
    private PreviewAdapter adapter;
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_layout_app);
        // Binding must come before any view access. readIntentExtras must run before setupHeader
        // and initLayout, because both read the values it stores.
        ButterKnife.bind(this);
        setStatusBarTint(false);
        readIntentExtras();
        setupHeader();
        initLayout();
    }

    private void setupHeader() {
        mBigPhotoTitlePadding.setBackgroundColor(Color.BLACK);
        // Semi-transparent black strip. When the tint manager exists, its top padding equals the
        // status bar height, so the header sits below the status bar.
        mBigPhotoTitlePadding.setAlpha(0.7f);
        if (statusBarTintManager != null) {
            ViewCompat.setPaddingRelative(mBigPhotoTitlePadding, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
            LogUtil.log(statusBarTintManager.getConfig().getStatusBarHeight() + "");
        }
        // TextUtils.equals treats a missing from extra (null) as unequal, so the strip stays gone
        // by default.
        mBigPhotoTitlePadding.setVisibility(TextUtils.equals(from, GroupCreateNewsActivity.class.getName()) ? View.VISIBLE : View.GONE);
        mHeadViewBackImage.setImageResource(R.drawable.back_white);
        mHeadRightImage.setImageResource(R.drawable.big_photo_delete);
        mHeadBg.setAlpha(0f);
        mHeadRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent("image-delete");
                // The result is set before the animation because the activity finishes only when
                // that animation ends, so the caller receives RESULT_OK at that point.
                setResult(RESULT_OK);
                playExitAnimation();
            }
        });
    }

    @Override
    public void initLayout() {
        animator = new ValueAnimator();
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();

        //Adapter
        adapter = new PreviewAdapter(this);
        // The adapter also receives the start index; setCurrentItem below then moves the pager to
        // it.
        adapter.setData(photos, photoUrl, from, currentIndex);

        mBigPhotoBvp.setAdapter(adapter);
        mBigPhotoBvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes; only selection changes are tracked.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBigPhotoBvp.setCurrentItem(currentIndex);
    }


    private void readIntentExtras() {
        // Absent extras give null for the list and strings and 0 for the index.
        photos = this.getIntent().getStringArrayListExtra("photo");
        currentIndex = this.getIntent().getIntExtra("index", 0);
        from = this.getIntent().getStringExtra("from");
        photoUrl = this.getIntent().getStringExtra("photoUrl");
    }

    @Override
    protected void onStart() {
        // Runs on every start of the activity. It uses the geometry stored by startPreview, and
        // the animator and screen size are already set because onCreate comes before onStart.
        super.onStart();
        Intent intent = getIntent();
        playEnterAnimation(intent.getIntArrayExtra("location"), intent.getIntExtra("width", 0), intent.getIntExtra("height", 0),photoUrl);
    }


    /**
     * 需要参数
     * 0 需要是点击的下标的View，因为要获取他的坐标位置和长宽。
     * 1 需要一个图片的URL路径
     */
    public void playEnterAnimation(final int[] location, final int width, final int height,String url) {
        // All target values derive from the thumbnail's width, so the photo keeps its aspect ratio
        // as it fills the screen width. A 200x100 thumbnail on a 1080x1920 screen ends at 1080x540
        // with top 690.
        originWidth = width;
        originHeight = height;
        originLocation = location;
        scale = screenWidth / (float) width;
        targetHeight = originHeight * scale;
        targetTop = (screenHeight - targetHeight) / 2;
        // Removes callbacks from any earlier run, so only this animation's listeners fire on the
        // shared animator.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        //设置View的宽高
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mMinImageview.getLayoutParams();
        // Places the copy exactly over the tapped view before animating, using the stored window
        // coordinates as its margins.
        marginParams.height = originHeight;
        marginParams.width = width;
        marginParams.leftMargin = location[0];
        marginParams.topMargin = location[1];
        mMinImageview.setLayoutParams(marginParams);
        //View透明
        ViewCompat.setAlpha(mPreviewBg, 0);
        ViewCompat.setAlpha(mBigPhotoBvp, 0);
        //设置图片
        mMinImageview.setVisibility(View.VISIBLE);
        ImageManager.loadImage(mMinImageview,url);
        // Animates the width from the thumbnail's width to the screen width; every other dimension
        // follows from the fraction.
        animator.setFloatValues(new float[]{width, screenWidth});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                float fraction = valueAnimator.getAnimatedFraction();
                // The left margin moves from location[0] to 0 and the top margin from location[1]
                // to targetTop. Height keeps the thumbnail's ratio to the animated width: at
                // fraction 0.5 a 200x100 thumbnail on a 1080-wide screen is 640 wide and 320 high.
                float translatex = (0 - location[0]) * fraction;
                float translateX = location[0] + translatex;
                float heightf = value / width * height;
                float translatey = (targetTop - location[1]) * fraction;
                float translateY = location[1] + translatey;
                // The background fades in along the same fraction.
                ViewCompat.setAlpha(mPreviewBg, fraction);

                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mMinImageview.getLayoutParams();
                marginParams.height = (int) heightf;
                marginParams.width = (int) value;
                marginParams.leftMargin = (int) translateX;
                marginParams.topMargin = (int) translateY;
                mMinImageview.setLayoutParams(marginParams);
            }
        });
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                //完成后显示大图，并隐藏小图
                ViewCompat.setAlpha(mBigPhotoBvp, 1f);
                mMinImageview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }

        });
        animator.setDuration(300);
        animator.start();
        // onSingleTap checks this visibility before allowing an exit.
        mPreviewFl.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses the enter motion from the stored origin values, so it depends on playEnterAnimation
     * having run. The pager is hidden and the copy is shown again so it can be shrunk.
     */
    public void playExitAnimation() {
        ViewCompat.setAlpha(mBigPhotoBvp, 0);
        mMinImageview.setVisibility(View.VISIBLE);
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        // The width shrinks from the screen width back to originWidth, so the copy's starting
        // height is targetHeight.
        animator.setFloatValues(new float[]{ScreenUtil.getScreenWidth(), originWidth});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                float fraction = valueAnimator.getAnimatedFraction();
                // The left margin moves from 0 to originLocation[0] and the top margin from
                // targetTop back to originLocation[1], while the background fades from 1 to 0.
                float translatex = -((0 - originLocation[0]) * fraction);
                float heightf = originHeight * (value / originWidth);
                float translatey = (targetTop - originLocation[1]) * fraction;
                float translateY = targetTop - translatey;
                ViewCompat.setAlpha(mPreviewBg, (1f - fraction));

                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mMinImageview.getLayoutParams();
                marginParams.height = (int) heightf;
                marginParams.width = (int) value;
                marginParams.leftMargin = (int) translatex;
                marginParams.topMargin = (int) translateY;
                mMinImageview.setLayoutParams(marginParams);
            }
        });

        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // Finishing here lets the shrink play out before the activity closes. The back
                // key, delete and single tap all lead here.
                mPreviewFl.setVisibility(View.GONE);
                PreviewActivity.this.finish();
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Offers one save item at position 0, pre-marked as selected. Choosing it writes the bitmap
     * through BitmapUtil, and any item click closes the dialog.
     */
    public void showSaveDialog(String path, final Bitmap bitmap) {
        final DownDialog dialog = new DownDialog(this);
        dialog.getCancelView().setText(R.string.cancel);
        dialog.setItems(new String[]{getString(R.string.save)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0){
                    BitmapUtil.saveBitmap(PreviewActivity.this,bitmap);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onSingleTap() {
        // Ignores taps while the preview is hidden or an animation is running, so a tap cannot
        // restart the shared animator mid-motion.
        if (mPreviewFl.getVisibility() == View.VISIBLE && !animator.isRunning()) {
            playExitAnimation();
        }
    }

    @Override
    public void saveImage(String path, Bitmap bitmap) {
        showSaveDialog(path, bitmap);
    }

    /**
     * Only fills the given intent; the caller still starts the activity and may add a from extra.
     * The view's window location and size become the starting frame of the enter animation.
     */
    public static void startPreview(Intent intent, View textView, ArrayList<String> list, String url,int index) {
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        intent.putExtra("location", location);
        intent.putExtra("width", textView.getWidth());
        intent.putExtra("height", textView.getHeight());
        intent.putExtra("photo", list);
        intent.putExtra("photoUrl", url);
        intent.putExtra("index", index);
    }

    /**
     * Opens at the first photo.
     */
    public static void startPreview(Intent goIntent, View textView, ArrayList<String> list, String url) {
        startPreview(goIntent,textView,list,url,0);
    }

    /**
     * Wraps a single photo in a one-item list.
     */
    public static void startPreview(Intent goIntent, View view, String photourl, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(photourl);
        startPreview(goIntent, view, list, url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        switch (keyCode) {
            // Back is consumed and turned into the exit animation, which finishes the activity
            // when it ends. Other keys get the default handling.
            case KeyEvent.KEYCODE_BACK:
                playExitAnimation();
                isExit = true;
                break;
            default:
                isExit = super.onKeyDown(keyCode, event);
                break;
        }
        return isExit;

    }
}
