/*
 * Shows a dialog listing work stage devices, decoded with Gson from the JSON array in the tag's
 * deviceList parameter.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.manager.JumpUrlParser;
import cn.lanlarex.www.manager.jsinterface.ShowWorkStageDeviceListDialog;
import cn.lanlarex.www.manager.jsinterface.ShowWorkStageDeviceListItemJsVo;
import cn.lanlarex.www.utils.ThreadManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class JumpToshowWorkStageDeviceList extends JumpLanlarexVo {
    @Override
    protected Intent jump(final Context context, final String tag, boolean isPushJump) {
        // Parsing and showing run later on the main thread, so the isEndJump intent is returned,
        // and startActiviy finishes, before the dialog appears; a parse error is raised there, not
        // to the caller.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> paramMap = JumpUrlParser.getInstance().parseParams(tag);
                String json = paramMap.get("deviceList");
                ArrayList<ShowWorkStageDeviceListItemJsVo> deviceList = new Gson().fromJson(json, new TypeToken<ArrayList<ShowWorkStageDeviceListItemJsVo>>(){}.getType());
                new ShowWorkStageDeviceListDialog(context, deviceList).show();
            }
        });
        return new Intent().putExtra("isEndJump",true);
    }
}
