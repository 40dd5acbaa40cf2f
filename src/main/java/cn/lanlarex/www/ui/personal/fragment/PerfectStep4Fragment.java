/*
 * Skill-tag step that supplies the shared tag fragment with tag type 2, request code 2 and the
 * skill limit toast.
 */
package cn.lanlarex.www.ui.personal.fragment;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;

public class PerfectStep4Fragment extends PerfectStepUserTagFragment {

    @Override
    public void showTagLimitToast() {
        LanlaRexApp.showToastMessage(getString(R.string.user_info_skill_text_3));
    }

    @Override
    public int getTagType() {
        return 2;
    }

    @Override
    public int getRequestCode() {
        return 2;
    }
}
