package com.brarevio.infoflow.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brarevio.infoflow.R;

/**
 * 带有 会员、VIP、官方头像的 UserTextView
 */
public class UserTextView extends IconTextView {
    private static final int memberVipIcon = R.drawable.member_vip;
    private static final int vipIcon = R.drawable.follow_header_isenter_group;
    private static final int officialIcon = R.drawable.user_official;

    public UserTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each icon is first added with 0. The setters pass the same drawable id as key, with either
     * the id or 0.
     */
    private void init() {
        // The name stays on a single line next to the icons.
        setMaxLines(1);
        addIcon(memberVipIcon, 0);
        addIcon(vipIcon, 0);
        addIcon(officialIcon, 0);
    }

    public void setMember(boolean isMember) {
        addIcon(memberVipIcon, isMember ? memberVipIcon : 0);
    }

    public void setVip(boolean isVip) {
        addIcon(vipIcon, isVip ? vipIcon : 0);
    }

    public void setOffical(boolean isOffical) {
        addIcon(officialIcon, isOffical ? officialIcon : 0);
    }

    /** How many auth icons are shown now; they sit under the keys 0 to authIconCount - 1. */
    private int authIconCount;

    /**
     * Shows the given auth icons after the name, in order, replacing the ones set before (a reused
     * row may have shown more). The same drawable may be given more than once.
     */
    public void setAuthIcons(int... authIcons) {
        for (int i = authIcons.length; i < authIconCount; i++) {
            removeIcon(i);
        }
        for (int i = 0; i < authIcons.length; i++) {
            addIcon(i, authIcons[i]);
        }
        authIconCount = authIcons.length;
    }

}
