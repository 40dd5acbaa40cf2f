/*
 * Binds a list of string-keyed maps to row views, building each row once and returning that same
 * View for its position afterwards. Text columns come from the constructor's from/to pairs,
 * optional image columns load through RemoteImageLoader, and optional click targets share one
 * listener with the row position stored as the tag. setImageBinding and setClickViews must be
 * called before rows are first built, because cached rows are never rebound.
 */
package com.lanlarex.anchor.pub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class ContentAdapter extends SimpleAdapter {
    String logTag = "ContentAdapter";

    Context context;
    int layoutRes;
    String[] fromKeys;
    int[] toIds;
    List<? extends Map<String, ?>> data;
    boolean useCache;
    String[] imageKeys;
    int[] imageViewIds;
    int[] clickViewIds;
    View.OnClickListener itemClickListener = null;

    public ContentAdapter(Context context,
                          List<? extends Map<String, ?>> data, int resource,
                          String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.layoutRes = resource;
        this.fromKeys = from;
        this.toIds = to;
        this.data = data;
        // The cache is sized from the list at construction; positions beyond that size are rebuilt
        // on every call.
        viewCache = new ViewCache(data.size());
    }

    public void setClickViews(int[] clickViewIds, View.OnClickListener listener) {
        this.clickViewIds = clickViewIds;
        this.itemClickListener = listener;
    }

    public void setImageBinding(String[] imageKeys, int[] imageViewIds, boolean allowCache) {
        this.useCache = allowCache;
        this.imageKeys = imageKeys;
        this.imageViewIds = imageViewIds;
    }

    ViewCache viewCache = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView argument is replaced by the cached row, so each position keeps
        // its own View.
        convertView = viewCache.get(position);
        if (convertView != null) {
            return convertView;
        }
        // The context must be an Activity, since its inflater is reached through this cast.
        Activity activity = (Activity) context;
        convertView = activity.getLayoutInflater().inflate(layoutRes, null);

        Map<String, ?> filterData = data.get(position);

        for (int i = 0; i < fromKeys.length; i++) {
            TextView label = (TextView) convertView.findViewById(toIds[i]);
            // Every from key must map to a non-null value, and every to id must name a TextView in
            // the row.
            label.setText(filterData.get(fromKeys[i]).toString());
        }

        if (imageKeys != null) {
            for (int i = 0; i < imageKeys.length; i++) {
                ImageView image = (ImageView) convertView.findViewById(imageViewIds[i]);
                if (image == null) continue;
                if (imageKeys[i] == null) continue;
                Object imageUrl = filterData.get(imageKeys[i]);
                if (imageUrl == null) continue;
                String imagePath = imageUrl.toString().trim();
                // Trimmed paths shorter than five characters are skipped; for example "abc" has
                // length 3 and loads nothing.
                if (imagePath.length() < 5) continue;
                new RemoteImageLoader().load(image, imagePath, useCache);
            }
        }

        if (itemClickListener != null && clickViewIds != null) {
            for (int i = 0; i < clickViewIds.length; i++) {
                View ibtn = convertView.findViewById(clickViewIds[i]);


                int marker = position;

                // The listener reads the row index back from the clicked view's tag, e.g. Integer
                // 3 for the fourth row.
                ibtn.setTag(marker);

                ibtn.setOnClickListener(itemClickListener);
                Log.i(logTag, "getView: setOnClickListener：" + position +"");
            }
        }

        viewCache.put(position, convertView);

        return convertView;
    }

    //按位置缓存已生成的行视图
    class ViewCache {
        /**
         * One slot per position; stays null for a size of zero or less, so get returns null and
         * put does nothing.
         */
        View views[];

        public ViewCache(int size) {
            if (size > 0)
                views = new View[size];
        }

        public View get(int index) {

            if (views == null) return null;
            if (index < 0) return null;
            if (index >= views.length) return null;
            return views[index];
        }

        public void put(int index, View view) {
            if (views == null) return;

            if (index < 0) return;
            if (index >= views.length) return;

            views[index] = view;
        }
    }
}
