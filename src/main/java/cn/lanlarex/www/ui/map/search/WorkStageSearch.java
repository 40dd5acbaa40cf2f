/*
 * Builds request parameters for the workstage search endpoint and passes the parsed result to a
 * SearchCallback. searchWithFilters turns the known keys of the caller's flat filter map into
 * request names, skipping empty and default values, and adds the stored city coordinates and
 * highlight tags. searchNearby sends only the city coordinates and asks for the first five hits.
 * In both methods the raw JSON has its geo_bounds#map_zoom key renamed before Gson parsing, and
 * the progress dialog is dismissed before the callback runs.
 */
package cn.lanlarex.www.ui.map.search;

import android.text.TextUtils;
import android.util.Log;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.map.activity.CommunitySearchActivity;
import cn.lanlarex.www.ui.map.fragment.FilterHeaderFragment;
import cn.lanlarex.www.ui.map.models.WorkStageSetModel;
import cn.lanlarex.www.utils.GsonUtils;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.AreasPopupWindow;
import com.galnenia.urworkzkingutils.widget.PricePopupWindow;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.util.HashMap;
import java.util.Map;

public class WorkStageSearch {

    /**
     * filterParams must not be null. A stored city coordinate that is not a number makes
     * Double.valueOf throw before any request is sent.
     */
    public void searchWithFilters(HashMap<String, String> filterParams, BaseActivity activity, SearchCallback callback){
        double cityLat = Double.valueOf(SpHandleZutil.getLocationMsg(activity, SpHandleZutil.locationCityLat));
        double cityLng = Double.valueOf(SpHandleZutil.getLocationMsg(activity, SpHandleZutil.locationCityLng));

        Map<String, String> map = CommonParams.createCommonParams();
        if(!TextUtils.isEmpty(filterParams.get(FilterHeaderFragment.HAS_VR_KEY))){
            map.put(FilterHeaderFragment.HAS_VR_KEY,filterParams.get(FilterHeaderFragment.HAS_VR_KEY));
        }
        if(!TextUtils.isEmpty(filterParams.get(CommunitySearchActivity.searchWordKey))){
            map.put("word",filterParams.get(CommunitySearchActivity.searchWordKey));
        }
        // A zero coordinate counts as unset and is left out; for example, lat 31.2 with lng 0
        // sends only lat.
        if(cityLat!=0){
            map.put("lat",String.valueOf(cityLat));
        }
        if(cityLng!=0){
            map.put("lon",String.valueOf(cityLng));
        }
        //地区范围 位置搜索
        if(!TextUtils.isEmpty(filterParams.get(AreasPopupWindow.PROVINCE_ID))&&!AreasPopupWindow.ID_DEFAULT.equals(filterParams.get(AreasPopupWindow.PROVINCE_ID))){
            // Each region code is sent only when it is non-empty and not equal to
            // AreasPopupWindow.ID_DEFAULT.
            map.put("provinceCode",filterParams.get(AreasPopupWindow.PROVINCE_ID));
        }
        if(!TextUtils.isEmpty(filterParams.get(AreasPopupWindow.CITY_ID))&&!AreasPopupWindow.ID_DEFAULT.equals(filterParams.get(AreasPopupWindow.CITY_ID))){
            map.put("cityCode",filterParams.get(AreasPopupWindow.CITY_ID));
        }
        if(!TextUtils.isEmpty(filterParams.get(AreasPopupWindow.COUNTY_Id))&&!AreasPopupWindow.ID_DEFAULT.equals(filterParams.get(AreasPopupWindow.COUNTY_Id))){
            map.put("areaCode",filterParams.get(AreasPopupWindow.COUNTY_Id));
        }
        if(!TextUtils.isEmpty(filterParams.get(PricePopupWindow.MINPRICE))){
            map.put("minPrice",filterParams.get(PricePopupWindow.MINPRICE));
        }
        // maxPrice is left out when it equals PricePopupWindow.maxValue written as a string, so
        // the top slider value sends no upper bound.
        if(!TextUtils.isEmpty(filterParams.get(PricePopupWindow.MAXPRICE))&&!filterParams.get(PricePopupWindow.MAXPRICE).equals(String.valueOf(PricePopupWindow.maxValue))){
            map.put("maxPrice",filterParams.get(PricePopupWindow.MAXPRICE));
        }
        // Highlight tag pair sent with every filtered search; searchNearby sends none.
        map.put("preTags", "<font>");
        map.put("postTags", "</font>");
        activity.requestData(RentManager.getInstance().searchWorkstage(map), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String elem) {
                // Renames the aggregation key so Gson can bind it to the geoboundsMapzoom field
                // that ClusterMapActivity reads through getGeoboundsMapzoom.
                String replaceData = elem.replace("geo_bounds#map_zoom","geoboundsMapzoom");
                Log.e("获取到的数据",replaceData);
                ProgressDialogNewUtil.dismiss(activity);
                WorkStageSetModel newsFlashVo = GsonUtils.getGson().fromJson(replaceData,WorkStageSetModel.class);
                callback.onResult(newsFlashVo);
            }

            @Override
            public void onError(ErrorBean error) {
                // Base error handling runs first, then the dialog is closed and only the message
                // reaches the callback.
                super.onError(error);
                ProgressDialogNewUtil.dismiss(activity);
                callback.onError(error.getMessage());
            }
        });

    }
    //附近的
    public void searchNearby(BaseActivity activity,SearchCallback callback){
        double cityLat = Double.valueOf(SpHandleZutil.getLocationMsg(activity, SpHandleZutil.locationCityLat));
        double cityLng = Double.valueOf(SpHandleZutil.getLocationMsg(activity, SpHandleZutil.locationCityLng));

        Map<String, String> map = CommonParams.createCommonParams();
        // Without both coordinates no request is sent and the callback is never called.
        if(cityLat!=0&&cityLng!=0){
            map.put("lat",String.valueOf(cityLat));
            map.put("lon",String.valueOf(cityLng));
            // from 0 and size 5 ask for the first five hits.
            map.put("from",String.valueOf(0));
            map.put("size",String.valueOf(5));
            activity.requestData(RentManager.getInstance().searchWorkstage(map), String.class, new ResponseCallback<String>() {
                @Override
                public void onResponse(String elem) {
                    String replaceData = elem.replace("geo_bounds#map_zoom","geoboundsMapzoom");
                    ProgressDialogNewUtil.dismiss(activity);
                    WorkStageSetModel newsFlashVo = GsonUtils.getGson().fromJson(replaceData,WorkStageSetModel.class);
                    callback.onResult(newsFlashVo);
                }
                @Override
                public void onError(ErrorBean error) {
                    super.onError(error);
                    ProgressDialogNewUtil.dismiss(activity);
                    callback.onError(error.getMessage());
                }
            });

        }



    }

    /**
     * Gets either the parsed result set or an error message for a sent request.
     */
    public interface SearchCallback {

        void onResult(WorkStageSetModel model);
        void onError(String msg);

    }

}
