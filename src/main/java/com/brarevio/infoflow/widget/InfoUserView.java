/*
 * Fills a user header row: an avatar, a display name with member, VIP and official badges, a
 * company line and a workstage line. bind drives the four private setters from one UserVo, plus an
 * optional company string that takes priority over the user's duties. Click handling is forwarded
 * to the child views rather than kept on the container.
 */
package com.brarevio.infoflow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.infoflow.R;

import java.util.ArrayList;

/**
 *  微网聊区域 的 用户头像、姓名、公司 部分的View
 */
public class InfoUserView extends RelativeLayout {

    private Context context;
    private int headImageSize;
    // 头像
    private UWImageView headImage;
    private UserTextView nameView;
    private TextView companyView;
    private TextView workstageView;

    public InfoUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Installs the same listener on all four child views, so a tap on any of them reaches it; the
     * container itself does not get the listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        headImage.setOnClickListener(l);
        nameView.setOnClickListener(l);
        companyView.setOnClickListener(l);
        workstageView.setOnClickListener(l);
    }

    /**
     * Reads head_image_size as a pixel size, and the 40 fallback is also in pixels. If the
     * attribute is absent from the XML, the size stays 0 and is passed as 0 to the image resize.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.view_info_user, this);
        TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.InfoUserView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.InfoUserView_head_image_size) {
                headImageSize = typedArray.getDimensionPixelSize(attr, 40);
            }
        }
        typedArray.recycle();
        findViews();
    }

    private void findViews() {
        headImage = (UWImageView) findViewById(R.id.iv_info_user_photo);
        nameView = (UserTextView) findViewById(R.id.tv_info_user_name);
        companyView = (TextView) findViewById(R.id.tv_info_user_company);
        workstageView = (TextView) findViewById(R.id.tv_info_user_workstage);
    }

    /**
     * user must not be null. company may be null or empty, and then the first of the user's duties
     * is shown.
     */
    public void bind(UserVo user,String company) {
        setUserHeadImage(user.getHeadImageUrl());
        setUserName(user);
        setCompany(user.getCorpDuties(), company);
        setUserWorkstage(user.getWorkstageNames());
    }

    private void setUserHeadImage(String photoUrl) {
        Context _context = context;
        UWImageView _head = this.headImage;
        // Requests the photo resized to a square of headImageSize pixels; the default drawable is
        // passed twice, in both of loadImage's drawable slots.
        String email = UWImageProcessor.uwReSize( photoUrl,this.headImageSize, this.headImageSize);
        int i = R.drawable.user_info_default;
        UWImageProcessor.loadImage(_context, _head, email, i, i, 0);
    }

    private void setUserName(UserVo user) {
        SpannableString nameText = new SpannableString(MentionHelper.getDisplayName(user));
        nameView.setText(nameText);
        nameView.setMember(user.isMember());
        // Type 3 marks an official user. VIP needs enter type 3 and a type other than 3, so the
        // official and VIP badges never show together. Example: type 3 with enter type 3 shows
        // only the official badge.
        nameView.setVip(user.getEnterType() == 3 && user.getType()!=3);
        nameView.setOffical(user.getType() == 3);
    }

    /**
     * An explicit company string wins; otherwise the first duty is shown, and the view is hidden
     * when both are absent.
     */
    private void setCompany(ArrayList<String> corpDuties, String corpDutyName) {
        if (!TextUtils.isEmpty(corpDutyName)) {
            companyView.setVisibility(VISIBLE);
            companyView.setText(corpDutyName);
            return;
        }
        if (corpDuties == null || corpDuties.isEmpty()) {
            companyView.setVisibility(GONE);
            return;
        }
        companyView.setVisibility(VISIBLE);
        companyView.setText(corpDuties.get(0));
    }

    private void setUserWorkstage(ArrayList<String> workstages) {
        // findViewById returns null when the inflated layout has no view with this id, and then
        // the row shows no workstage line.
        if (workstageView == null) return;
        if (workstages == null || workstages.isEmpty()) {
            workstageView.setVisibility(View.GONE);
            return;
        }
        workstageView.setVisibility(View.VISIBLE);
        workstageView.setText(workstages.get(0));
    }

    public void setWorkstageVisiablity(boolean visiablity){
        workstageView.setVisibility(visiablity ? View.VISIBLE : View.GONE);
    }
}
