/*
 * Shows shop comments in a list ending in a load-more footer, which is view type -101. Comment
 * rows load the avatar with Glide, mask the reviewer's name to its first character followed by
 * "**", format the creation time, and pass the position and the inherited listener to the holder
 * for clicks. The footer row is bound by the inherited bindFooter and then given the main color.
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
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.ui.buy.models.ShopCommentVo;

import com.galnenia.urworkzkingutils.utils.DateHandleZutil;
import com.galnenia.urworkzkingutils.widget.CircleImageView;

import java.util.ArrayList;

public class ShopCmooentListAdapter extends LoadMoreAdapter {

    /**
     * The constructor replaces this empty list with the one passed in, so the row count follows
     * the caller's list.
     */
    ArrayList<ShopCommentVo> comments = new ArrayList<>();
    private Context context;

    public ShopCmooentListAdapter(Context context, ArrayList<ShopCommentVo> comments) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getDataCount() {
        return comments.size();
    }

    // view type -101 is the load-more footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -101:
                // Inflated with no parent, so full-width layout parameters are set by hand.
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
                footerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new LoadMoreViewHolder(footerView);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_comment, parent, false);
                return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != -101) {
            // The position is used as the list index without an offset, since there is no header.
            // Null entries leave the row as it was.
            ShopCommentVo rily = comments.get(position);
            if (rily == null) {
                return;
            }
            ViewHolder holder = (ViewHolder) viewHolder;

            com.bumptech.glide.Glide.with(context).load(rily.getHeadImage()).into(holder.headImg);
            String realName = rily.getRealName();
            // Only the first character is kept. For example, "abc" becomes "a**", and a null or
            // empty name becomes "**".
            holder.tvName.setText((realName == null || realName.isEmpty() ? "" : realName.substring(0, 1)) + "**");
            holder.tvTime.setText(DateHandleZutil.dateTimeFormat(rily.getCreateTime()));
            holder.tvContent.setText(rily.getComment());
            // The holder needs the position and the listener to report which row was clicked.
            holder.setPosition(position);
            holder.setListener(listener);
        } else {
            // The inherited footer binding runs first, and the background color is applied after
            // it.
            bindFooter(context, viewHolder);
            LoadMoreViewHolder h = (LoadMoreViewHolder) viewHolder;
            h.loadMoreButton.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        }
    }

    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.head_img)
        CircleImageView headImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
