/*
 * Renders comment or reply text into a TextView with clickable links. The raw string is trimmed,
 * its first reply-user marker is rewritten through a format string, blank-line runs are collapsed,
 * and link spans are added before the text is set. Tapping a link routes its URL through UriRouter
 * from the hosting activity. A long press copies the shown text to the clipboard and shows a
 * toast. Each call installs new listeners that replace any earlier ones on the view.
 */
package com.brarevio.video.util;

import androidx.appcompat.widget.TintContextWrapper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.link.LinkSpanHelper;
import cn.lanlarex.businessbase.link.LinkTouchListener;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R;
import com.brarevio.infoflow.models.FindAtOrReplyVo;
import com.lanlarex.intercept.UriRouter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplyTextHelper {

    public static void setReplyText(TextView view, String s) {
        // Null or empty input clears the view and installs no listeners, so listeners from an
        // earlier call stay attached.
        if (s == null || TextUtils.isEmpty(s)) {
            view.setText("");
            return;
        }
        view.setText(buildSpannable(view, s), TextView.BufferType.SPANNABLE);
        LinkTouchListener urTouchListener = new LinkTouchListener();
        urTouchListener.setOnLinkClickListener(new LinkTouchListener.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                BaseActivity activity = null;
                // Routing needs a BaseActivity; when the context is neither a BaseActivity nor a
                // TintContextWrapper, activity stays null and the click is ignored.
                if (view.getContext() instanceof BaseActivity) {
                    activity = (BaseActivity) view.getContext();
                } else if (view.getContext() instanceof TintContextWrapper) {
                    activity = (BaseActivity) ((TintContextWrapper) view.getContext()).getBaseContext();
                }
                if (activity == null) {
                    return;
                }
                UriRouter.getInstance().routeActivity(activity, url);
            }
        });
        view.setOnTouchListener(urTouchListener);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the displayed text, which has the reply marker already rewritten rather
                // than the raw input; returning true consumes the long press.
                ClipboardUtil.copyToClipboard(view.getContext(), view.getText().toString());
                ToastUtil.showToast(view.getContext(), R.string.copied_to_clipboard);
                return true;
            }
        });
    }

    private static SpannableString buildSpannable(TextView view, String s) {

        String str = s.trim();
        // Only the first match is used, but String.replace swaps every literal occurrence of that
        // marker text.
        if (s.contains("replyUser")) {
            ArrayList<FindAtOrReplyVo> list = findReplyUsers(str);
            if (list != null && !list.isEmpty()) {
                str = str.replace(list.get(0).getString(), view.getContext().getString(R.string.video_reply_sb_format, list.get(0).getString()));
            }
        }
        // Collapses each run of blank or whitespace-only lines into one newline, e.g. "a\n\n\nb"
        // and "a\n \r\nb" both become "a\nb"; a single line break is kept.
        str = str.replaceAll("(\r?\n(\\s*\r?\n))+", "\n");
        SpannableString spannableString = new SpannableString(str);
        LinkSpanHelper.addLinkSpans(spannableString, 127, view);
        return spannableString;
    }

    private static ArrayList<FindAtOrReplyVo> findReplyUsers(CharSequence str) {
        ArrayList<FindAtOrReplyVo> list = new ArrayList<>();
        // Markers are ||| followed by the router scheme, replyUser, any text and |||. The lazy
        // (.*?) ends each match at the nearest closing |||, so adjacent markers are found
        // separately. The list is empty, not null, when nothing matches.
        Pattern pattern = Pattern.compile("\\|\\|\\|" + UriRouter.getInstance().getScheme() +
                "(replyUser)" + "(.*?)" + "\\|\\|\\|");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            FindAtOrReplyVo vo = new FindAtOrReplyVo();
            vo.setString(matcher.group());
            vo.setStart(matcher.start());
            vo.setEnd(matcher.end());
            list.add(vo);
        }
        return list;
    }
}
