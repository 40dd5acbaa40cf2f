/*
 * Feeds a RecyclerView with UserVo rows plus a load-more footer, choosing a layout per row from
 * the user's own type. getItemViewType asks the base class first and only when it answers 0 and
 * the position lies inside users does it use UserVo.getType(). Type -101 gets the footer, 3 the
 * official row and every other value the regular row. onBindViewHolder recomputes the type to
 * decide which holder cast and fill to apply. Both row holders receive their position and the base
 * class's itemListener on each bind.
 */
package cn.lanlarex.www.ui.feed.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHeaderFootRecyclerAdapter;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.FootViewHolder;
import cn.lanlarex.www.ui.utils.EmojiTextView;
import cn.lanlarex.www.ui.widget.AutoSplitTextView;
import com.brarevio.community.find.widget.HuntLayoutView;
import cn.lanlarex.www.utils.FloorFormatter;

import java.util.ArrayList;

public class FindPeopleAdapter extends BaseHeaderFootRecyclerAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so users must not be passed
     * as null and the caller's later edits change what getDataCount reports.
     */
    public ArrayList<UserVo> users = new ArrayList<>();

    public FindPeopleAdapter(Context context, ArrayList<UserVo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getDataCount() {
        // Counts user rows only; getItemViewType and onBindViewHolder index the same list directly
        // by position.
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With ten users, position 4 whose base type is 0 returns users.get(4).getType(), say 3
        // for an official row; position 10 fails the size check and keeps the base class's type.
        if (super.getItemViewType(position) == 0 && users.size() > position) {
            return users.get(position).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case -101://加载更多
                View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
                // The footer is inflated without a parent, so its width and height are set here as
                // full width and wrapped height.
                footView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                return new FootViewHolder(footView);
            case 3:
                // Inflated without a parent, so any layout params on the XML root are not applied.
                View officialView = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_people_official_item,null);
                return new OfficialViewHolder(officialView);
            // Catches every type other than -101 and 3, including 0 and any other user type.
            default:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_people_item,null);
                return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder casts below rely on this matching the type used when the holder was created
        // for this position.
        int  itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case -101://加载更多
                bindFootView(context, holder);
                break;
            case 3:
                // position indexes users directly, so user rows are taken to start at position 0.
                UserVo userVo = users.get(position);
                OfficialViewHolder officialViewHolder = (OfficialViewHolder) holder;
                officialViewHolder.mFindPeopleName.setText(userVo.getRealname());
                officialViewHolder.mFindPeopleSummary.setText(userVo.getSummary());
                officialViewHolder.mHeaderView.setSizeDp(55.0F).setUser(userVo);
                if (officialViewHolder.mFindPeopleOfficialImage != null) {
                    // The badge follows the user's own type rather than the row type.
                    officialViewHolder.mFindPeopleOfficialImage.setVisibility(userVo.getType() == 3 ? View.VISIBLE:View.GONE);
                }

                // Stored on every bind because holders are recycled, so itemListener receives the
                // row's current position.
                officialViewHolder.setPosition(position);
                officialViewHolder.setListener(itemListener);
                break;
            default:
                UserVo user = users.get(position);
                ViewHolder viewHolder = (ViewHolder) holder;
                SpannableString span = new SpannableString(FloorFormatter.getDisplayName(user));
                viewHolder.huntName.setText(span);
                // Only the first duty is shown. A null or empty list hides the line, and hiding is
                // needed because a recycled holder would otherwise keep the previous user's text.
                if (user.getCorpDuties() != null) {
                    if (user.getCorpDuties().size() > 0) {
                        viewHolder.huntPostContent.setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString(user.getCorpDuties().get(0));
                        viewHolder.huntPostContent.setText(spannableString);
                    } else {
                        viewHolder.huntPostContent.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.huntPostContent.setVisibility(View.GONE);
                }

                // Same rule as duties: the first workstage name is shown, and a null or empty list
                // hides the address.
                if (user.getWorkstageNames() != null) {
                    if (user.getWorkstageNames().size() > 0) {
                        viewHolder.huntAddress.setVisibility(View.VISIBLE);
                        viewHolder.huntAddress.setText(user.getWorkstageNames().get(0));
                    } else {
                        viewHolder.huntAddress.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.huntAddress.setVisibility(View.GONE);
                }

                // Only 1 and 2 set an icon. Other values clear the image.
                if (user.getSex() == 2) {
                    viewHolder.huntSex.setImageResource(R.drawable.hunt_filter_windows_sex_woman);
                } else if (user.getSex() == 1) {
                    viewHolder.huntSex.setImageResource(R.drawable.hunt_filter_windows_sex_man);
                } else {
                    viewHolder.huntSex.setImageDrawable(null);
                }
                // The constellation is 1-based into uw_constellation_id: a value of 1 reads ids[0]
                // and looks up the drawable "hunt_star_" + ids[0]. A value of 0 or less clears the
                // image, and a value above the array length throws.
                int index = user.getConstellation();
                // The array is read on every bind, and its entries form the drawable names used
                // below.
                String[] ids = context.getResources().getStringArray(R.array.uw_constellation_id);
                if (index > 0) {
                    // getIdentifier returns 0 when no drawable with that name exists in the app's
                    // package.
                    int resId = context.getResources().getIdentifier("hunt_star_" + ids[index - 1], "drawable", context.getPackageName());
                    viewHolder.huntStay.setImageResource(resId);

                } else {
                    viewHolder.huntStay.setImageDrawable(null);
                }
                // Both row kinds size the head view at 55dp.
                viewHolder.frameLayout.setSizeDp(55.0F).setUser(user);
                // Old labels are removed first; without this a recycled row would show the
                // previous user's labels plus the new ones.
                viewHolder.huntLabel.removeAllViews();
                addSkillLabels(user, viewHolder);
                // Only enter type 3 shows the icon, and the VIP badge follows isMember.
                viewHolder.ivEnterType.setVisibility(user.getEnterType() == 3 ? View.VISIBLE : View.GONE);
                viewHolder.huntVip.setVisibility(user.isMember() ? View.VISIBLE : View.GONE);

                viewHolder.setPosition(position);
                viewHolder.setListener(itemListener);
                break;
        }
    }


    /**
     * Merges preset skill tags, then self tags, into one row of labels. Labels are added and shown
     * whenever the merged list is non-empty; otherwise the row is hidden.
     */
    private void addSkillLabels(UserVo user, ViewHolder viewHolder) {
        // Order is preset tags then self tags, and a tag present in both lists is added twice; two
        // preset and one self tag give three labels.
        ArrayList<UserTag> userTags = new ArrayList<>();
        if (user.getSkillTags() != null) {
            userTags.addAll(user.getSkillTags());
        }
        if (user.getSelfSkillTags() != null) {
            userTags.addAll(user.getSelfSkillTags());
        }
        if (userTags.size() > 0) {
            for (UserTag userTag : userTags) {
                View labView = createSkillView(userTag.getTagName());
                viewHolder.huntLabel.addView(labView);
            }
            viewHolder.huntLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.huntLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Each label is inflated without a parent, and the tag name is written into its
     * hunt_people_skill text view.
     */
    private View createSkillView(String skill) {
        View view = LayoutInflater.from(context).inflate(R.layout.hunt_fifter_laber_people_skill, null);
        TextView skillName = (TextView) view.findViewById(R.id.hunt_people_skill);
        skillName.setText(skill);
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Ids identify positions, not users, so the same user gets a different id after it moves.
        return position;
    }


    static class
    ViewHolder extends BaseHolder {
        @Bind(R.id.frameLayout)
        UserHeadView frameLayout;
        @Bind(R.id.hunt_name)
        EmojiTextView huntName;
        @Bind(R.id.iv_enterType)
        ImageView ivEnterType;
        @Bind(R.id.hunt_vip)
        ImageView huntVip;
        @Bind(R.id.hunt_sex)
        ImageView huntSex;
        @Bind(R.id.hunt_stay)
        ImageView huntStay;
        @Bind(R.id.hunt_head_content)
        LinearLayout huntHeadContent;
        @Bind(R.id.hunt_post_content)
        EmojiTextView huntPostContent;
        @Bind(R.id.hunt_address)
        EmojiTextView huntAddress;
        @Bind(R.id.hunt_label)
        HuntLayoutView huntLabel;

        ViewHolder(View view) {
            super(view);
            // Binding runs after super(view) so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 3 rows inflated from find_people_official_item; its fields are filled the
     * same way in the constructor.
     */
    static
    class OfficialViewHolder extends BaseHolder {

        @Bind(R.id.headerView)
        UserHeadView mHeaderView;
        @Bind(R.id.find_people_name)
        AutoSplitTextView mFindPeopleName;
        @Bind(R.id.find_people_official_image)
        ImageView mFindPeopleOfficialImage;
        @Bind(R.id.find_people_name_layout)
        LinearLayout mFindPeopleNameLayout;
        @Bind(R.id.find_people_summary)
        TextView mFindPeopleSummary;

        OfficialViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
