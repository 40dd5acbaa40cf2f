/*
 * Feeds the order-comment form list, with one row per ShopOrderCommentVo showing a product image,
 * a comment box and a logistics rating. Each bind loads the item's image and shows its stored
 * comment and rating. It then attaches listeners that write edits straight back into that same
 * ShopOrderCommentVo, so commentList holds the form's result once the user is done. Listeners left
 * on a recycled row by its previous bind are removed first, so edits reach only the item now
 * shown.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.ShopOrderCommentVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopCommentAdapter extends ItemClickAdapter {

    public ArrayList<ShopOrderCommentVo> commentList = new ArrayList<>();
    Map<Integer, String> commentTexts = new HashMap<>();
    private Context context;

    public ShopCommentAdapter(Context context, ArrayList<ShopOrderCommentVo> comments) {
        this.context = context;
        // The caller's list is kept by reference, so comment and rating edits land in the objects
        // the caller holds.
        commentList = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_comment_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        String url = ImageProcessor.getSizedUrl(commentList.get(position).getSkuImg(), ImageProcessor.LARGE_SIZE, ImageProcessor.LARGE_SIZE);
        ImageProcessor.loadPlaceholderImage(context, holder.shopCommentImg, url, R.drawable.uw_default_img, R.drawable.uw_default_img);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is fixed when the row is bound, and each keystroke replaces that item's
                // whole comment with the box's current text.
                commentList.get(position).setComments(String.valueOf(s));
            }
        };
        // 复用的输入框先移除旧的监听，避免把文字写到别的条目
        if (holder.shopCommentEd.getTag() instanceof TextWatcher) {
            holder.shopCommentEd.removeTextChangedListener((TextWatcher) holder.shopCommentEd.getTag());
        }
        // The text is set before the new watcher is attached, so showing the stored comment does
        // not fire a write-back.
        holder.shopCommentEd.setText(commentList.get(position).getComments());
        holder.shopCommentEd.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so that the next bind of this row can find and remove it.
        holder.shopCommentEd.setTag(textWatcher);
        // The previous bind's listener is dropped before the stored rating is shown, so filling
        // in the stars does not write into another item; the new listener then replaces it.
        holder.shopCommentLogisticsRb.setOnRatingBarChangeListener(null);
        holder.shopCommentLogisticsRb.setRating(commentList.get(position).getmRating());
        holder.shopCommentLogisticsRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                // The rating is truncated to an int before it is stored, e.g. 3.5 stars is saved
                // as 3.
                commentList.get(position).setmRating((int) v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per comment item, and this adapter adds no footer.
        return commentList.size();
    }

    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.shop_comment_img)
        UWImageView shopCommentImg;
        @BindView(R.id.shop_comment_ed)
        EditText shopCommentEd;
        @BindView(R.id.shop_comment_logistics_rb)
        RatingBar shopCommentLogisticsRb;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
