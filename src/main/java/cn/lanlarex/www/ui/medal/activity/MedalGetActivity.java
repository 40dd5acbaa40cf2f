/*
 * Announces a newly earned medal passed in the intent. It binds the medal to the layout and loads
 * its icon at 118 by 131 dp, with the default medal as placeholder and failure image. The layout
 * calls back into this activity to either open the medal's detail or just close.
 */
package cn.lanlarex.www.ui.medal.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.MedalItemBinding;
import cn.lanlarex.www.ui.medal.callback.MedalGetCallback;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

public class MedalGetActivity extends BaseActivity implements MedalGetCallback {

    private MedalItemBinding binding;
    private UserMedalVo medalVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_get);
        binding.setItem(this);
        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        // Reads the same key that MedalApi.attach writes.
        medalVo = getIntent().getParcelableExtra("MedalVo");
        binding.setMedal(medalVo);
        // The icon URL is resized to the target size in pixels for this screen's density.
        String resizeUrl = UWImageProcessor.uwReSize(medalVo.getIcon(), DensityUtil.dip2px(this, 118), DensityUtil.dip2px(this, 131));
        UWImageProcessor.loadImage(binding.medalImage, resizeUrl, R.drawable.medal_default, R.drawable.medal_default);
    }

    @Override
    public void openMedalDetail() {
        Intent intent = new Intent(this, MedalDetailActivity.class);
        // The same parcelable medal is passed on under the key MedalDetailActivity reads.
        intent.putExtra("MedalVo", medalVo);
        startActivity(intent);
        // Finishing here means going back from the detail screen skips this announcement.
        finish();
    }

    @Override
    public void onClose() {
        finish();
    }
}
