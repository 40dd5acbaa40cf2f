/*
 * Wraps the AMap location client as a process-wide singleton that fetches one address-bearing fix
 * and reports it through LocationCallback. init must run before requestLocation: it creates the
 * client and applies the single-shot, high-accuracy option from buildClientOption. Without that
 * client, requestLocation reports ERROR_CODE_FAILURE_INIT at once. Each delivered fix stops the
 * client, then a non-zero error code goes to onLocationFail and a zero code goes to
 * onLocationSuccess.
 */
package cn.lanlarex.map.navigation;

import android.content.Context;
import android.util.Log;

import cn.lanlarex.www.utils.LogUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocator {

	public AMapLocationClient locationClient = null;
	public AMapLocationClientOption clientOption = null;

	/**
	 * 定位请求回调
	 */
	public interface LocationCallback {

		/**
		 * 获取定位信息成功
		 * @param city 城市
		 * @param code 城市编码
		 * @param latitude 纬度
		 * @param longitude 经度
		 */
		void onLocationSuccess(String city, String code, double latitude, double longitude);

		/**
		 * 获取定位信息失败
		 * @param errCode 错误码
		 */
		void onLocationFail(int errCode);
	}

	/**
	 * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
	 * initialization makes that creation happen once.
	 */
	private static class SingletonHolder {
		private static AMapLocator INSTANCE = new AMapLocator();
	}

	private AMapLocator() {

	}

	public static AMapLocator getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 使用前初始化
	 *
	 * @param context 上下文
	 */
	public void init(Context context) {

		// A failure here is only printed. If the client constructor threw, locationClient stays
		// null and requestLocation reports failure.
		try {
			locationClient = new AMapLocationClient(context);
			clientOption = buildClientOption();
			locationClient.setLocationOption(clientOption);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private AMapLocationClientOption buildClientOption() {

		AMapLocationClientOption option = new AMapLocationClientOption();
		//高精度定位模式
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setOnceLocation(true);//获取一次定位结果
		option.setOnceLocationLatest(true);
		option.setNeedAddress(true);//设置返回地址信息
		option.setHttpTimeOut(10000);// 设置connection超时
		return option;
	}

	/**
	 * 销毁SDK
	 */
	public void destroy() {
		if (locationClient != null) {
			locationClient.stopLocation();//销毁定位客户端之前停止定位
			locationClient.onDestroy();//销毁定位客户端
		}
	}

	/**
	 * 请求定位
	 * @param callback 定位结果回调
	 */
	public void requestLocation(final LocationCallback callback){
		// A one-element array so the anonymous listener can change it. It allows at most one
		// onLocationSuccess per requestLocation call, while failures are not limited.
		final int[] count = {0};
		if (locationClient != null) {
			locationClient.startLocation();
			locationClient.setLocationListener(new AMapLocationListener() {
				@Override
				public void onLocationChanged(AMapLocation location) {

					if(locationClient!=null) {
						// Stops the client on every delivered fix, before the null, callback and
						// error-code checks below.
						locationClient.stopLocation();
					}

					if (location == null) { // 没有定位结果
						return;
					}
					Log.e("定位的code", "AMap location code: " + location.getErrorCode());
					LogUtils.d("定位", "AMapLocation: "+location);

					if (callback == null) {
						return;
					}
					if (location.getErrorCode() != 0) { // 定位失败
						callback.onLocationFail(location.getErrorCode());
						Log.e("定位的code", "AMap location code: " + location.getErrorCode());
						return;
					}

					Log.e("定位的code", "AMap location code: " + location.getErrorCode());

					if (count[0] != 0) { // 防止多次回调
						return;
					}

					count[0]++;
					String cityCode = location.getCityCode();
					Log.e("定位的城市", "AMap location code: " + location.getCity());
					callback.onLocationSuccess(location.getCity(), cityCode, location.getLatitude(), location.getLongitude());
				}
			});
		} else if (callback != null) {
			callback.onLocationFail(AMapLocation.ERROR_CODE_FAILURE_INIT);
		}
	}
}
