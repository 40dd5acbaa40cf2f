package com.brarevio.chat.ui;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.userhome.UserHomeService;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RequestManager;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ChatConversationAdapter extends ConversationListAdapter {

    private Context context;
    private SparseArray<UserVo> userVoCache = new SparseArray();
    private ViewHolder viewHolder;
    private ConversationListAdapter.OnPortraitItemClick portraitItemClickListener;
    private OnChatItemClickListener listener;

    public ChatConversationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void add(Object data) {
        addConversation((UIConversation) data);
    }

    @Override
    public void add(Object data, int position) {
        insertConversation((UIConversation) data, position);
    }

    public interface OnChatItemClickListener {
    }

    @Override
    public void setOnPortraitItemClick(ConversationListAdapter.OnPortraitItemClick click) {
        this.portraitItemClickListener = click;
    }

    public void setListener(OnChatItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        View result = LayoutInflater.from(this.context).inflate(R.layout.chat_list_item, null);
        viewHolder = new ViewHolder(result);
        result.setTag(viewHolder);
        return result;
    }

    @Override
    protected void bindView(View v, int position, final UIConversation data) {

        viewHolder = (ViewHolder) v.getTag();
        final UIConversation uiConversation = getItem(position);

        if (userVoCache.indexOfKey(position) >= 0) {
            UserVo userVo = userVoCache.get(position);
            if (null != userVo) {
                uiConversation.setUIConversationTitle(userVo.getRealname());
                uiConversation.setIconUrl(Uri.parse(ImageLoader.getResizedUrl(userVo.getHeadImageUrl(), ImageLoader.DEFAULT_SIZE, ImageLoader.DEFAULT_SIZE)));
            }
        }

        viewHolder.nameView.setText(uiConversation.getUIConversationTitle());

        viewHolder.contentView.setText(uiConversation.getConversationContent());
        viewHolder.timeView.setText(DateUtils.format(uiConversation.getUIConversationTime(), "HH:mm"));


        if (userVoCache.indexOfKey(position) >= 0) {
            UserVo userVo = userVoCache.get(position);
            viewHolder.vipView.setVisibility(userVo.isMember() ? View.VISIBLE : View.GONE);
            viewHolder.enterTypeView.setVisibility(userVo.getEnterType() == 3 && userVo.getType() != 3 ? View.VISIBLE : View.GONE);
        }

        if (uiConversation.isTop()) {
            viewHolder.rootLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rc_item_top_list_selector));
        } else {
            viewHolder.rootLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.rc_item_list_selector));
        }

        // 1: portrait shown on the left
        if (RongContext.getInstance().getConversationProviderTag(uiConversation.getConversationType().getName()).portraitPosition() == 1) {
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
            if (this.portraitItemClickListener != null) {
                viewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        portraitItemClickListener.onPortraitItemClick(v, uiConversation);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                viewHolder.headerLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        portraitItemClickListener.onPortraitItemLongClick(v, uiConversation);
                        return true;
                    }
                });
            }

            if (uiConversation != null) {
                Uri uri = uiConversation.getIconUrl();
                if (uri != null) {

                    ImageLoader.loadImage(this.context, viewHolder.avatar, uiConversation.getIconUrl().toString(), R.drawable.user_info_default, R.drawable.user_info_default, DensityUtils.dp2px(context, 55.0F));
                }
            }

            if (uiConversation.getUnReadMessageCount() > 0) {

                viewHolder.unreadView.setVisibility(View.VISIBLE);

                if (uiConversation.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {

                    if (uiConversation.getUnReadMessageCount() > 99) {
                        viewHolder.unreadView.setText(this.context.getResources().getString(R.string.rc_message_unread_count));
                    } else {
                        viewHolder.unreadView.setText(Integer.toString(uiConversation.getUnReadMessageCount()));
                    }

                    viewHolder.unreadView.setVisibility(View.VISIBLE);
                    return;
                }

                viewHolder.unreadView.setVisibility(View.GONE);

                return;
            } else {
                viewHolder.unreadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addConversation(UIConversation uiConversation) {
        loadUserVo(uiConversation, getCount());
        super.add(uiConversation);
    }

    public void insertConversation(UIConversation uiConversation, int position) {
        loadUserVo(uiConversation, position);
        super.add(uiConversation, position);
    }

    @Override
    public void remove(int index) {
        userVoCache.remove(index);
        super.remove(index);
    }

    @Override
    public void removeAll() {
        userVoCache.clear();
        super.removeAll();
    }

    private void loadUserVo(UIConversation uiConversation, final int position) {
        if (uiConversation == null) {
            return;
        }
        new RequestManager(context).request(UserHomeService.getInstance().fetchUserHome(uiConversation.getConversationTargetId()), UserVo.class, new RequestManager.SimpleResultCallback<UserVo>() {
            @Override
            public void onSuccess(UserVo object) {
                if (object == null) {
                    return;
                }
                userVoCache.put(position, object);
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder {
        ImageView enterTypeView;
        ImageView vipView;
        LinearLayout linearLayout;
        UWImageView avatar;
        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView unreadView;
        FrameLayout headerLayout;
        RelativeLayout rootLayout;

        ViewHolder(View itemView) {
            this.avatar = (UWImageView) itemView.findViewById(R.id.chat_item_header_image);
            this.headerLayout = (FrameLayout) itemView.findViewById(R.id.chat_item_header_layout);
            this.nameView = (TextView) itemView.findViewById(R.id.chat_item_name);

            this.enterTypeView = (ImageView) itemView.findViewById(R.id.chat_item_enterType);
            this.vipView = (ImageView) itemView.findViewById(R.id.chat_item_vip);
            this.contentView = (TextView) itemView.findViewById(R.id.chat_item_content);
            this.timeView = (TextView) itemView.findViewById(R.id.chat_item_time);
            this.unreadView = (TextView) itemView.findViewById(R.id.chat_item_unread);
            this.linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.uw_root_layout);
        }
    }
}
