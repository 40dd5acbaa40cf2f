/*
 * Lists places and ends the list with a load-more footer, which has view type -101.
 * onCreateViewHolder inflates either a place row or the footer, depending on the view type.
 * onBindViewHolder fills a place row from placeList at the same position, or passes the footer to
 * bindFooter. setPlaceList replaces the whole list, and getDataCount reports how many data rows
 * there are.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.ui.personal.models.PlaceVo;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class OrderPlaceAdapter extends LoadMoreAdapter {

    private Context context;

    /**
     * Starts empty so getDataCount returns 0 before any data is set. setPlaceList may replace it
     * with null, which getDataCount also counts as 0.
     */
    private ArrayList<PlaceVo.ResultBean> placeList = new ArrayList<>();

    public OrderPlaceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -101 is the load-more footer
        if (viewType != -101) {
            View view = View.inflate(context, R.layout.order_place_item, null);
            return new OrderPlaceHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more_data, null);
            // The footer is given match-parent width and wrap-content height explicitly because it
            // was inflated without a parent.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != -101) {
            OrderPlaceHolder placeHolder = (OrderPlaceHolder) holder;
            // Passes the same default drawable for both image fallback arguments, then shows the
            // space name, workstage name and creation time of the place at this position.
            ImageProcessor.loadPlaceholderImage(context, placeHolder.headImg, placeList.get(position).getMainPic(), R.drawable.uw_default_img, R.drawable.uw_default_img);
            placeHolder.tvPlace.setText(placeList.get(position).getSpaceName());
            placeHolder.tvWorkplace.setText(placeList.get(position).getWorkstageName());
            // Concatenating an empty string produces the text "null" if the formatter returns
            // null.
            placeHolder.tvTime.setText(URTimeUtil.getTimeForYMDhm(placeList.get(position).getCreateTime()) + "");
        } else {
            bindFooter(context, holder);
        }
    }

    @Override
    public int getDataCount() {
        return placeList == null ? 0 : placeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * This does not notify the adapter, so the caller must refresh it after swapping the list.
     */
    public void setPlaceList(ArrayList<PlaceVo.ResultBean> placeList) {
        this.placeList = placeList;
    }

    public class OrderPlaceHolder extends ItemClickViewHolder {
        @BindView(R.id.head_img)
        UWImageView headImg;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_workplace)
        TextView tvWorkplace;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public OrderPlaceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
