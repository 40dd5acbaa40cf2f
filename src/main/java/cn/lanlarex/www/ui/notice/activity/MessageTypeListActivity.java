/*
 * Hosts a MessageTypeListFragment that gets the activity's intent extras as its arguments, with a
 * header title chosen from the type extra.
 */
package cn.lanlarex.www.ui.notice.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.fragment.MessageTypeListFragment;

public class MessageTypeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        setHeadTitle(getTitleForType());
        MessageTypeListFragment tabFragment = new MessageTypeListFragment();
        tabFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, tabFragment)
                .commit();
    }

    /**
     * A missing type extra counts as 1, so it gives the same title as an explicit 1. Values
     * outside 1 to 5 return null, and that null is passed on to setHeadTitle.
     */
    private String getTitleForType() {
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                return getString(R.string.noticecenter_message_at);
            case 2:
                return getString(R.string.noticecenter_message_reply);
            case 3:
                return getString(R.string.noticecenter_message_like);
            case 4:
                return getString(R.string.noticecenter_message_company);
            case 5:
                return getString(R.string.noticecenter_message_group);
        }
        return null;
    }
}
