/*
 * Lets the user add or edit one school entry in a list passed in through the intent, then saves
 * the list on the user profile and returns it as the result. The entry holds a country, an
 * optional province, a university and a degree. Country, province and university choices come from
 * local DBFlow tables; when the country table is empty, LoadUnivDataTask imports all three from a
 * bundled JSON asset on a background thread and then opens the picker that was asked for. Picker
 * confirmations write into the selected* fields and refresh the three text views; validateAndSave
 * checks them and buildUniversityVo copies them into the entry. A university can only be picked
 * after a country, and changing the country clears it.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectTextBindingBase;
import cn.lanlarex.www.db.CountryDbModel;
import cn.lanlarex.www.db.ModelExistenceChecker;
import cn.lanlarex.www.db.ProvinceDbModel;
import cn.lanlarex.www.db.UnivDbModel;
import cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoViewModel;
import cn.lanlarex.www.ui.personal.models.CountryVo;
import cn.lanlarex.www.ui.personal.models.DataBean;
import cn.lanlarex.www.ui.personal.models.ProvinceVo;
import cn.lanlarex.www.ui.personal.models.UnivVo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.wheel.LinkedWheelDialog;
import cn.lanlarex.www.ui.widget.wheel.SingleWheelDialog;
import cn.lanlarex.www.utils.StringUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.runtime.transaction.process.ProcessModelInfo;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class SchoolCreateActivity extends BaseActivity implements ContactInfoView{
    /**
     * Index of the entry being edited in univList, or -1 (the intent default) when a new entry is
     * being created.
     */
    private int position;
    /**
     * The list received from and returned to the caller; the edited or new entry is written into
     * it in place.
     */
    private ArrayList<UserUniversityVo> univList;

    private PerfectTextBindingBase binding;

    /**
     * Rows from the last country, province and university queries. The pickers' confirm indexes
     * are read against these, so each must come from the same query that filled the matching
     * wheel.
     */
    private List<CountryDbModel> countries;
    private List<ProvinceDbModel> provinces;
    private List<UnivDbModel> univs;

    private CountryDbModel selectedCountry;
    private ProvinceDbModel selectedProvince;
    private UnivDbModel selectedUniv;
    /**
     * 1-based position in the degree string array; see showDegreePicker.
     */
    private int degreeId;
    private String degreeName;

    private ContactInfoViewModel presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_create);
        presenter = new ContactInfoViewModel(this, this);
        binding.setSecondaryModel(presenter);
        binding.setPrimaryModel(this);
        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        univList = getIntent().getParcelableArrayListExtra("UserUniversityVoList");
        position = getIntent().getIntExtra("position", -1);
        // A non-negative position means an existing entry is being edited, so its values are
        // loaded into the selection and shown.
        if (position >= 0) {
            showUniversity(univList.get(position));
        }
    }

    private void showUniversity(UserUniversityVo vo) {
        if (vo == null) return;

        // The selection is rebuilt as new model objects from the entry's ids and names, not as
        // database rows, so an edit can be saved unchanged without opening any picker or touching
        // the database.
        selectedCountry = new CountryDbModel();
        selectedCountry.country_id = vo.getUniversityCountryId();
        selectedCountry.name = vo.getUniversityCountryName();

        // An empty city name means the entry had no province; selectedProvince then stays null, so
        // display and saving treat it as country-only.
        if (!TextUtils.isEmpty(vo.getUniversityCityName())) {
            selectedProvince = new ProvinceDbModel();
            selectedProvince.province_id = vo.getUniversityCityId();
            selectedProvince.name = vo.getUniversityCityName();
        }

        selectedUniv = new UnivDbModel();
        selectedUniv.univ_id = vo.getUniversityId();
        selectedUniv.name = vo.getUniversityName();

        degreeId = vo.getDegreeId();
        degreeName = vo.getDegreeName();

        showCountryAndProvince();
        showUniversityName();
        showDegreeName();
    }

    /**
     * Shows the country alone, or the country and province joined by a space; for example, names X
     * and Y give "X Y".
     */
    private void showCountryAndProvince() {
        binding.firstText.setText(
                selectedProvince == null
                        ? selectedCountry.name
                        : String.format("%s %s", selectedCountry.name, selectedProvince.name)
        );
    }

    private void showUniversityName() {
        binding.thirdText.setText(selectedUniv.name);
    }

    private void showDegreeName() {
        binding.secondText.setText(degreeName);
    }

    private void showCountryPicker() {
        final LinkedWheelDialog dialog = new LinkedWheelDialog(this);
        dialog.setTitle(R.string.school_in_city);
        dialog.setFirstItems(loadCountryNames());
        // The second wheel starts with the provinces of the first country, matching the first
        // wheel's initial row. This call also resets the provinces field to that list.
        dialog.setSecondItems(loadProvinceNames(countries.get(0).country_id));
        dialog.setConfirmListener(new LinkedWheelDialog.LinkageListener() {
            @Override
            public void onConfirm(int cityIndex, int districtIndex) {
                selectedCountry = countries.get(cityIndex);
                // provinces holds the list loaded for the last country the first wheel moved to,
                // so districtIndex indexes that list; a country without provinces yields a null
                // province.
                selectedProvince = (provinces == null || provinces.isEmpty()) ? null : provinces.get(districtIndex);
                showCountryAndProvince();
                // A university picked under the old country may not belong to the new one, so it
                // is dropped and must be picked again.
                clearUniversitySelection();
            }

            @Override
            public void onProvinceChanged(int cityIndex, String cityName) {
                // Called with the first wheel's index. It reloads both the second wheel and the
                // provinces field for that country, passing null when the country has no
                // provinces.
                dialog.setSecondItems(loadProvinceNames(countries.get(cityIndex).country_id));
            }

            @Override
            public void onCityChanged(int districtIndex, String districtName) {
            }
        });
        dialog.show();
    }

    private void showUnivPicker() {
        // A province id of -1 tells queryUnivs to filter by country only.
        ArrayList<String> univNames = loadUnivNames(selectedCountry.country_id, selectedProvince == null ? -1 : selectedProvince.province_id);
        // When no university matches, a message is shown instead of an empty wheel.
        if (univNames == null || univNames.isEmpty()) {
            ToastUtil.show(this, R.string.school_no_data);
            return;
        }
        SingleWheelDialog dialog = new SingleWheelDialog(this);
        dialog.setTitle(R.string.school_in_city);
        dialog.setItems(univNames);
        dialog.setConfirmListener(new SingleWheelDialog.SingleWheelConfirmListener() {
            @Override
            public void onConfirm(int position, String value) {
                // univs was filled by the same query as univNames, so the wheel position indexes
                // it directly.
                selectedUniv = univs.get(position);
                showUniversityName();
            }
        });
        dialog.show();
    }

    private void showDegreePicker() {
        SingleWheelDialog dialog = new SingleWheelDialog(this);
        dialog.setTitle(R.string.school_degree);
        dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.school_degree_list)));
        dialog.setConfirmListener(new SingleWheelDialog.SingleWheelConfirmListener() {
            @Override
            public void onConfirm(int position, String value) {
                // Degree ids are 1-based positions in the school_degree_list array: picking the
                // third entry (index 2) stores id 3.
                degreeId = position + 1;
                degreeName = value;
                showDegreeName();
            }
        });
        dialog.show();
    }

    private ArrayList<String> loadCountryNames() {
        // Also refreshes the countries field, which the country picker indexes. Returns null
        // instead of an empty list when the table has no rows.
        countries = new Select().from(CountryDbModel.class).queryList();
        if (countries == null || countries.isEmpty()) return null;

        ArrayList<String> countryNames = new ArrayList<>();
        for (CountryDbModel country : countries) {
            countryNames.add(country.name);
        }
        return countryNames;
    }

    private ArrayList<String> loadProvinceNames(int countryId) {
        // The id is compared as a string in the condition; this also replaces the provinces field
        // the country picker reads on confirm.
        provinces = new Select().from(ProvinceDbModel.class)
                .where(Condition.column("country_id").is(String.valueOf(countryId))).queryList();
        if (provinces == null || provinces.isEmpty()) return null;

        ArrayList<String> provinceNames = new ArrayList<>();
        for (ProvinceDbModel province : provinces) {
            provinceNames.add(province.name);
        }
        return provinceNames;
    }

    private ArrayList<String> loadUnivNames(int countryId, int provinceId) {
        univs = queryUnivs(countryId, provinceId);
        if (univs == null || univs.isEmpty()) return null;

        ArrayList<String> univNames = new ArrayList<>();
        for (UnivDbModel univ : univs) {
            univNames.add(univ.name);
        }
        return univNames;
    }

    /**
     * A negative province id matches every university of the country, including ones imported with
     * province id 0; otherwise both ids must match.
     */
    private List<UnivDbModel> queryUnivs(int countryId, int provinceId) {
        return provinceId < 0
                ? new Select().from(UnivDbModel.class)
                .where(Condition.column("country_id").is(String.valueOf(countryId))).queryList()
                : new Select().from(UnivDbModel.class)
                .where(Condition.column("country_id").is(String.valueOf(countryId)))
                .and(Condition.column("province_id").is(String.valueOf(provinceId))).queryList();
    }

    private void clearUniversitySelection() {
        univs = null;
        selectedUniv = null;
        binding.thirdText.setText("");
    }

    /**
     * createDialogWhich picks which picker opens after the import: 0 for countries, anything else
     * for universities.
     */
    private void loadDataAsync(int createDialogWhich) {
        new LoadUnivDataTask(createDialogWhich).executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void saveAndFinish() {
        // Must run first so the list holds the current entry before it is stored on the user
        // profile and returned under the same extra key it arrived with.
        buildUniversityVo();
        UserVo userVo = UserVo.get(this);
        userVo.setUserUniversities(univList);
        ToastUtil.show(this, R.string.file_utils_save);
        UserVo.save(this, userVo);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("UserUniversityVoList", univList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Writes the current selection into the entry being edited, or into a new entry appended to
     * the list. The list is created if the caller passed none. City fields are cleared when no
     * province is selected.
     */
    private void buildUniversityVo() {
        UserUniversityVo uuv;
        if (position < 0) {
            uuv = new UserUniversityVo();
        } else {
            uuv = univList.get(position);
        }
        uuv.setUniversityCountryId(selectedCountry.country_id);
        uuv.setUniversityCountryName(selectedCountry.name);
        if (selectedProvince != null) {
            uuv.setUniversityCityId(selectedProvince.province_id);
            uuv.setUniversityCityName(selectedProvince.name);
        } else {
            // 0 and null mark a country-only entry; showUniversity treats an empty city name the
            // same way when the entry is reopened.
            uuv.setUniversityCityId(0);
            uuv.setUniversityCityName(null);
        }
        // selectedUniv, and with it selectedCountry, is non-null here because validateAndSave
        // returns early without a university.
        uuv.setUniversityId(selectedUniv.univ_id);
        uuv.setUniversityName(selectedUniv.name);
        uuv.setDegreeId(degreeId);
        uuv.setDegreeName(degreeName);
        if (position < 0) {
            if (univList == null) univList = new ArrayList<>();
            univList.add(uuv);
        }
    }

    /**
     * The title text saves. A university and a degree are required. The country is not checked here
     * because a university can only be picked once a country is set.
     */
    @Override
    public void validateAndSave() {
        if (selectedUniv == null) {
            ToastUtil.show(this, R.string.school_name_empty);
            return;
        }
        if (TextUtils.isEmpty(degreeName)) {
            ToastUtil.show(this, R.string.school_degree_empty);
            return;
        }
        saveAndFinish();
    }

    @Override
    public Map<String, String> getParams(boolean showError) {
        return null;
    }

    @Override
    public void showAddressFields() {
        // Country rows are taken as the sign that the import already ran, since LoadUnivDataTask
        // saves countries, provinces and universities in one batch.
        if (ModelExistenceChecker.hasRows(CountryDbModel.class)) {
            showCountryPicker();
        } else {
            loadDataAsync(0);
        }
    }

    @Override
    public void showPhoneFields() {
        // A country is required first because the university query filters by it.
        if (selectedCountry == null) {
            ToastUtil.show(this, R.string.school_country_first);
        } else {
            if (ModelExistenceChecker.hasRows(CountryDbModel.class)) {
                showUnivPicker();
            } else {
                loadDataAsync(1);
            }
        }
    }

    @Override
    public void showEmailFields() {
        showDegreePicker();
    }

    /**
     * Imports the bundled country, province and university data into the local tables with a
     * progress dialog shown around the work, then opens the picker chosen by createDialogWhich.
     */
    class LoadUnivDataTask extends AsyncTask<Void, Void, Boolean> {
        private int createDialogWhich;

        LoadUnivDataTask(int which) {
            this.createDialogWhich = which;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts.
            DialogManager.show(SchoolCreateActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();

            String json = StringUtils.readJsonFromAssets(SchoolCreateActivity.this, "allUnivList.json");
            Gson gson = new GsonBuilder().serializeNulls().create();
            DataBean dataBean = gson.fromJson(json, DataBean.class);
            // Missing data ends the task with false, so onPostExecute opens no picker.
            if (dataBean == null || dataBean.getData() == null) return false;

            // These locals shadow the activity's fields of the same names. The fields are filled
            // later by the pickers' own queries, not here.
            List<CountryDbModel> countries = new ArrayList<>();
            List<ProvinceDbModel> provinces = new ArrayList<>();
            List<UnivDbModel> univs = new ArrayList<>();
            for (CountryVo countryVo : dataBean.getData()) {
                countries.add(toCountryDbModel(countryVo));
                provinces.addAll(toProvinceDbModels(countryVo));
                univs.addAll(toUnivDbModels(countryVo));
            }

            // The three lists go into one raw list so that a single SaveModelTransaction writes
            // them all. Because onExecute is called directly, the save finishes on this background
            // thread before the task returns.
            List data = new ArrayList<>();
            data.addAll(countries);
            data.addAll(provinces);
            data.addAll(univs);
            new SaveModelTransaction<>(ProcessModelInfo.withModels(data)).onExecute();

            // Logs the elapsed time in seconds; for example, 1500 ms prints "During : 1.500000s".
            Log.e("Tag", String.format("During : %fs", (System.currentTimeMillis() - startTime) / 1000.0f));
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            DialogManager.dismissDialog(SchoolCreateActivity.this);
            // Runs on the UI thread; the progress dialog is dismissed on both outcomes before the
            // result is checked.
            if (!aBoolean) return;

            // 0 opens the country picker, anything else the university picker
            if (createDialogWhich == 0) {
                showCountryPicker();
            } else {
                showUnivPicker();
            }
        }

        private CountryDbModel toCountryDbModel(CountryVo vo) {
            CountryDbModel model = new CountryDbModel();
            model.country_id = vo.getId();
            model.name = vo.getName();
            return model;
        }

        private List<ProvinceDbModel> toProvinceDbModels(CountryVo vo) {
            // Countries without provinces give an empty list instead of null so the caller's
            // addAll works.
            if (vo == null || vo.getProvs() == null) return new ArrayList<>();

            List<ProvinceDbModel> provinces = new ArrayList<>();
            for (ProvinceVo provinceVo : vo.getProvs()) {
                provinces.add(toProvinceDbModel(vo.getId(), provinceVo));
            }
            return provinces;
        }

        private List<UnivDbModel> toUnivDbModels(CountryVo vo) {
            if (vo == null || (vo.getProvs() == null && vo.getUnivs() == null)) return new ArrayList<>();

            List<UnivDbModel> univs = new ArrayList<>();
            // A country with no provinces takes its universities from its own list, stored with
            // province id 0. When provinces exist, only their universities are imported and the
            // country-level list is not read.
            if (vo.getProvs() == null || vo.getProvs().isEmpty()) {
                if (vo.getUnivs() != null) {
                    for (UnivVo univVo : vo.getUnivs()) {
                        univs.add(toUnivDbModel(vo.getId(), 0, univVo));
                    }
                }
            } else {
                for (ProvinceVo provinceVo : vo.getProvs()) {
                    List<UnivDbModel> univsOfProvince = toUnivDbModelsOfProvince(vo.getId(), provinceVo);
                    univs.addAll(univsOfProvince);
                }
            }
            return univs;
        }

        private List<UnivDbModel> toUnivDbModelsOfProvince(int cid, ProvinceVo vo) {
            // Each university carries both the country id and its province id so queryUnivs can
            // filter by either.
            if (vo == null || vo.getUnivs() == null) return new ArrayList<>();

            List<UnivDbModel> univs = new ArrayList<>();
            for (UnivVo univVo : vo.getUnivs()) {
                univs.add(toUnivDbModel(cid, vo.getId(), univVo));
            }
            return univs;
        }

        private ProvinceDbModel toProvinceDbModel(int cid, ProvinceVo vo) {
            ProvinceDbModel model = new ProvinceDbModel();
            model.country_id = cid;
            model.province_id = vo.getId();
            model.name = vo.getName();
            return model;
        }

        private UnivDbModel toUnivDbModel(int cid, int pid, UnivVo vo) {
            UnivDbModel model = new UnivDbModel();
            model.country_id = cid;
            model.province_id = pid;
            model.univ_id = vo.getId();
            model.name = vo.getName();
            return model;
        }
    }
}
