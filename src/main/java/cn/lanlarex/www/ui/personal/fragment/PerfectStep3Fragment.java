/*
 * Interest-tag step that supplies the shared tag fragment with tag type 1, request code 1 and the
 * interest limit toast.
 */
package cn.lanlarex.www.ui.personal.fragment;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;

public class PerfectStep3Fragment extends PerfectStepUserTagFragment {

    @Override
    public void showTagLimitToast() {
        LanlaRexApp.showToastMessage(getString(R.string.user_info_interest_text_3));
    }

    @Override
    public int getTagType() {
        return 1;
    }

    @Override
    public int getRequestCode() {
        return 1;
    }
}
