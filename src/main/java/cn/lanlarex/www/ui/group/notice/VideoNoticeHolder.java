/*
 * Row for notices of view type 7 that opens a video detail page by URL. A long press offers only
 * deletion.
 */
package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;

import com.lanlarex.intercept.UriRouter;

public class VideoNoticeHolder extends NoticeHolder {
    public VideoNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindClick(final int position, final NoticeVo vo) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, vo);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Base URL plus the video-detail path, with the post id and the notice id as query
                // values. For postId 7 and id 3 it ends in
                // companyVideo/getVideoDetail?id=7&noticeId=3. The cast requires context to be an
                // Activity.
                String url = AppConstants.BASE_URL + "companyVideo/getVideoDetail?id=" + vo.getPostId() + "&noticeId=" + vo.getId();
                UriRouter.getInstance().routeActivity((Activity) context, url);

			}
		});
    }
}
