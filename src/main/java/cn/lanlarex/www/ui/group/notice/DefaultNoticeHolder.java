/*
 * Renders a notice row from the notice_list_item layout and supplies only its gestures, leaving
 * the rest of the binding to NoticeHolder. A long press opens the delete dialog for that position.
 * A tap marks the notice read and then opens FeedDetailActivity for the notice's post.
 */
package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;

import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DefaultNoticeHolder extends NoticeHolder {

    public DefaultNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindClick(final int position, final NoticeVo notice) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, notice);
                // Returning true consumes the long press, so the tap listener below does not also
                // fire for the same gesture.
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                markRead(position, notice);
                // The post id travels under the "id" extra and the screen is started for a result
                // with request code 2050. So context must be an Activity, and the reply reaches
                // that Activity's onActivityResult.
                Intent intent=new Intent(context,FeedDetailActivity.class);
                intent.putExtra("id",notice.getPostId());
                ((Activity) context).startActivityForResult(intent,2050);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
