/*
 * Shows one headline_list_item row per entry of a list owned by the caller. The adapter reads that
 * list directly without copying, so the owner changes rows by editing the list and then refreshing
 * the list view. Pictures go through a ListImageLoader obtained for the same ListView the adapter
 * serves.
 */
package cn.lanlarex.www.headline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.HeadlineListResults;

import com.pccw.gzmobile.res.ImageLoaderProvider;
import com.pccw.gzmobile.res.ListImageLoader;

import java.util.List;

/**
 * Headline rows: picture, title, summary, source and time. Pictures are server paths under the
 * first-generation host.
 */
class HeadlineAdapter extends BaseAdapter {

    private final Context context;
    private final List<HeadlineListResults.HeadlineInfo> headlines;
    private final ListImageLoader imageLoader;

    HeadlineAdapter(Context context, List<HeadlineListResults.HeadlineInfo> headlines, ListView listView) {
        this.context = context;
        this.headlines = headlines;
        this.imageLoader = ImageLoaderProvider.getListImageLoader(context, listView);
    }

    @Override
    public int getCount() {
        return headlines.size();
    }

    @Override
    public Object getItem(int position) {
        return headlines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so they are not stable when the owner reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is offered for reuse. A reused row gets all four
            // texts and the picture replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.headline_list_item, parent, false);
        }
        HeadlineListResults.HeadlineInfo info = headlines.get(position);
        ((TextView) convertView.findViewById(R.id.headline_item_title_tv)).setText(info.getHeadlines_title());
        ((TextView) convertView.findViewById(R.id.headline_item_summary_tv)).setText(info.getHeadlines_summary());
        ((TextView) convertView.findViewById(R.id.headline_item_resource_tv)).setText(info.getHeadlines_resource());
        ((TextView) convertView.findViewById(R.id.headline_item_time_tv)).setText(info.getHead_time());
        // The URL is the fixed host prefix with the server's image path appended unchanged, with
        // nothing added between them.
        imageLoader.displayImage((ImageView) convertView.findViewById(R.id.headline_item_img_iv),
                "http://203.0.113.10" + info.getImg_path());
        return convertView;
    }
}
