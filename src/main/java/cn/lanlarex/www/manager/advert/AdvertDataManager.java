/*
 * Persists adverts in three SharedPreferences files. "ADVERT" holds an AdvertVo split into one key
 * per field, with its items stored as a JSON array string. "ADVERT_NEW" and "ADVERT_SHOP" each
 * hold one raw JSON string, which Gson turns into AdvertVoNew or AdvertShopSueecssVo on read.
 * JsonToAdvertItemVo and AdvertItemVoToJson convert items to and from the "imageUrl"/"action"
 * array used in the first file. Every write goes through commit, so it finishes before the method
 * returns.
 */
package cn.lanlarex.www.manager.advert;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lanlarex.www.LanlaRexApp;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertDataManager {

    /**
     * Missing keys fall back to defaults: an empty id and date, zero for showType, type and
     * showSec, and false for both flags.
     */
    public static AdvertVo getAdvert() {
        AdvertVo vo = new AdvertVo();
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT", Context.MODE_PRIVATE);
        vo.setAdvID(preferences.getString("advID", ""));
        vo.setShowType(preferences.getInt("showType", 0));
        vo.setShowSec(preferences.getFloat("showSec", 0));
        vo.setCreateDate(preferences.getString("createDate", ""));
        vo.setType(preferences.getInt("type", 0));
        try {
            // When no items are stored, the empty string fails to parse as a JSONArray. The
            // exception is swallowed and the item list stays the empty list created by the
            // AdvertVo constructor.
            vo.setAdvertItemVos(JsonToAdvertItemVo(new JSONArray(preferences.getString("advertItemVos", ""))));
        } catch (JSONException e) {
        }
        vo.setIsShow(preferences.getBoolean("isShow", false));
        vo.setIsError(preferences.getBoolean("isError", false));
        return vo;
    }

    /**
     * Writes every field except isShow, which only advertShow sets, so a stored isShow value
     * survives saving a new advert.
     */
    public static void saveAdvert(AdvertVo vo) {
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("advID", vo.getAdvID());
        editor.putInt("showType", vo.getShowType());
        editor.putFloat("showSec", vo.getShowSec());
        editor.putString("createDate", vo.getCreateDate());
        editor.putInt("type", vo.getType());
        // The advert's item list must be non-null, because AdvertItemVoToJson iterates it
        // directly.
        editor.putString("advertItemVos", AdvertItemVoToJson(vo.getAdvertItemVos()));
        editor.putBoolean("isError", vo.isError());
        editor.commit();
    }

    public static void advertShow() {
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isShow", true);
        editor.commit();
    }

    public static String getAdvertNewStr(){
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT_NEW", Context.MODE_PRIVATE);
        // Returns null when nothing has been saved yet.
        return preferences.getString("advertItems", null);
    }

    public static AdvertVoNew getAdvertNew() {
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT_NEW", Context.MODE_PRIVATE);
        // With no saved string, Gson's fromJson receives null and returns null, so callers must
        // check the result.
        return new Gson().fromJson(preferences.getString("advertItems", null),AdvertVoNew.class);
    }

    public static void saveAdvertNew(String data) {
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT_NEW", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("advertItems",data);
        editor.commit();
    }

    public static String getAdvertShopStr(){
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT_SHOP", Context.MODE_PRIVATE);
        return preferences.getString("advertShopItems", null);
    }

    public static AdvertShopSueecssVo getAdvertShop() {
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT_SHOP", Context.MODE_PRIVATE);
        return new Gson().fromJson(preferences.getString("advertShopItems", null),AdvertShopSueecssVo.class);
    }

    public static void saveAdvertShop(String data) {
        SharedPreferences preferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("ADVERT_SHOP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("advertShopItems",data);
        editor.commit();
    }

    /**
     * A null array gives an empty list, non-object elements are skipped, and missing keys become
     * empty strings through optString. Example: [{"imageUrl":"a"}, 5] yields one item with image
     * "a" and action "".
     */
    public static ArrayList<AdvertItemVo> JsonToAdvertItemVo(JSONArray array) {
        ArrayList<AdvertItemVo> list = new ArrayList<>();
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                JSONObject jsonObject = array.optJSONObject(index);
                if (jsonObject != null) {
                    AdvertItemVo vo = new AdvertItemVo();
                    vo.setImage(jsonObject.optString("imageUrl"));
                    vo.setAction(jsonObject.optString("action"));
                    list.add(vo);
                }
            }
        }
        return list;
    }

    /**
     * JSONObject.put with a null value leaves that key out, so a null image or action reads back
     * as an empty string through JsonToAdvertItemVo.
     */
    public static String AdvertItemVoToJson(ArrayList<AdvertItemVo> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("imageUrl", list.get(i).getImage());
                jo.put("action", list.get(i).getAction());
                array.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }
}
