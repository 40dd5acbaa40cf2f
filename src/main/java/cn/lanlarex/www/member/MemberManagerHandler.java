package cn.lanlarex.www.member;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the member list requests: 1 a page arrived, 2 the level change answered,
 * 3 the delete answered, 4 a level change or delete failed, 5 a page failed.
 */
class MemberManagerHandler extends Handler {

    private final MemberManagerActivity activity;

    MemberManagerHandler(MemberManagerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showMembers();
                activity.setupAddButton();
                break;
            case 2:
                activity.onUpdateLevelResult();
                break;
            case 3:
                activity.onDeleteResult();
                break;
            case 4:
                activity.hideLoading();
                activity.showErrorToast(activity, "");
                break;
            case 5:
                // No page arrived: the list shows what it has (or the no-data view) and stops paging.
                activity.memberListResults = null;
                activity.showMembers();
                activity.showErrorToast(activity, "");
                break;
        }
    }
}
