/*
 * Lists products awaiting a review, with each row showing an image, a name and an Evaluate button,
 * plus a load-more footer from LoadMoreAdapter. Rows are split by view type -101 as in the order
 * list, but here data positions are shifted by headerCount before indexing commentList. Tapping
 * Evaluate reports the list index, not the adapter position, to the adapter's item-click listener.
 */
package cn.lanlarex.www.ui.buy.adapter;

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
import cn.lanlarex.www.ui.buy.models.ShopOrderCommentVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class ShopOrderCommentAdapter extends LoadMoreAdapter {


    private Context context;
    private ArrayList<ShopOrderCommentVo> commentList;


    public ShopOrderCommentAdapter(Context context, ArrayList<ShopOrderCommentVo> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // -101 为加载更多的底部视图
        if (viewType != -101) {
            // The row is inflated with no parent, so the root layout params from its XML are not
            // applied.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_order_comment_list_item, null);
            return new ViewHolder(view);
        } else {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);
        if (viewType != -101) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Adapter positions include headerCount header rows, so the list index is position -
            // headerCount, e.g. with one header, position 3 reads commentList.get(2).
            ShopOrderCommentVo commentVo = commentList.get(position - headerCount);
            String url = ImageProcessor.getSizedUrl(commentVo.getSkuImg(), ImageProcessor.LARGE_SIZE, ImageProcessor.LARGE_SIZE);
            // Unlike the order list, the placeholder and error image here is uw_default_image_bg.
            ImageProcessor.loadPlaceholderImage(context, holder.shopOrderItemSingleImg, url, R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
            holder.shopOrderItemSingleTv.setText(commentVo.getName());

            holder.shopOrderListItemEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time, so one set after binding is still
                    // used, and a missing one makes the tap do nothing.
                    if (null != listener) {
                        listener.onItemClick2(position - headerCount);
                    }
                }
            });
            // The holder gets the raw adapter position, while the Evaluate tap above reports the
            // header-adjusted index.
            holder.setPosition(position);
            holder.setListener(listener);
        } else {
            bindFooter(context, viewHolder);
        }
    }

    @Override
    public int getDataCount() {
        // Counts comment items only.
        return commentList.size();
    }

    /**
     * The fields are filled through ShopOrderCommentAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    protected class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.shop_order_item_single_img)
        UWImageView shopOrderItemSingleImg;
        @BindView(R.id.shop_order_item_single_tv)
        TextView shopOrderItemSingleTv;
        @BindView(R.id.shop_order_item_single_ly)
        RelativeLayout shopOrderItemSingleLy;
        @BindView(R.id.shop_order_list_item_evaluate)
        TextView shopOrderListItemEvaluate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
