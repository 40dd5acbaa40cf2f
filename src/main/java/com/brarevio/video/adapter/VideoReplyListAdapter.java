/*
 * Turns a list of video replies into rows of a RecyclerView list, each built from a data-bound
 * layout held by ReplyHolder. Binding a row shows the avatar, the reply text and its creation
 * time. A tap on the row or on its text reports the reply to the OnReplyClickListener, together
 * with the position given to the constructor. The reply text is built once into a SpannableString
 * and cached on the reply object, and later binds reuse that cached copy. A long press on the text
 * copies it to the clipboard.
 */
package com.brarevio.video.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.TintContextWrapper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.span.SpanClickHelper;
import cn.lanlarex.businessbase.span.SpanUtils;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.FootViewHolder;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.ResourceIds;
import com.brarevio.video.databinding.ItemVideoReplyBinding;
import com.brarevio.infoflow.models.FindAtOrReplyVo;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.controller.ReplyUserInfoView;
import com.brarevio.video.controller.VideoPlayerController;
import com.lanlarex.router.AppRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoReplyListAdapter extends LoadListFragment.BaseListAdapter<VideoReplyVo>{

    private VideoPlayerController.OnReplyClickListener listener;
    /**
     * Fixed when the adapter is created and sent with every click, so the listener gets this value
     * and never the row index passed to onBindItemViewHolder.
     */
    private int position;

    public VideoReplyListAdapter(VideoPlayerController.OnReplyClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * The cast assumes the footer holder is always a FootViewHolder; its background is made
     * transparent before the base footer binding runs.
     */
    @Override
    public void onBindFooter(Context context, RecyclerView.ViewHolder viewHolder) {
        ((FootViewHolder) viewHolder).footView.setBackgroundColor(context.getResources().getColor(ResourceIds.ColorIds.transparent));
        super.onBindFooter(context, viewHolder);
    }

    @Override
    public BaseHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemVideoReplyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.LayoutIds.item_video_reply, parent, false);
        return new ReplyHolder(binding);
    }

    @Override
    public void onBindItemViewHolder(BaseHolder holder, int position) {
        // The anonymous listeners below capture this reply, so each rebind replaces them with
        // handlers for the row's current item.
        final VideoReplyVo reply = getItem(position);
        ReplyHolder replyHolder = (ReplyHolder) holder;
        ItemVideoReplyBinding binding = replyHolder.binding;
        replyHolder.itemView.getContext();
        // The avatar view is sized to 27 before the reply's info object is given to it.
        binding.headView.setSize(27.0F).setInfo(reply.getInfoVO());

        replyHolder.binding.f().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReplyClick(VideoReplyListAdapter.this.position, reply);
            }
        });
        binding.setReply(reply);
        binding.setUserInfoView(replyHolder.userInfoView);
        binding.a();

        bindContent(binding.contentText, reply);
        // Date(long) reads createAt as milliseconds since the epoch.
        bindCreateTime(binding.timeText, new Date(reply.getCreateAt()));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindContent(final TextView textView, final VideoReplyVo reply) {
        // Clearing the text and the touch listener stops a recycled row from keeping the previous
        // reply's text and handler.
        if (reply == null || TextUtils.isEmpty(reply.getContent())) {
            textView.setText("");
            textView.setOnTouchListener(null);
            return;
        }
        SpannableString siteContent = buildContentSpan(textView, reply);
        textView.setText(siteContent, TextView.BufferType.SPANNABLE);
        SpanClickHelper spanClickHelper = new SpanClickHelper();
        spanClickHelper.setClickSpanListener(new SpanClickHelper.ClickSpanListener() {
            @Override
            public void onSpanClick(String obj) {
                // AppCompat widgets may hold their activity inside a TintContextWrapper, so one
                // layer is unwrapped; any other context drops the span click.
                BaseActivity activity = null;
                if (textView.getContext() instanceof BaseActivity) {
                    activity = (BaseActivity) textView.getContext();
                } else if (textView.getContext() instanceof TintContextWrapper) {
                    activity = (BaseActivity) ((TintContextWrapper) textView.getContext()).getBaseContext();
                }
                if (activity == null) {
                    return;
                }
                AppRouter.getInstance().open(activity, obj);
            }
        });

        // The span helper goes to the touch listener, whose onClick reports the reply; the null
        // check skips that report when no listener was given.
        textView.setOnTouchListener(new ReplyTouchListener(spanClickHelper) {
            @Override
            public void onClick(View view) {
                if (VideoReplyListAdapter.this.listener != null) {
                    listener.onReplyClick(VideoReplyListAdapter.this.position, reply);
                }
            }
        });

        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the displayed text, which is the trimmed and rewritten content, not the
                // raw content; returning true consumes the long press.
                ClipboardUtil.copyToClipboard(textView.getContext(), textView.getText().toString());
                ToastUtil.show(textView.getContext(), ResourceIds.StringIds.copied_to_clipboard);
                return true;
            }
        });
    }

    private SpannableString buildContentSpan(TextView textView, VideoReplyVo reply) {

        // The cached span is returned as it is, so the regex work and span setup run only once for
        // each reply object.
        SpannableString spannableString = reply.getContextSpan();
        if (spannableString != null) {
            return spannableString;
        }
        String siteContent = reply.getContent().trim();
        // The check runs on the untrimmed content, but only the first token found is rewritten,
        // through the video_reply_sb_format string with that token as its argument; String.replace
        // changes every occurrence of that exact token text.
        if (reply.getContent().contains("replyUser")) {
            ArrayList<FindAtOrReplyVo> replyUserList = findReplyUsers(siteContent);
            if (replyUserList != null && !replyUserList.isEmpty()) {
                siteContent = siteContent.replace(replyUserList.get(0).getString(),
                        textView.getContext().getString(ResourceIds.StringIds.video_reply_sb_format,
                                replyUserList.get(0).getString()));

            }
        }

        // Collapse runs of blank lines into a single line break
        siteContent = siteContent.replaceAll("(\r?\n(\\s*\r?\n))+", "\n");

        // By this point, blank-line runs have been collapsed, so for example "a\n \n\nb" has
        // become "a\nb".
        spannableString = new SpannableString(siteContent);
        // The spans are added in place before caching, so the cached copy carries them.
        SpanUtils.addSpans(spannableString, 127, textView);
        reply.setContextSpan(spannableString);
        return spannableString;
    }

    private ArrayList<FindAtOrReplyVo> findReplyUsers(CharSequence input) {
        ArrayList<FindAtOrReplyVo> replyVoArrayList = new ArrayList<>();
        // Matches a token that opens with "|||", then the router scheme and "replyUser", and
        // closes at the nearest "|||" because .*? is lazy. group() keeps the delimiters. The
        // result is never null and is empty when nothing matches.
        Pattern patternAt = Pattern.compile("\\|\\|\\|" + AppRouter.getInstance().getScheme() + "(replyUser)(.*?)\\|\\|\\|");
        Matcher matcherAt = patternAt.matcher(input);
        while (matcherAt.find()) {
            FindAtOrReplyVo at = new FindAtOrReplyVo();
            at.setString(matcherAt.group());
            at.setStart(matcherAt.start());
            at.setEnd(matcherAt.end());
            replyVoArrayList.add(at);
        }
        return replyVoArrayList;
    }

    private void bindCreateTime(TextView textView, Date date) {
        // Both years come from SimpleDateFormat in the default time zone. A reply from the current
        // year shows only month, day and time, and any other year adds the year in front.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String result;
        if (TextUtils.equals(yearFormat.format(new Date()), yearFormat.format(date))) {
            result = "MM-dd HH:mm";
        } else {
            result = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat(result);
        textView.setText(format.format(date));
    }

    class ReplyHolder extends BaseHolder {
        ReplyUserInfoView userInfoView;
        ItemVideoReplyBinding binding;

        public ReplyHolder(ItemVideoReplyBinding itemVideoReplyBinding) {
            super(itemVideoReplyBinding.f());
            binding = itemVideoReplyBinding;
            // The cast requires the row's view to be inflated from a BaseActivity context, not
            // from a wrapped one.
            userInfoView = new ReplyUserInfoView((BaseActivity) binding.f().getContext());
        }
    }
}
