/*
 * Backs a GridView with a list of image paths, inflating one cell per position. It hands each
 * cell's ImageView and the image's full address to a loader built for that same grid. The list is
 * held by reference, so its size at each getCount call decides how many cells the grid asks for.
 */
package cn.lanlarex.www.servicevendor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.lanlarex.www.R;

import com.pccw.gzmobile.res.AdapterImageLoader;
import com.pccw.gzmobile.res.ImageLoaderFactory;

import java.util.List;

/**
 * Pictures of a service vendor in a grid. Each entry is a server path under the first-generation
 * host.
 */
class ServiceImageAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> imagePaths;
    private final AdapterImageLoader imageLoader;

    ServiceImageAdapter(Context context, Activity activity, List<String> imagePaths, GridView gridView) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        // Built once from the grid this adapter serves, and reused by every getView call.
        this.imageLoader = ImageLoaderFactory.createForAdapterView(context, gridView);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new cell, with attachToRoot false so the grid
        // attaches it. A recycled cell is reused as it is.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.service_image_item, parent, false);
        }
        // The stored path is appended straight to a fixed host prefix with no separator, so each
        // entry has to carry its own leading slash. An entry "/a.jpg" becomes the prefix followed
        // by "/a.jpg".
        imageLoader.displayImage((ImageView) convertView.findViewById(R.id.service_image_item_iv),
                "http://203.0.113.10" + imagePaths.get(position));
        return convertView;
    }
}
