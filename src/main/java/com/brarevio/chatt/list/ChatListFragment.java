/*
 * Hosts the conversation list. onFirstCreate finds the session panel and gives it a
 * ChatListAdapter whose right-side item action deletes the session at that position. It then
 * initializes the panel, hides the panel's title bar and registers this fragment for session
 * clicks. A tapped session opens ChatActivity with that session's peer id.
 */
package com.brarevio.chatt.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;

import com.brarevio.chatt.R2;
import com.brarevio.chatt.chat.ChatActivity;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionAdapter;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;

public class ChatListFragment extends BaseFragment implements SessionClickListener {
    protected SessionPanel sessionPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R2.layout.fragment_chat_list);
    }

    @Override
    public void onFirstCreate() {
        sessionPanel = getView().findViewById(R2.id.session_panel);
        ChatListAdapter adapter = new ChatListAdapter(sessionPanel);
        adapter.setOnRightItemClickListener(new SessionAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {
                sessionPanel.deleteSession(position);
            }
        });
        // The adapter and its delete listener are in place before initDefault runs.
        sessionPanel.setSessionAdapter(adapter);
        sessionPanel.initDefault();
        sessionPanel.mTitleBar.setVisibility(View.GONE);
        sessionPanel.setSessionClick(this);
    }

    @Override
    public void onSessionClick(SessionInfo sessionInfo) {
        ChatActivity.start(getActivity(), sessionInfo.getPeer());
    }
}
