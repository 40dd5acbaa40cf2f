/*
 * Fills the home page's hot project cells from a list of BannerData. Each cell shows the project
 * name and a picture fetched through the shared AdapterImageLoader. setData swaps in a new list
 * and notifies the view so the cells redraw; until then the adapter shows no cells.
 */
package cn.lanlarex.www.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.BannerData;

import com.pccw.gzmobile.res.AdapterImageLoader;

import java.util.ArrayList;

/**
 * Cells of the home page's hot projects: picture and project name.
 */
class HotProjectAdapter extends BaseAdapter {

    private final Context context;
    private final AdapterImageLoader imageLoader;
    /**
     * Starts empty so getCount returns 0 before setData is called.
     */
    private ArrayList<BannerData> projects = new ArrayList<BannerData>();

    HotProjectAdapter(Context context, AdapterImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /** A null list shows no cells. */
    void setData(ArrayList<BannerData> projects) {
        // A null list becomes an empty one, so getCount and getView never touch null.
        this.projects = projects != null ? projects : new ArrayList<BannerData>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_project_item, parent, false);
        }
        BannerData data = projects.get(position);
        ((TextView) convertView.findViewById(R.id.hot_project_name_tv)).setText(data.getPorjectName());
        // The stored image path is appended to a fixed host, so a path such as "/img/a.jpg" is
        // loaded from that host with the path added.
        imageLoader.displayImage((ImageView) convertView.findViewById(R.id.hot_project_img_iv),
                "http://203.0.113.10" + data.getProjectImgURL());
        return convertView;
    }
}
