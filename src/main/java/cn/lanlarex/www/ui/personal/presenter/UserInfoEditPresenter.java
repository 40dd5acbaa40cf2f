/*
 * Drives the profile edit screen for a PersonalView. It keeps a cached UserVo loaded at
 * construction and launches an editor screen or picker for each field. After a change it either
 * saves the field by a user-center request and updates the cache, or fetches the whole user again
 * from the server. Most editors use request code 3 and industry uses 5. The host must pass its
 * results to onActivityResult, which also hands them to ActivityResultHelper so that a picked
 * avatar arrives through the handler. Every successful save ends in view.onUserLoaded.
 */
package cn.lanlarex.www.ui.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.user.beans.UserHometownVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.buy.activity.ShopAddressListActivity;
import cn.lanlarex.www.ui.buy.models.CityVo;
import cn.lanlarex.www.ui.buy.models.ProvinceVo;
import cn.lanlarex.www.ui.perfect.activity.WorkChooseActivity;
import cn.lanlarex.www.ui.perfect.model.WorkOrientationVo;
import cn.lanlarex.www.ui.perfect.model.WorkTradeVo;
import cn.lanlarex.www.ui.personal.activity.FaceActivity;
import cn.lanlarex.www.ui.personal.activity.SchoolListActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoEditActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoInterestActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoSexActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoSkillActivity;
import cn.lanlarex.www.ui.personal.activity.UserMutiInfoEditActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.CityPicker;
import cn.lanlarex.www.ui.widget.DateWheelAdapter;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;

import com.brarevio.user.login.UserRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class UserInfoEditPresenter implements CityPicker.CitySelectListener {

    private BaseActivity activity;
    private PersonalView view;
    private UserVo user;
    private CityPicker areaPicker;
    private List<String> countryOptions;
    private List<String> otherOptions;
    private String avatarPath;
    /**
     * Built with the no-argument Handler constructor, so messages run on the thread that created
     * the presenter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 534 is the request code passed to ActivityResultHelper.pickPicture
            if(msg.what==534){
                // The message object is taken as the local path of the picked image, and upload
                // starts with a progress dialog shown.
                avatarPath = (String) msg.obj;
                DialogManager.show(activity);
                uploadAvatar();
            }
        }
    };

    public UserInfoEditPresenter(BaseActivity activity, PersonalView view) {
        this.activity = activity;
        this.view = view;
        otherOptions = Arrays.asList(activity.getString(R.string.other));
        countryOptions = Arrays.asList(activity.getString(R.string.china), activity.getString(R.string.other));
        // The view gets the locally stored user at once, before any network refresh.
        loadUser();
    }

    private void loadUser() {
        user = UserVo.get(activity);
        view.onUserLoaded(user);
    }

    public void pickAvatar() {
        PermissionHelper.getInstance().requestPermissions(activity, PermissionConstants.STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                // Only the first grant result is checked. An empty result array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A square crop that is the screen width less 10 dp in pixels. For example, a
                    // 1080 px wide screen at density 3 gives 1050 by 1050.
                    int edge = ScreenUtil.getScreenWidth()-DensityUtil.dip2px(activity,10.0F);
                    ActivityResultHelper.pickPicture(activity, 534, edge, edge);
                }else{
                    ToastUtil.show(activity,"请打开相册/存储权限");
                }
            }
        });
    }

    public void editName(String name) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("from", R.string.user_name_text);
        intent.putExtra("value", name);
        // Request code 3 means that onActivityResult, on RESULT_OK, refetches the whole user
        // rather than reading data from the result.
        activity.startActivityForResult(intent, 3);
    }

    public void editSex(int sex) {
        Intent intent = new Intent(activity, UserInfoSexActivity.class);
        intent.putExtra("sex", sex);
        activity.startActivityForResult(intent, 3);
    }

    public void showBirthdayPicker() {
        DateWheelAdapter adapter = new DateWheelAdapter(activity);
        adapter.setDateListener(new DateWheelAdapter.DateChangeListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // The month passed in is 1-based. saveBirthday changes it to Calendar's 0-based
                // month.
                saveBirthday(year, month, day);
            }
        });
        adapter.show();
    }

    public void editIndustry() {
        // The current parent and child industry are sent so the chooser can open on them. Its
        // result returns under code 5.
        WorkTradeVo tarde = new WorkTradeVo();
        tarde.setId(user.getIndustryParentId());
        tarde.setCategoryName(user.getIndustryParentName());
        WorkOrientationVo orientation = new WorkOrientationVo();
        orientation.setId(user.getIndustryId());
        orientation.setCategoryName(user.getIndustryName());
        Intent intent = new Intent(activity, WorkChooseActivity.class);
        intent.putExtra("WorkTradeVo", tarde);
        intent.putExtra("WorkOrientationVo", orientation);
        activity.startActivityForResult(intent, 5);
    }

    public void editService(String s) {
        Intent intent = new Intent(activity, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_service_text);
        intent.putExtra("value", s);
        activity.startActivityForResult(intent, 3);
    }

    public void editNeed(String s) {
        Intent intent = new Intent(activity, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_need_text);
        intent.putExtra("value", s);
        activity.startActivityForResult(intent, 3);
    }

    public void editDesc(String s) {
        Intent intent = new Intent(activity, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_desc_text);
        intent.putExtra("value", s);
        activity.startActivityForResult(intent, 3);
    }

    public void editEmail(String s) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("from", R.string.user_email_text);
        intent.putExtra("value", s);
        activity.startActivityForResult(intent, 3);
    }

    public void openShopAddress() {
        Intent intent = new Intent(activity, ShopAddressListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The user argument may be null, in which case the skill screen opens without the userTag
     * extra.
     */
    public void editSkills(UserVo user) {
        Intent intent = new Intent(activity, UserInfoSkillActivity.class);
        if (user != null) {
            intent.putExtra("userTag", user.getSkillTags());
        }
        activity.startActivityForResult(intent, 3);
    }

    public void editInterests(UserVo user) {
        Intent intent = new Intent(activity, UserInfoInterestActivity.class);
        if (user != null) {
            intent.putExtra("userTag", user.getInterestTags());
        }
        activity.startActivityForResult(intent, 3);
    }

    public void showAreaPicker() {
        // The picker is created once and reused, and this presenter receives the choice in
        // onCitySelected.
        if (areaPicker == null) areaPicker = new CityPicker(activity);
        areaPicker.pickCity(this);
    }

    public void editSchool(){
        Intent intent = new Intent(activity, SchoolListActivity.class);
        activity.startActivityForResult(intent,3);
    }

    private void openFace(){
        Intent intent = new Intent(activity, FaceActivity.class);
        activity.startActivityForResult(intent,3);
    }

    private void refreshUser() {
        // The server copy replaces the cached user and is saved through UserRepository before the
        // view is told.
        activity.requestData(UserRepository.getInstance().getUserInfo(), UserVo.class, new ResponseCallback<UserVo>(){
            @Override
            public void onResponse(UserVo user) {
                UserInfoEditPresenter.this.user = user;
                UserRepository.saveUser(activity, user);
                view.onUserLoaded(UserInfoEditPresenter.this.user);
            }
        });
    }

    private void saveBirthday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // For example, picker values 1990, 3, 15 set MONTH to 2 and give "1990-03-15". The other
        // Calendar fields keep the current time.
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        long time = calendar.getTimeInMillis();
        final String birthday = TimeFormatter.getString(time, "yyyy-MM-dd");
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("birthday", birthday);
        // The constellation index is worked out from the same time and sent with the birthday.
        params.put("constellation", String.valueOf(URTimeUtil.getConstellationPosition(activity, time)));
        activity.requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object s) {
                // The cached user is updated only after the server accepts the change, and then
                // saved through UserVo.
                user.setBirthday(birthday);
                UserVo.save(activity, user);
                view.onUserLoaded(user);
            }
        });
    }

    private void saveIndustry(final WorkTradeVo parent, final WorkOrientationVo orientation) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("industryParentId", String.valueOf(parent.getId()));
        params.put("industryParentName", parent.getCategoryName());
        params.put("industryId", String.valueOf(orientation.getId()));
        params.put("industryName", orientation.getCategoryName());
        activity.requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object s) {
                // The local fields are updated only on success. The names are copied from the
                // chooser's result.
                user.setIndustryId(orientation.getId());
                user.setIndustryName(orientation.getCategoryName());
                user.setIndustryParentId(parent.getId());
                user.setIndustryParentName(parent.getCategoryName());
                UserVo.save(activity, user);
                view.onUserLoaded(user);
            }
        });
    }

    private void uploadAvatar() {
        new ImageUploader(activity, new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(String url) {
                // The view gets the local file path to show at once. The uploaded URL then goes to
                // the server.
                view.showRealName(avatarPath);
                saveHeadImage(url);
            }

            @Override
            public void onFailure() {
                // Only the failure path dismisses the progress dialog here.
                DialogManager.dismissDialog(activity);
                ToastUtil.show(activity, R.string.upload_image_failed);
            }
        })
                .upload(avatarPath);
    }

    private void saveHeadImage(String url) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("headImage", url);
        activity.requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object s) {
                ToastUtil.show(activity, R.string.upload_image_success);
                // The server's own copy of the user is fetched again rather than setting headImage
                // locally.
                refreshUser();
            }
        });
    }

    @Override
    public void onCitySelected(int countryId, String countryName, ProvinceVo province, CityVo city) {
        // Any existing hometowns are cleared, so the user always ends with a single entry. The
        // list is changed in place on the cached user before the request is sent.
        ArrayList<UserHometownVo> hometowns = user.getUserHometowns();
        if (hometowns == null) {
            hometowns = new ArrayList<>();
        } else {
            hometowns.clear();
        }
        UserHometownVo vo = new UserHometownVo();
        vo.setUserId(user.getId());
        vo.setCountryId(countryId);
        vo.setCountryName(countryName);
        // Province and city are filled only for country id 86, and their codes are parsed as
        // integers. Any other country keeps only its id and name.
        if (countryId == 86) {
            vo.setProvinceId(Integer.valueOf(province.getCode()));
            vo.setProvinceName(province.getName());
            vo.setCityId(Integer.valueOf(city.getCode()));
            vo.setCityName(city.getName());
        }
        hometowns.add(vo);
        user.setUserHometowns(hometowns);
        // The whole user is sent as parameters, with editHomeTown set to "1". On success the user
        // is fetched again instead of being saved locally.
        Map<String, String> params = UserRepository.buildUserParams(user);
        params.put("editHomeTown", "1");
        activity.requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback<Object>(){
            @Override
            public void onResponse(Object s) {
                refreshUser();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes through ActivityResultHelper first, so the image pick started with
        // code 534 reaches the handler.
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data, activity,handler);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            refreshUser();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Code 5 reads both chosen items from the result data and saves them as the user's
            // industry.
            WorkTradeVo parent = data.getParcelableExtra("WorkTradeVo");
            WorkOrientationVo orientation = data.getParcelableExtra("WorkOrientationVo");
            saveIndustry(parent, orientation);
        }else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK under code 8 opens the face screen. Its own result comes back under code
            // 3 and refreshes the user.
            openFace();
        }
    }

}
