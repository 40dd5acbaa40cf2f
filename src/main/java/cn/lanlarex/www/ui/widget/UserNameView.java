/*
 * Shows a user's display name and sets member, VIP and official flags from a user object, then
 * repaints using the current text color.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.util.AttributeSet;

import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.infoflow.widget.UserTextView;

public class UserNameView extends UserTextView {

    public UserNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置用户显示样式
     * @param user
     */
    public void setUser(UserVo user) {
        // A null user leaves the current text and flags unchanged.
        if(user == null) return;
        setText(new SpannableString(MentionHelper.getDisplayName(user)));
        setMember(user.isMember());
        // VIP requires enterType 3 and excludes type 3, while official is exactly type 3, so the
        // two flags are never both set.
        setVip(user.getEnterType() == 3 && user.getType() != 3);
        setOffical(user.getType() == 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint color is reset from the current text color on every draw, so state-dependent
        // colors apply before the parent draws.
        getPaint().setColor(getCurrentTextColor());
        super.onDraw(canvas);
    }

}
