/*
 * Shows up to five member avatars in a fixed row inflated from a layout. The five image views are
 * collected in slot order into headImages, which setMembers and setOnMemberClickListener both walk
 * by index. setHeadSize scales the whole view against a 25dp baseline and stores the pixel size
 * that setMembers uses to resize and load avatars, so it should run before setMembers for a new
 * size to reach the loaded images.
 */
package com.brarevio.community.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.Arrays;
import java.util.List;

/**
 * 展示5个群成员的WidgetView
 */
public class FiveHeadView extends RelativeLayout {

    private UWImageView headImage1,headImage2,headImage3,headImage4,headImage5;
    private List<UWImageView> headImages;
    //等比例缩放参数
    private float headScale;
    /**
     * Pixel size of one avatar, used both for the resized image URL and for loading in setMembers.
     */
    private int headSizePx;
    private List<UserVo> members;

    public FiveHeadView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }
    public FiveHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the layout's root attributes are dropped and addView
        // supplies default layout params.
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.view_group_5_person,null);
        headImage1 = inflate.findViewById(R.id.group_person_1);
        headImage2 = inflate.findViewById(R.id.group_person_2);
        headImage3 = inflate.findViewById(R.id.group_person_3);
        headImage4 = inflate.findViewById(R.id.group_person_4);
        headImage5 = inflate.findViewById(R.id.group_person_5);
        addView(inflate);
        headImages = Arrays.asList(headImage1,headImage2,headImage3,headImage4,headImage5);
        // The baseline of 25 gives a scale of 1.0 at construction.
        setHeadSize(25);
    }

    public void setHeadSize(float headViewSize){
        // Scale is relative to 25dp: setHeadSize(50) gives 2.0 and setHeadSize(20) gives 0.8;
        // scaling changes how the view is drawn, not its measured size.
        headScale = headViewSize/25;
        ViewCompat.setScaleX(this,headScale);
        ViewCompat.setScaleY(this,headScale);
        headSizePx = DensityUtil.dip2px(getContext(), headViewSize);
    }

    public synchronized void setMembers(List<UserVo> members) {
        this.members = members;
        int size = members == null ? 0 : members.size();
        // Exactly five slots are walked, so members beyond the fifth are ignored. With three
        // members, slots 0-2 load images and slots 3-4 become GONE; with none, slot 0 stays
        // INVISIBLE so the row keeps its space.
        for (int i = 0; i < 5; i++) {
            if(i>=size){
                headImages.get(i).setVisibility(i==0?View.INVISIBLE:View.GONE);
                continue;
            }
            headImages.get(i).setVisibility(View.VISIBLE);
            UWImageProcessor.loadImage(getContext(),headImages.get(i),
                    UWImageProcessor.uwReSize(members.get(i).getHeadImageUrl(), headSizePx, headSizePx)
                    ,R.drawable.user_info_default, R.drawable.user_info_default, headSizePx);
        }
    }

    public void setOnMemberClickListener(final AdapterView.OnItemClickListener listener){
        // A null listener is ignored and any earlier click listeners stay in place.
        if(listener == null){
            return;
        }
        for (int i = 0; i < headImages.size() ; i++) {
            final int position = i;
            headImages.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No AdapterView exists here, so parent is null and the slot index serves as
                    // both position and id.
                    listener.onItemClick(null,v,position,position);
                }
            });
        }
    }

}
