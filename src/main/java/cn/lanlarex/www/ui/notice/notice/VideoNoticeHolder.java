/*
 * Notice row for video notices. A long press offers delete, and a tap opens a video detail URL
 * through the router. Unlike the other holders, the tap does not call markRead.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.router.AppRouter;

public class VideoNoticeHolder extends NoticeHolder {
    public VideoNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindActions(final int position, final MessageVo messageVo) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, messageVo);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Example: post 12 and notice 7 give baseUrl followed by
                // "companyVideo/getVideoDetail?id=12&noticeId=7". The notice id travels in the URL
                // rather than being marked read here.
                String commentGO = UrlConstants.baseUrl + "companyVideo/getVideoDetail?id=" + messageVo.getPostId() + "&noticeId=" + messageVo.getId();
                // open takes an Activity, so context must be one.
                AppRouter.getInstance().open((Activity) context, commentGO);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
