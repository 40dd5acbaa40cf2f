/*
 * Shows a reply's text in the content TextView inherited from InfoTextView. setTextContext builds
 * a SpannableString once and caches it on the reply. It then sends link taps to the router and
 * adds a long press that copies the shown text. The post-based setTextContent is blocked, so reply
 * rows must go through setTextContext.
 */
package com.brarevio.infoflow.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.text.LinkSpanUtils;
import cn.lanlarex.businessbase.link.LinkTouchListener;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.infoflow.InfoTextUtils;
import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.FindAtOrReplyVo;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.models.InfoVo;

import java.util.ArrayList;

public class InfoReplyTextView extends InfoTextView {


    public InfoReplyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Replies are shown without a line limit.
        setContentLinesLimit(false);
        contentText.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
    }

    @Override
    public void setTextContent(InfoVo info) {
        throw new IllegalStateException("Please use setTextContext(DemandReplyVo reply) instand");
    }

    public void setTextContext(final InfoReplyVo replyVo){
        // Null or empty content clears the text and returns without changing the listeners.
        if (replyVo == null || TextUtils.isEmpty(replyVo.getContent())){
            contentText.setText("");
            return;
        }
        SpannableString contentSpan = buildContentSpan(replyVo);
        contentText.setText(contentSpan, TextView.BufferType.SPANNABLE);
        LinkTouchListener ltc = new LinkTouchListener();
        ltc.setOnLinkClickListener(new LinkTouchListener.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                // The cast needs the view to be created with an Activity context; any other
                // context throws ClassCastException when a link is tapped.
                UrlRouter.getInstance().openUri((Activity) context, url);
            }
        });
        contentText.setOnTouchListener(ltc);
        contentText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the displayed text, after mention rewriting and blank-line collapsing,
                // rather than the raw content.
                ClipboardUtil.copyToClipboard(context, contentText.getText().toString());
                ToastUtil.show(context, R.string.copied_to_clipboard);
                return true;
            }
        });
    }

    private SpannableString buildContentSpan(final InfoReplyVo replyVo) {
        // A cached span is reused as it is, so later changes to the reply's content do not show
        // while the cache is set.
        SpannableString contentSpan = replyVo.getContextSpan();
        if (contentSpan != null)
            return contentSpan;
        String content = replyVo.getContent().trim();
        // Only the first mention found is replaced by the formatted reply label. The search runs
        // on the trimmed content.
        if (replyVo.getContent().contains("replyUser")) {
            ArrayList<FindAtOrReplyVo> list = InfoTextUtils.findReplyMentions(content);
            if (list != null && !list.isEmpty()) {
                FindAtOrReplyVo findAtOrReplyVo = list.get(0);
                content = content.replace(list.get(0).getString(), context.getString(R.string.info_detail_reply, findAtOrReplyVo.getString()));
            }
        }
        // Collapses runs of blank lines into one newline, e.g. "a\n\n\nb" and "a\n\nb" both become
        // "a\nb", while a single newline stays.
        content = content.replaceAll("(\r?\n(\\s*\r?\n))+", "\n");
        contentSpan = new SpannableString(content);
        LinkSpanUtils.addLinks(contentSpan, 127, contentText);
        // Cached on the reply, so rebinding a recycled row skips the rebuild.
        replyVo.setContextSpan(contentSpan);
        return contentSpan;
    }
}
