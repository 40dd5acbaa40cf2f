/*
 * Renders followed companies for a BaseListFragment list. The base adapter supplies items by
 * position and calls createItemViewHolder and onBindItem. Each row shows a rounded logo labelled
 * with the company name, and the name with an auth icon only when the authentication status is 3.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;

import com.brarevio.infoflow.widget.IconTextView;

public class CompanyFollowListAdapter extends BaseListFragment.BaseListAdapter<CompanyVo> {

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_company_follow_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Casts the row's context to Activity, so the list must be hosted directly in an Activity
        // context.
        Activity activity = (Activity) viewHolder.itemView.getContext();
        CompanyVo vo = getItem(position);
        int round = DensityUtil.dip2px(activity, 7);
        viewHolder.mCompanyFollowListItemLogo.setText(vo.getName());
        // The logo is requested as a 40dp square in pixels; round is 7dp converted to pixels and
        // is passed four times after two zeros.
        ImageProcessor.loadRoundedImage(activity, viewHolder.mCompanyFollowListItemLogo, ImageProcessor.getSizedUrl(vo.getLogo(), DensityUtil.dip2px(activity, 40), DensityUtil.dip2px(activity, 40)),
                0, 0, round, round, round, round);
        viewHolder.mCompanyFollowListItemName.setText(vo.getName());
        // The icon is removed explicitly in the other case because holders are recycled; otherwise
        // a row reused from an authenticated company would keep its icon.
        if (vo.getAuthenticateStatus() == 3) {
            viewHolder.mCompanyFollowListItemName.addIcon(R.drawable.icon_company_auth, R.drawable.icon_company_auth);
        } else {
            viewHolder.mCompanyFollowListItemName.removeIcon(R.drawable.icon_company_auth);
        }
    }

    class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.company_follow_list_item_logo)
        UWTextImageView mCompanyFollowListItemLogo;
        @BindView(R.id.company_follow_list_item_name)
        IconTextView mCompanyFollowListItemName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
