/*
 * Keeps one advert record in the private SharedPreferences file "ADVERT", one key per field, with
 * the item list stored as a JSON array string. saveAdvert and loadAdvert mirror each other through
 * serializeItems and parseItems, and every write is committed synchronously. The isShow flag is
 * written only by markShown, so saving an advert leaves it as it was.
 */
package cn.lanlarex.www.manager.advert;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lanlarex.www.LanlaRexApp;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AdvertStorage {
    /**
     * Writes only isShow; every other stored field stays unchanged.
     */
    public static void markShown() {
        SharedPreferences.Editor editor = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isShow", true);
        editor.commit();
    }

    /**
     * Fields that were never saved come back as the defaults passed to each getter here.
     */
    public static AdvertVo loadAdvert() {
        AdvertVo advert = new AdvertVo();
        SharedPreferences sp = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT", Context.MODE_PRIVATE);
        advert.setAdvID(sp.getString("advID", ""));
        advert.setShowType(sp.getInt("showType", 0));
        advert.setShowSec(sp.getFloat("showSec", 0f));
        advert.setCreateDate(sp.getString("createDate", ""));
        advert.setType(sp.getInt("type", 0));
        String itemVos = sp.getString("advertItemVos", "");
        // If the stored text is not a valid JSON array, the exception is swallowed and
        // setAdvertItemVos is never called, so the item list keeps whatever AdvertVo starts with.
        try {
            JSONArray dataMsgArray = NBSJSONArrayInstrumentation.init(itemVos);
            ArrayList<AdvertItemVo> advertItemVos = parseItems(dataMsgArray);
            advert.setAdvertItemVos(advertItemVos);
        } catch (JSONException ignore) {

        }
        advert.setIsShow(sp.getBoolean("isShow", false));
        advert.setIsError(sp.getBoolean("isError", false));
        return advert;
    }

    /**
     * Writes every field except isShow; commit blocks until the write is done.
     */
    public static void saveAdvert(AdvertVo advert) {
        SharedPreferences.Editor editor = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT", Context.MODE_PRIVATE).edit();
        editor.putString("advID", advert.getAdvID());
        editor.putInt("showType", advert.getShowType());
        editor.putFloat("showSec", advert.getShowSec());
        editor.putString("createDate", advert.getCreateDate());
        editor.putInt("type", advert.getType());
        String urlsStr = serializeItems(advert.getAdvertItemVos());
        editor.putString("advertItemVos", urlsStr);
        editor.putBoolean("isError", advert.isError());
        editor.commit();
    }

    /**
     * A null array gives an empty list, entries that are not JSON objects are skipped, and a
     * missing imageUrl or action takes optString's default.
     */
    public static ArrayList<AdvertItemVo> parseItems(JSONArray array) {
        ArrayList<AdvertItemVo> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    AdvertItemVo item = new AdvertItemVo();
                    item.setImage(obj.optString("imageUrl"));
                    item.setAction(obj.optString("action"));
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Each item becomes an object with imageUrl and action; an item whose put throws is dropped
     * after its stack trace prints, so the result can be shorter than the list.
     */
    public static String serializeItems(ArrayList<AdvertItemVo> urls) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < urls.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("imageUrl", urls.get(i).getImage());
                obj.put("action", urls.get(i).getAction());
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }
}
