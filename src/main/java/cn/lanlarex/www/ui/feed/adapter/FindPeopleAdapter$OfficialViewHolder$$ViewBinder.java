/*
 * Fills the five view fields of FindPeopleAdapter.OfficialViewHolder from the row view given as
 * source, and clears them in unbind. Each field is found by a required layout id and cast to the
 * field's declared type. No click handlers are attached, so row clicks depend on whatever the
 * holder sets up itself.
 */
package cn.lanlarex.www.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.AutoSplitTextView;

public class FindPeopleAdapter$OfficialViewHolder$$ViewBinder<T extends FindPeopleAdapter.OfficialViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field mHeaderView reads id headerView, so renaming either side alone breaks the
        // lookup; a missing id makes bind fail with this description.
        target.mHeaderView = finder.castView((View) finder.findRequiredView(source, R.id.headerView, "field 'mHeaderView'"), R.id.headerView, "field 'mHeaderView'");
        target.mFindPeopleName = finder.castView((View) finder.findRequiredView(source, R.id.find_people_name, "field 'mFindPeopleName'"), R.id.find_people_name, "field 'mFindPeopleName'");
        target.mFindPeopleOfficialImage = finder.castView((View) finder.findRequiredView(source, R.id.find_people_official_image, "field 'mFindPeopleOfficialImage'"), R.id.find_people_official_image, "field 'mFindPeopleOfficialImage'");
        target.mFindPeopleNameLayout = finder.castView((View) finder.findRequiredView(source, R.id.find_people_name_layout, "field 'mFindPeopleNameLayout'"), R.id.find_people_name_layout, "field 'mFindPeopleNameLayout'");
        target.mFindPeopleSummary = finder.castView((View) finder.findRequiredView(source, R.id.find_people_summary, "field 'mFindPeopleSummary'"), R.id.find_people_summary, "field 'mFindPeopleSummary'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same five fields bind set, dropping the holder's references to the row's
        // views.
        target.mHeaderView = null;
        target.mFindPeopleName = null;
        target.mFindPeopleOfficialImage = null;
        target.mFindPeopleNameLayout = null;
        target.mFindPeopleSummary = null;
    }
}
