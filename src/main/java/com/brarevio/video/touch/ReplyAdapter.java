/*
 * Binds the replies under one video comment into list rows, each showing an avatar, data-bound
 * reply fields, rich content text and a formatted time. Tapping a row or its text passes the reply
 * to the action listener together with the parentPosition given at construction. Links in the text
 * open through the URL router, and a long press copies the text. Content spans are built once per
 * reply and cached on the VideoReplyVo with setContextSpan, so rebinding a recycled row reuses
 * them.
 */
package com.brarevio.video.touch;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.TintContextWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.text.LinkTouchHandler;
import cn.lanlarex.businessbase.text.TextSpanUtil;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R2;
import com.brarevio.infoflow.models.FindAtOrReplyVo;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.databinding.ItemVideoReplyHolderBinding;
import com.brarevio.video.detail.VideoActions;
import com.brarevio.video.detail.VideoPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplyAdapter extends BaseListFragment.BaseListAdapter<VideoReplyVo> {

    private VideoPresenter.OnVideoActionListener listener;
    /**
     * Passed back unchanged with every reply action this adapter reports.
     */
    private int parentPosition;

    public ReplyAdapter(VideoPresenter.OnVideoActionListener listener, int parentPosition) {
        this.listener = listener;
        this.parentPosition = parentPosition;
    }

    @Override
    public void bindFooter(Context context, RecyclerView.ViewHolder holder) {
        ((LoadMoreViewHolder) holder).loadMoreButton.setBackgroundColor(context.getResources().getColor(R2.color.transparent));
        super.bindFooter(context, holder);
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        ItemVideoReplyHolderBinding holderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R2.layout.item_video_reply,
                parent,
                false);
        return new ReplyViewHolder(holderBinding);
    }

    @Override
    public void onBindItem(ItemClickViewHolder viewHolder, int position) {
        ReplyViewHolder holder = (ReplyViewHolder) viewHolder;
        ItemVideoReplyHolderBinding binding = holder.binding;
        Context context = holder.itemView.getContext();
        final VideoReplyVo reply = getItemAt(position);
        // The head size is the diameter, 2 × 27 = 54, from the radius noted at the end of the
        // line.
        binding.avatar.setHeadSize(2 * 27).setUser(reply.getInfoVO()); // radius 27 dp
        // A new listener is set on each bind and captures this position's reply, so a recycled row
        // reports the reply it now shows.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyAction(parentPosition, reply);
            }
        });
        binding.setReply(reply);
        binding.setActions(holder.presenter);
        // Pending data-bound values are applied now, before the content and time text are set by
        // hand below.
        binding.executePendingBindings();
        bindContent(binding.content, reply);
        bindTime(binding.time, new Date(reply.getCreateAt()));
    }

    class ReplyViewHolder extends ItemClickViewHolder {
        ItemVideoReplyHolderBinding binding;
        VideoActions presenter;

        public ReplyViewHolder(ItemVideoReplyHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row's context is cast directly, so the list must be hosted in a BaseActivity or
            // creating a holder throws ClassCastException.
            presenter = new VideoActions((BaseActivity) binding.getRoot().getContext());
        }
    }


    private void bindContent(final TextView view, final VideoReplyVo vo) {
        CharSequence text;
        if (vo != null && !TextUtils.isEmpty(vo.getContent())) {
            text = buildContentSpan(view, vo);
            // The SPANNABLE buffer type keeps the link spans usable by the touch handler.
            view.setText(text, TextView.BufferType.SPANNABLE);
            LinkTouchHandler saveHandler = new LinkTouchHandler();
            saveHandler.setListener(new LinkTouchHandler.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    BaseActivity context = null;
                    // Accepts a BaseActivity context directly or one wrapped in a
                    // TintContextWrapper; any other context leaves the link unopened.
                    if (view.getContext() instanceof BaseActivity) {
                        context = (BaseActivity) view.getContext();
                    } else if (view.getContext() instanceof TintContextWrapper) {
                        TintContextWrapper contextWrap = (TintContextWrapper) view.getContext();
                        context = (BaseActivity) contextWrap.getBaseContext();
                    }
                    if (context == null)
                        return;
                    UrlRouter.getInstance().openUri(context, url);
                }
            });
            // TapTouchListener offers each event to the link handler first, so only taps that miss
            // a link report the reply.
            view.setOnTouchListener(new TapTouchListener(saveHandler) {
                @Override
                public void onTap(View v) {
                    if (listener != null) {
                        listener.onReplyAction(parentPosition, vo);
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the plain string is copied, so the spans are dropped from the clipboard
                    // text.
                    ClipboardUtil.copyToClipboard(view.getContext(), view.getText().toString());
                    ToastUtil.show(view.getContext(), R2.string.copied_to_clipboard);
                    return true;
                }
            });
        } else {
            view.setText("");
            // With no content the text is blanked and the touch listener removed, so a recycled
            // row does not report a tap for an empty reply.
            view.setOnTouchListener(null);
        }
    }

    private SpannableString buildContentSpan(TextView view, VideoReplyVo vo) {
        // A cached span is returned as is, so the content is parsed only until setContextSpan
        // stores a result.
        SpannableString spannableString = vo.getContextSpan();
        if (spannableString != null) {
            return spannableString;
        }
        String content = vo.getContent().trim();
        // Only the first reply marker found is rewritten; String.replace then substitutes every
        // occurrence of that exact marker text with the formatted string, which itself contains
        // the marker.
        if (vo.getContent().contains("replyUser")) {
            ArrayList<FindAtOrReplyVo> replyVoList = findReplyUsers(content);
            if (replyVoList != null && !replyVoList.isEmpty()) {
                content = content.replace(replyVoList.get(0).getString(),
                        view.getContext().getString(R2.string.video_reply_sb_format, replyVoList.get(0).getString()));
            }
        }
        // Collapses runs of blank lines into a single line break, so "a\n\n\nb" becomes "a\nb",
        // while a lone "\n" is left as is.
        content = content.replaceAll("(\r?\n(\\s*\r?\n))+",
                "\n");
        spannableString = new SpannableString(content);
        TextSpanUtil.applySpan(spannableString,
                127,
                view);
        vo.setContextSpan(spannableString);
        return spannableString;
    }

    private ArrayList<FindAtOrReplyVo> findReplyUsers(CharSequence text) {
        ArrayList<FindAtOrReplyVo> tmpString = new ArrayList<FindAtOrReplyVo>();
        Pattern pattern;
        // The lazy ".*?" makes each marker end at the next "|||", so two markers in a row are
        // found separately rather than as one.
        String regex = "\\|\\|\\|" + UrlRouter.getInstance().getScheme() + "(replyUser)(.*?)\\|\\|\\|";
        pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            FindAtOrReplyVo atVo = new FindAtOrReplyVo();
            // The whole match, delimiters included, is stored, which is exactly the text
            // buildContentSpan replaces.
            atVo.setString(matcher.group());
            atVo.setStart(matcher.start());
            atVo.setEnd(matcher.end());
            tmpString.add(atVo);
        }
        return tmpString;
    }

    private void bindTime(TextView view, Date date) {
        DateFormat dateFormat_lite = new SimpleDateFormat("yyyy");
        String formatTemplate;
        // Compares the current year with the reply's year, both in the default time zone; within
        // the same year the year is dropped and only month-day hour:minute is shown.
        if (TextUtils.equals(dateFormat_lite.format(new Date()), dateFormat_lite.format(date))) {
            formatTemplate = "MM-dd HH:mm";
        } else {
            formatTemplate = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat(formatTemplate);
        view.setText(format.format(date));
    }

}
