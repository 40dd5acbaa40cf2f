/*
 * Shows a single-choice dialog that cannot be cancelled for picking the run environment, and saves
 * the chosen environment value under PreferenceUtils.ENVIRONMENT_KEY on confirm. The stored value
 * is mapped back to its name with getKey, and the name to a list index with printArray. An unknown
 * or missing stored value preselects the first entry. The one-element cheked array holds the
 * current choice so the anonymous listeners can both update and read it.
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.utils.PreferenceUtils;

import java.util.HashMap;

public class DialogZutil {
    public static void switchEnvironmentDialog(final Context context) {
        // Maps names to values; envarr fixes the display order, which the HashMap alone would not.
        final HashMap<String, String> enviromentPair = new HashMap<>();
        enviromentPair.put(AppConstants.ENV_NAME_1, AppConstants.ENV_VALUE_1);
        enviromentPair.put(AppConstants.ENV_NAME_2, AppConstants.ENV_VALUE_2);
        enviromentPair.put(AppConstants.ENV_NAME_3, AppConstants.ENV_VALUE_3);
        enviromentPair.put(AppConstants.ENV_NAME_4, AppConstants.ENV_VALUE_4);
        final String[] envarr = new String[]{AppConstants.ENV_NAME_1, AppConstants.ENV_NAME_2, AppConstants.ENV_NAME_3, AppConstants.ENV_NAME_4};
        final String[] cheked = new String[]{PreferenceUtils.getString(context, PreferenceUtils.ENVIRONMENT_KEY)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("切换运行环境");
        // For example, a stored ENV_VALUE_3 maps to ENV_NAME_3 and index 2. If no entry matches,
        // getKey returns "" and printArray gives -1.
        int chosedId = printArray(envarr, getKey(enviromentPair, cheked[0]));
        if (chosedId == -1) {
            chosedId = 0;
            cheked[0] = enviromentPair.get(envarr[0]);
        }
        builder.setCancelable(false);
        builder.setSingleChoiceItems(envarr, chosedId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the environment value, not its name. Confirming without a tap writes the
                // value of the preselected entry.
                cheked[0] = enviromentPair.get(envarr[which]);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceUtils.putString(context, PreferenceUtils.ENVIRONMENT_KEY, cheked[0]);
            }
        });
        // Cancelling writes nothing, so the stored environment stays as it was.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reverse lookup by a full scan. It returns "" when no value equals the argument. With
     * duplicate values, it returns whichever key HashMap iteration reaches first.
     */
    public static String getKey(HashMap<String, String> enviromentPair, String value) {
        for (String enviromentKey : enviromentPair.keySet()) {
            if (enviromentPair.get(enviromentKey).equals(value)) {
                return enviromentKey;
            }
        }
        return "";
    }

    /**
     * Linear search that returns the first index whose element equals key, or -1 if none does.
     */
    public static int printArray(String[] arr, String key) {
        int position = -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(key)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
