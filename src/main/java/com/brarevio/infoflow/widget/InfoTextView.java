/*
 * Renders a post's text with tappable links and, while the line limit is on, cuts it to eight
 * lines and shows the expand view if it ran longer. Both setTextContent overloads build or reuse a
 * span from createSpannable, set it on contentText, and attach a LinkTouchListener that opens
 * tapped URLs through UrlRouter. The InfoVo overload keeps the span and the overflow result on the
 * InfoVo so a rebind can skip measuring, while the String overload measures on every call.
 * setContentLinesLimit must be called before setTextContent to take effect.
 */
package com.brarevio.infoflow.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.link.LinkSpanHelper;
import cn.lanlarex.businessbase.link.LinkTouchListener;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.utils.DensityUtil;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoVo;

/**
 * 微网聊区的 文本View
 */
public class InfoTextView extends LinearLayout {
    protected Context context;

    /**
     * When true (the default), text is capped at eight lines; when false, the expand view is
     * always hidden.
     */
    private boolean contentLinesLimit = true;

    protected TextView contentText;

    protected TextView expandView;

    public InfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The layout is inflated before findViews because both TextViews come from view_info_text.
     */
    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(getContext(), R.layout.view_info_text, this);
        findViews();
    }

    private void findViews() {
        contentText = (TextView) findViewById(R.id.tv_info_content);
        expandView = (TextView) findViewById(R.id.tv_info_all);
    }

    public void setContentLinesLimit(boolean contentLinesLimit) {
        this.contentLinesLimit = contentLinesLimit;
    }

    public void setTextContent(InfoVo _info) {

        if (_info == null || TextUtils.isEmpty(_info.getContent())) {
            contentText.setVisibility(GONE);
            expandView.setVisibility(GONE);
            return;
        }

        contentText.setVisibility(VISIBLE);
        contentText.getLineCount();
        // The span is built once per InfoVo and kept on it, so later binds of the same item reuse
        // it, including the truncated span stored by updateMaxLineState.
        if (_info.getContextSpan() == null) {
            _info.setContextSpan(createSpannable(_info.getContent()));
        }
        contentText.setText(_info.getContextSpan(), TextView.BufferType.SPANNABLE);
        LinkTouchListener linkTouchListener = new LinkTouchListener();
        linkTouchListener.setOnLinkClickListener(new LinkTouchListener.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                // The cast requires the view's Context to be an Activity; otherwise tapping a link
                // throws ClassCastException.
                UrlRouter.getInstance().openUri((Activity) context, url);
            }
        });
        contentText.setOnTouchListener(linkTouchListener);
        if (contentLinesLimit) {
            contentText.setMaxLines(8);
            // Measuring runs only while the InfoVo is not marked measured; after an overflow both
            // flags are true, and the stored truncated span is shown as it is.
            if (!_info.isMeasure()) {
                updateMaxLineState(_info);
            }
            expandView.setVisibility(_info.isMaxLine() ? VISIBLE : GONE);
        } else {
            contentText.setMaxLines(999);
            expandView.setVisibility(GONE);
        }
    }

    public void setTextContent(String  content) {
        if (TextUtils.isEmpty(content)){
            contentText.setVisibility(GONE);
            expandView.setVisibility(GONE);
            return;
        }
        contentText.setVisibility(VISIBLE);
        contentText.getLineCount();
        SpannableString contentSpan = createSpannable(content);
        contentText.setText(contentSpan, TextView.BufferType.SPANNABLE);
        LinkTouchListener linkTouchListener = new LinkTouchListener();
        linkTouchListener.setOnLinkClickListener(new LinkTouchListener.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                UrlRouter.getInstance().openUri((Activity) context, url);
            }
        });
        contentText.setOnTouchListener(linkTouchListener);
        if (contentLinesLimit) {
            contentText.setMaxLines(8);
            boolean isOverFlow = ellipsizeIfOverflow(contentSpan);
            expandView.setVisibility(isOverFlow ? VISIBLE : GONE);
        } else {
            expandView.setVisibility(GONE);
        }
    }

    private SpannableString createSpannable(String content) {
        SpannableString contentSpan = new SpannableString(content);
        LinkSpanHelper.applySpans(contentSpan, 127, contentText);
        return contentSpan;
    }

    private boolean ellipsizeIfOverflow(SpannableString contentSpan) {
        // 设置宽度
        int width = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(context, 20);
        // 测量后 才能准确的去判断是否需要展开、收起。
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentText.measure(widthMeasureSpec, heightMeasureSpec);
        // 判断是否全文展开
        if (contentText.getLineCount() > 8) {
            contentText.setText(contentSpan.subSequence(0, contentText.getLayout().getLineEnd(7)));
            return true;
        }
        return false;
    }

    private void updateMaxLineState(InfoVo _info) {
        boolean isOverFlow = ellipsizeIfOverflow(_info.getContextSpan());
        _info.setMaxLine(isOverFlow);
        _info.setMeasure(isOverFlow);
        if (isOverFlow) {
            // The truncated text now in contentText is stored on the InfoVo, so the next bind
            // shows the cut version without measuring again.
            _info.setContextSpan(new SpannableString(contentText.getText()));
        }
    }
}
