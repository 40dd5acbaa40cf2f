/*
 * A video notice row that uses the base rendering. A long press offers deletion, and a tap opens
 * the video detail page through a routed URL.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

public class VideoNoticeHolder extends NoticeHolder {

    public VideoNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindActions(final int position, final MessageVo message){
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showDeleteDialog(position, message);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tap does not call markReadAndNotify. The post id and notice id are both
                // sent; for example, post 4 and notice 8 give
                // "companyVideo/getVideoDetail?id=4&noticeId=8". The context must be an Activity.
                String url=UrlConstants.baseUrl+"companyVideo/getVideoDetail?id="+message.getPostId()
                        + "&noticeId=" + message.getId();
                UrlRouter.getInstance().openUri((Activity) context, url);
            }
        });
    }
}
