package com.brarevio.community.feed.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.infoflow.widget.InfoUserView;

/**
 * Head image, name and company of a feed's author: the info user row fed with a user only.
 */
public class FeedUserView extends InfoUserView {

    public FeedUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * user must not be null; the company line comes from the user's own corpDuties.
     */
    public void setUser(UserVo user) {
        bind(user, null);
    }
}
