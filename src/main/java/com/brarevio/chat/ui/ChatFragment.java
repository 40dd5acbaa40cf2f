package com.brarevio.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.AtTextHelper;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.intercept.UriRouter;

import io.rong.imkit.R;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ChatFragment extends ConversationFragment {

    private View mMsgListView;
    private AutoRefreshListView mList;
    private View headerView;
    private UserVo userVo;

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return super.onResolveAdapter(context);
    }

    @Override
    public void onStart() {
        mMsgListView = findViewById(getView(), R.id.rc_layout_msg_list);
        AutoRefreshListView list = (AutoRefreshListView) findViewById(mMsgListView, R.id.rc_list);
        if (list != mList) {
            mList = list;
            headerView = View.inflate(getContext(), R.layout.notice_user_info, null);
            mList.addHeaderView(headerView);
        }
        super.onStart();
    }

    private void initView(View v) {
        TextView titleV = (TextView) v.findViewById(R.id.notice_header_name);
        UserHeadView imageV = (UserHeadView) v.findViewById(R.id.notice_header_image);
        TextView content = (TextView) v.findViewById(R.id.notice_content);
        TextView address = (TextView) v.findViewById(R.id.user_address);
        ImageView vipV = (ImageView) v.findViewById(R.id.notice_vip);
        ImageView enterT = (ImageView) v.findViewById(R.id.notice_enterType);
        if (userVo != null) {

            headerView.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(AtTextHelper.getNameText(userVo));
            titleV.setText(spannableString);

            imageV.setSizeDp(40.0F).setUser(userVo);

            if (userVo.getCorpDuties() != null) {
                if (userVo.getCorpDuties().size() > 0) {
                    content.setText(userVo.getCorpDuties().get(0));
                } else {
                    content.setVisibility(View.GONE);
                }
            } else {
                content.setVisibility(View.GONE);
            }
            if (userVo.getWorkstageNames() != null) {
                if (userVo.getWorkstageNames().size() > 0) {
                    address.setVisibility(View.VISIBLE);
                    address.setText(userVo.getWorkstageNames().get(0));
                } else {
                    address.setVisibility(View.GONE);
                }
            } else {
                address.setVisibility(View.GONE);
            }
            vipV.setVisibility(userVo.isMember() ? View.VISIBLE : View.GONE);
            enterT.setVisibility(userVo.getEnterType() == 3 ? View.VISIBLE : View.GONE);
        } else {
            headerView.setVisibility(View.GONE);
            return;
        }
        headerView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            Intent intent = new Intent();
            intent.putExtra("uid", userVo.getId());
            UriRouter.getInstance().routeSchemeWithIntent(getContext(), "profile", intent);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
        initView(headerView);
    }
}
