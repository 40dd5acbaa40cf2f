/*
 * Binds notices into one row layout that holds two alternative sections, and only one section is
 * visible per row. Push info type 1 gets an evaluation card with an evaluate button or a thanks
 * text. Every other type gets a normal card with an optional image, title and detail hint, whose
 * content margins depend on which of these are present. setHighlight marks one row to be switched
 * to evaluated on its next bind, which updates the item in place. imageRadius is computed on the
 * first normal bind and then reused.
 */
package cn.lanlarex.www.ui.notice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.notice.model.NoticeVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class NoticeListAdapter extends BaseListFragment.BaseListAdapter<NoticeVo> {

    /**
     * Corner radius for notice images in pixels; 0 means it has not been computed yet.
     */
    private int imageRadius;
    /**
     * Row that setHighlight targets; it starts at 0.
     */
    private int highlightPosition = 0;
    /**
     * Set by setHighlight and cleared by the first type-1 bind of highlightPosition, so the item
     * is marked only once.
     */
    private boolean evaluatePending = false;

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row keeps its own layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list, parent, false);
        return new NoticeViewHolder(itemView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        NoticeVo noticeVo = getItemAt(position);
        Context context = viewHolder.itemView.getContext();

        // Both sections are set on every bind because a recycled holder may still show the other
        // section.
        viewHolder.normalLayout.setVisibility(noticeVo.getPushInfoType() == 1 ? View.GONE : View.VISIBLE);
        viewHolder.appraiseLayout.setVisibility(noticeVo.getPushInfoType() == 1 ? View.VISIBLE : View.GONE);
        if (noticeVo.getPushInfoType() == 1) {//评价
            // Writes isEvaluate 1 into the item itself and clears the flag, so later binds read
            // the stored value. If the row at highlightPosition is not type 1, the flag stays set.
            if (position == highlightPosition && evaluatePending){
                noticeVo.setIsEvaluate(1);
                evaluatePending = false;
            }
            viewHolder.appraiseTime.setText(TimeFormatter.getString(noticeVo.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
            viewHolder.appraiseTitle.setText(noticeVo.getTitle());
            viewHolder.appraiseContent.setText(noticeVo.getContent());

            // isEvaluate 0 shows the button and 1 shows the thanks text; any other value hides
            // both.
            viewHolder.appraiseButton.setVisibility(noticeVo.getIsEvaluate() == 0 ? View.VISIBLE : View.GONE);
            viewHolder.thanksView.setVisibility(noticeVo.getIsEvaluate() == 1 ? View.VISIBLE : View.GONE);

        } else {
            if (imageRadius == 0) {
                // 3dp is converted once, using the context of the first normal row bound.
                imageRadius = DensityUtil.dip2px(context, 3);
            }
            viewHolder.timeView.setText(TimeFormatter.getString(noticeVo.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
            //图片部分
            boolean hasImg = !TextUtils.isEmpty(noticeVo.getImg());
            viewHolder.contentView.setText(noticeVo.getContent());
            viewHolder.imageView.setVisibility(hasImg ? View.VISIBLE : View.GONE);
            viewHolder.coverView.setVisibility(hasImg ? View.VISIBLE : View.GONE);
            if (hasImg) {
                // The image URL is resized to 335 by 135 dp in pixels, and only the first two of
                // the four radius arguments are non-zero.
                UWImageProcessor.loadImage(viewHolder.imageView,
                        UWImageProcessor.uwReSize(noticeVo.getImg(), DensityUtil.dip2px(context, 335), DensityUtil.dip2px(context, 135)),
                        R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg,
                        imageRadius, imageRadius, 0, 0);
            }

            //标题部分
            boolean hasTitle = !TextUtils.isEmpty(noticeVo.getTitle());
            viewHolder.titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            // The detail hint depends only on linkUrl, not on whether there is a title.
            viewHolder.detailView.setVisibility(!TextUtils.isEmpty(noticeVo.getLinkUrl()) ? View.VISIBLE : View.GONE);
            if (hasTitle) {
                viewHolder.titleView.setText(noticeVo.getTitle());
                // The title text is white when the row has an image and dark otherwise.
                viewHolder.titleView.setTextColor(context.getResources().getColor(hasImg ? R.color.base_content_white : R.color.uw_text_color_dark));
            }
            //内容margin适配
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) viewHolder.contentView.getLayoutParams();
            // New params are created when the view has none; the cast assumes the content view's
            // params are LinearLayout params.
            if (contentLayoutParams == null) {
                contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // 12dp with both image and title, 2dp with a title only, and 16dp with no title,
            // whether or not there is an image.
            contentLayoutParams.topMargin = hasImg && hasTitle ? DensityUtil.dip2px(context, 12) : (hasTitle ? DensityUtil.dip2px(context, 2) : DensityUtil.dip2px(context, 16));
            contentLayoutParams.leftMargin = DensityUtil.dip2px(context, 16);
            contentLayoutParams.rightMargin = DensityUtil.dip2px(context, 16);
            // Set on every bind so a recycled row never keeps another item's margins.
            viewHolder.contentView.setLayoutParams(contentLayoutParams);
        }
    }

    public void setHighlight(int position, boolean evaluatePending) {
        this.highlightPosition = position;
        this.evaluatePending = evaluatePending;
        // A full rebind makes the highlighted row bind again and apply the pending change.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of both sections, looked up once per inflated row.
     */
    class NoticeViewHolder extends ItemClickViewHolder {

        LinearLayout normalLayout;
        TextView timeView;
        UWImageView imageView;
        ImageView coverView;
        TextView titleView;
        FrameLayout titleLayout;
        TextView contentView;
        TextView detailView;

        LinearLayout appraiseLayout;
        TextView appraiseTime;
        TextView appraiseTitle;
        TextView appraiseContent;
        TextView appraiseButton;
        TextView thanksView;

        NoticeViewHolder(View view) {
            super(view);
            normalLayout = view.findViewById(R.id.ll_normal);
            timeView = view.findViewById(R.id.tv_time);
            imageView = view.findViewById(R.id.iv_image);
            coverView = view.findViewById(R.id.iv_cover);
            titleView = view.findViewById(R.id.tv_title);
            titleLayout = view.findViewById(R.id.layout_title);
            contentView = view.findViewById(R.id.tv_content);
            detailView = view.findViewById(R.id.tv_detail);

            appraiseLayout = view.findViewById(R.id.ll_appraise);
            appraiseTime = view.findViewById(R.id.tv_time_2);
            appraiseTitle = view.findViewById(R.id.tv_title_2);
            appraiseContent = view.findViewById(R.id.tv_content_2);
            appraiseButton = view.findViewById(R.id.tv_appraise);
            thanksView = view.findViewById(R.id.tv_thanks);
        }
    }
}
