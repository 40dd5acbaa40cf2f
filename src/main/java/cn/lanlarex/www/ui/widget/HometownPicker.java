/*
 * Lets the user pick a hometown as country, province and city on a three-wheel dialog, with the
 * province list read from a bundled JSON asset on first use. show stores the callback. If
 * provinces are already cached, it opens the dialog at once; otherwise CitiesLoadTask parses the
 * asset off the UI thread, fills provinces and opens the dialog from onPostExecute. Wheel changes
 * cascade: the country wheel swaps the province and city lists, and the province wheel swaps the
 * city list.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.CityVo;
import cn.lanlarex.www.ui.buy.models.ProvinceVo;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.ui.widget.dialog.ThreeWheelDialog;
import cn.lanlarex.www.utils.StringUtils;
import cn.lanlarex.www.utils.LogUtil2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public class HometownPicker {

	private Activity activity;
	/**
	 * Entries for the first wheel; index 0 selects the province data, and any other index switches
	 * both lower wheels to otherNames, a one-entry list.
	 */
	private List<String> countryNames;
	private List<String> otherNames;
	private OnCitySelectedListener listener;
	/**
	 * Written by CitiesLoadTask on a background thread and read by showDialog on the UI thread; it
	 * stays null until a load finishes, and later show calls reuse it.
	 */
	private ArrayList<ProvinceVo> provinces;

	public interface OnCitySelectedListener
	{
		/**
		 * provinceVo and cityVo are null unless the first country entry was confirmed.
		 */
		void onCitySelected(int countryNum, String countryName, ProvinceVo provinceVo, CityVo cityVo);
	}

	public HometownPicker(Activity act) {
		this.activity = act;
		otherNames = Arrays.asList(act.getString(R.string.other));
		countryNames = Arrays.asList(act.getString(R.string.china), act.getString(R.string.other));
	}

	public void show(OnCitySelectedListener listener) {
		this.listener = listener;
		// Only a non-empty cache skips loading, because showDialog reads provinces.get(0) without
		// a check.
		if (provinces != null && (!provinces.isEmpty()))
		{
			showDialog();
		}
		else
		{
			loadCities();
		}
	}

	private void loadCities()
	{
		// Each load runs on a newly created cached thread pool instead of AsyncTask's default
		// executor.
		new CitiesLoadTask().executeOnExecutor(Executors.newCachedThreadPool());
	}

	private void showDialog() {
		final ThreeWheelDialog dialog = new ThreeWheelDialog(activity);
		dialog.setTitle(R.string.user_hometown_text);
		dialog.setFirstItems(countryNames);
		dialog.setSecondItems(provinceNames(provinces));
		// The city wheel starts on the first province's cities to match the province wheel's
		// initial entry.
		dialog.setThirdItems(cityNames(provinces.get(0).getCitys()));
		dialog.setOnConfirmListener(new ThreeWheelDialog.OnThreeConfirmListener() {
			@Override
			public void onWheelChanged(int wheel, int index, String item) {
				// Wheel 2 changes need no cascade, so only wheels 0 and 1 are handled.
				switch (wheel) {
					case 0:
						updateSecondWheel(index);
						break;
					case 1:
						updateThirdWheel(index);
						break;
				}
			}

			@Override
			public void onConfirm(int firstIndex, int secondIndex, int thirdIndex) {
				// Indices arrive already shifted by ThreeWheelDialog; e.g. firstIndex 1 gives
				// 10086 with the second literal name and null province and city.
				int countryNum = firstIndex == 0 ? 86 : 10086;
				String countryName = firstIndex == 0 ? "中国" : "其他";
				if (listener != null)
				{
					// secondIndex and thirdIndex are used directly as list positions;
					// ThreeWheelDialog resets both to 0 whenever a lower wheel gets a non-empty
					// list, so they match the lists after a cascade.
					ProvinceVo provinceVo = firstIndex == 0 ? provinces.get(secondIndex) : null;
					CityVo cityVo = firstIndex == 0 ? provinces.get(secondIndex).getCitys().get(thirdIndex) : null;
					listener.onCitySelected(countryNum, countryName, provinceVo, cityVo);
				}
			}

			// 更新第二个滚轮的数据源
			private void updateSecondWheel(int firstIndex) {
				if (firstIndex == 0) {
					dialog.setSecondItems(provinceNames(provinces));
					dialog.setThirdItems(cityNames(provinces.get(0).getCitys()));
				}
				else
				{
					dialog.setSecondItems(otherNames);
					dialog.setThirdItems(otherNames);
				}
			}

			// 更新第三个滚轮的数据源
			private void updateThirdWheel(int secondIndex) {
				// This callback only receives the second wheel's index, so the country choice is
				// read back from the dialog.
				if (dialog.getFirstIndex() == 0)
				{
					dialog.setThirdItems(cityNames(provinces.get(secondIndex).getCitys()));
				}
				else
				{
					dialog.setThirdItems(otherNames);
				}
			}
		});
		dialog.show();
		// Analytics agent hook for the shown window
		boolean tracked = false;
		// Checked in order after the dialog is shown; the tracked flag lets at most one VdsAgent
		// hook run.
		if (VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/dialog/ThreeWheelDialog", "show", "()V",
				"android/app/Dialog")) {
			VdsAgent.showDialog(dialog);
			tracked = true;
		}
		if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/dialog/ThreeWheelDialog", "show", "()V",
				"android/widget/Toast")) {
			VdsAgent.showToast((Toast) (Object) dialog);
			tracked = true;
		}
		if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/dialog/ThreeWheelDialog", "show", "()V",
				"android/app/TimePickerDialog")) {
			VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
			tracked = true;
		}
		if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/dialog/ThreeWheelDialog", "show", "()V",
				"android/widget/PopupMenu")) {
			VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
		}
	}

	private List<String> provinceNames(ArrayList<ProvinceVo> provinces)
	{
		// Null or empty input gives null rather than an empty list, and that null is passed
		// straight to the wheel.
		if (provinces == null || provinces.isEmpty())
		{
			return null;
		}
		ArrayList<String> names = new ArrayList<String>();
		for (ProvinceVo province : provinces)
		{
			names.add(province.getName());
		}
		return names;
	}

	private List<String> cityNames(ArrayList<CityVo> cities)
	{
		if (cities == null || cities.isEmpty())
		{
			return null;
		}
		ArrayList<String> names = new ArrayList<String>();
		for (CityVo city : cities)
		{
			names.add(city.getName());
		}
		return names;
	}

	@NBSInstrumented
	class CitiesLoadTask extends AsyncTask<Void, Void, Boolean>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the loading indicator appears before
			// the asset read starts.
			LoadingDialogs.showLoading(activity);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			long start = System.currentTimeMillis();
			// The whole asset is read and parsed here, and the result is assigned straight to the
			// outer provinces field.
			String jsonContent = StringUtils.readJsonFromAssets(activity, "cities.json");
			Gson gson = new GsonBuilder().serializeNulls().create();
			Type type = new TypeToken<ArrayList<ProvinceVo>>() { }.getType();
			provinces = (ArrayList<ProvinceVo>) (!(gson instanceof Gson) ? gson.fromJson(jsonContent, type)
					: NBSGsonInstrumentation.fromJson(gson, jsonContent, type));

			// Elapsed milliseconds divided by 1000f and printed with %f, e.g. 250 ms logs
			// 0.250000s.
			LogUtil2.print("Tag", String.format("Read Cities from assets, During : %fs",
					(System.currentTimeMillis() - start) / 1000f));

			return provinces != null && (!provinces.isEmpty());
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			LogUtil2.print("Tag", "Read Cities from assets, result : " + result);
			// The loading indicator is dismissed whether or not parsing succeeded.
			LoadingDialogs.dismissLoading(activity);
			// With an empty result or a finishing activity no dialog opens, and the listener is
			// never called.
			if (Boolean.TRUE.equals(result) && !activity.isFinishing())
			{
				showDialog();
			}
		}
	}

}
