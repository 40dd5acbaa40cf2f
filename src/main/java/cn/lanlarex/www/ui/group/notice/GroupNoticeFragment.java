/*
 * Fragment that receives unread-count callbacks from the message list adapter and Observable
 * notifications; each handler, including first-create setup, has an empty body.
 */
package cn.lanlarex.www.ui.group.notice;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.ui.notice.adapter.MessageListAdapter;

import java.util.Observable;
import java.util.Observer;

public class GroupNoticeFragment extends BaseFragment implements MessageListAdapter.OnUnreadCountListener, Observer {


    @Override
    public void onFirstCreate() {

    }

    @Override
    public void onUnreadCountChanged(int count) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }


}
