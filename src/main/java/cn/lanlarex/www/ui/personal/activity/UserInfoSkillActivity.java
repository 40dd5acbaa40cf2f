/*
 * Reuses UserInfoUserTagActivity's tag screen for skill tags. The skill stub is inflated before
 * the shared setup runs, the reported tag type is 2, and each selected id is keyed as
 * skillTags[i].id, e.g. skillTags[2].id for the third.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;

public class UserInfoSkillActivity extends UserInfoUserTagActivity implements View.OnClickListener {

    @BindView(R.id.user_info_skill_layout)
    ViewStub mUserInfoSkillLayout;

    @Override
    public void initContent() {
        mUserInfoSkillLayout.inflate();
        super.initContent();
    }

    @Override
    public void showMaxTagsToast() {
        LanlaRexApp.showToastMessage(getString(R.string.user_info_skill_text_3));
    }

    @Override
    public String skillTagIdKey(int index) {
        return "skillTags[" + index + "].id";
    }

    @Override
    public int getTagType() {
        return 2;
    }
}
