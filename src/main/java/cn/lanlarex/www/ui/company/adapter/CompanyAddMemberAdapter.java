/*
 * Shows a paged list of users, each with a checkbox, for picking members to add, and keeps a
 * shared selection list in step with taps. setData supplies both the users to show and the
 * selection list, which the adapter edits in place. Until setData is called, getDataCount is 0, so
 * no rows are bound. Tapping a row toggles its user in the selection, updates the checkbox, and
 * makes the submit view clickable only while at least one user is selected. View type -101 is the
 * load-more footer; every other type is a member row.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;

import java.util.ArrayList;

public class CompanyAddMemberAdapter extends LoadMoreAdapter {

    private ArrayList<UserVo> users;
    /**
     * The caller's list, changed in place by row taps. Membership uses contains and remove, so it
     * relies on UserVo equality.
     */
    private ArrayList<UserVo> selectedUsers;
    private Context context;
    private TextView submitView;

    public CompanyAddMemberAdapter(Context context, TextView submitView) {
        this.context = context;
        this.submitView = submitView;
    }

    public void setData(ArrayList<UserVo> users, ArrayList<UserVo> selectedUsers) {
        this.users = users;
        this.selectedUsers = selectedUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        switch (position) {
            case -101:
                View loadFooter = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_data, null);
                loadFooter.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                RecyclerView.ViewHolder viewHolder = new LoadMoreViewHolder(loadFooter);
                return viewHolder;
            default:
                View view = View.inflate(context, R.layout.group_create_add_filter_menber_item, null);
                return new MyHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder u, int position) {
        if (getItemViewType(position) != -101) {
            final MyHolder holder = (MyHolder) u;
            final UserVo user = users.get(position);

            holder.headImg.setHeadSize(55).setUser(user);
            holder.tvName.setText(user.getRealname());
            // Only the first workstage name and the first duty are shown; a null or empty list
            // hides that line.
            if (user.getWorkstageNames() != null && !user.getWorkstageNames().isEmpty()) {
                holder.tvWorkplace.setText(user.getWorkstageNames().get(0));
                holder.tvWorkplace.setVisibility(View.VISIBLE);
            } else {
                holder.tvWorkplace.setVisibility(View.GONE);
            }
            if (user.getCorpDuties() != null && !user.getCorpDuties().isEmpty()) {
                holder.tvJob.setText(user.getCorpDuties().get(0));
                holder.tvJob.setVisibility(View.VISIBLE);
            } else {
                holder.tvJob.setVisibility(View.GONE);
            }
            // The checkbox ignores touches, so every tap reaches the row listener, which updates
            // the selection; otherwise the box could toggle without selectedUsers changing.
            holder.cb.setClickable(false);
            holder.cb.setChecked(selectedUsers.contains(user));

            // The listener captures this bind's user and holder; each rebind replaces it, so a
            // recycled row toggles its current user.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedUsers.contains(user)) {
                        selectedUsers.remove(user);
                    } else {
                        selectedUsers.add(user);
                    }
                    holder.cb.setChecked(selectedUsers.contains(user));
                    // submitView is only updated here, after a tap, so this class does not set its
                    // state before the first toggle.
                    if (selectedUsers.isEmpty()) {
                        submitView.setTextColor(context.getResources().getColor(R.color.uw_text_color_gray_light));
                        submitView.setClickable(false);
                    } else {
                        submitView.setTextColor(context.getResources().getColor(R.color.uw_text_color_blank));
                        submitView.setClickable(true);
                    }
                }
            });
        } else {
            bindFooter(this.context, u);

        }
    }

    @Override
    public int getDataCount() {
        return users == null ? 0 : users.size();
    }

    public class MyHolder extends ItemClickViewHolder {

        @BindView(R.id.head_img)
        UserHeadView headImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_workplace)
        TextView tvWorkplace;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.cb)
        CheckBox cb;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
