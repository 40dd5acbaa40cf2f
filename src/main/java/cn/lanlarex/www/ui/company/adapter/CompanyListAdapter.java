/*
 * Shows a list of companies, one row for each CompanyVo. Each row gets a rounded background image,
 * a rounded logo, the name with a verified badge when one applies, and exactly one of three status
 * labels. createItemViewHolder inflates rows and onBindItem fills them, reading the item through
 * getItem from the base list adapter. The only extra state is an optional OnSetMainListener, which
 * the set-main label calls with the row position and its company.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.widget.CenterImageSpan;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.feed.model.CompanyVo;

import java.util.ArrayList;

public class CompanyListAdapter extends BaseListFragment.BaseListAdapter<CompanyVo> {

    /**
     * Optional. It is read on each click rather than at bind time, so it can be set or replaced
     * after rows are bound; while null, clicks do nothing.
     */
    private OnSetMainListener listener;

    public void setListener(OnSetMainListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached to it, so the row gets layout params from
        // the parent's type.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.fragment_company_list_item, parent,false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The row's context is cast to Activity, so rows must be hosted in an Activity; any other
        // context type throws ClassCastException here.
        final Activity context = (Activity) viewHolder.itemView.getContext();
        final CompanyVo companyVo = getItem(position);

        // A 10dp radius in pixels, used for the rounded corners of both images.
        int corner = DensityUtil.dip2px(context, 10f);
        // The background URL asks for the screen width minus 44dp by 110dp. For example, at
        // density 3 on a 1080px-wide screen that is about 948 by 330 pixels.
        ImageProcessor.loadRoundedImage(context,
                viewHolder.mCompanyListItemBg,
                ImageProcessor.getSizedUrl(companyVo.getBackgroundImage()
                        ,ScreenUtil.getScreenWidth() - DensityUtil.dip2px(context ,44),
                        DensityUtil.dip2px(context ,110)),
                0,0, corner, corner, 0, 0);
        // The logo view gets the company name as text as well as the logo image loaded below it.
        viewHolder.mCompanyListItemLogo.setText(companyVo.getName());
        // The logo is requested at 100dp square and uses the same corner radius in all four corner
        // arguments.
        ImageProcessor.loadRoundedImage(context,
                viewHolder.mCompanyListItemLogo,
                ImageProcessor.getSizedUrl(companyVo.getLogo(),DensityUtil.dip2px(context ,100), DensityUtil.dip2px(context ,100))
                ,0,0, corner, corner, corner, corner);

        // Only an authenticate status of 3 adds a badge. Any other value leaves the list empty,
        // and then the plain name is shown without spans.
        ArrayList<Integer> icons = new ArrayList<>();
        if(companyVo.getAuthenticateStatus() == 3){
            icons.add(R.drawable.icon_company_auth);
        }
        if (icons.isEmpty()) {
            viewHolder.mCompanyListItemName.setText(companyVo.getName());
        } else {
            viewHolder.mCompanyListItemName.setText(appendAuthIcons(context,
                    companyVo.getName(), icons));
        }

        // isApply wins: any nonzero getIsApoint() shows only the apply label, whatever isMain is.
        // Otherwise isMain picks either the main label or the set-main label.
        boolean isMain = companyVo.getMainCompany() == 1;
        boolean isApply = !(companyVo.getIsApoint() == 0);
        if (isApply) {
            viewHolder.mCompanyListItemApply.setVisibility(View.VISIBLE);
            viewHolder.mCompanyListItemMain.setVisibility(View.GONE);
            viewHolder.mCompanyListItemSetMain.setVisibility(View.GONE);
        } else {
            if (isMain) {
                viewHolder.mCompanyListItemApply.setVisibility(View.GONE);
                viewHolder.mCompanyListItemMain.setVisibility(View.VISIBLE);
                viewHolder.mCompanyListItemSetMain.setVisibility(View.GONE);
            } else {
                viewHolder.mCompanyListItemApply.setVisibility(View.GONE);
                viewHolder.mCompanyListItemMain.setVisibility(View.GONE);
                viewHolder.mCompanyListItemSetMain.setVisibility(View.VISIBLE);
                // In this branch isMain is false, so a new listener is always installed. It
                // captures this bind's position and companyVo, so a recycled row reports the
                // company it currently shows.
                viewHolder.mCompanyListItemSetMain.setOnClickListener(isMain ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSetMain(position, companyVo);
                        }
                    }
                });
            }
        }
    }

    // Appends a "[iconN]" tag per icon to the text and replaces each tag with its image span
    private SpannableString appendAuthIcons(Context context, String text, ArrayList<Integer> icons) {
        // Each tag is built from a drawable resource id. For example, id 42 turns "Name" into
        // "Name [icon42]".
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < icons.size(); i++) {
            String tag = "[icon" + String.valueOf(icons.get(i)) + "]";
            tags.add(tag);
            text = text + " " + tag;
        }

        // The spans are laid over the full tagged text, so the tag characters stay in the string
        // and only their display is replaced by an icon.
        SpannableString spannableString = new SpannableString(text);

        for (int i = 0; i < icons.size(); i++) {
            Drawable drawable = context.getResources().getDrawable(icons.get(i));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(context, icons.get(i));

            String tag = tags.get(i);
            // Each span covers the first occurrence of its tag. For "Name [icon42]" that is start
            // 5 and end 13, which matches the tag's length of 8.
            spannableString.setSpan(span,
                    text.indexOf(tag), text.indexOf(tag) + tag.length(),
                    1);
        }

        return spannableString;
    }

    /**
     * Row holder; ButterKnife.bind fills the annotated fields through
     * CompanyListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.company_list_item_bg)
        UWImageView mCompanyListItemBg;
        @BindView(R.id.company_list_item_logo)
        UWTextImageView mCompanyListItemLogo;
        @BindView(R.id.company_list_item_name)
        TextView mCompanyListItemName;
        @BindView(R.id.company_list_item_main)
        TextView mCompanyListItemMain;
        @BindView(R.id.company_list_item_set_main)
        TextView mCompanyListItemSetMain;
        @BindView(R.id.company_list_item_apply)
        TextView mCompanyListItemApply;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called when the set-main label is clicked, with the bound position and company of that row.
     */
    public interface OnSetMainListener{
        void onSetMain(int position, CompanyVo companyVo);
    }
}
