/*
 * Backs the interest-tag picker. Construction requests the tag list with parameter "1" and passes
 * the result to the view through setSelectTags. save only shows a toast. finishWithTags is the
 * exit: it returns the selected and custom tags to the caller as parcelable list extras with
 * RESULT_OK.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class InterestViewModel extends PerfectViewModel {
    private InterestView view;

    public InterestViewModel(BaseActivity activity, InterestView view) {
        super(activity,view);
        this.view = view;
        // The request starts inside the constructor, so the view must be able to accept
        // setSelectTags by the time the response arrives.
        loadTags();
    }

    private void loadTags() {
        activity.requestData(UserManager.getInstance().getUserTags(String.valueOf(1)), new TypeToken<ArrayList<UserTag>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                onTagsLoaded((ArrayList<UserTag>) response);
            }

            public void onTagsLoaded(ArrayList<UserTag> list) {
                view.setSelectTags(list);
            }
        });

    }

    @Override
    protected void save(Map<String, String> params) {
        ToastUtil.show(activity, "PerfectBaseInfoViewModel -> saveAndNext");
    }

    /**
     * Needs at least one selected or custom tag; if both are empty it shows a hint and stays open.
     * Both lists must be non-null. Example: 0 selected and 2 custom tags passes, and both lists
     * are returned.
     */
    public void finishWithTags() {
       ArrayList<UserTag> list=view.getSelectedTags();
       ArrayList<UserTag> customTags=view.getCustomTags();
       if (list.size()==0&&customTags.size()==0){
           ToastUtil.show(activity, R.string.perfect_more_interest_input);
           return;
       }
        Intent intent=new Intent();
        intent.putParcelableArrayListExtra("CustomTags",customTags);
        intent.putParcelableArrayListExtra("SelectTags",list);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

}
