/*
 * Lets the user add or edit one university entry (country, optional province or city, school and
 * degree) inside a list passed in by intent, then posts the whole list and hands it back. onCreate
 * reads the list and an optional position, and prefillForm copies the entry at that position into
 * the selection fields. The city and school pickers read country, province and university rows
 * from local DBFlow tables. When the country table is empty, UnivLoadTask first imports those rows
 * from an asset JSON file on a background thread, then opens the picker that was asked for. Saving
 * writes the selections into the list through applyEditsToVo; the list is returned in the result
 * intent only after the request succeeds.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.db.CountryDbModel;
import cn.lanlarex.www.db.ModelExistenceChecker;
import cn.lanlarex.www.db.ProvinceDbModel;
import cn.lanlarex.www.db.UnivDbModel;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.personal.models.CountryVo;
import cn.lanlarex.www.ui.personal.models.DataBean;
import cn.lanlarex.www.ui.personal.models.ProvinceVo;
import cn.lanlarex.www.ui.personal.models.UnivVo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.wheel.LinkedWheelDialog;
import cn.lanlarex.www.ui.widget.wheel.SingleWheelDialog;
import cn.lanlarex.www.utils.StringUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.login.UserRepository;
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

public class SchoolEditActivity extends BaseActivity {
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.school_in_city)
    TextView mSchoolInCity;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.school_degree)
    TextView mSchoolDegree;

    /**
     * Current selections. They come either from the pickers or, when editing, from in-memory
     * models built by fillFromVo; selectedProvince stays null for a country without provinces.
     */
    private CountryDbModel selectedCountry;
    private ProvinceDbModel selectedProvince;
    private UnivDbModel selectedUniv;
    /**
     * One-based index into R.array.school_degree_list, set by the degree picker or copied from the
     * edited entry.
     */
    private int degreeId;
    private String degreeName;
    /**
     * List from the calling screen; it can be null when the extra is absent, in which case
     * applyEditsToVo creates it on save.
     */
    private ArrayList<UserUniversityVo> universities;

    /**
     * Index of the entry being edited, or -1 to add one. After a new entry is appended,
     * applyEditsToVo sets this to its index, so a retried save edits that entry instead of
     * appending a second copy.
     */
    private int position;
    /**
     * False while a save request is in flight; onSaveClick skips saving then, so repeated taps
     * send only one request.
     */
    private boolean canSave=true;

    /**
     * Results of the last query of each table. Picker indices are used directly on these lists, so
     * each must come from the same query that filled the wheel.
     */
    private List<CountryDbModel> countryList;
    private List<ProvinceDbModel> provinceList;
    private List<UnivDbModel> univList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_edit);
        ButterKnife.bind(this);
        universities = getIntent().getParcelableArrayListExtra("UserUniversityVoList");
        // -1 when no position extra is given, which means a new entry.
        position = getIntent().getIntExtra("position",-1);
        initContent();
        prefillForm();
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.school_add_title);
        mHeadRight.setText(R.string.save);
    }


    /**
     * Prefills only when editing; a non-negative position assumes universities was passed in.
     */
    private void prefillForm() {
        UserUniversityVo editedVo = null;
        if (position >= 0) {
            editedVo = universities.get(position);
            fillFromVo(editedVo);
        }
    }

    /**
     * Builds detached model objects holding just the ids and names from the entry, without reading
     * the database. The province is created only when the city name is non-empty, so an entry
     * saved without a city shows the country alone.
     */
    private void fillFromVo(UserUniversityVo vo) {
        if (vo == null) {
            return;
        }
        selectedCountry = new CountryDbModel();
        selectedCountry.country_id = vo.getUniversityCountryId();
        selectedCountry.name = vo.getUniversityCountryName();
        if(!TextUtils.isEmpty(vo.getUniversityCityName())){
            selectedProvince = new ProvinceDbModel();
            selectedProvince.province_id = vo.getUniversityCityId();
            selectedProvince.name = vo.getUniversityCityName();
        }
        selectedUniv = new UnivDbModel();
        selectedUniv.univ_id = vo.getUniversityId();
        selectedUniv.name = vo.getUniversityName();
        degreeId = vo.getDegreeId();
        degreeName = vo.getDegreeName();
        updateCityText();
        updateSchoolText();
        updateDegreeText();
    }

    /**
     * 更新所在城市text
     */
    private void updateCityText() {
        // Needs selectedCountry to be set. Country "A" with province "B" shows "A B"; with no
        // province it shows "A".
        mSchoolInCity.setText(selectedProvince == null ? selectedCountry.name : String.format("%s %s", selectedCountry.name, selectedProvince.name));
    }

    /**
     * 更新学校text
     */
    private void updateSchoolText() {
        mSchoolName.setText(selectedUniv.name);
    }

    /**
     * 更新学历text
     */
    private void updateDegreeText() {
        mSchoolDegree.setText(degreeName);
    }


    /**
     * 弹出城市选择框
     */
    private void showCityPicker() {
        // loadCountryNames runs first and fills countryList, which the next line reads. The second
        // wheel starts with the provinces of the first country.
        final LinkedWheelDialog dialog = new LinkedWheelDialog(this);
        dialog.setTitle(R.string.school_in_city);
        dialog.setFirstItems(loadCountryNames());
        dialog.setSecondItems(loadProvinceNames(countryList.get(0).country_id));
        dialog.setConfirmListener(new LinkedWheelDialog.LinkageListener() {
            @Override
            public void onProvinceChanged(int index, String provinceName) {
                // Reloading here replaces provinceList each time the first wheel moves, so the
                // provinceIndex passed to onConfirm refers to the provinces of the country now
                // shown.
                dialog.setSecondItems(loadProvinceNames(countryList.get(index).country_id));
            }

            @Override
            public void onCityChanged(int countryIndex, String provinceName) {

            }

            @Override
            public void onConfirm(int countryIndex, int provinceIndex) {
                selectedCountry = countryList.get(countryIndex);
                // An empty or null provinceList means the chosen country has no provinces, so no
                // province is kept.
                selectedProvince = provinceList != null && !provinceList.isEmpty() ? provinceList.get(provinceIndex) : null;
                updateCityText();
                // The old school may not belong to the new place, so it is dropped and must be
                // picked again.
                resetSchoolSelection();
            }
        });
        dialog.show();
    }


    /**
     * 弹出学校选择框
     */
    private void showSchoolPicker() {
        // -1 tells queryUnivs to filter by country only.
        ArrayList<String> univNames = loadUnivNames(selectedCountry.country_id,
                selectedProvince == null ? -1 : selectedProvince.province_id);
        if(univNames == null || univNames.isEmpty()){
            ToastUtil.show(this,R.string.school_no_data);
        }else{
            SingleWheelDialog schoolDialog = new SingleWheelDialog(this);
            schoolDialog.setTitle(R.string.school_name);
            schoolDialog.setItems(univNames);
            schoolDialog.setConfirmListener(new SingleWheelDialog.SingleWheelConfirmListener() {
                @Override
                public void onConfirm(int index, String name) {
                    // univList was filled by the loadUnivNames call above, in the same order as
                    // the wheel items.
                    selectedUniv = univList.get(index);
                    updateSchoolText();
                }
            });
            schoolDialog.show();
        }
    }

    /**
     * 弹出学历选择框
     */
    private void showDegreePicker() {
        SingleWheelDialog degreeDialog = new SingleWheelDialog(this);
        degreeDialog.setTitle(R.string.school_degree);
        degreeDialog.setItems(Arrays.asList(getResources().getStringArray(R.array.school_degree_list)));
        degreeDialog.setConfirmListener(new SingleWheelDialog.SingleWheelConfirmListener() {
            // Picking the third item (index 2) stores degreeId 3 and its display name.
            @Override
            public void onConfirm(int index, String name) {
                // degree ids start at 1
                degreeId = index + 1;
                degreeName = name;
                updateDegreeText();
            }
        });
        degreeDialog.show();
    }

    /**
     * Returns country names in countryList order, or null when the table is empty. Replacing
     * countryList here is what lets the picker map indices back to rows.
     */
    private ArrayList<String> loadCountryNames() {
        countryList = new Select().from(CountryDbModel.class).queryList();
        if (countryList != null && !countryList.isEmpty()) {
            ArrayList<String> names = new ArrayList<>();
            for (CountryDbModel item : countryList) {
                names.add(item.name);
            }
            return names;
        }
        return null;
    }


    /**
     * The id is compared as a string column value. Returns null when the country has no provinces,
     * and provinceList is left empty or null to match.
     */
    private ArrayList<String> loadProvinceNames(int countryId) {
        provinceList = new Select().from(ProvinceDbModel.class)
                .where(Condition.column("country_id").is(String.valueOf(countryId)))
                .queryList();
        if (provinceList != null && !provinceList.isEmpty()) {
            ArrayList<String> names = new ArrayList<>();
            for (ProvinceDbModel item : provinceList) {
                names.add(item.name);
            }
            return names;
        }
        return null;
    }

    /**
     * Returns null when nothing matches, and showSchoolPicker then shows a toast instead of a
     * dialog.
     */
    private ArrayList<String> loadUnivNames(int countryId, int provinceId) {
        // query univ data first
        univList = queryUnivs(countryId, provinceId);
        if (univList != null && !univList.isEmpty()) {
            ArrayList<String> names = new ArrayList<>();
            for (UnivDbModel item : univList) {
                names.add(item.name);
            }
            return names;
        }
        return null;
    }

    /**
     * With provinceId < 0 every school of the country matches, including the ones imported with
     * province_id 0. Otherwise both columns must match; for example, country 5 with province 12
     * returns only schools stored under 5 and 12.
     */
    private List<UnivDbModel> queryUnivs(int countryId, int provinceId) {
        return provinceId < 0 ?
                new Select().from(UnivDbModel.class)
                        .where(Condition.column("country_id").is(String.valueOf(countryId)))
                        .queryList()
                : new Select().from(UnivDbModel.class)
                .where(Condition.column("country_id").is(String.valueOf(countryId)))
                .and(Condition.column("province_id").is(String.valueOf(provinceId)))
                .queryList();
    }

    /**
     * Clears the cached rows as well as the choice, so onSaveClick rejects saving until a school
     * is picked again.
     */
    private void resetSchoolSelection() {
        univList = null;
        selectedUniv = null;
        mSchoolName.setText("");
    }


    /**
     * Type 0 opens the city picker after the import and any other value opens the school picker.
     * The task runs on a cached thread pool created for this call.
     */
    private void loadDataAsync(int type) {
        UnivLoadTask task = new UnivLoadTask(type);
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * The edits are applied to the list first, so the posted params and the returned list both
     * include them. canSave is restored in both callbacks; only success returns RESULT_OK with the
     * list and closes the screen.
     */
    private void saveUniversities() {
        applyEditsToVo();

        UserVo user = UserVo.get(this);
        user.setUserUniversities(universities);

        Map<String,String> postMap = UserRepository.buildUserParams(user);
        postMap.put("editUniversity","1");
        canSave = false;

        requestData(UserManager.getInstance().getUserCenter(postMap), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(SchoolEditActivity.this, R.string.file_utils_save);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("UserUniversityVoList",universities);
                setResult(RESULT_OK,intent);
                canSave=true;
                finish();
            }

            @Override
            public void onError(ErrorBean error) {
                super.onError(error);
                canSave = true;
            }
        });
    }

    /**
     * Edits the entry at position in place, or builds a new one and appends it, creating the list
     * if none was passed. Without a selected province, the entry's city fields are cleared.
     */
    private void applyEditsToVo() {
        // When editing, the entry from the list is changed in place, so nothing needs to be
        // written back to the list.
        UserUniversityVo vo = position >= 0 ? universities.get(position) : new UserUniversityVo();
        vo.setUniversityCountryId(selectedCountry.country_id);
        vo.setUniversityCountryName(selectedCountry.name);
        if (selectedProvince != null) {
            vo.setUniversityCityId(selectedProvince.province_id);
            vo.setUniversityCityName(selectedProvince.name);
        } else {
            // Clearing to 0 and an empty name means a later prefill of this entry skips the
            // province.
            vo.setUniversityCityId(0);
            vo.setUniversityCityName("");
        }
        vo.setUniversityId(selectedUniv.univ_id);
        vo.setUniversityName(selectedUniv.name);
        vo.setDegreeId(degreeId);
        vo.setDegreeName(degreeName);
        if (position < 0) {
            if (universities == null) {
                universities = new ArrayList<>();
            }
            universities.add(vo);
            position = universities.size() - 1;
        }
    }


    /**
     * Checks run in order: school first, then degree. The country is not checked, because
     * selectedUniv is set only by a prefill or by the school picker, and both need a country.
     */
    @OnClick(R.id.head_right_layout)
    public void onSaveClick() {
        if (selectedUniv == null) {
            ToastUtil.show(this, R.string.school_name_empty);
        } else if (TextUtils.isEmpty(degreeName)) {
            ToastUtil.show(this, R.string.school_degree_empty);
        } else {
            // While a request is pending the tap is ignored without a message.
            if(canSave) {
                saveUniversities();
            }
        }
    }

    @OnClick(R.id.school_in_city_layout)
    public void onCityClick() {
        // Any country row is taken to mean the import has already run; otherwise the import runs
        // first and then opens this picker.
        if (ModelExistenceChecker.hasRows(CountryDbModel.class)) {
            showCityPicker();
        } else {
            loadDataAsync(0);
        }
    }

    @OnClick(R.id.school_name_layout)
    public void onSchoolClick() {
        if (selectedCountry == null) {
            ToastUtil.show(this, R.string.school_country_first);
        } else {
            // The school picker also needs imported data, so it checks the same country table
            // before querying schools.
            if (ModelExistenceChecker.hasRows(CountryDbModel.class)) {
                showSchoolPicker();
            } else {
                loadDataAsync(1);
            }
        }
    }


    @OnClick(R.id.school_degree_layout)
    public void onDegreeClick() {
        showDegreePicker();
    }

    /**
     * Shows a loading dialog, imports the asset data off the main thread, then dismisses the
     * dialog and opens the picker chosen by taskType.
     */
    class UnivLoadTask extends AsyncTask<Void, Void, Boolean> {

        // 0 opens the city picker after the import, anything else the school picker
        private int taskType;

        UnivLoadTask(int type) {
            taskType = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogManager.show(SchoolEditActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return importUnivData();
        }

        @Override
        protected void onPostExecute(Boolean finish) {
            handleImportResult(finish);
        }


        /**
         * Parses the asset with Gson into DataBean and flattens each country into country,
         * province and school models. It then saves them all in one SaveModelTransaction, run
         * directly with onExecute on this background thread. Returns false when the parse yields
         * no data, and no rows are saved then.
         */
        protected Boolean importUnivData() {
            long current = System.currentTimeMillis();
            String jsonString = StringUtils.readJsonFromAssets(SchoolEditActivity.this, "allUnivList.json");
            Gson gson = new GsonBuilder().serializeNulls().create();
            DataBean bean = gson.fromJson(jsonString, DataBean.class);
            if (bean == null || bean.getData() == null) {
                return false;
            }
            ArrayList<CountryDbModel> countries = new ArrayList<>();
            ArrayList<ProvinceDbModel> provinces = new ArrayList<>();
            // This local list shadows the activity's universities field and holds only database
            // models.
            ArrayList<UnivDbModel> universities = new ArrayList<>();
            for (CountryVo data : bean.getData()) {
                // 处理国家
                CountryDbModel country = toCountryModel(data);
                countries.add(country);
                // 处理省/州
                provinces.addAll(toProvinceModels(data));
                // 处理大学
                universities.addAll(toUnivModels(data));
            }
            // A raw list lets the three model types go into one transaction.
            ArrayList list = new ArrayList<>();
            list.addAll(countries);
            list.addAll(provinces);
            list.addAll(universities);
            new SaveModelTransaction(ProcessModelInfo.withModels(list)).onExecute();
            // A run of 2500 ms logs "During : 2.500000s".
            Log.e("Tag", String.format("During : %fs", (System.currentTimeMillis() - current) / 1000f));
            return true;
        }

        /**
         * Runs on the main thread. The loading dialog is dismissed even on failure; a false result
         * returns without opening a picker.
         */
        protected void handleImportResult(Boolean finish) {
            super.onPostExecute(finish);
            DialogManager.dismissDialog(SchoolEditActivity.this);
            if (!finish) {
                return;
            }
            if (taskType == 0) {
                showCityPicker();
            } else {
                showSchoolPicker();
            }

        }


        private CountryDbModel toCountryModel(CountryVo data) {
            CountryDbModel model = new CountryDbModel();
            model.country_id = data.getId();
            model.name = data.getName();
            return model;
        }

        /**
         * Each province model carries its parent country's id, which loadProvinceNames filters on.
         * An empty list comes back for a null country or one without provinces.
         */
        private List<ProvinceDbModel> toProvinceModels(CountryVo country) {
            if (country == null || country.getProvs() == null) {
                return new ArrayList<>();
            }
            List<ProvinceDbModel> models = new ArrayList<>();
            for (ProvinceVo data : country.getProvs()) {
                models.add(toProvinceModel(country.getId(), data));
            }
            return models;
        }

        /**
         * Schools come from the provinces when the country has any. Otherwise they come from the
         * country's own list with province_id 0. Returns an empty list when neither list exists.
         */
        private List<UnivDbModel> toUnivModels(CountryVo country) {
            if (country == null || (country.getProvs() == null && country.getUnivs() == null)) {
                return new ArrayList<>();
            }
            List<UnivDbModel> models = new ArrayList<>();
            // A country with any provinces uses only its provinces' schools, even when it also has
            // its own school list.
            if (country.getProvs() != null && !country.getProvs().isEmpty()) {
                for (ProvinceVo data : country.getProvs()) {
                    models.addAll(toUnivModelsByProvince(country.getId(), data));
                }
            } else if (country.getUnivs() != null) {
                for (UnivVo univ : country.getUnivs()) {
                    models.add(toUnivModel(country.getId(), 0, univ));
                }
            }
            return models;
        }

        /**
         * Schools are stored under both the country id and this province's id, which queryUnivs
         * matches when a province is selected.
         */
        private List<UnivDbModel> toUnivModelsByProvince(int countryId, ProvinceVo province) {
            if (province == null || province.getUnivs() == null) {
                return new ArrayList<>();
            }
            List<UnivDbModel> models = new ArrayList<>();
            for (UnivVo data : province.getUnivs()) {
                models.add(toUnivModel(countryId, province.getId(), data));
            }
            return models;
        }

        private ProvinceDbModel toProvinceModel(int country_id, ProvinceVo vo) {
            ProvinceDbModel model = new ProvinceDbModel();
            model.country_id = country_id;
            model.province_id = vo.getId();
            model.name = vo.getName();
            return model;
        }

        private UnivDbModel toUnivModel(int country_id, int province_id, UnivVo vo) {
            UnivDbModel model = new UnivDbModel();
            model.country_id = country_id;
            model.province_id = province_id;
            model.univ_id = vo.getId();
            model.name = vo.getName();
            return model;
        }
    }
}
