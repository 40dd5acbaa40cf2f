/*
 * Feeds a paged RecyclerView list of companies, each row showing a logo, name and member count,
 * followed by a load-more footer. getDataCount gives the LoadMoreAdapter base the list size, and
 * the base decides view types: type -101 gets the footer and every other type a company row.
 * onBindViewHolder fills rows from the list by position and gives each holder the base class's
 * listener.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TextUtil;

import java.util.ArrayList;

public class CompanyAddAdapter extends LoadMoreAdapter {

    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list itself rather
     * than a copy.
     */
    ArrayList<CompanyVo> companies = new ArrayList<>();
    private Context context;

    public CompanyAddAdapter(Context context, ArrayList<CompanyVo> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getDataCount() {
        return companies.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case -101:
                View loadFooter = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_data, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the footer spans the full width
                // at its natural height.
                loadFooter.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                RecyclerView.ViewHolder viewHolder = new LoadMoreViewHolder(loadFooter);
                return viewHolder;

            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.company_add_item, null);
                return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != -101) {
            CompanyVo vo = companies.get(position);
            // A null entry returns early, so a recycled holder keeps showing its previous company.
            if (vo == null) {
                return;
            }
            ViewHolder holder = (ViewHolder) viewHolder;
            // Status 3 appends the auth icon to the name, with a width budget of twice the screen
            // width minus 20dp on each side; if dip2px gives 60 on a 1080px screen, width is 960
            // and 1920 is passed.
            if (vo.getAuthenticateStatus() == 3) {
                int margin = DensityUtil.dip2px(this.context, 20);
                int width = ScreenUtil.getScreenWidth() - margin * 2;
                SpannableStringBuilder spannableStringBuilder = TextUtil.getSpannableStringWithIcon(this.context, holder.mCompanyAddName.getPaint(), width * 2, vo.getName(), R.drawable.icon_company_auth);
                holder.mCompanyAddName.setText(spannableStringBuilder);
            } else {
                holder.mCompanyAddName.setText(vo.getName());
            }
            holder.headImg.setText(vo.getName());
            // The logo is requested as a square of 55dp converted to pixels, matching the avatar
            // size.
            int size = DensityUtil.dip2px(this.context, 55);
            holder.headImg.setImageUrl(ImageProcessor.getSizedUrl(vo.getLogo(), size, size));
            // The user count both picks the plural form and fills the format argument.
            holder.mCompanyAddUserCount.setText(this.context.getResources().getQuantityString(R.plurals.company_member_count, vo.getUserCnt(), vo.getUserCnt()));
            // Position and listener are set on every bind, so recycled holders report clicks for
            // their current row.
            holder.setPosition(position);
            holder.setListener(listener);

        } else {
            bindFooter(this.context, viewHolder);
        }
    }

    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.company_add_name)
        TextView mCompanyAddName;
        @BindView(R.id.company_add_user_count)
        TextView mCompanyAddUserCount;
        @BindView(R.id.head_img)
        UWTextImageView headImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
