/*
 * Binds floor manager records to list rows, each showing name, floor, phone and a photo. The photo
 * comes from a list image loader tied to the ListView. setManagers swaps the backing list without
 * notifying, so the caller must call notifyDataSetChanged afterwards for the rows to change.
 */
package cn.lanlarex.www.manager;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.FloorManagerResults;

import com.pccw.gzmobile.res.ImageLoaderProvider;
import com.pccw.gzmobile.res.ListImageLoader;

import java.util.ArrayList;

/**
 * Rows of the floor managers: photo, name, floor and phone. getItem gives the FloorManagerInfo.
 */
class FloorManagerAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final so setManagers can replace it; getCount dereferences it, so it must not be null.
     */
    private ArrayList<FloorManagerResults.FloorManagerInfo> managers;
    private final ListImageLoader imageLoader;

    FloorManagerAdapter(Context context, ArrayList<FloorManagerResults.FloorManagerInfo> managers, ListView listView) {
        this.context = context;
        this.managers = managers;
        // Built once per adapter for the given list view, so every row shares one loader.
        this.imageLoader = ImageLoaderProvider.getListImageLoader(context, listView);
    }

    void setManagers(ArrayList<FloorManagerResults.FloorManagerInfo> managers) {
        // Rows keep showing the old data until notifyDataSetChanged is called on this adapter.
        this.managers = managers;
    }

    @Override
    public int getCount() {
        return managers.size();
    }

    @Override
    public Object getItem(int position) {
        return managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.floor_manager_item, parent, false);
        }
        FloorManagerResults.FloorManagerInfo info = managers.get(position);
        ((TextView) convertView.findViewById(R.id.floor_manager_name_tv)).setText(info.getManager_name());
        ((TextView) convertView.findViewById(R.id.floor_manager_floor_tv)).setText(info.getFloor_name());
        ((TextView) convertView.findViewById(R.id.floor_manager_tel_tv)).setText(info.getManager_tel());
        // The photo path is appended to a fixed host. The default head portrait is decoded from
        // resources on every getView call and passed as the placeholder bitmap.
        imageLoader.displayImage((ImageView) convertView.findViewById(R.id.floor_manager_photo_iv),
                "http://203.0.113.10" + info.getManager_photo(),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.user_head_portrait_icon), 0);
        return convertView;
    }
}
