/*
 * Renders NewsVo items in a LoadListFragment list. createItemViewHolder inflates a news row into a
 * NewsHolder. onBindItem then fills that holder with a rounded thumbnail, the title, and a byline
 * that joins the user name to a timestamp whose form depends on whether the item is from today.
 */
package cn.lanlarex.www.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.recyclerview.BaseHolder;
import com.brarevio.community.feed.model.NewsVo;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class NewsAdapter extends LoadListFragment.BaseListAdapter<NewsVo> {

    @Override
    public BaseHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_item, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        NewsHolder newsHolder = (NewsHolder) holder;
        NewsVo item = getItem(position);
        Context context = holder.itemView.getContext();
        // The same 5 dp radius goes to all four corners. The image URL asks for a copy resized to
        // the 80 by 60 dp thumbnail, converted to pixels, and the default news drawable fills both
        // drawable arguments.
        int radius = DensityUtils.dp2px(context, 5.0F);
        ImageLoader.displayRoundImage(context, newsHolder.mNewsImage, ImageLoader.getResizeUrl(item.getImage(), DensityUtils.dp2px(context, 80.0F), DensityUtils.dp2px(context, 60.0F)), R.drawable.ic_news_default, R.drawable.ic_news_default, radius, radius, radius, radius);
        newsHolder.mNewsTitle.setText(item.getTitle());

        // Same day: show only the time, otherwise the date
        String time;
        // Both sides pass through the same formatDay. An item created earlier today gets
        // formatTime's output, while an item created yesterday gets formatDate's output.
        if (DateUtils.formatDay(System.currentTimeMillis()).equals(DateUtils.formatDay(item.getCreateTime()))) {
            time = DateUtils.formatTime(item.getCreateTime());
        } else {
            time = DateUtils.formatDate(item.getCreateTime());
        }

        // A null or empty user name adds no prefix. Otherwise two spaces separate the name from
        // the time, so a user named abc gives "abc  " followed by the time.
        String userName = TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName() + "  ";

        newsHolder.mNewsUserAndTime.setText(TextUtils.concat(userName, time));
    }

    /**
     * Fields are injected by ButterKnife.bind in the constructor, so they can be used as soon as
     * the holder exists.
     */
    static class NewsHolder extends BaseHolder {
        @Bind(R.id.news_image)
        UWImageView mNewsImage;
        @Bind(R.id.news_title)
        TextView mNewsTitle;
        @Bind(R.id.news_user_and_time)
        TextView mNewsUserAndTime;

        NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
