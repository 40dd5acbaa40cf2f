package cn.lanlarex.www.ui.personal.fragment;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * State shared by the pages of the profile wizard: the signed-in user being completed, the picked
 * avatar file, the constellation position and the picked interest and skill tags. Each change is
 * announced with notifyChange, so views bound to the presenter update.
 */
public class PerfectInfoPresenter extends BaseObservable {

    private final UserVo user;
    private final ArrayList<UserTag> selectedInterestTags = new ArrayList<>();
    private final ArrayList<UserTag> selectedSkillTags = new ArrayList<>();
    private String photoPath;
    /** Grid position of the chosen constellation, -1 while none is chosen. */
    private int constellation = -1;
    private int currentPage;

    /**
     * The user is the stored signed-in one; it is null when nobody is signed in, which the pages
     * check for.
     */
    public PerfectInfoPresenter(BaseActivity activity) {
        user = UserVo.get(activity);
        // The tag pages add to and clear these lists directly.
        if (user != null && user.getSelfInterestTags() == null) {
            user.setSelfInterestTags(new ArrayList<UserTag>());
        }
        if (user != null && user.getSelfSkillTags() == null) {
            user.setSelfSkillTags(new ArrayList<UserTag>());
        }
    }

    public UserVo getUserInfo() {
        return user;
    }

    public UserVo getUser() {
        return user;
    }

    /** Local file of the newly picked avatar; null until one is picked. */
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getHeadImagePath() {
        return photoPath;
    }

    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public int getSelectedPosition() {
        return constellation;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /** Interest tags picked from the offered ones (tag type 1). */
    public ArrayList<UserTag> getSelectedInterestTags() {
        return selectedInterestTags;
    }

    /** Skill tags picked from the offered ones (tag type 2). */
    public ArrayList<UserTag> getSelectedSkillTags() {
        return selectedSkillTags;
    }

    public ArrayList<UserTag> getPrimarySelectedTags() {
        return selectedInterestTags;
    }

    public ArrayList<UserTag> getSecondarySelectedTags() {
        return selectedSkillTags;
    }

    public ArrayList<UserTag> getInterestTags() {
        return selectedInterestTags;
    }

    public ArrayList<UserTag> getSkillTags() {
        return selectedSkillTags;
    }

    /** The interest page is done once at least one interest, offered or own, is chosen. */
    public boolean isStep3Complete() {
        return selectedInterestTags.size() + (user == null ? 0 : user.getSelfInterestTags().size()) > 0;
    }

    /** The skill page is done once at least one skill, offered or own, is chosen. */
    public boolean isStep4Complete() {
        return selectedSkillTags.size() + (user == null ? 0 : user.getSelfSkillTags().size()) > 0;
    }

    public void refresh() {
        notifyChange();
    }

    public void notifyTagsChanged() {
        notifyChange();
    }

    public void notifyPageChanged() {
        notifyChange();
    }
}
