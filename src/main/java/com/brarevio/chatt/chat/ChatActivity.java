/*
 * Hosts a single personal chat fragment and passes it the launch extras. When the screen finishes,
 * it tears down the current one-to-one chat state.
 */
package com.brarevio.chatt.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.chatt.R;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;

public class ChatActivity extends BaseActivity {

    private PersonalChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Bundle extras = getIntent().getExtras();
        chatFragment = new PersonalChatFragment();
        chatFragment.setArguments(extras);
        // The extras set by start (IS_GROUP, INTENT_DATA) become the fragment's arguments.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view,chatFragment).commitAllowingStateLoss();
    }

    public static void start(Context context, String peer) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("IS_GROUP", false);
        intent.putExtra("INTENT_DATA", peer);
        // NEW_TASK lets this start from a non-Activity context, such as the one IMManager keeps
        // from init.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void finish() {

        // This runs before super.finish, so chat state is cleared on every finish that goes
        // through this method.
        C2CChatManager.getInstance().destroyC2CChat();
        super.finish();
    }
}
