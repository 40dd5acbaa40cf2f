package cn.lanlarex.www.ui.perfect.viewmodel;

import cn.lanlarex.businessbase.user.beans.UserTag;

import java.util.ArrayList;

public interface InterestView extends PerfectViewModel.ParamsProvider{
    /**
     * InterestViewModel.finishWithTags takes this result as the selected tags and calls size() on it, so
     * it must not return null.
     */
    ArrayList<UserTag> getSelectedTags();
    ArrayList<UserTag> getCustomTags();
    void setSelectTags(ArrayList<UserTag>list);
}
