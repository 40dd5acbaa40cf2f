/*
 * Row holder that forwards taps and long presses on its whole item view to the adapter's item
 * listener. It reports the position stored by setPosition instead of asking the RecyclerView, so a
 * recycled holder reports its old row until setPosition is called again.
 */
package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BaseHolder extends ItemClickViewHolder implements View.OnClickListener
        , View.OnLongClickListener {

    public View contentView;
    public int position;
    private BaseRecyclerAdapter.OnItemClickListener itemListener;

    public BaseHolder(View itemView) {
        super(itemView);
        this.contentView = itemView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit hooks bracket the listener call, so the exit hook runs after
        // onItemClick2 returns.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (itemListener != null) {
            itemListener.onItemClick2(position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemListener != null) {
            return itemListener.onItemLongClick(position);
        }
        // Without a listener the long press is reported as not consumed.
        return false;
    }

    public void setListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.itemListener = listener;
        // Click handlers are attached only here, so a holder whose setListener is never called
        // ignores taps.
        if (contentView != null) {
            contentView.setOnClickListener(this);
            contentView.setOnLongClickListener(this);
        }
    }
}
