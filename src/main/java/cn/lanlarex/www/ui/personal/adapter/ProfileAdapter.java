/*
 * Extends a feed list adapter with a special header cell for an official profile:
 * createSpecialHolder inflates the header and bindSpecialHolder fills it from the UserVo given to
 * setUser, along with feedCount and defaultBackgroundRes that the caller sets directly. The header
 * shows the avatar (tapping opens a preview), a background image, the name followed by an official
 * badge image, the summary, a feed-count title and a follow toggle that calls the
 * ProfileFollowListener. setUser and setHolderListener should be called before the header binds,
 * since with no user nothing is filled and with no listener follow taps are not wired.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageLoader;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.ui.feed.activity.PreviewActivity;
import cn.lanlarex.www.ui.widget.AutoSplitTextView;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ScreenUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.adapter.FeedListAdapter;

public class ProfileAdapter extends FeedListAdapter {

    /**
     * Shown in the feed title as title(count), e.g. 12 gives "<title>(12)".
     */
    public int feedCount;
    public int defaultBackgroundRes;
    private UserVo user;
    private ProfileFollowListener followListener;

    public void setUser(UserVo user) {
        this.user = user;
    }

    public void setHolderListener(ProfileFollowListener l) {
        followListener = l;
    }

    @Override
    public BaseHolder createSpecialHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_official_header_layout, null);
        return new OfficialViewHolder(layout);
    }

    @Override
    public void bindSpecialHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        // Every special position is treated as the official header.
        bindHeader((OfficialViewHolder) holder);
    }

    private void bindHeader(final OfficialViewHolder holder) {
        // Returning early leaves a recycled holder showing whatever it last displayed.
        if (user == null) {//即使空也该显示吗？
            return;
        }

        // The cast requires the header to be inflated from an Activity context, otherwise it
        // throws ClassCastException.
        final Activity activity = (Activity) holder.itemView.getContext();
        final String c = ImageLoader.getResizedUrl(user.getHeadImageUrl(), ImageLoader.DEFAULT_SIZE, ImageLoader.DEFAULT_SIZE);
        ImageLoader.loadImage(activity, holder.mProflieHeaderView, c, R.drawable.user_info_default, R.drawable.user_info_default, DensityUtils.dipToPx(activity, 93.0F));
        holder.mProflieHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PreviewActivity.class);
                // Both the original URL and the resized one already on screen are passed to the
                // preview; user is read at click time, so a later setUser changes what opens.
                PreviewActivity.startPreview(intent, holder.mProflieHeaderView, user.getHeadImageUrl(), c);
                activity.startActivity(intent);
            }
        });

        if (!TextUtils.isEmpty(user.getBackgroundImgUrl())) {
            // The background is requested at 750 by 360 and the holder's tag keeps the last loaded
            // URL.
            String backImg = ImageLoader.getResizedUrl(user.getBackgroundImgUrl(), 750, 360);
            //加载背景的时候才比对
            if (!TextUtils.equals(backImg, (String) holder.mGroupMainHeaderBackground.getTag())) {
                ImageLoader.loadImage(activity, holder.mGroupMainHeaderBackground, backImg);
                // Storing the URL makes the next rebind with the same user skip reloading the same
                // image.
                holder.mGroupMainHeaderBackground.setTag(backImg);
            }
        } else {
            ImageLoader.loadImage(activity, holder.mGroupMainHeaderBackground, (String) TextUtils.concat("res:///", String.valueOf(defaultBackgroundRes)));
            // Clearing the tag ensures that a later non-empty URL always differs and is loaded.
            holder.mGroupMainHeaderBackground.setTag(null);
        }

        SpannableStringBuilder text = buildNameText(holder, activity);
        holder.mProfileName.setText(text);


        holder.mProfileOfficialSummary.setText(user.getSummary());
        // The summary row is hidden when the summary is null or empty.
        holder.mProfileOfficialSummaryLl.setVisibility(TextUtils.isEmpty(user.getSummary()) ? View.GONE : View.VISIBLE);
        String title = activity.getString(R.string.feed_list_all);
        holder.mFeedListAll.setText(TextUtils.concat(title, "(", String.valueOf(feedCount), ")"));
        // isEmpty() comes from the feed adapter, so the count title is hidden while there are no
        // feeds.
        holder.mFeedListAll.setVisibility(isEmpty() ? View.GONE : View.VISIBLE);

        // Selected state, label and plus image all follow getBeFollowed, so they stay consistent
        // with each other.
        holder.mProfileFollow.setSelected(user.getBeFollowed());
        holder.mProfileFollow.setText(user.getBeFollowed() ? R.string.profile_header_follow_text2 : R.string.profile_header_follow_text3);
        holder.mProfileFollowImage.setVisibility(user.getBeFollowed() ? View.GONE : View.VISIBLE);
        if (followListener != null) {
            // The follow state is read at click time, so taps act on the current user object;
            // without a listener any earlier click listener on the row stays in place.
            holder.mProfileFollowLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (user.getBeFollowed()) {
                        followListener.unfollow();
                    } else {
                        followListener.follow();
                    }
                }


            });
        }
    }

    /**
     * Recomputed on every buildNameText call from the current screen width and text size.
     */
    float nameMaxWidth = 0;

    private SpannableStringBuilder buildNameText(OfficialViewHolder holder, Context context) {
        TextPaint paint = holder.mProfileName.getPaint();
        int textSize = (int) paint.getTextSize();
        int padding = textSize * 2;

        // E.g. text size 40px gives padding 80; with a 1080px screen and 153dp equal to 459px the
        // limit is 2*(1080-459)-80 = 1162px, about two lines of name before the ellipsis.
        nameMaxWidth = 2 * (ScreenUtils.getScreenWidth() - DensityUtils.dipToPx(context, 153.0F)) - padding;
        // A trailing space separates the possibly ellipsized name from the badge.
        String add = (String) TextUtils.concat((String) TextUtils.ellipsize(user.getRealname(), paint, nameMaxWidth, TextUtils.TruncateAt.END), " ");
        int addLength = add.length();

        // placeholder text replaced by the official badge image
        String badgeText = "img";
        int badgeTextLength = badgeText.length();

        SpannableStringBuilder spanString = new SpannableStringBuilder(add + badgeText);
        Drawable drawable = context.getResources().getDrawable(R.drawable.user_official);
        // An ImageSpan draws its drawable within its bounds, so they are set to the intrinsic size
        // before wrapping it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The span covers exactly the placeholder, e.g. add "Name " of length 5 puts the badge
        // over characters 5 to 8.
        spanString.setSpan(imgSpan, addLength, addLength + badgeTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Implemented by the host and called from the follow row, with the choice made from the user's
     * current follow state.
     */
    public interface ProfileFollowListener {
        void follow();

        void unfollow();
    }

    /**
     * Its view fields are filled by ButterKnife in the constructor, so they can be used as soon as
     * the holder exists.
     */
    static class OfficialViewHolder extends BaseHolder {
        @Bind(R.id.group_main_header_background)
        UWImageView mGroupMainHeaderBackground;
        @Bind(R.id.group_main_header_cover)
        ImageView mGroupMainHeaderCover;
        @Bind(R.id.profile_follow_image)
        ImageView mProfileFollowImage;
        @Bind(R.id.proflie_header_view)
        UWImageView mProflieHeaderView;
        @Bind(R.id.profile_name)
        AutoSplitTextView mProfileName;
        @Bind(R.id.profile_ll)
        LinearLayout mProfileLl;
        @Bind(R.id.profile_follow_ll)
        LinearLayout mProfileFollowLl;
        @Bind(R.id.profile_follow)
        TextView mProfileFollow;
        @Bind(R.id.profile_official_summary)
        TextView mProfileOfficialSummary;
        @Bind(R.id.profile_official_summary_ll)
        LinearLayout mProfileOfficialSummaryLl;
        @Bind(R.id.feed_list_all)
        TextView mFeedListAll;

        OfficialViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
