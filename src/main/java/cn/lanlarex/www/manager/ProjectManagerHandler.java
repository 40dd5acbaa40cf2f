package cn.lanlarex.www.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the project manager requests: 1 the enter info arrived (the manager list is
 * requested next), 2 the manager list arrived or a request failed.
 */
class ProjectManagerHandler extends Handler {

    private final ProjectManagerActivity activity;

    ProjectManagerHandler(ProjectManagerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.checkEnterInfo();
                break;
            case 2:
                activity.refreshList();
                break;
        }
    }
}
