/*
 * Shows a list of images in a full-screen pager and animates between each image's on-screen
 * rectangle in the calling screen and its full-screen position. A caller fills an Intent with
 * prepareIntent, which records the image paths, the start page and one rectangle per visible leaf
 * view of a container, and sets the static withoutThumbnail flag. onCreate reads the intent, binds
 * the views and adapter, and onStart plays the enter animation, which grows an overlay image from
 * its rectangle to full width and then reveals the pager. Back runs the exit animation, which
 * shrinks the overlay back to the current page's rectangle and finishes. Pages deleted through the
 * header button are collected and returned as the activity result.
 */
package cn.lanlarex.businessbase.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.FileUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.nineoldandroids.animation.ValueAnimator;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.ArrayList;

public class PreviewActivity extends BaseActivity implements PhotoPagerAdapter.IdRes {
    protected BigPhotoViewPager bigPhotoPager;
    protected TextView headTitle;
    protected RelativeLayout headBgView;
    protected LinearLayout headBackLayout;
    protected ImageView headBackImage;
    protected LinearLayout headRightLayout;
    protected ImageView headRightImage;
    protected RelativeLayout previewFrame;
    protected RelativeLayout titlePaddingLayout;
    protected ImageView previewBgView;
    protected CirclePageIndicator cirPageIndicator;
    protected UWImageView minImagView;
    /**
     * One rectangle per visible leaf view of the caller's container, matched to the images by
     * position; null when the intent carries no locations, which turns both animations off.
     */
    protected ArrayList<PreviewLocationVo> locations;
    /**
     * Current page, taken from the intent and then kept up to date by onPageSelected; the
     * animations and deleteCurrent read it.
     */
    protected int index = 0;
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Shared by the enter and exit animations; stopAnimator clears its listeners before each reuse
     * so callbacks from the earlier run are not called again.
     */
    protected ValueAnimator animator;
    protected PhotoPagerAdapter bigPhotoAdapter;
    protected ArrayList<String> bigImages;
    protected ArrayList<String> smallImages;
    /**
     * Big-image paths the user deleted, in deletion order; finish returns them under "data".
     */
    protected ArrayList<String> deleteImages;
    /**
     * Static rather than an intent extra, so prepareIntent sets it in the caller before launch and
     * it keeps that value until the next prepareIntent call.
     */
    private static boolean withoutThumbnail = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_layout);
        setDefaultStatusBar(false);
        // readIntent must run before initContent, which hands the lists to the adapter, and
        // initHeader must run after initContent, which looks up the header views.
        readIntent();
        initContent();
        initHeader();
    }

    protected void initHeader() {
        titlePaddingLayout.setBackgroundColor(Color.BLACK);
        titlePaddingLayout.setAlpha(0.7f);
        if (statusBarTintManager != null) {
            // Pads the title bar by the status bar height so its content sits below the status
            // bar.
            ViewCompat.setPaddingRelative(titlePaddingLayout, 0, statusBarTintManager.getConfig().getStatusBarHeight(), 0, 0);
            LogUtils.d(statusBarTintManager.getConfig().getStatusBarHeight() + "");
        }
        // The title bar, which carries the delete button, is shown only when withoutThumbnail is
        // false.
        if (withoutThumbnail) {
            titlePaddingLayout.setVisibility(View.GONE);
        } else {
            titlePaddingLayout.setVisibility(View.VISIBLE);
        }
        headBackImage.setImageResource(R.drawable.base_arrow_left_white);
        headRightImage.setImageResource(R.drawable.big_photo_delete);
        // The header background is kept fully transparent over the black title bar.
        headBgView.setAlpha(0f);
        headRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
    }

    /**
     * Removes the current position from bigImages, smallImages and locations so the three stay
     * aligned by index; locations can be shorter, so it is trimmed only when it has that entry.
     * For example, with three images on page 1 the second path goes to deleteImages and two pages
     * remain. When the last image is removed the activity finishes and reports the deletions.
     */
    private void deleteCurrent() {
        int current = bigPhotoPager.getCurrentItem();
        deleteImages.add(bigImages.get(current));
        bigImages.remove(current);
        smallImages.remove(current);
        if (locations != null && current < locations.size()) {
            locations.remove(current);
        }
        bigPhotoAdapter.notifyDataSetChanged();
        // Binding the pager again makes the indicator redraw with the new page count.
        cirPageIndicator.setViewPager(bigPhotoPager);
        if (bigImages.size() == 0) {
            finish();
        }
    }

    protected void readIntent() {
        // Each list is null when its extra is missing; later code indexes into bigImages and
        // smallImages without checking.
        bigImages = getIntent().getStringArrayListExtra("INTENT_KEY_BIGPHOTO");
        index = getIntent().getIntExtra("INTENT_KEY_INDEX", 0);
        smallImages = getIntent().getStringArrayListExtra("INTENT_KEY_SMALLPHOTO");
        locations = getIntent().getParcelableArrayListExtra("INTENT_KEY_LOCATION");
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
        animator = new ValueAnimator();
        deleteImages = new ArrayList<String>();
    }

    @Override
    public void initContent() {
        previewBgView = (ImageView) findViewById(R.id.preview_bg);
        minImagView = (UWImageView) findViewById(R.id.min_imageview);
        bigPhotoPager = (BigPhotoViewPager) findViewById(R.id.big_photo_bvp);
        headTitle = (TextView) findViewById(R.id.head_title);
        headBgView = (RelativeLayout) findViewById(R.id.head_bg);
        headBackImage = (ImageView) findViewById(R.id.head_view_back_image);
        headBackLayout = (LinearLayout) findViewById(R.id.head_view_back);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightLayout = (LinearLayout) findViewById(R.id.head_right_layout);
        titlePaddingLayout = (RelativeLayout) findViewById(R.id.big_photo_title_padding);
        previewFrame = (RelativeLayout) findViewById(R.id.preview_fl);
        cirPageIndicator = (CirclePageIndicator) findViewById(R.id.cpi_imgs);
        bigPhotoAdapter = new PhotoPagerAdapter(this);
        bigPhotoAdapter.setImages(bigImages, smallImages, withoutThumbnail, index);
        // Keeps one page on each side of the current one built.
        bigPhotoPager.setOffscreenPageLimit(1);
        bigPhotoPager.setAdapter(bigPhotoAdapter);
        bigPhotoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
            }
        });
        // Set after the adapter so the pager can move to the requested page.
        bigPhotoPager.setCurrentItem(index);
        cirPageIndicator.setViewPager(bigPhotoPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, not only on first creation.
        playEnterAnimation();
    }

    /**
     * Looks the url up as a raw key in Fresco's main disk cache and decodes the cached file at
     * full size. Returns null when the entry or its file is missing, so the overlay is left
     * without an image.
     */
    protected Bitmap loadBitmap(String url) {
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory()
                .getMainFileCache().getResource(new SimpleCacheKey(url));
        if (resource == null) return null;
        File file = resource.getFile();
        if (file != null && file.exists()) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        return null;
    }

    /**
     * Only removes listeners; a running animation is not cancelled.
     */
    protected void stopAnimator() {
        if (animator == null) return;
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
    }

    /**
     * Moves and resizes the overlay through its margins, so the overlay's parent must give it
     * MarginLayoutParams.
     */
    protected void setImageLayout(int width, int height, int marginLeft, int marginTop) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) minImagView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.leftMargin = marginLeft;
        params.topMargin = marginTop;
        minImagView.setLayoutParams(params);
    }

    public void playEnterAnimation() {
        if (locations == null) return;
        // The start rectangle is the thumbnail of the current page; locations must have an entry
        // at index.
        final float startWidth = locations.get(index).getWidth();
        final float startHeight = locations.get(index).getHeight();
        final float startX = locations.get(index).getX();
        final float startY = locations.get(index).getY();
        final float endWidth = screenWidth;
        // Keeps the thumbnail's aspect ratio at full screen width and centres it vertically: a
        // 200x100 thumbnail on a 1080x1920 screen ends 1080x540 at top 690.
        final float endHeight = screenWidth * startHeight / startWidth;
        final float endX = 0;
        final float endY = (screenHeight - endHeight) / 2.0f;
        // The background and pager start invisible so only the overlay is seen while it grows.
        ViewCompat.setAlpha(previewBgView, 0);
        ViewCompat.setAlpha(bigPhotoPager, 0);
        minImagView.setVisibility(View.VISIBLE);
        // With withoutThumbnail set, the overlay shows the cached small image; otherwise it
        // decodes a 90dp thumbnail of the big image and rounds its corners by 5dp, and leaves the
        // overlay unchanged if either step returns null.
        if (withoutThumbnail) {
            minImagView.setImageBitmap(loadBitmap(smallImages.get(index)));
        } else {
            Bitmap bitmap = BitmapUtil.extractThumbNail(bigImages.get(index), DensityUtil.dip2px(this, 90), DensityUtil.dip2px(this, 90), true);
            if (bitmap != null) {
                bitmap = BitmapUtil.createRoundConerImage(bitmap, DensityUtil.dip2px(this, 5f));
                if (bitmap != null)
                    minImagView.setImageBitmap(bitmap);
            }
        }
        stopAnimator();
        // The animator runs over the width values, but the update listener uses only the animated
        // fraction to interpolate all four values and the background alpha.
        animator.setFloatValues(new float[]{startWidth, endWidth});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewCompat.setAlpha(previewBgView, animation.getAnimatedFraction());
                // The casts truncate toward zero, so sizes and margins move in whole pixels.
                int animWidth = (int) interpolate(startWidth, endWidth, animation.getAnimatedFraction());
                int animHeight = (int) interpolate(startHeight, endHeight, animation.getAnimatedFraction());
                int animLeft = (int) interpolate(startX, endX, animation.getAnimatedFraction());
                int animTop = (int) interpolate(startY, endY, animation.getAnimatedFraction());
                setImageLayout(animWidth, animHeight, animLeft, animTop);
            }
        });
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // When the overlay reaches full size, the real pager is shown in its place and the
                // overlay is hidden.
                ViewCompat.setAlpha(bigPhotoPager, 1.0f);
                minImagView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
        previewFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Shrinks a rectWidth-sized square at (offsetX, offsetY) back to the current page's thumbnail
     * rectangle, then finishes. Without locations it finishes at once; otherwise it needs
     * locations with an entry at index.
     */
    public void playExitAnimation(float offsetX, float offsetY, float rectWidth) {
        // While either animation runs, further exit requests are ignored, so repeated back presses
        // do not restart it.
        if (animator.isRunning()) return;
        if (locations == null) {
            finish();
            return;
        }
        // The start is a square of side rectWidth, matching the square startExit passes.
        final float startWidth = rectWidth;
        final float startHeight = rectWidth;
        final float startX = offsetX;
        final float startY = offsetY;
        final float endWidth = locations.get(index).getWidth();
        final float endHeight = locations.get(index).getHeight();
        final float endX = locations.get(index).getX();
        final float endY = locations.get(index).getY();

        ViewCompat.setAlpha(bigPhotoPager, 0);
        minImagView.setVisibility(View.VISIBLE);
        // Always uses the cached small image, whatever withoutThumbnail is set to.
        minImagView.setImageBitmap(loadBitmap(smallImages.get(index)));

        stopAnimator();
        animator.setFloatValues(new float[]{startWidth, endWidth});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The background fades out as the overlay shrinks, the reverse of the enter
                // animation.
                ViewCompat.setAlpha(previewBgView, 1.0f - animation.getAnimatedFraction());
                int animWidth = (int) interpolate(startWidth, endWidth, animation.getAnimatedFraction());
                int animHeight = (int) interpolate(startHeight, endHeight, animation.getAnimatedFraction());
                int animLeft = (int) interpolate(startX, endX, animation.getAnimatedFraction());
                int animTop = (int) interpolate(startY, endY, animation.getAnimatedFraction());
                setImageLayout(animWidth, animHeight, animLeft, animTop);
            }
        });
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                previewFrame.setVisibility(View.GONE);
                // finish runs only when the animation ends, and it sets the deletion result first.
                finish();
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Linear interpolation: scale 0 gives from, 1 gives to; from 100 to 300 at 0.25 gives 150.
     */
    protected float interpolate(float from, float to, float scale) {
        return from + (to - from) * scale;
    }

    /**
     * Shows a one-item bottom dialog; choosing position 0 saves the given bitmap to the gallery,
     * and any click closes the dialog.
     */
    public void showSaveDialog(final String url, final Bitmap bitmap) {
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelView().setText(R.string.cancel);
        dialog.setItems(new String[]{getString(R.string.save)});
        dialog.getMarkedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        FileUtils.saveImageToGallery(PreviewActivity.this, bitmap);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackRequested() {
        startExit();
    }

    /**
     * The exit starts from a screen-wide square centred vertically: on a 1080x1920 screen, offset
     * (0, 420) with side 1080. The offset uses integer division.
     */
    protected void startExit() {
        RectF imageRectf = new RectF();
        // Reads the image bounds of the pager's first child view into imageRectf.
        ZoomableDraweeView zoomableDraweeView = (ZoomableDraweeView) bigPhotoPager.getChildAt(0).findViewById(R.id.imageview);
        zoomableDraweeView.fillImageBounds(imageRectf);
        playExitAnimation(0, (ScreenUtil.getScreenHeight() - ScreenUtil.getScreenWidth()) / 2, ScreenUtil.getScreenWidth());
    }

    @Override
    public void onSaveRequested(final String url, final Bitmap bitmap) {
        showSaveDialog(url, bitmap);
    }

    /**
     * Top-left corner in screen coordinates plus the view's current size, so the view must already
     * be laid out.
     */
    protected static PreviewLocationVo locationOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        PreviewLocationVo locationVo = new PreviewLocationVo();
        locationVo.setX(location[0]);
        locationVo.setY(location[1]);
        locationVo.setWidth(view.getWidth());
        locationVo.setHeight(view.getHeight());
        return locationVo;
    }

    /**
     * Depth-first walk in child order that skips views which are not VISIBLE, along with their
     * subtrees. Groups add nothing themselves and only leaves add a rectangle, so the i-th visible
     * leaf must show the i-th image.
     */
    protected static void collectLocations(ArrayList<PreviewLocationVo> des, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, c = group.getChildCount(); i < c; i++) {
                collectLocations(des, group.getChildAt(i));
            }
        } else {
            des.add(locationOf(view));
        }
    }

    public static void prepareIntent(Intent intent, View container, ArrayList<String> bigPaths, ArrayList<String> smallPaths, int defaultIndex) {
        prepareIntent(intent, container, bigPaths, smallPaths, defaultIndex, true);
    }

    /**
     * Captures the rectangles at call time, uses the same extra keys that readIntent reads, and
     * sets the static flag read by the next launch.
     */
    public static void prepareIntent(Intent intent, View container, ArrayList<String> bigPaths, ArrayList<String> smallPaths, int defaultIndex, boolean withoutThumbnail) {
        ArrayList<PreviewLocationVo> locations = new ArrayList<>();
        collectLocations(locations, container);
        intent.putExtra("INTENT_KEY_LOCATION", locations);
        intent.putExtra("INTENT_KEY_BIGPHOTO", bigPaths);
        intent.putExtra("INTENT_KEY_SMALLPHOTO", smallPaths);
        intent.putExtra("INTENT_KEY_INDEX", defaultIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PreviewActivity.withoutThumbnail = withoutThumbnail;
    }

    /**
     * Starts at the first image.
     */
    public static void prepareIntent(Intent intent, View container, ArrayList<String> bigPaths, ArrayList<String> smallPaths) {
        prepareIntent(intent, container, bigPaths, smallPaths, 0);
    }

    /**
     * Wraps a single image in one-element lists.
     */
    public static void prepareIntent(Intent intent, View container, String bigPath, String smallPath) {
        ArrayList<String> bigPaths = new ArrayList<>();
        bigPaths.add(bigPath);
        ArrayList<String> smallPaths = new ArrayList<>();
        smallPaths.add(smallPath);
        prepareIntent(intent, container, bigPaths, smallPaths);
    }

    /**
     * Both back paths go through the animated exit instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        startExit();
    }

    @Override
    public void finish() {
        // A result is set only when at least one image was deleted; otherwise the default result
        // is left as it is.
        if (deleteImages.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("data", deleteImages);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
