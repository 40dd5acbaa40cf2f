/*
 * Drives the find-people filter drawer by building work-stage, skill, interest and constellation
 * tag sections, plus two sex check boxes, inside a bound root view. Every pick is mirrored into
 * the shared FilterVo, with -1 meaning nothing chosen. The sections are built only once both
 * bindView and setFilterVo have been called, in either order, and each later call to either one
 * rebuilds them. Tag listeners and selectSex write picks into FilterVo, and refreshSelections
 * pushes them back into the views. The confirm button closes the drawer and fires the
 * OnFilterConfirmListener, which reads the chosen values from FilterVo.
 */
package com.brarevio.community.find.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brarevio.community.R;
import com.brarevio.community.find.beans.FilterItemVo;
import com.brarevio.community.find.beans.FilterVo;

import java.util.ArrayList;

/**
 * Filter panel controller used by FindPeople page.
 *
 * It manages filter selections and related UI bindings.
 */
public class FindPeopleFilterPanel implements View.OnClickListener {

    /**
     * Container that refreshFilterViews empties and refills with the four tag sections;
     * radioGroupLayout holds the two sex boxes that setSexChecked looks up.
     */
    private LinearLayout labelContentLayout;
    private LinearLayout radioGroupLayout;

    private DrawerLayout drawerLayout;

    /**
     * Section views are rebuilt on each refreshFilterViews and stay null until the first build,
     * which refreshSelections checks before touching them.
     */
    private FindPeopleLayout workstagesLayout;
    private FindPeopleLayout skillTagsLayout;
    private FindPeopleLayout interestLayout;
    private FindPeopleLayout constellationLayout;

    /**
     * Holds both the option lists and the current picks; -1 in a select field means nothing is
     * chosen for that field.
     */
    private FilterVo filterVo;
    /**
     * Created lazily on first call and shared by all callers until release(), so selections and
     * bound views last while the find-people screen does.
     */
    private static FindPeopleFilterPanel sInstance;

    /**
     * View id of the sex box currently chosen, or -1 for none; selectSex and refreshSelections
     * keep it in step with filterVo's sex value.
     */
    private int selectedSexId;


    private FindPeopleFilterPanel(){}

    /**
     * Return filter panel singleton
     */
    public static FindPeopleFilterPanel getInstance() {
        if (sInstance == null) {
            sInstance = new FindPeopleFilterPanel();
        }
        return sInstance;
    }

    /**
     * Drops the shared panel when its screen is destroyed, so its views, drawer and listener are
     * not kept.
     */
    public static void release() {
        sInstance = null;
    }

    /**
     * Provide drawer layout instance to filter panel
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        // Locked closed so the user cannot swipe the drawer open; code can still open and close
        // it.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private View rootView;

    /**
     * Bind root view of filter panel
     */
    public void bindView(View view) {
        rootView = view;
        labelContentLayout = (LinearLayout) view.findViewById(R.id.hunt_fifter_laber_content);
        radioGroupLayout = (LinearLayout) view.findViewById(R.id.find_people_radio_group);
        // Does nothing yet if setFilterVo has not been called; otherwise builds the sections now
        // that the views exist.
        refreshFilterViews();
    }

    /**
     * Apply filter data to panel
     */
    public void setFilterVo(FilterVo filterVo) {
        FilterVo oldFilterVo = this.filterVo;
        this.filterVo = filterVo;
        // When new data replaces old data, the five picks are copied across, so reloading the
        // option lists keeps what the user chose; on the first call the given object's own picks
        // are kept.
        if (oldFilterVo != null && filterVo != null) {
            filterVo.setSelectSex(oldFilterVo.getSelectSex());
            filterVo.setSelectWorkstages(oldFilterVo.getSelectWorkstages());
            filterVo.setSelectSkillTags(oldFilterVo.getSelectSkillTags());
            filterVo.setSelectConstellation(oldFilterVo.getSelectConstellation());
            filterVo.setSelectInterest(oldFilterVo.getSelectInterest());
        }
        refreshFilterViews();
    }


    /**
     * Builds the panel from scratch: clears the container, adds the four sections in order, each
     * with an adapter whose tag listener writes the picked tag id into filterVo, then wires the
     * buttons and restores the stored picks.
     */
    private void refreshFilterViews() {
        // Both the data and the views are needed, so whichever of bindView or setFilterVo arrives
        // second performs the build.
        if (filterVo == null) return;
        if (rootView == null) return;

        Context mContext = rootView.getContext();
        // Removing the old sections first keeps repeated calls from stacking duplicate sections.
        labelContentLayout.removeAllViews();
        // Constellation options come from a string resource rather than the supplied data and
        // replace whatever list filterVo held.
        ArrayList<FilterItemVo> constellation = buildConstellationItems();
        filterVo.setConstellation(constellation);

        FindPeopleLayout.FilterTagAdapter workstagesAdapter = new FindPeopleLayout.FilterTagAdapter(mContext);
        workstagesAdapter.setData(filterVo.getWorkstages());
        workstagesAdapter.setOnTagSelectListener(new FindPeopleLayout.FilterTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelect(int position, int tagId) {
                filterVo.setSelectWorkstages(tagId);
            }
        });
        workstagesLayout = new FindPeopleLayout(mContext);
        workstagesLayout.setTitle(mContext.getString(R.string.find_people_filter_field));
        workstagesLayout.setAdapter(workstagesAdapter);
        // Asks the section's flow layout how tall its tags need to be at the container's current
        // width and caps the section at that height.
        int height = workstagesLayout.getUWFlowLayout().onMeasures(labelContentLayout.getWidth());
        workstagesLayout.setMaxHeight(height);
        workstagesLayout.refresh();
        labelContentLayout.addView(workstagesLayout);

        FindPeopleLayout.FilterTagAdapter skillTagsAdapter = new FindPeopleLayout.FilterTagAdapter(mContext);
        skillTagsAdapter.setData(filterVo.getSkillTags());
        skillTagsAdapter.setOnTagSelectListener(new FindPeopleLayout.FilterTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelect(int position, int tagId) {
                filterVo.setSelectSkillTags(tagId);
            }
        });
        skillTagsLayout = new FindPeopleLayout(mContext);
        skillTagsLayout.setTitle(mContext.getString(R.string.find_people_filter_skill));
        skillTagsLayout.setAdapter(skillTagsAdapter);
        int skillheight = skillTagsLayout.getUWFlowLayout().onMeasures(labelContentLayout.getWidth());
        skillTagsLayout.setMaxHeight(skillheight);
        skillTagsLayout.refresh();
        labelContentLayout.addView(skillTagsLayout);

        FindPeopleLayout.FilterTagAdapter interestAdapter = new FindPeopleLayout.FilterTagAdapter(mContext);
        interestAdapter.setData(filterVo.getInterestTags());
        interestAdapter.setOnTagSelectListener(new FindPeopleLayout.FilterTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelect(int position, int tagId) {
                filterVo.setSelectInterest(tagId);
            }
        });
        interestLayout = new FindPeopleLayout(mContext);
        interestLayout.setTitle(mContext.getString(R.string.find_people_filter_interest));
        interestLayout.setAdapter(interestAdapter);

        int interestheight = interestLayout.getUWFlowLayout().onMeasures(labelContentLayout.getWidth());
        interestLayout.setMaxHeight(interestheight);
        interestLayout.refresh();
        labelContentLayout.addView(interestLayout);

        FindPeopleLayout.FilterTagAdapter constellationAdapter = new FindPeopleLayout.FilterTagAdapter(mContext);
        constellationAdapter.setData(filterVo.getConstellation());
        constellationAdapter.setOnTagSelectListener(new FindPeopleLayout.FilterTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelect(int position, int tagId) {
                filterVo.setSelectConstellation(tagId);
            }
        });

        constellationLayout = new FindPeopleLayout(mContext);
        constellationLayout.setTitle(mContext.getString(R.string.find_people_filter_constellation));
        constellationLayout.setAdapter(constellationAdapter);
        int constheight = constellationLayout.getUWFlowLayout().onMeasures(labelContentLayout.getWidth());
        constellationLayout.setMaxHeight(constheight);
        constellationLayout.refresh();
        labelContentLayout.addView(constellationLayout);


        // onClick handles these four ids; each is looked up under rootView.
        int[] ids = new int[]{
                R.id.hunt_reset_look,
                R.id.hunt_sure_look,
                R.id.find_people_radio_man,
                R.id.find_people_radio_woman,
        };

        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(this);
        }

        // Runs last, after the adapters exist, so stored picks show as selected in the new
        // sections.
        refreshSelections();

    }

    /**
     * Close filter drawer
     */
    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Hand the root view to the drawer and re-sync the selections from the filter data
     */
    public void cancelFilter() {
        // Closes only the drawer that holds rootView, then redraws every section and the sex
        // choice from what filterVo stores.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(rootView);
        }
        refreshSelections();
    }

    /**
     * Copies each stored pick into its section's adapter and redraws it, skipping sections not
     * built yet. For sex, a stored -1 clears the choice through selectSex, 1 maps to the man box
     * and any other value to the woman box; for example, 2 gives find_people_radio_woman.
     */
    private void refreshSelections() {
        if (constellationLayout != null) {
            constellationLayout.getAapter().setSelectId(filterVo.getSelectConstellation());
            constellationLayout.getAapter().notifyDataSetChanged();
        }

        if (skillTagsLayout != null) {
            skillTagsLayout.getAapter().setSelectId(filterVo.getSelectSkillTags());
            skillTagsLayout.getAapter().notifyDataSetChanged();
        }

        if (interestLayout != null) {
            interestLayout.getAapter().setSelectId(filterVo.getSelectInterest());
            interestLayout.getAapter().notifyDataSetChanged();
        }

        if (workstagesLayout != null) {
            workstagesLayout.getAapter().setSelectId(filterVo.getSelectWorkstages());
            workstagesLayout.getAapter().notifyDataSetChanged();
        }

        if (filterVo != null) {
            if (filterVo.getSelectSex() == -1) {
                selectSex(-1);
            } else {
                selectedSexId = filterVo.getSelectSex() == 1 ?
                        R.id.find_people_radio_man :
                        R.id.find_people_radio_woman;
            }

        }
    }

    /**
     * Clears every pick in both the adapters and filterVo, then clears sex. It is reached only
     * from the reset button, whose listener is set after all four sections exist. Unlike confirm,
     * it neither closes the drawer nor calls the listener.
     */
    private void resetFilter() {

        constellationLayout.getAapter().setSelectId(-1);
        filterVo.setSelectConstellation(-1);
        constellationLayout.getAapter().notifyDataSetChanged();

        skillTagsLayout.getAapter().setSelectId(-1);
        filterVo.setSelectSkillTags(-1);
        skillTagsLayout.getAapter().notifyDataSetChanged();

        interestLayout.getAapter().setSelectId(-1);
        filterVo.setSelectInterest(-1);
        interestLayout.getAapter().notifyDataSetChanged();

        workstagesLayout.getAapter().setSelectId(-1);
        filterVo.setSelectWorkstages(-1);
        workstagesLayout.getAapter().notifyDataSetChanged();

        filterVo.setSelectSex(-1);
        selectSex(-1);
    }

    /**
     * Ids follow array order from zero, so the third name gets id 2, and that index is what
     * setSelectConstellation stores.
     */
    private ArrayList<FilterItemVo> buildConstellationItems() {
        String[] uw_constellations = rootView.getContext().getResources().getStringArray(R.array.uw_constellation_string);
        ArrayList<FilterItemVo> list = new ArrayList<>();
        for (int i = 0; i < uw_constellations.length; i++) {
            FilterItemVo filterItemVo = new FilterItemVo();
            filterItemVo.setId(i);
            filterItemVo.setFilterName(uw_constellations[i]);
            list.add(filterItemVo);
        }
        return list;
    }

    private OnFilterConfirmListener confirmListener;

    /**
     * Set callback to filter confirm action
     */
    public void setConfirmListener(OnFilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Callback interface for filter confirm action.
     */
    public interface OnFilterConfirmListener {
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm closes the drawer before calling back; the listener is optional.
        if (id == R.id.hunt_reset_look) {
            resetFilter();
        } else if (id == R.id.hunt_sure_look) {
            closeDrawer();
            if (confirmListener != null) confirmListener.onConfirm();
        } else if (id == R.id.find_people_radio_woman) {
            selectSex(v.getId());
        } else if (id == R.id.find_people_radio_man) {
            selectSex(v.getId());
        }
    }


    /**
     * Select sex filter option
     */
    public void selectSex(int id) {
        // Works as a toggle across two boxes. Choosing a new box unchecks the previous one and
        // checks the new one, while passing the box already chosen, or -1, leaves nothing chosen.
        // Example: with the man box chosen, selectSex(woman id) unchecks man, checks woman and
        // stores 2; calling it again with the woman id sets both selectedSexId and the stored
        // value to -1.
        if (id != selectedSexId) {
            if (selectedSexId != -1) {
                setSexChecked(selectedSexId, false);
            }
        } else {
            id = -1;
        }

        if (id != -1) {
            setSexChecked(id, true);
        }

        selectedSexId = id;

        if (id != -1) {
            // Stored as 2 for the woman box and 1 for the man box; filterVo is set back to -1 when
            // no box is left checked.
            filterVo.setSelectSex(id == R.id.find_people_radio_woman ? 2 : 1);
        } else if (filterVo != null) {
            filterVo.setSelectSex(-1);
        }
    }

    private void setSexChecked(int id, boolean checked) {
        // Sets both the checked and the selected state, so drawables keyed to either state match;
        // an id not found under radioGroupLayout is ignored.
        CheckBox v = (CheckBox) radioGroupLayout.findViewById(id);
        if (v != null) {
            v.setChecked(checked);
            v.setSelected(checked);
        }
    }

}
