/*
 * Shows device items as RecyclerView rows, each with a name and an image, on top of the base list
 * fragment's BaseListAdapter. createItemViewHolder inflates the row and wraps it in the
 * ShowWorkStageDevice holder, whose views ButterKnife binds. onBindItem then sets the name and
 * loads the image through ImageProcessor, asking for a resized URL when the image URL contains a
 * fixed marker.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShowWorkStageDeviceAdapter extends BaseListFragment.BaseListAdapter<ShowWorkStageDeviceListItemJsVo> {
    /**
     * Taken from the parent in createItemViewHolder and used later by onBindItem. This works
     * because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_show_workstage_device_item, null);
        return new ShowWorkStageDevice(v);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ShowWorkStageDevice showWorkStageDevice = (ShowWorkStageDevice) holder;
        showWorkStageDevice.mTvShowWorkstageDevice.setText(getItemAt(position).getName());
        // URLs containing the marker are passed through ImageProcessor.getSizedUrl with 40dp by
        // 40dp, converted to pixels by DensityUtil.dip2px. Any other URL is loaded exactly as
        // given.
        if(getItemAt(position).getImgUrl().contains("7xp26u")){
            ImageProcessor.loadImage(context, showWorkStageDevice.mImgShowWorkstageDevice, ImageProcessor.getSizedUrl(getItemAt(position).getImgUrl(), DensityUtil.dip2px(context, 40.0F), DensityUtil.dip2px(context, 40.0F)));
        }else {
            ImageProcessor.loadImage(context, showWorkStageDevice.mImgShowWorkstageDevice, getItemAt(position).getImgUrl());
        }
    }

    /**
     * Holder for one device row; ButterKnife.bind runs the generated
     * ShowWorkStageDevice_ViewBinding, so both view fields are set once the constructor returns.
     */
    static class ShowWorkStageDevice extends ItemClickViewHolder {
        @BindView(R.id.tv_show_workstage_device)
        TextView mTvShowWorkstageDevice;
        @BindView(R.id.img_show_workstage_device)
        UWImageView mImgShowWorkstageDevice;
        ShowWorkStageDevice(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
