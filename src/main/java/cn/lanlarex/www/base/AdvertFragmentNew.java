/*
 * Shows one splash advert, either an animated GIF or a static image scaled to the screen, with a
 * countdown that opens MainActivity when it ends or when the user taps skip. The host calls
 * setAdvert first, which picks GIF or static mode, keeps the link and scheme, and starts
 * background downloads when no cached image exists. onResume then starts the timer and shows the
 * image, and onPause stops both. A tap on the details button opens the link and sets a flag, so
 * the next onResume restarts the timer without reloading the image.
 */
package cn.lanlarex.www.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.advert.AdvertDataManager;
import cn.lanlarex.www.manager.advert.AdvertVoNew;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.utils.DownLoadHelp;

import com.galnenia.urworkzkingutils.utils.ImageUtils;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdvertFragmentNew extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Set by the one-argument constructor or, if still null, by onAttach; setAdvert and
     * scaleToScreen read it, so it must be non-null before setAdvert runs.
     */
    private Context context;
    private AdvertVoNew.DataBean.ListBean advert;

    @BindView(R.id.image)
    GifImageView image;

    @BindView(R.id.welcome_skip)
    TextView welcomeSkip;
    @BindView(R.id.ll_skip)
    LinearLayout llSkip;
    @BindView(R.id.details_btn)
    LinearLayout detailsBtn;

    private CountDownTimer skipTimer;
    /**
     * The timer ticks every 1000 ms from 3200 ms, so the label shows round(3.2)=3, then 2, then 1,
     * and onFinish navigates away.
     */
    private long skipDurationMillis = 3200;
    private String scheme;
    /**
     * Starts empty and is set to null by setAdvert when there is no advert image; every check uses
     * TextUtils.isEmpty, which treats both as "no link".
     */
    private String linkUrl = "";

    private Bitmap imageBitmap = null;
    private boolean isGif = false;

    // ✅ 标记是否从详情页返回
    private boolean returnedFromDetails = false;

    private GifDrawable gifDrawable;
    private File gifFile = null;

    public AdvertFragmentNew(Context context) {
        this.context = context;
    }

    public AdvertFragmentNew() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context already passed to the constructor and fills it only when the no-argument
        // constructor was used.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onFirstCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_advert);
        unbinder = ButterKnife.bind(this, view);

        initLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.details_btn, R.id.ll_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_btn:
                // With no link, a tap does nothing and the countdown keeps running.
                if (TextUtils.isEmpty(linkUrl)) {
                    return;
                }
                returnedFromDetails = true; // ✅ 标记从详情页返回

                UrlRouter.getInstance().openUri(getActivity(), linkUrl);

                break;
            case R.id.ll_skip:
                goToMain();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When returning from the opened link, the timer restarts from the full duration and the
        // existing GIF resumes, and the image is not rebuilt.
        if (returnedFromDetails) {
            returnedFromDetails = false;
            startSkipTimer(); // 重启计时
            if (gifDrawable != null) {
                gifDrawable.start(); // ✅ 恢复 GIF
            }
            return;
        }

        startSkipTimer();

        if (isGif && gifFile != null) {
            try {
                // Each normal resume builds a new GifDrawable from the file and recycles the
                // previous one first, so only one decoder stays alive.
                if (gifDrawable != null) {
                    gifDrawable.recycle();
                    gifDrawable = null;
                }
                gifDrawable = new GifDrawable(gifFile);
                image.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (advert != null && !TextUtils.isEmpty(advert.getImageSmall())) {
            com.bumptech.glide.Glide.with(context)
                    .load(advert.getImageSmall())
                    .into(image);
            detailsBtn.setVisibility(TextUtils.isEmpty(linkUrl) ? View.INVISIBLE : View.VISIBLE);
        } else {
            image.setImageBitmap(imageBitmap);
        }

        if (gifDrawable != null) {
            gifDrawable.start(); // ✅ 播放 GIF
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled here so that it cannot call goToMain while the link's page is in
        // front. onResume creates a new one.
        if (gifDrawable != null) {
            gifDrawable.stop(); // ✅ 正确暂停 GIF
        }
        // ✅ 取消倒计时
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    /**
     * 启动跳过计时器
     */
    public void startSkipTimer() {
        // 取消之前的计时器
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }

        // 启动新的计时器：总时长 skipDurationMillis，每秒更新一次
        skipTimer = new CountDownTimer(skipDurationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒更新显示剩余秒数
                long seconds = Math.round(millisUntilFinished / 1000.0);
                welcomeSkip.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                goToMain();
            }
        }.start();
    }

    private void goToMain() {
        // The scheme from setAdvert is passed on to MainActivity, and finishing the host activity
        // removes the splash from the back stack.
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("scheme", scheme);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理计时器，防止内存泄漏
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (gifDrawable != null) {
            gifDrawable.recycle();
            gifDrawable = null;
        }
    }

    /**
     * 设置广告数据，并预计算缩放图片
     */
    public void setAdvert(AdvertVoNew.DataBean.ListBean advert, String scheme) {
        // Files ending in "gif" (any case) keep only a file for onResume to decode. Other images
        // are scaled now and kept in imageBitmap.
        this.scheme = scheme;
        this.advert = advert;
        if (advert == null || TextUtils.isEmpty(advert.getImageSmall())) {
            isGif = false;
            linkUrl = null;
        } else {
            // 检查是否为 GIF
            String suffix = StringHandleZutil.parseSuffix(advert.getImageSmall()).toLowerCase();
            isGif = "gif".equals(suffix);

            linkUrl = advert.getLinkUrl();
            String imageUrl = advert.getImageSmall();

            {

                if (isGif) {
                    // 加载 GIF 文件，统一在 onResume 中显示
                    gifFile = ImageUtils.getImageFile(imageUrl);
                } else {
                    // 静态图：缩放并缓存
                    imageBitmap = scaleToScreen(ImageUtils.getLocalBitmap(imageUrl));
                }
            }
        }
        // This also runs in GIF mode, because imageBitmap stays null there. The default drawable
        // becomes the fallback, and each advert image URL from AdvertDataManager is fetched on its
        // own thread.
        if (imageBitmap == null) {
            imageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.advert_default);
            AdvertVoNew advetData = AdvertDataManager.getAdvertNew();
            if (advetData != null) {
                List<AdvertVoNew.DataBean.ListBean> list = advetData.getData().getList();
                List<String> urls = collectImageUrls(list);
                for (String imageUrl : urls) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            new DownLoadHelp(downloadHandler).downLoadFile(imageUrl);
                        }
                    }).start();
                }
            }
        }
    }

    private List<String> collectImageUrls(List<AdvertVoNew.DataBean.ListBean> dataList) {
        List<String> imageUrls = new ArrayList<>();
        // A null or empty list gives an empty list. Null URLs from list entries are kept in place.
        if (dataList == null || dataList.isEmpty()) {
            return new ArrayList<>();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUrls = dataList.stream().map(AdvertVoNew.DataBean.ListBean::getImageSmall).collect(Collectors.toList());
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                imageUrls.add(dataList.get(i).getImageSmall());
            }
        }
        return imageUrls;
    }

    /**
     * Passed to every DownLoadHelp. Its handleMessage takes no action, so finished downloads
     * change nothing shown by this fragment.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * 缩放到适配屏幕大小
     */
    private Bitmap scaleToScreen(Bitmap sourceBitmap) {
        if (sourceBitmap == null) {
            return null;
        }
        // Scales the image to the screen width, keeping its aspect ratio, then keeps the top part
        // at most one screen high. Example: a 1080x1920 screen and a 540x1200 source give a ratio
        // of 2.0, a 1080x2400 scaled image, and a 1080x1920 crop. A 540x800 source gives 1080x1600
        // with no crop. The result is null for a null source, zero height or a failed scale.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sourceTargetWidth = dm.widthPixels;
        int sourceTargetHeight = dm.heightPixels;

        int srcWidth = sourceBitmap.getWidth();
        int srcHeight = sourceBitmap.getHeight();
        if (srcHeight == 0) {
            return null;
        }
        float targetRatio = sourceTargetWidth * 1.0f / srcWidth * 1.0f;
        int targetHeight = (int) (srcHeight * targetRatio);
        Bitmap result = null;
        try {
            result = Bitmap.createScaledBitmap(sourceBitmap, sourceTargetWidth, targetHeight, true);
        } catch (Exception e) {
            return null;
        }
        int targetWidth = result.getWidth();
        targetHeight = result.getHeight();
        int temp = targetHeight;

        if (sourceTargetHeight <= targetHeight) {
            temp = sourceTargetHeight;
        }
        Bitmap cropped = null;
        try {
            cropped = Bitmap.createBitmap(result, 0, 0, targetWidth, temp);
            // createBitmap 可能直接返回原图，此时不能回收
            if (cropped != result) {
                result.recycle();
            }
        } catch (Exception e) {
            // 裁剪失败时返回已得到的结果
        }
        return cropped;
    }
}
