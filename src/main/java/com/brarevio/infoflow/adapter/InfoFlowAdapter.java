/*
 * Binds a list of info items into InfoHolder rows, with an optional delegate that supplies an
 * extra leading row. A tap on an item goes to an OnItemClickListener along with the position
 * captured at bind time. A long press copies the item's text to the clipboard and shows a toast.
 * removeItem does not delete: it replaces a stored item in place, or moves it to the front when it
 * newly becomes the top item.
 */
package com.brarevio.infoflow.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.models.InfoVo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public abstract class InfoFlowAdapter<T extends InfoVo> extends BaseListAdapter<T> {

    private ViewDelegate delegate;

    private OnItemClickListener<T> itemClickListener;

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDelegate(ViewDelegate delegate) {
        // Each call adds one to the header count so the delegate's row is counted ahead of the
        // items. Item notifications are then shifted by headerCount.
        incrementHeaderCount();
        this.delegate = delegate;
    }

    public void removeItem(T info) {
        if (isEmpty() || info == null)
            return;

        // indexOf compares with equals, so info can be a fresh copy of a stored item rather than
        // the same object.
        int index = getItems().indexOf(info);
        if (index < 0)
            return;
        // The item moves to the front only when the incoming copy is marked top and the stored one
        // is not. For example, items [A(top), B, C] with an incoming B marked top end as [B, A,
        // C], with A's flag cleared.
        if (info.getTop() == 1 && getItems().get(index).getTop() != 1) {
            // 设为置顶
            // 1.取消之前的置顶
            getItem(0).setTop(0);
            // 2.设置此demand为置顶
            List<T> newList = new ArrayList<>();
            // The stale stored entry is removed and the incoming object goes first, so the rebuilt
            // list holds the updated copy.
            List<T> items = getItems();
            items.remove(index);
            newList.add(info);
            newList.addAll(items);
            setItems(newList);
            notifyDataSetChanged();
        } else {
            // In every other case the stored entry is replaced in place, and only that row is
            // redrawn, shifted past the headers.
            getItems().set(index, info);
            notifyItemChanged(index + headerCount);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createSpecialHolder(ViewGroup vg, int viewType) {
        // Without a delegate no special holder is built, and bindSpecialHolder below does nothing.
        return delegate == null ? null : delegate.createHolder(vg);
    }

    @Override
    protected void bindSpecialHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        if (delegate == null)
            return;
        delegate.bindHolder(context, holder);
    }

    @Override
    protected void bindItemHolder(final Context context, ItemClickViewHolder holder, final int position) {
        // position is captured by the listeners below, so a tap reports the index from the last
        // bind rather than a recomputed one.
        int index = position;
        InfoHolder holder1 = (InfoHolder) holder;
        holder1.bindInfo(getItem(index));
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (itemClickListener != null)
                    itemClickListener.onItemClick2(position, getItem(position));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按拷贝内容
                ClipboardUtil.copyToClipboard(v.getContext(), getItem(position).getContent());
                ToastUtil.show(v.getContext(), R.string.copied_to_clipboard);
                // Returning false leaves the long press unconsumed after the text is copied.
                return false;
            }
        });
    }

    /**
     * Supplies the leading row that setDelegate counts as a header.
     */
    public interface ViewDelegate {
        BaseHolder createHolder(ViewGroup vg);

        void bindHolder(Context context, RecyclerView.ViewHolder holder);
    }

    public interface OnItemClickListener<T> {
        void onItemClick2(int position, final T item);
    }
}
