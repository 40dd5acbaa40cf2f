/*
 * Lists users with a checkbox each, plus a load-more footer row, and lets the user toggle
 * selections by tapping a row. Selection state lives in selectedUsers, the caller's list held by
 * reference, so the caller sees every change directly. Each tap updates that list, the row's
 * checkbox and the confirm view, which looks active and is clickable only while something is
 * selected. setData must be called before rows are bound, because binding reads both lists.
 */
package cn.lanlarex.www.ui.group.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.recyclerview.BaseHeaderFootRecyclerAdapter;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.FootViewHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class GroupAddAdapter extends BaseHeaderFootRecyclerAdapter{
    private Context context;

    /**
     * Index equals data position; getDataCount reports its size.
     */
    private ArrayList<UserVo> users;
    /**
     * Shared with the caller and changed in place. Membership is tested with contains, so it
     * depends on UserVo equality.
     */
    private ArrayList<UserVo> selectedUsers;
    /**
     * Owned by the caller. The adapter changes its colour and clickability only from row taps.
     */
    private TextView confirmView;

    public GroupAddAdapter(Context context, TextView confirmView) {
        this.context = context;
        this.confirmView = confirmView;
    }

    public void setData(ArrayList<UserVo> users, ArrayList<UserVo> selectedUsers){
        this.users = users;
        this.selectedUsers = selectedUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder ;
        // -101 marks the footer; every other type is a user row.
        switch (viewType) {
            // footer
            case -101:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
                // Explicit match-parent width, because the view was inflated without a parent and
                // has no params of its own.
                view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new FootViewHolder(view);
                break;
            default:
                holder = new MyHolder(View.inflate(context, R.layout.group_create_add_filter_menber_item, null));
                break;

        }
        return holder;
    }

    @Override
    public int getDataCount() {
        // Counts users only; the footer is not part of this number.
        return users==null?0:users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            // footer
            case -101:
                bindFootView(context, holder);
                break;
            default:
                final MyHolder myHolder = (MyHolder) holder;

                // Position is used directly as the index into users.
                final UserVo user = users.get(position);

                // Requests an avatar sized to 55dp square in pixels, and uses the same default
                // drawable as both placeholder and error image.
                ImageLoader.displayImage(context,myHolder.headImg, ImageLoader.buildSizedUrl(user.getHeadImageUrl(), DensityUtils.dp2px(context, 55), DensityUtils.dp2px(context, 55)), R.drawable.head_photo_default, R.drawable.head_photo_default);
                myHolder.tvName.setText(user.getRealname());

                // The badge shows only when enterType is exactly 3.
                myHolder.ivEnterType.setVisibility(user.getEnterType() == 3 ? View.VISIBLE : View.GONE);
                // 是否会员
                myHolder.ivMember.setVisibility(user.isMember() ? View.VISIBLE : View.GONE);
                // Shows only the first workstage name, and hides the view when the list is null or
                // empty so a recycled row shows no stale text.
                if (user.getWorkstageNames() != null && !user.getWorkstageNames().isEmpty()) {
                    myHolder.tvWorkplace.setText(user.getWorkstageNames().get(0));
                    myHolder.tvWorkplace.setVisibility(View.VISIBLE);
                } else {
                    myHolder.tvWorkplace.setVisibility(View.GONE);
                }
                // Same rule for duties: first entry only, hidden when absent.
                if (user.getCorpDuties() != null && !user.getCorpDuties().isEmpty()) {
                    myHolder.tvJob.setText(user.getCorpDuties().get(0));
                    myHolder.tvJob.setVisibility(View.VISIBLE);
                } else {
                    myHolder.tvJob.setVisibility(View.GONE);
                }

                // The checkbox cannot take taps itself, so the row click below is the only way to
                // toggle and the box cannot drift from selectedUsers.
                myHolder.cb.setClickable(false);
                // Set on every bind because holders are recycled across users.
                myHolder.cb.setChecked(selectedUsers.contains(user));
                myHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedUsers.contains(user)) {
                            selectedUsers.remove(user);
                        } else {
                            selectedUsers.add(user);
                        }
                        // Read back from the list rather than flipped, so the box always matches
                        // the stored state.
                        myHolder.cb.setChecked(selectedUsers.contains(user));
                        // Example: removing the last selected user leaves the list empty, so the
                        // confirm text turns light gray and stops taking clicks.
                        if (!selectedUsers.isEmpty()) {
                            confirmView.setTextColor(context.getResources().getColor(R.color.uw_text_color_blank));
                            confirmView.setClickable(true);
                        } else {
                            confirmView.setTextColor(context.getResources().getColor(R.color.uw_text_color_gray_light));
                            confirmView.setClickable(false);
                        }
                    }
                });
                break;

        }
    }

    public class MyHolder extends BaseHolder{
        @Bind(R.id.head_img)
        UWImageView headImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_enterType)
        ImageView ivEnterType;
        @Bind(R.id.iv_member)
        ImageView ivMember;
        @Bind(R.id.tv_workplace)
        TextView tvWorkplace;
        @Bind(R.id.tv_job)
        TextView tvJob;
        @Bind(R.id.cb)
        CheckBox cb;

        public MyHolder(View view){
            super(view);
            // Fills the @Bind fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
