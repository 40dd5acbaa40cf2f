/*
 * Reuses UserInfoUserTagActivity's tag screen for interest tags. It inflates its own stub before
 * the shared setup, reports tag type 1, and keys each selected id as interestTags[i].id, e.g.
 * interestTags[0].id for the first.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;

public class UserInfoInterestActivity extends UserInfoUserTagActivity implements View.OnClickListener {

    @BindView(R.id.user_info_interest_layout)
    ViewStub mUserInfoInterestLayout;

    @Override
    public void initContent() {
        // Inflating the stub before super.initContent means its views exist when the shared setup
        // runs.
        mUserInfoInterestLayout.inflate();
        super.initContent();
    }

    @Override
    public void showMaxTagsToast() {
        LanlaRexApp.showToastMessage(getString(R.string.user_info_skill_text_3));
    }

    @Override
    public String skillTagIdKey(int index) {
        return "interestTags[" + index + "].id";
    }

    @Override
    public int getTagType() {
        return 1;
    }
}
