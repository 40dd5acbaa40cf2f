/*
 * Shows comment text in a TextView with live links. The text is trimmed, the first reply marker of
 * the form "|||<scheme>replyUser...|||" is replaced with a localized reply label, blank lines are
 * collapsed, and link spans are applied by TextSpanHelper. A touch listener opens tapped links
 * through UrlRouter in the hosting BaseActivity, and a long press copies the shown text.
 */
package com.brarevio.video.util;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.link.LinkTouchListener;
import cn.lanlarex.businessbase.text.TextSpanHelper;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R;
import com.brarevio.infoflow.models.FindAtOrReplyVo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkUtil {

    public static void setTextWithLinks(final TextView view, String content) {
        // Empty input only clears the text; the touch and long-click listeners are not set, so any
        // that were set earlier stay on the view.
        if (content == null || TextUtils.isEmpty(content)) {
            view.setText("");
            return;
        }
        view.setText(buildSpannable(view, content), TextView.BufferType.SPANNABLE);

        LinkTouchListener touchListener = new LinkTouchListener();
        touchListener.setOnLinkClickListener(new LinkTouchListener.OnLinkClickListener() {
            @Override
            public void onLinkClick(String link) {

                BaseActivity activity = null;
                // AppCompat views may hold their activity inside a TintContextWrapper, so the base
                // context is unwrapped; that base is cast to BaseActivity without a check.
                if (view.getContext() instanceof BaseActivity) {
                    activity = (BaseActivity) view.getContext();
                } else if (view.getContext() instanceof TintContextWrapper) {
                    activity = (BaseActivity) ((TintContextWrapper) view.getContext()).getBaseContext();
                }
                // Any other context, such as the application context, leaves the click with no
                // effect.
                if (activity == null) return;
                UrlRouter.getInstance().openUri(activity, link);
            }
        });
        view.setOnTouchListener(touchListener);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the text as shown, with the reply label and collapsed lines, not the raw
                // content.
                ClipboardUtil.copyToClipboard(view.getContext(), view.getText().toString());
                ToastUtil.show(view.getContext(), R.string.copied_to_clipboard);
                // Returning true consumes the long press so no other click handling runs for it.
                return true;
            }
        });
    }

    private static SpannableString buildSpannable(TextView textView, String content) {
        content = content.trim();
        // A plain substring check skips the regex for comments that contain no reply marker.
        if (content.contains("replyUser")) {
            ArrayList<FindAtOrReplyVo> lists = findReplyMentions(content);
            if (lists != null && !lists.isEmpty()) {
                FindAtOrReplyVo replyVo = lists.get(0);
                String selectStr = replyVo.getString();
                // Only the first marker is used, but String.replace swaps every copy of that same
                // marker string for the formatted label.
                content = content.replace(selectStr,
                        textView.getContext().getString(R.string.video_reply_sb_format, replyVo.getString()));
            }
        }
        // Removes every blank line, including ones made only of whitespace, e.g. "a\n\n \nb"
        // becomes "a\nb".
        content = content.replaceAll("(\r?\n(\\s*\r?\n))+", "\n");
        SpannableString spannableString = new SpannableString(content);
        TextSpanHelper.applySpans(spannableString, 127, textView);
        return spannableString;
    }

    private static ArrayList<FindAtOrReplyVo> findReplyMentions(CharSequence content) {
        ArrayList<FindAtOrReplyVo> lists = new ArrayList<>();
        // The lazy (.*?) stops at the first closing "|||", so two markers in one comment come out
        // as two matches, not one span.
        Matcher replyMatcher = Pattern.compile("\\|\\|\\|" +UrlRouter.getInstance().getScheme()+"(replyUser)(.*?)"
                + "\\|\\|\\|").matcher(content);

        while (replyMatcher.find()) {
            FindAtOrReplyVo at = new FindAtOrReplyVo();
            at.setString(replyMatcher.group());
            at.setStart(replyMatcher.start());
            at.setEnd(replyMatcher.end());
            lists.add(at);
        }
        return lists;
    }
}
