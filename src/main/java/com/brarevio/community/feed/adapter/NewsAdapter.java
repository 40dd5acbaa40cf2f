/*
 * Binds NewsVo items to news rows: a resized, rounded thumbnail, a title, an optional author name,
 * and a time label. The time label depends on whether the item was created today. Dates are
 * formatted with SimpleDateFormat in the device's default time zone and locale.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.NewsVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsAdapter extends BaseListFragment.BaseListAdapter<NewsVo> {
    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        NewsViewHolder vh = (NewsViewHolder) holder;
        NewsVo vo = getItemAt(position);
        Context context = vh.itemView.getContext();
        // The 3dp radius is converted to pixels and used for all four corners of the thumbnail.
        float radius = DensityUtil.dip2px(context, 3.0F);

        UWImageProcessor.loadImage(context, vh.imageView,
                UWImageProcessor.uwReSize(vo.getImage(), DensityUtil.dip2px(context, 80.0F), DensityUtil.dip2px(context, 60.0F)),
                R.drawable.ic_news_default, R.drawable.ic_news_default, radius, radius, radius, radius);
        vh.titleView.setText(vo.getTitle());

        // Same-day items are found by comparing formatted year-month-day strings. Example: created
        // today at 09:05 shows 09:05, created on another day shows 03/14 09:05.
        String current = formatFullDate(System.currentTimeMillis());
        String infoTime = formatFullDate(vo.getCreateTime());

        String time;

        // A creation time of 0 gives an empty date string, which never equals today's date. The
        // short formatter then also returns an empty string, so the time label stays blank.
        if (current.equals(infoTime)) {
            time = formatClock(vo.getCreateTime());
        } else {
            time = formatShortDateTime(vo.getCreateTime());
        }

        // Two spaces follow a non-empty name to separate it from the time. An empty or null name
        // shows nothing.
        String userName = TextUtils.isEmpty(vo.getUserName()) ? "" : (vo.getUserName() + "  ");

        vh.userView.setText(userName);
        vh.timeView.setText(time);
    }

    private String formatFullDate(long timestamp) {
        // 0 stands for no timestamp and yields an empty string rather than a 1970 date.
        if (timestamp == 0) {
            return "";
        }

        // A new formatter is made on each call. SimpleDateFormat is not thread-safe, so it is not
        // shared.
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        return formatDate(timestamp, df);
    }

    private String formatDate(long timestamp, DateFormat format) {
        return format.format(new Date(timestamp));
    }

    private String formatClock(long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        return new SimpleDateFormat("HH:mm").format(new Date(timestamp));
    }

    private String formatShortDateTime(long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        return new SimpleDateFormat("MM/dd HH:mm").format(new Date(timestamp));
    }

    /**
     * Views are found once when the holder is made. The item_news layout must provide all four
     * ids.
     */
    static class NewsViewHolder extends ItemClickViewHolder {
        UWImageView imageView;
        TextView titleView;
        TextView userView, timeView;

        NewsViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.news_image);
            titleView = itemView.findViewById(R.id.news_title);
            userView = itemView.findViewById(R.id.news_user);
            timeView = itemView.findViewById(R.id.news_time);
        }
    }
}
