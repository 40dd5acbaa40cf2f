/*
 * Lists company members with a load-more footer. onCreateViewHolder and onBindViewHolder split
 * rows by view type -101, which is the footer. Member rows show the avatar, name, first workstage
 * and duties, plus three controls. mode decides whether the manager and confirm labels show.
 * canEdit, together with the current user read at construction, decides whether job editing is
 * offered. Confirm clicks go to the CompanySelectListener and job-edit clicks go to the optional
 * OnMemberActionListener.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.lanlarex.www.ui.company.CompanySelectListener;

import java.util.ArrayList;

public class CompanyMemberListAdapter extends LoadMoreAdapter {

    /**
     * The constructor replaces this with the caller's list and does not copy it, so changes the
     * caller makes to that list show up here. A null list makes getDataCount throw.
     */
    ArrayList<UserVo> users = new ArrayList<>();
    private Context context;
    private CompanySelectListener callback;
    /**
     * 0 allows the manager label to show; 1 shows the confirm label on every row.
     */
    private int mode ;
    private OnMemberActionListener actionListener;
    private boolean canEdit = false;
    /**
     * Read once in the constructor; each row's id is compared against it to decide whether job
     * editing is shown.
     */
    private UserVo currentUser;

    public CompanyMemberListAdapter(Context context, CompanySelectListener callback,
                                    ArrayList<UserVo> users, int mode) {
        this.context = context;
        this.users = users;
        this.mode = mode;
        this.callback = callback;
        currentUser = UserVo.get(context);
    }

    public void setListener(OnMemberActionListener listener) {
        this.actionListener = listener;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Returns null only for a null list; an out-of-range position still throws.
     */
    public UserVo getUser(int position){
        if(users == null)
            return null;
        return users.get(position);
    }

    @Override
    public int getDataCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -101 is the load-more footer view type
        if (viewType == -101) {
            // Inflated without a parent, so width and height are set here by hand: match-parent
            // and wrap-content.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LoadMoreViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_member_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer is bound by the base class first, and then its button is recolored with the
        // main color.
        if (getItemViewType(position) == -101) {
            bindFooter(context, holder);
            ((LoadMoreViewHolder) holder).loadMoreButton.setBackgroundColor(context.getResources().getColor(R.color.main_color));
            return;
        }
        // A position past the list throws here. A null entry returns early, so a recycled row
        // keeps whatever it last showed.
        final UserVo userVo = users.get(position);
        if (userVo == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.headImg.setHeadSize(55f).setUser(userVo);
        viewHolder.tvName.setText(userVo.getRealname());
        // Only the first workstage name is shown; a null or empty list hides the field.
        if (userVo.getWorkstageNames() != null && !userVo.getWorkstageNames().isEmpty()) {
            viewHolder.tvWorkplace.setText(userVo.getWorkstageNames().get(0));
            viewHolder.tvWorkplace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvWorkplace.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(userVo.getCorpUserDuties())) {
            viewHolder.tvJob.setVisibility(View.GONE);
        } else {
            viewHolder.tvJob.setText(userVo.getCorpUserDuties());
            viewHolder.tvJob.setVisibility(View.VISIBLE);
        }
        // The manager label shows only for company identity 0, and only in mode 0.
        boolean isShowManagerBtn = userVo.getCompanyIdentity() == 0 && mode == 0;
        viewHolder.groupManager.setVisibility(isShowManagerBtn ? View.VISIBLE : View.GONE);
        viewHolder.groupConfirm.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // Reports this row's position with code 1. The callback is not null-checked, so it must be
        // set before a confirm click.
        viewHolder.groupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelected(position, 1);
            }
        });
        // Shown when canEdit is set or the row is the current user's own entry; for example,
        // current id 7 and row id 7 show it even when canEdit is false. The ids are compared with
        // ==.
        viewHolder.jobEdit.setVisibility(canEdit || currentUser.getId() == userVo.getId() ? View.VISIBLE : View.GONE);
        viewHolder.jobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onJobEdit(position);
                }
            }
        });
        // Passes the position and the listener inherited from LoadMoreAdapter to the holder so it
        // can handle its own item clicks.
        viewHolder.setPosition(position);
        viewHolder.setListener(listener);
    }

    /**
     * Optional receiver for job-edit clicks; it gets the row position.
     */
    public interface OnMemberActionListener{
        void onJobEdit(int position);
    }

    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.head_img)
        UserHeadView headImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_workplace)
        TextView tvWorkplace;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.group_manager)
        TextView groupManager;
        @BindView(R.id.group_confirm)
        TextView groupConfirm;
        @BindView(R.id.job_edit)
        TextView jobEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
