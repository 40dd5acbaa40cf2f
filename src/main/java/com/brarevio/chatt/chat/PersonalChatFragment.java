/*
 * Shows a one-to-one chat with the peer whose id arrives as the "INTENT_DATA" argument.
 * onCreateView inflates the layout and reads that id. onFirstCreate then wires the header menu
 * button and requests the peer's profile. Both the success and the error callback call
 * setupChatPanel, so the chat panel is configured whether or not a profile arrives. Images picked
 * elsewhere come back through onActivityResult and are sent as image messages, and the header menu
 * opens a complaint page for this chat.
 */
package com.brarevio.chatt.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.userhome.UserHomeService;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.HttpRequestManager;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.chatt.R;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.galnenia.urworkzkingutils.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalChatFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private C2CChatPanel chatPanel;
    /**
     * Stays null until the profile request succeeds; setupChatPanel treats null as an unknown peer
     * and uses the fallback title.
     */
    private UserVo peerUser;
    private String chatId;
    private ImageView moreButton;
    private PageTitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_fragment_personal, container, false);
        // Read once here; the profile request, the chat panel and the complaint intent all use
        // this id later.
        chatId = getArguments().getString("INTENT_DATA");
        return rootView;
    }

    /**
     * Uses rootView from onCreateView, so it must run after it; the profile request started here
     * is what eventually configures the chat panel.
     */
    @Override
    public void onFirstCreate() {
        chatPanel = rootView.findViewById(R.id.chat_panel);
        moreButton = rootView.findViewById(R.id.head_right_image);
        moreButton.setImageResource(R.drawable.icon_detail_menu);
        moreButton.setOnClickListener(this);
        titleBar = chatPanel.getTitleBar();
        // The panel's built-in title bar is hidden, and setupChatPanel writes the peer name into
        // the layout's head_title instead.
        titleBar.setVisibility(View.GONE);
        loadUserInfo();
    }

    private void loadUserInfo() {
        //get online data
        new HttpRequestManager(getActivity()).request(UserHomeService.getInstance().fetchUserHome(chatId), UserVo.class,
                new HttpRequestManager.HttpCallbackAdapter<UserVo>() {
                    @Override
                    public void onSuccess(UserVo userVo) {
                        peerUser = userVo;
                        setupChatPanel();
                    }

                    @Override
                    public void onError(ErrorBean errorBean) {
                        // On failure the panel is still configured, with peerUser left null, so
                        // the adapter gets no profile and the title shows the fallback text.
                        setupChatPanel();
                    }
                });
    }

    private void setupChatPanel() {
        ChatUserAdapter chatUserAdapter = new ChatUserAdapter(chatPanel);
        // peerUser is null here when the profile request failed.
        chatUserAdapter.setCurrentUser(peerUser);
        chatPanel.setChatAdapter(chatUserAdapter);
        // Messages from the input group are handed straight back to the panel's own sendMessage.
        chatPanel.mInputGroup.setMsgHandler(new ChatBottomInputGroup.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo messageInfo) {
                chatPanel.sendMessage(messageInfo);
            }
        });
        chatPanel.setBaseChatId(chatId);

        TextView title = rootView.findViewById(R.id.head_title);
        title.setText(peerUser == null ? "私聊" : peerUser.getUserName());
        //返回
        rootView.findViewById(R.id.head_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rootView.findViewById(R.id.head_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 547 with an OK result is handled; the "data" extra holds file paths
        // separated by newlines, so "a.jpg\nb.jpg" yields two paths.
        if (requestCode == 547 && resultCode == Activity.RESULT_OK) {
            String[] imgs = data.getStringExtra("data").split("\n");
            List<Uri> uris = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                // Every path is turned into a content Uri before any message is sent.
                uris.add(ImageUtils.getImageContentUri(getActivity(), new File(imgs[i])));
            }
            // One image message per Uri, sent in the order the paths appeared in the extra.
            for (int i = 0; i < uris.size(); i++) {
                MessageInfo msg = MessageInfoUtil.buildImageMessage(uris.get(i), true, false);
                chatPanel.sendMessage(msg);
            }
        }
    }

    private void showMoreMenu() {
        final BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.getCancelButton().setText(R.string.back);
        // A single entry, so position 0 is the complaint entry.
        dialog.setItems(new String[]{"投诉"});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("chatId", chatId);
                    intent.setClass(getParentActivity(), ComplaintsDetailsActivity.class);
                    PersonalChatFragment.this.startActivity(intent);
                }
                // Dismissed on every click, whatever the position.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the header menu button is routed through this listener.
        if (v == moreButton) showMoreMenu();
    }
}
