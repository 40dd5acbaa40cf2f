/*
 * Shows a read-only list of users during group creation, with one row per user showing a head
 * image, the name, two status icons, and the first workplace and duty. createItemViewHolder
 * inflates the row layout and wraps it in a CreateHolder, and onBindItem fills that holder's views
 * from the UserVo at the position. Unlike GroupAddAdapter, it keeps no selection state.
 */
package com.brarevio.sociality.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.sociality.R;

public class GroupCreateAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.group_create_menber_item, parent, false);
        return new CreateHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        CreateHolder recordHolder = (CreateHolder) holder;
        UserVo user = getItem(position);
        // The head URL is passed unsized, with the default head drawable for both drawable
        // arguments.
        ImageLoader.loadImage(recordHolder.itemView.getContext(), recordHolder.avatar, user.getHeadImageUrl(),
                R.drawable.head_photo_default, R.drawable.head_photo_default);
        recordHolder.nameText.setText(user.getRealname());
        // Each icon is hidden with GONE rather than INVISIBLE, so an unset icon takes no space in
        // the row.
        recordHolder.enterTypeIcon.setVisibility(user.getEnterType() == 3 ? View.VISIBLE : View.GONE);
        recordHolder.memberIcon.setVisibility(user.isMember() ? View.VISIBLE : View.GONE);


        // Visibility is set in both branches on every bind, so a recycled holder never keeps the
        // workplace or job line of an earlier user.
        if (user.getWorkstageNames() != null && user.getWorkstageNames().size() > 0) {
            recordHolder.workplaceText.setVisibility(View.VISIBLE);
            recordHolder.workplaceText.setText(user.getWorkstageNames().get(0));
        } else {
            recordHolder.workplaceText.setVisibility(View.GONE);
        }
        if (user.getCorpDuties() != null && user.getCorpDuties().size() > 0) {
            recordHolder.jobText.setVisibility(View.VISIBLE);
            recordHolder.jobText.setText(user.getCorpDuties().get(0));
        } else {
            recordHolder.jobText.setVisibility(View.GONE);
        }
    }

    /**
     * Static, and holds only view references looked up once per inflated row, so binding needs no
     * further findViewById calls.
     */
    static class CreateHolder extends BaseHolder {
        UWImageView avatar;
        TextView nameText;
        ImageView enterTypeIcon;
        ImageView memberIcon;
        TextView workplaceText;
        TextView jobText;

        public CreateHolder(View itemView) {
            super(itemView);
            avatar = ((UWImageView) itemView.findViewById(R.id.head_img));
            nameText = ((TextView) itemView.findViewById(R.id.tv_name));
            enterTypeIcon = ((ImageView) itemView.findViewById(R.id.iv_enterType));
            memberIcon = ((ImageView) itemView.findViewById(R.id.iv_member));
            workplaceText = ((TextView) itemView.findViewById(R.id.tv_workplace));
            jobText = ((TextView) itemView.findViewById(R.id.tv_job));
        }
    }

}
