/*
 * Lists users with a switch for granting manager rights. onBindItem fills each row from getItem,
 * shows the first workstage and first duty, and sets the switch from the user's account auth
 * value. Toggling the switch reports the row position with code 4 for on or 5 for off to the
 * CompanySelectListener set through setCallback. Rows with view type -101 are treated as the
 * load-more footer.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.company.CompanySelectListener;

public class CompanyPermissionAdapter extends BaseListFragment.BaseListAdapter<UserVo>{
    private Context context;
    /**
     * No null check at use, so setCallback must be called before any switch can be toggled.
     */
    private CompanySelectListener callback;
    private UserVo currentUser;

    public CompanyPermissionAdapter(Context context){
        this.context = context;
        currentUser = UserVo.get(context);
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the row gets no layout params from the list here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_set_manager_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, final int position) {

        // -101 is the load-more footer view type
        if (getItemViewType(position) == -101) {
            bindFooter(context, holder);
        } else {
            // A null item returns early, leaving the recycled row as it was last bound.
            final UserVo userVo = getItem(position);
            if (userVo == null) {
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.headImg.setHeadSize(55f).setUser(userVo);
            viewHolder.tvName.setText(userVo.getRealname());
            if(userVo.getWorkstageNames() != null && !userVo.getWorkstageNames().isEmpty()){
                viewHolder.tvWorkplace.setText(userVo.getWorkstageNames().get(0));
                viewHolder.tvWorkplace.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvWorkplace.setVisibility(View.GONE);
            }
            // Only the first duty is shown; a null or empty list hides the field.
            if (userVo.getCorpDuties() != null && !userVo.getCorpDuties().isEmpty()) {
                viewHolder.tvJob.setText(userVo.getCorpDuties().get(0));
                viewHolder.tvJob.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvJob.setVisibility(View.GONE);
            }
            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not fire the previous row's callback. It is attached again after the state is set.
            viewHolder.groupSetManagerSwitch.setOnCheckedChangeListener(null);
            // An accountAuth of 0 shows as on; any other value shows as off.
            if (userVo.getAccountAuth() == 0){
                viewHolder.groupSetManagerSwitch.setChecked(true);
            }else {
                viewHolder.groupSetManagerSwitch.setChecked(false);
            }
            viewHolder.groupSetManagerSwitch.setVisibility(View.VISIBLE);
            viewHolder.groupSetManagerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // For example, turning row 2's switch on reports (2, 4), and turning it off
                    // reports (2, 5).
                    callback.onSelected(position, isChecked ? 4 : 5);
                }
            });
        }
    }

    public void setCallback(CompanySelectListener callback) {
        this.callback = callback;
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
        @BindView(R.id.group_set_manager_switch)
        Switch groupSetManagerSwitch;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
