/*
 * Presenter for the interest-tags page: when built, it requests the user's tags and pushes them to
 * the view as the selected set, and finishWithTags returns the view's selected and custom lists to
 * the caller. save only shows a toast.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class TagsPresenter extends BasePresenter {
    private TagsView view;

    public TagsPresenter(BaseActivity activity, TagsView view) {
        super(activity, view);
        this.view = view;

        // Loading starts in the constructor, so the view must be ready for setSelectedTags as soon
        // as the presenter exists.
        loadTags();
    }

    private void loadTags() {
        Type type = new TypeToken<ArrayList<UserTag>>() {
        }.getType();
        activity.request(UserManager.getInstance().getUserTags(String.valueOf(1)), type,
                new ResponseCallback<ArrayList<UserTag>>() {
            @Override
            public void onResponse(ArrayList<UserTag> tags) {
                handleTags(tags);
            }

            public void handleTags(ArrayList<UserTag> tags) {
                view.setSelectedTags(tags);
            }
        });
    }

    @Override
    protected void save(Map<String, String> params) {
        ToastUtil.showToast(activity, "PerfectBaseInfoViewModel -> saveAndNext");
    }

    public void finishWithTags() {
        ArrayList<UserTag> selectTags = view.getSelectedTags();
        ArrayList<UserTag> customTags = view.getCustomTags();

        // Both lists must be non-null. If both are empty, a toast asks for input and the page
        // stays open; with 0 selected and 2 custom tags, for example, the page still finishes.
        if (selectTags.size() == 0 && customTags.size() == 0) {
            ToastUtil.showToast(activity, R.string.perfect_more_interest_input);
            return;
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("CustomTags", customTags);
        intent.putParcelableArrayListExtra("SelectTags", selectTags);
        // Both lists go back as parcelable extras with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
