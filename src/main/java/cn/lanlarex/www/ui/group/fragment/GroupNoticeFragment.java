/*
 * Declares a fragment that is both an unread-count listener and a java.util.Observer, but every
 * callback body is empty, so notifications change nothing.
 */
package cn.lanlarex.www.ui.group.fragment;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.ui.notice.adapter.MessageListAdapter;

import java.util.Observable;
import java.util.Observer;

public class GroupNoticeFragment extends BaseFragment implements MessageListAdapter.OnUnreadCountListener, Observer {
    @Override
    public void onUnreadCountChanged(int count) {
    }

    @Override
    public void onFirstCreate() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
