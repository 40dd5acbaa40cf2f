// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionAdapter;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

/** The session list page: title bar and list of sessions. */
public class SessionPanel extends LinearLayout {

    public PageTitleBar mTitleBar;
    private ListView sessionList;
    private SessionAdapter adapter;
    private SessionClickListener sessionClickListener;

    public SessionPanel(Context context) {
        super(context);
        init(context);
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTitleBar = new PageTitleBar(context);
        sessionList = new ListView(context);
        addView(mTitleBar);
        addView(sessionList);
    }

    public void setSessionAdapter(SessionAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSessionClick(SessionClickListener listener) {
        this.sessionClickListener = listener;
    }

    /** Puts the adapter on the list and routes row taps to the session click listener. */
    public void initDefault() {
        if (adapter == null) {
            adapter = new SessionAdapter(this);
        }
        sessionList.setAdapter(adapter);
        sessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sessionClickListener != null) {
                    sessionClickListener.onSessionClick(adapter.getItem(position));
                }
            }
        });
    }

    public void deleteSession(int position) {
        if (adapter != null) {
            adapter.removeSession(position);
        }
    }
}
