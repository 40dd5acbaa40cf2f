/*
 * Shows the message list by placing a MessageListFragment in message_list_container_lo.
 */
package cn.lanlarex.www.message;

import android.os.Bundle;

import cn.lanlarex.www.LanlaRexBaseActivity;
import cn.lanlarex.www.R;

/**
 * The user's messages: a screen that holds {@link MessageListFragment}.
 */
public class MessageListActivity extends LanlaRexBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_activity);
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the earlier one, and adding again would stack two lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.message_list_container_lo, new MessageListFragment()).commit();
        }
    }
}
