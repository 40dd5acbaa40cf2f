/*
 * Renders conversation list rows with each peer's name and avatar, taking profiles from a
 * per-adapter cache. Binding a row asks getOrFetchUser for the peer id. An id seen for the first
 * time gets a null placeholder and starts a network request. A successful reply stores the profile
 * and calls notifyDataSetChanged, so the rows bind again and now find it. The signed-in user is
 * put in the cache at construction, so that id is never requested.
 */
package com.brarevio.chatt.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.userhome.UserHomeService;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.HttpRequestManager;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.chatt.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.SessionIconView;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionAdapter;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.HashMap;

public class ChatListAdapter extends SessionAdapter {
    private Context context;
    /**
     * Keys are peer ids as strings; a key mapped to null means a request was started and no
     * profile has arrived.
     */
    private HashMap<String, UserVo> userCache;
    /**
     * 50 dp converted to pixels, used both for the resize request and for the image load.
     */
    private int avatarSize;

    public ChatListAdapter(SessionPanel sessionPanel) {
        super(sessionPanel);
        userCache = new HashMap<>();
        context = sessionPanel.getContext();
        avatarSize = UIUtils.getPxByDp(50);

        UserVo user = UserVo.get(context);
        // With no signed-in user the key becomes "0" and the stored value is null.
        userCache.put(String.valueOf(user == null ? 0 : user.getId()), user);
    }

    /**
     * The placeholder is stored before the request starts, so rebinding the same row while it is
     * pending returns null without a second request; synchronized keeps the check and the put
     * together.
     */
    private synchronized UserVo getOrFetchUser(final String userId) {
        if (!userCache.containsKey(userId)) {
            userCache.put(userId, null);
            fetchUser(userId);
            return null;
        }
        return userCache.get(userId);
    }

    private void fetchUser(final String userId) {
        HttpRequestManager httpRequestManager = new HttpRequestManager(context);
        httpRequestManager.request(UserHomeService.getInstance().fetchUserHome(userId), UserVo.class, new HttpRequestManager.HttpCallbackAdapter<UserVo>() {
            @Override
            public void onSuccess(UserVo userVo) {
                // A null body leaves the placeholder in place, so this adapter does not request
                // that id again and its row keeps the default avatar.
                if (userVo == null) return;
                userCache.put(userId, userVo);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected SessionAdapter.ViewHolder onCreateViewHolder(int viewType, View convertView, ViewGroup parent) {
        ChatItemViewHolder viewHolder;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.item_chat_list, parent, false);
            viewHolder = new ChatItemViewHolder(convertView);
            viewHolder.item_left = convertView.findViewById(R.id.item_left);
            viewHolder.item_right = convertView.findViewById(R.id.item_right);
            viewHolder.iv_icon = (SessionIconView) convertView.findViewById(R.id.session_icon);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.session_title);
            viewHolder.tv_msg = (TextView) convertView.findViewById(R.id.session_last_msg);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.session_time);
            viewHolder.tv_unRead = (TextView) convertView.findViewById(R.id.session_unRead);
            viewHolder.item_right_txt = (TextView) convertView.findViewById(R.id.item_right_txt);
            viewHolder.avatarImage = (UWImageView) convertView.findViewById(R.id.session_icon_uw);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChatItemViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    @Override
    protected void bindViewHolder(SessionAdapter.ViewHolder v, final int position) {
        super.bindViewHolder(v, position);
        ChatItemViewHolder viewHolder = (ChatItemViewHolder) v;

        // Reset on every bind because rows are recycled; without it a row could show an earlier
        // peer's avatar while its own profile is missing or loading.
        viewHolder.iv_icon.setVisibility(View.GONE);
        viewHolder.avatarImage.setVisibility(View.VISIBLE);
        viewHolder.avatarImage.setImageResource(R.drawable.user_header_default);

        SessionInfo holder = this.getItem(position);
        UserVo user = getOrFetchUser(holder.getPeer());
        // Rows whose profile is not cached stop here with the default avatar and are filled in on
        // the rebind that fetchUser's success triggers.
        if (user == null) return;

        viewHolder.tv_title.setText(user.getUserName());
        // The URL asks for an avatarSize by avatarSize image, and the default avatar drawable is
        // passed for both drawable arguments of loadImage.
        String imgUrl = UWImageProcessor.uwReSize(user.getHeadImageUrl(), avatarSize, avatarSize);
        UWImageProcessor.loadImage(viewHolder.avatarImage, imgUrl,
                R.drawable.user_header_default, R.drawable.user_header_default,
                avatarSize / 2, avatarSize / 2, avatarSize / 2, avatarSize / 2);
    }

    protected static class ChatItemViewHolder extends SessionAdapter.ViewHolder {
        public UWImageView avatarImage;

        public ChatItemViewHolder(View rootView) {
            super(rootView);
        }
    }
}
