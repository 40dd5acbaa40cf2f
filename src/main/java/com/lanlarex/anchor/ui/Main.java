/*
 * Builds the two-tab home once the anchor is known. With no current user and a token extra, it
 * signs in through LiveManager, stores the returned AnchorInfo in AnchorConfig.currentUser, and
 * only then sets up the tabs; otherwise it sets them up at once. Each tab click swaps the fragment
 * container and the icons. currentFragment tracks the shown tab so results from the video screen
 * reach it.
 */
package com.lanlarex.anchor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanlarex.anchor.AnchorConfig;
import com.lanlarex.anchor.Resources2;
import com.lanlarex.anchor.data.AnchorInfo;
import com.lanlarex.anchor.pub.AnchorActivity;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.manager.api.LiveManager;

import java.util.Map;

/**
 * Live streaming home: the play list and "my videos" tabs. Opened after the anchor Login, or from the
 * personal page with a "token" extra, which logs the anchor in first.
 */
public class Main extends AnchorActivity {

    FragPlayList playListFragment;
    FragMySelf mySelfFragment;
    Fragment currentFragment;

    /** Shared by both lists: opens the streaming screen for the tapped video; its result comes back as 998. */
    public VideoListController.Listener listener = new VideoListController.Listener() {
        @Override
        public void onVideoClick(VideoListController controller, Map<String, Object> item) {
            Intent intent = new Intent(Main.this, ActLinStreaming.class);
            Object pushUrl = item.get("pushUrl");
            // A row without pushUrl still opens the screen, with a null push_url extra.
            intent.putExtra("push_url", pushUrl == null ? null : pushUrl.toString());
            startActivityForResult(intent, 998);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout2.main);
        setTitle("直播");
        String token = getIntent().getStringExtra("token");
        // A signed-in user wins over the token; with neither, the tabs are built with no user, so
        // the own-videos list is requested without an account.
        if (AnchorConfig.currentUser == null && token != null) {
            LiveManager.getInstance().loginWithToken(token, new ResponseCallback<AnchorInfo>() {
                @Override
                public void onResponse(AnchorInfo response) {
                    AnchorConfig.currentUser = response;
                    // Runs only when the sign-in answers; until then no tab listeners are set and
                    // currentFragment stays null.
                    setupTabs();
                }
            });
        } else {
            setupTabs();
        }
    }

    void setupTabs() {
        // Each call makes new fragments, and showTab swaps between these two instances.
        playListFragment = new FragPlayList();
        mySelfFragment = new FragMySelf();
        findViewById(Resources2.Id.lyhp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0);
            }
        });
        findViewById(Resources2.Id.lysp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
        showTab(0);
    }

    void showTab(int index) {
        // Index 0 picks the play list and any other index the own videos; for 1, the first icon
        // pair shows unselected and the second selected.
        currentFragment = index == 0 ? playListFragment : mySelfFragment;
        getSupportFragmentManager().beginTransaction()
                .replace(Resources2.Id.fragment_container, currentFragment).commit();
        findViewById(Resources2.Id.imghp_sel).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        findViewById(Resources2.Id.imghp).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        findViewById(Resources2.Id.imgsp_sel).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        findViewById(Resources2.Id.imgsp).setVisibility(index == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list that opened the video handles the returned status.
        if (currentFragment != null) {
            // startActivityForResult was called on the activity, so the result arrives here and
            // not at the fragment; forwarding lets the shown list apply the status for request
            // 998.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
