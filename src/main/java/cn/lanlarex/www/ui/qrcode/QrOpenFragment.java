/*
 * Runs a QR screen fragment that builds its header, shows either the canon hint or the flashlight
 * controls, and keeps a scan log. onCreateView inflates and binds the views, and onFirstCreate
 * then runs initLayout, which reads the "type" argument. doAlways loads the current user and falls
 * back to a mobile number from stored preferences. A flashlight click only swaps the icon and the
 * label and flips a flag. onDestroyView releases the bindings made in onCreateView.
 */
package cn.lanlarex.www.ui.qrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.ScrollTextView;
import cn.lanlarex.www.utils.SPUtils;

@Deprecated
public class QrOpenFragment extends BaseFragment {


    public static String TAG = "QrOpenFragment";
    private UserVo userVo;
    @BindView(R.id.head_bg)
    RelativeLayout headBg;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.preview_view)
    SurfaceView mPreviewView;
    @BindView(R.id.qrcode_open_flashlight)
    ImageView mQrcodeOpenFlashlight;//闪关灯
    @BindView(R.id.qrcode_open_flashlight_text)
    TextView mQrcodeOpenFlashlightText;//闪关灯文字
    @BindView(R.id.qrcode_canon)
    TextView mQrcodeCanon;
    @BindView(R.id.tv_scan_log)
    ScrollTextView mTvScanLog;
    private boolean flashlightOn = false;

    /**
     * Starts at 2, but initLayout replaces it whenever arguments exist, so it stays 2 only when
     * the fragment has no arguments at all.
     */
    private int scanType = 2;
    private boolean started = false;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = initView(inflater, container, R.layout.fragment_qr_open);
        // Binding fills headLine, headTitle and the other annotated fields, so it must run before
        // they are touched on the next lines; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        headLine.setVisibility(View.GONE);
        headTitle.setText(R.string.qrcode);
        return root;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        appendScanLog("开始初始化页面");
        if (getArguments() != null) {
            // The fallback 8 applies only when arguments exist but hold no "type" key.
            scanType = getArguments().getInt("type", 8);
        }
        // 类型 32 显示 canon 提示，隐藏闪光灯
        mQrcodeCanon.setVisibility(scanType == 32 ? View.VISIBLE : View.GONE);
        // Example: with type 32 the canon text is visible and both flashlight views are gone; with
        // any other value, such as 8, the reverse holds.
        mQrcodeOpenFlashlight.setVisibility(scanType == 32 ? View.GONE : View.VISIBLE);
        mQrcodeOpenFlashlightText.setVisibility(scanType == 32 ? View.GONE : View.VISIBLE);
        // The log view is hidden, yet appendScanLog still writes into it.
        mTvScanLog.setVisibility(View.GONE);
        appendScanLog("初始化页面完成");
    }

    private void appendScanLog(String msg) {
        // Needs mTvScanLog to be bound, so it works only between onCreateView and onDestroyView.
        mTvScanLog.appendWithTime(msg);
    }

    @Override
    protected void doAlways() {
        super.doAlways();
        userVo = UserVo.get(getActivity());
        if (userVo == null) {
            // The fallback user carries only the stored mobile number, or "" when none is saved.
            String mobile = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
            userVo = new UserVo();
            userVo.setMobile(mobile);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @OnClick({R.id.qrcode_open_flashlight, R.id.qrcode_open_flashlight_text})
    public synchronized void onFlashLightClick() {
        // flashlightOn holds the state before this click: when true, the views switch to the off
        // icon and the "open light" label, and when false they switch to the on icon and the
        // "close light" label.
        if (flashlightOn) {
            mQrcodeOpenFlashlight.setImageResource(R.drawable.qrcode_flashlight_off);
            mQrcodeOpenFlashlightText.setText(getString(R.string.scan_open_light));
        } else {
            mQrcodeOpenFlashlight.setImageResource(R.drawable.qrcode_flashlight_on);
            mQrcodeOpenFlashlightText.setText(getString(R.string.scan_close_light));
        }
        // The flag flips after the views are updated, so the next click takes the other branch.
        flashlightOn = !flashlightOn;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException, so this must run once
        // per onCreateView.
        unbinder.unbind();
    }

}
