/*
 * Shows a three-wheel picker of country, province and city, filled from a JSON asset of provinces.
 * The asset is parsed on a background task the first time it is needed and kept in the provinces
 * field for later calls. pickCity stores the caller's listener and either starts CityLoadTask or
 * opens the dialog at once; the task shows a progress dialog, parses, and on success opens the
 * dialog. Inside the dialog the first country shows the parsed provinces and their cities, while
 * the other country fills both lower wheels with a single entry. Confirming hands the country
 * code, the name and the chosen ProvinceVo and CityVo to the listener.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Activity;
import android.os.AsyncTask;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.CityVo;
import cn.lanlarex.www.ui.buy.models.ProvinceVo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.wheel.TripleWheelDialog;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public class CityPicker {
    private Activity activity;
    private CitySelectListener listener;
    /**
     * Single entry shown in both lower wheels when the second country is chosen.
     */
    private List<String> otherOptions;
    /**
     * Index 0 is the china string and index 1 the other string; onConfirm and onCountryChanged
     * both test for index 0.
     */
    private List<String> countryOptions;
    /**
     * Null until CityLoadTask parses the asset; the same list then serves every later pickCity
     * call.
     */
    private ArrayList<ProvinceVo> provinces;

    public CityPicker(Activity activity) {
        this.activity = activity;
        this.otherOptions = Arrays.asList(activity.getString(R.string.other));
        List<String> countryOptions = Arrays.asList(
                activity.getString(R.string.china),
                activity.getString(R.string.other));
        this.countryOptions = countryOptions;
    }

    /**
     * The listener is replaced on each call, so only the latest caller hears the result. An empty
     * parse result counts as not loaded and starts another load.
     */
    public void pickCity(CitySelectListener listener) {
        this.listener = listener;
        if (provinces == null || provinces.isEmpty()) {
            loadCities();
        } else {
            showCityPicker();
        }
    }

    private void loadCities() {
        // Each load builds a new cached thread pool to run the task on.
        new CityLoadTask().executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Requires provinces to hold at least one entry, since the first province's cities fill the
     * third wheel; the initial wheel contents match country 0 and province 0.
     */
    private void showCityPicker() {
        final TripleWheelDialog dialog = new TripleWheelDialog(activity);
        dialog.setTitle(R.string.user_hometown_text);
        dialog.setFirstItems(countryOptions);
        dialog.setSecondItems(collectProvinceNames(provinces));
        dialog.setThirdItems(collectCityNames(provinces.get(0).getCitys()));
        dialog.setListener(new TripleWheelDialog.TripleWheelListener() {
            @Override
            public void onWheelSelected(int wheelIndex, int position, String value) {
                // Changes of the third wheel (index 2) fall through and refill nothing.
                switch (wheelIndex) {
                    case 0:
                        onCountryChanged(position);
                        break;
                    case 1:
                        onProvinceChanged(position);
                        break;
                }
            }

            @Override
            public void onConfirm(int country, int province, int city) {
                // Country index 0 yields code 86 and the literal name 中国; any other index yields
                // 10086 and 其他, not the resource strings.
                int code = country == 0 ? 86 : 10086;
                String countryString = country == 0 ? "中国" : "其他";
                if (listener != null) {
                    // Province and city are looked up in provinces by wheel index only for the
                    // first country. Any other country reports null for both.
                    listener.onCitySelected(code,
                            countryString,
                            country == 0 ? provinces.get(province) : null,
                            country == 0 ? provinces.get(province).getCitys().get(city) : null);
                }
            }

            private void onCountryChanged(int position) {
                if (position == 0) { // 中国
                    dialog.setSecondItems(collectProvinceNames(provinces));
                    dialog.setThirdItems(collectCityNames(provinces.get(0).getCitys()));
                } else {
                    dialog.setSecondItems(otherOptions);
                    dialog.setThirdItems(otherOptions);
                }
            }

            private void onProvinceChanged(int position) {
                // Reads the dialog's current first-wheel index, so a province change loads cities
                // only while the first country is chosen.
                int first = dialog.getFirstIndex();
                if (first == 0) { // 选择了中国
                    dialog.setThirdItems(collectCityNames(provinces.get(position).getCitys()));
                } else {
                    dialog.setThirdItems(otherOptions);
                }
            }
        });
        dialog.show();
    }

    /**
     * Names keep the order of the list, so a wheel index is also an index into provinces, which
     * onConfirm relies on. Returns null for a null or empty list.
     */
    private List<String> collectProvinceNames(ArrayList<ProvinceVo> args) {
        if (args != null && !args.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (ProvinceVo vo : args) {
                names.add(vo.getName());
            }
            return names;
        } else {
            return null;
        }
    }

    /**
     * Same as collectProvinceNames but for one province's cities; returns null on null or empty
     * input.
     */
    private List<String> collectCityNames(ArrayList<CityVo> args) {
        if (args != null && !args.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (CityVo vo : args) {
                names.add(vo.getName());
            }
            return names;
        } else {
            return null;
        }
    }

    public interface CitySelectListener {
        void onCitySelected(int country, String countryName, ProvinceVo province, CityVo city);
    }

    /**
     * Loads and parses the city asset off the UI thread; onPreExecute and onPostExecute run on the
     * UI thread, so the progress dialog is shown and dismissed there.
     */
    class CityLoadTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogManager.show(activity);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The elapsed time of reading and parsing is logged in seconds, e.g. 1500 ms logs
            // 1.500000s.
            long during = System.currentTimeMillis();
            String cityString = StringUtils.readJsonFromAssets(activity, "cities.json");
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.serializeNulls().create();
            // The parsed list is written straight into the outer provinces field; the task's
            // result is true only when it holds at least one province.
            provinces = gson.fromJson(cityString,
                    new TypeToken<ArrayList<ProvinceVo>>() {
                    }.getType());
            long time = System.currentTimeMillis() - during;
            LogUtils.e("Tag", String.format("Read Cities from assets, During : %fs", time / 1000.f));
            return provinces != null && !provinces.isEmpty();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onCitiesLoaded(result);
        }

        /**
         * Dismisses the progress dialog in every case; on a false result the picker is not shown
         * and the listener is not called.
         */
        protected void onCitiesLoaded(Boolean result) {
            super.onPostExecute(result);
            LogUtils.e("Tag", "Read Cities from assets, result : " + result);
            DialogManager.dismissDialog(activity);

            if (result) {
                showCityPicker();
            }
        }
    }
}
