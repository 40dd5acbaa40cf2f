package cn.lanlarex.www.ui.perfect.presenter;

import cn.lanlarex.businessbase.user.beans.UserTag;

import java.util.ArrayList;

/**
 * View for the tags page. finishWithTags reads both lists from it.
 */
public interface TagsView extends BasePresenter.ParamsProvider {
    void setSelectedTags(ArrayList<UserTag> tags);
    ArrayList<UserTag> getSelectedTags();

    ArrayList<UserTag> getCustomTags();
}
