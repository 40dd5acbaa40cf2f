/*
 * Shows a device list dialog from a URL instead of opening an activity. The deviceList query
 * parameter holds a JSON array, which is parsed into items on the main thread and handed to the
 * dialog. The returned Intent carries only the isEndJump marker, so the base class stops right
 * after initIntent and reports success.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.manager.jsinterface.ShowWorkStageDeviceListDialog;
import cn.lanlarex.www.manager.jsinterface.ShowWorkStageDeviceListItemJsVo;
import cn.lanlarex.www.utils.ThreadManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class JumpToshowWorkStageDeviceList extends JumpLanlarexVo {
    @Override
    protected Intent jump(final Context context, final String url, boolean isPush) {
        // Parsing and showing are posted to the main thread handler, so jump returns before the
        // dialog exists, and a parse failure surfaces there, not in the caller.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = UrlRouter.getInstance().parseQuery(url);
                String json = params.get("deviceList");
                ArrayList<ShowWorkStageDeviceListItemJsVo> deviceList = new Gson().fromJson(json,
                        new TypeToken<ArrayList<ShowWorkStageDeviceListItemJsVo>>() {
                        }.getType());
                new ShowWorkStageDeviceListDialog(context, deviceList).show();
            }
        });
        return new Intent().putExtra("isEndJump", true);
    }
}
