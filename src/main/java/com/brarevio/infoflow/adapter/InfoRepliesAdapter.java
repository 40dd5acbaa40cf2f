/*
 * Adapter for an info detail screen: a header row shows the `Info` post and the rows below are its
 * replies. Each reply carries its own holder type. Type 1 is a built-in row with a button and a
 * `ViewSwitcher`; every other type is built by the subclass. The same `ReplyListener` is handed to
 * the header holder and to every reply holder. `ReplyToggleListener` is told when the button in
 * the type-1 row is clicked.
 */
package com.brarevio.infoflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.viewholder.InfoReplyViewHolder;
import com.brarevio.infoflow.viewholder.InfoViewHolder;
import com.brarevio.infoflow.viewholder.ReplyListener;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

public abstract class InfoRepliesAdapter<Info extends InfoVo<Reply>, Reply extends InfoReplyVo>
        extends BaseListAdapter<Reply> {

    private ReplyListener<Reply> replyCallback;
    private ReplyToggleListener replyToggleListener;
    /**
     * Shown in the header. `setInfo` must run before a type-1 row binds, because that row reads
     * `info.getReplyCnt()`.
     */
    protected Info info;

    public void setInfo(Info info) {
        this.info = info;
        // Repeated `setInfo` calls add the header only while `headerCount` is still zero.
        if (headerCount <= 0) {
            incrementHeaderCount();
        }
        notifyDataSetChanged();
    }

    public void setReplyCallback(ReplyListener<Reply> replyCallback) {
        this.replyCallback = replyCallback;
    }

    public void setReplyToggleListener(ReplyToggleListener replyToggleListener) {
        this.replyToggleListener = replyToggleListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A nonzero type from the base adapter, such as the header or footer code, wins. Otherwise
        // the reply decides, so reply holder types must avoid -100 and -101, which
        // `onCreateViewHolder` routes elsewhere.
        int superType = super.getItemViewType(position);
        if (superType != 0) return superType;
        return getItem(position - headerCount).getHolderType();
    }

    @Override
    protected RecyclerView.ViewHolder createSpecialHolder(ViewGroup parent, int viewType) {
        return createInfoHolder(parent, viewType);
    }

    @Override
    protected void bindSpecialHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        bindInfoHolder(context, holder, position);
    }

    protected void bindInfoHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        // The holder must be the `InfoViewHolder` returned by `createInfoHolder`.
        InfoViewHolder viewHolder = (InfoViewHolder<Info>) holder;
        viewHolder.setReplyListener(replyCallback);
        viewHolder.bind(info);
    }

    @Override
    protected ItemClickViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Type 1 is built here from a fixed layout instead of by the subclass.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_info_reply_middle, parent, false);
            return new LoadMoreHolder(view);
        }
        return createReplyHolder(parent, viewType);
    }

    @Override
    protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
        // `position` is already a data index, since the base adapter subtracted `headerCount`.
        if (getItem(position).getHolderType() == 1) {
            bindReplyOpenHolder(holder);
        } else {
            InfoReplyViewHolder<Reply> replyHolder = (InfoReplyViewHolder<Reply>) holder;
            replyHolder.setReplyListener(replyCallback);
            replyHolder.setListener(listener);
            replyHolder.bind(getItem(position));
        }
    }

    private void bindReplyOpenHolder(ItemClickViewHolder holder) {
        LoadMoreHolder moreHolder = (LoadMoreHolder) holder;
        // Resets a reused holder to child 1 on every bind, before a click switches it to child 0.
        moreHolder.replySwitcher.setDisplayedChild(1);
        // The label is the string resource formatted with the info's reply count.
        moreHolder.loadMoreButton.setText(holder.itemView.getContext().getString(R.string.info_detail_reply_open, info.getReplyCnt()));
        moreHolder.loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch to child 0 happens whether or not a toggle listener is set.
                moreHolder.replySwitcher.setDisplayedChild(0);
                if (replyToggleListener != null) {
                    replyToggleListener.onReplyClosed();
                }
            }
        });
    }

    protected abstract InfoViewHolder createInfoHolder(ViewGroup parent, int viewType);

    protected abstract InfoReplyViewHolder createReplyHolder(ViewGroup parent, int viewType);

    /**
     * Holder for type-1 rows; its button and switcher are looked up once, at creation.
     */
    private class LoadMoreHolder extends ItemClickViewHolder {

        Button loadMoreButton;
        ViewSwitcher replySwitcher;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            loadMoreButton = (Button) itemView.findViewById(R.id.load_more_button);
            replySwitcher = (ViewSwitcher) itemView.findViewById(R.id.switch_demand_reply_mid);
        }
    }

    public interface ReplyToggleListener {
        void onReplyClosed();
    }
}
