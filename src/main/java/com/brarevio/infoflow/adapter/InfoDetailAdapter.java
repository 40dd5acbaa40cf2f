/*
 * Lays out a detail screen: one info item sits in the loading-type slot and its replies follow it.
 * A middle row can also stand in for replies that are not yet shown. Row types come from the base
 * adapter first. For data rows, each reply's holder type decides: type 1 is the middle row, and
 * any other value goes to the subclass's reply holder. setInfo stores the item and redraws every
 * row. The reply listeners reach holders only while they bind, so set them before rows bind.
 */
package com.brarevio.infoflow.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.holder.InfoReplyHolder;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.models.InfoVo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Shows an info item in the loading slot, followed by its replies.
 */
public abstract class InfoDetailAdapter<Info extends InfoVo<Reply>, Reply extends InfoReplyVo> extends LoadListAdapter<Reply> {

    /**
     * Bound into the loading-slot holder on each bind of that holder, and read by the middle row
     * for its reply count. It is null until setInfo runs.
     */
    protected Info info;
    private ReplyListener<Reply> replyListener;
    private ReplyMoreListener replyMoreListener;

    /**
     * A header is added only while headerCount is zero or less. Calling this again with a new item
     * reuses the existing slot and just redraws.
     */
    public void setInfo(Info info) {
        this.info = info;
        if (headerCount <= 0)
            addHeader();
        notifyDataSetChanged();
    }

    public void setReplyListener(ReplyListener<Reply> replyListener) {
        this.replyListener = replyListener;
    }

    public void setReplyMoreListener(ReplyMoreListener replyMoreListener) {
        this.replyMoreListener = replyMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A nonzero type from the base adapter, such as -101 for the footer or -100 for the
        // loading slot, wins. Only type 0 falls through to the reply's own holder type.
        int type = super.getItemViewType(position);
        if (type != 0)
            return type;

        // Subtracting headerCount turns the adapter position into a reply index. For example, with
        // one header, adapter position 3 reads reply 2.
        return getItem(position - headerCount).getHolderType();
    }

    @Override
    protected RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup vg, int viewType) {
        return createInfoHolder(vg, viewType);
    }

    @Override
    protected void bindLoadingViewHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        bindInfoHolder(context, holder, position);
    }

    protected abstract InfoHolder createInfoHolder(ViewGroup vg, int viewType);

    protected void bindInfoHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        // info
        InfoHolder holder1 = (InfoHolder) holder;
        // The listener is set before bindInfo because InfoHolder attaches its reply-count click
        // only if a listener is already present when it binds.
        holder1.setReplyListener(replyListener);
        holder1.bindInfo(info);
    }

    @Override
    protected BaseHolder createItemViewHolder(ViewGroup vg, int viewType) {
        // Type 1 matches getHolderType() == 1 in getItemViewType, so the middle row gets its own
        // layout rather than a subclass reply holder.
        if (viewType == 1) {
            // middle
            View v = LayoutInflater.from(vg.getContext()).inflate(R.layout.view_info_reply_middle, vg, false);
            return new ReplyMidHolder(v);
        }

        return createReplyHolder(vg, viewType);
    }

    protected abstract InfoReplyHolder createReplyHolder(ViewGroup vg, int viewType);

    @Override
    protected void bindItemViewHolder(Context context, BaseHolder holder, int position) {
        // position is already a reply index here, because LoadListAdapter subtracts headerCount
        // before calling this method.
        if (getItem(position).getHolderType() == 1) {
            // reply middle holder
            bindReplyMidHolder(holder);
        } else {
            int index = position;
            InfoReplyHolder holder1 = (InfoReplyHolder) holder;
            // Both listeners go in before bindInfo, since the reply holder wires its reply click
            // only when a listener is set at bind time.
            holder1.setReplyListener(replyListener);
            holder1.setListener(itemListener);
            holder1.bindInfo(getItem(index));
        }
    }

    private void bindReplyMidHolder(BaseHolder holder) {
        final ReplyMidHolder midHolder = (ReplyMidHolder) holder;
        // Child 1 is shown on each bind. The click below flips to child 0 at once, before the
        // listener is told.
        midHolder.switcher.setDisplayedChild(1);
        // The reply count of the shown info is formatted into the string resource, so for example
        // a count of 12 becomes part of the button label.
        midHolder.button.setText(midHolder.itemView.getContext().getString(R.string.info_detail_reply_open, info.getReplyCnt()));
        // A new listener replaces the one from whichever item this recycled holder showed before.
        midHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                midHolder.switcher.setDisplayedChild(0);
                if (replyMoreListener != null)
                    replyMoreListener.onReplyMoreClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Holds the button and switcher from the middle layout, looked up once when the view is
     * inflated.
     */
    private class ReplyMidHolder extends BaseHolder {

        Button button;
        ViewSwitcher switcher;

        public ReplyMidHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.load_more_button);
            switcher = (ViewSwitcher) itemView.findViewById(R.id.switch_demand_reply_mid);
        }
    }

    /**
     * Notified when the middle row's button is tapped. The adapter itself only switches the row's
     * view and loads nothing.
     */
    public interface ReplyMoreListener {
        void onReplyMoreClick();
    }
}
