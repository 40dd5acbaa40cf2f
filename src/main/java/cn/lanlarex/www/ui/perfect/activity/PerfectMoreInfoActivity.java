/*
 * Collects the user's interest tags, hometown and school, and builds the parameters to submit
 * them. Initial values come from the stored UserVo. Interests come back from
 * InterestChooseActivity (request 1001). The hometown comes from the CityPicker callback. Schools
 * are edited in SchoolChooseActivity (request 1002) and then re-read from UserVo. Validation reads
 * only the three label texts, so a field counts as filled when its label is non-empty.
 * updateSubmitState reruns after each change to enable hintText. getParams adds the tag parameters
 * and then the user's own parameters, replacing the user's hometown list first if a city was
 * picked in this session.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserHometownVo;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.InfoTextBindingBase;
import cn.lanlarex.www.ui.buy.models.CityVo;
import cn.lanlarex.www.ui.buy.models.ProvinceVo;
import cn.lanlarex.www.ui.perfect.viewmodel.MedalViewModel;
import cn.lanlarex.www.ui.perfect.viewmodel.SkillsView;
import cn.lanlarex.www.ui.widget.CityPicker;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.login.UserRepository;

import java.util.ArrayList;
import java.util.Map;

public class PerfectMoreInfoActivity extends BaseActivity implements SkillsView, CityPicker.CitySelectListener {

    private InfoTextBindingBase binding;
    private MedalViewModel presenter;
    /**
     * selectedTags are sent to the server by id, and customTags by tag name.
     */
    private ArrayList<UserTag> selectedTags, customTags;
    private CityPicker cityPicker;

    /**
     * countryId stays 0 until a city is picked. While it is 0, putHometownAndUser leaves the
     * user's stored hometowns untouched.
     */
    private int countryId;
    private String countryName;
    private ProvinceVo province;
    private CityVo city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_perfect_more_info);
        presenter = new MedalViewModel(this, this);
        binding.setInfoHandler(presenter);
        binding.setInfoEditHandler(this);

        setDefaultStatusBar(false);
        initContent();
        updateSubmitState();
    }

    @Override
    public void initContent() {
        UserVo user = UserVo.get(this);
        showInterestTags(user.getInterestTags(), user.getSelfInterestTags());
        ArrayList<UserHometownVo> hometownList = user.getUserHometowns();
        UserHometownVo hometown = hometownList != null && !hometownList.isEmpty() ? hometownList.get(0) : null;
        // Only the first hometown is shown. Country id 10086 shows the fixed label "其他". Any other
        // country shows the form "country·province·city".
        binding.titleText.setText(hometown == null ? "" : hometown.getCountryId() == 10086 ? "其他" : String.format("%s·%s·%s", hometown.getCountryName(), hometown.getProvinceName(), hometown.getCityName()));
        ArrayList<UserUniversityVo> schoolList = user.getUserUniversities();
        // For example, one school shows its name alone, while two or more show the first name
        // followed by "等".
        binding.valueText.setText(schoolList == null || schoolList.isEmpty() ? "" : schoolList.get(0).getUniversityName() + (schoolList.size() == 1 ? "" : "等"));
    }

    private void updateSubmitState() {
        binding.hintText.setEnabled(getParams(false) != null);
    }

    /**
     * Both lists are kept for submission. With more than one tag the label shows the first name
     * and the rest: 2 selected plus 1 custom gives the first name and "2". With no tags the label
     * is cleared.
     */
    private void showInterestTags(ArrayList<UserTag> tags, ArrayList<UserTag> customs) {
        customTags = customs;
        selectedTags = tags;
        ArrayList<UserTag> list = new ArrayList<>();
        if (selectedTags != null) {
            list.addAll(selectedTags);
        }
        if (customTags != null) {
            list.addAll(customTags);
        }
        if (list.size() > 1) {
            Context context = binding.subtitleText.getContext();
            binding.subtitleText.setText(context.getString(R.string.user_info_interest_text, list.get(0).getTagName(), String.valueOf(list.size() - 1)));
        } else if (list.size() == 1) {
            binding.subtitleText.setText(list.get(0).getTagName());
        } else {
            binding.subtitleText.setText("");
        }
    }

    private void showSchool() {
        // The list is read from UserVo.get rather than a field, so changes made by the school
        // screen through UserVo appear here.
        ArrayList<UserUniversityVo> schoolList = UserVo.get(this).getUserUniversities();
        binding.valueText.setText(schoolList == null || schoolList.isEmpty() ? "" : schoolList.get(0).getUniversityName() + (schoolList.size() == 1 ? "" : "等"));
    }

    @Override
    public Map<String, String> getParams(boolean autoToast) {
        // The labels stand in for the data. For example, the interest label is non-empty only when
        // at least one tag with a name is held.
        String interest = binding.subtitleText.getText().toString().trim();
        String hometown = binding.titleText.getText().toString().trim();
        String school = binding.valueText.getText().toString().trim();
        if (TextUtils.isEmpty(interest)) {
            if (autoToast) {
                ToastUtil.show(this, R.string.perfect_more_interest_input);
            }
            return null;
        }
        if (TextUtils.isEmpty(hometown)) {
            if (autoToast) {
                ToastUtil.show(this, R.string.perfect_more_hometown_input);
            }
            return null;
        }
        if (TextUtils.isEmpty(school)) {
            if (autoToast) {
                ToastUtil.show(this, R.string.perfect_more_school_input);
            }
            return null;
        }
        Map<String, String> params = CommonParams.createCommonParams();
        putInterestTags(params);
        putHometownAndUser(params);
        return params;
    }

    private void putInterestTags(Map<String, String> regMap) {
        // Each list is indexed from 0 on its own. For example, selected ids 5 and 9 give
        // interestTags[0].id=5 and interestTags[1].id=9. One custom tag gives
        // selfInterestTags[0].tagName.
        int size = selectedTags != null ? selectedTags.size() : 0;
        if (size > 0) {
            for (int i = 0; i < selectedTags.size(); i++) {
                regMap.put("interestTags[" + i + "].id", String.valueOf(selectedTags.get(i).getId()));
            }
        }
        size = customTags != null ? customTags.size() : 0;
        if (size > 0) {
            for (int i = 0; i < customTags.size(); i++) {
                regMap.put("selfInterestTags[" + i + "].tagName", String.valueOf(customTags.get(i).getTagName()));
            }
        }
        // Both edit flags are sent as "1" on every submission, even when no tags are present.
        regMap.put("editSystemTagType", "1");
        regMap.put("editTagType", "1");
    }

    private void putHometownAndUser(Map<String, String> regMap) {
        UserVo user = UserVo.get(this);
        // A hometown is only built from a pick made in this session. Otherwise the user's existing
        // list goes into the parameters unchanged.
        if (countryId != 0) {
            ArrayList<UserHometownVo> hometowns = new ArrayList<>();
            UserHometownVo hometown = new UserHometownVo();
            hometown.setUserId(user.getId());
            hometown.setCountryId(this.countryId);
            hometown.setCountryName(this.countryName);
            // Province and city are only kept for country id 86
            if (countryId == 86) {
                // This branch needs a non-null province and city with numeric codes.
                // Integer.valueOf throws NumberFormatException on any other code.
                hometown.setProvinceId(Integer.valueOf(province.getCode()));
                hometown.setProvinceName(province.getName());
                hometown.setCityId(Integer.valueOf(city.getCode()));
                hometown.setCityName(city.getName());
            }
            hometowns.add(hometown);
            // The new single-entry list replaces the hometowns on the user object, so
            // buildUserParams below reads the picked one.
            user.setUserHometowns(hometowns);
        }

        // The user parameters are merged last, so any key they share with the tag parameters takes
        // the user's value.
        regMap.putAll(UserRepository.buildUserParams(user));
    }

    @Override
    public void openInterestChoose() {
        Intent intent = new Intent(this, InterestChooseActivity.class);
        // Only non-empty lists are passed, so the chooser receives no extra for an empty or
        // missing list.
        if (customTags != null && customTags.size() > 0) {
            intent.putExtra("CustomTags", customTags);
        }
        if (selectedTags != null && selectedTags.size() > 0) {
            intent.putExtra("SelectTags", selectedTags);
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showLanguages() {
        if (cityPicker == null) {
            // The picker is created on first use and reused for later picks.
            cityPicker = new CityPicker(this);
        }
        // The result comes back through onCitySelected, since this activity is the listener.
        cityPicker.pickCity(this);
    }

    @Override
    public void showCertificates() {
        Intent intent = new Intent(this, SchoolChooseActivity.class);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onCitySelected(int countryId, String countryName, ProvinceVo province, CityVo city) {
        this.countryId = countryId;
        this.countryName = countryName;
        this.province = province;
        this.city = city;
        // Only the listed country comes with a province and city; any other shows its name alone.
        binding.titleText.setText(province == null ? countryName : String.format("%s·%s·%s", countryName, province.getName(), city.getName()));
        updateSubmitState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Either extra may be absent. showInterestTags treats null as an empty list.
            ArrayList<UserTag> customTags = data.getParcelableArrayListExtra("CustomTags");
            ArrayList<UserTag> tags = data.getParcelableArrayListExtra("SelectTags");
            showInterestTags(tags, customTags);
            updateSubmitState();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // No extras are read here. The schools are taken from the user store again.
            showSchool();
            updateSubmitState();
        }
    }
}
