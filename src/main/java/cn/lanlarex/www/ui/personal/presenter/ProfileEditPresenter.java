/*
 * Backs a profile-editing screen: it opens editor screens and pickers for the profile fields,
 * sends some chosen values to the server, and hands the current user to the PersonalView callback.
 * Most editors start with startActivityForResult. The host activity must pass its results to
 * onActivityResult, which refetches the user (request 3), saves an industry choice (5) or moves on
 * to face verification (8). Avatar changes go from the image picker's result through the handler,
 * the uploader and saveHeadImage. The user field is the one copy that every path reads, updates
 * and reports.
 */
package cn.lanlarex.www.ui.personal.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.businessbase.user.beans.UserHometownVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.activity.ShopAddressListActivity;
import cn.lanlarex.www.ui.buy.models.CityVo;
import cn.lanlarex.www.ui.buy.models.ProvinceVo;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.perfect.PerfectNavigator;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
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
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.ui.widget.DateWheelAdapter;
import cn.lanlarex.www.ui.widget.HometownPicker;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.TimeUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.data.UserManager;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ProfileEditPresenter implements HometownPicker.OnCitySelectedListener {

    /**
     * Host screen, used to start activities, send requests, read resources and show loading and
     * toasts.
     */
    private BaseActivity activity;
    private PersonalView callback;
    /**
     * Current user snapshot. The constructor loads it, refreshUser replaces it, and the birthday,
     * industry and hometown paths change it in place.
     */
    private UserVo user;
    private List<String> otherOptions;
    private List<String> countryOptions;
    private HometownPicker hometownPicker;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // cropped avatar image path
                case 534:
                    // Stored in a field because uploadAvatar and its success callback both read
                    // the path later.
                    avatarPath = (String) msg.obj;
                    LoadingDialogs.showLoading(activity);
                    uploadAvatar();
                    break;
            }

        }
    };
    /**
     * Local path of the last cropped avatar. It is only set by the handler's 534 message.
     */
    private String avatarPath;


    /**
     * Builds the presenter and loads the user at once. The view must be ready for onUserLoaded
     * before this constructor is called.
     */
    public ProfileEditPresenter(BaseActivity activity, PersonalView callback) {
        this.activity = activity;
        this.callback = callback;
        otherOptions = Arrays.asList(activity.getString(R.string.other));
        countryOptions = Arrays.asList(activity.getString(R.string.china), activity.getString(R.string.other));
        loadUserInfo();
    }

    private void loadUserInfo() {
        user = UserVo.get(activity);
        // The view gets the locally stored user at once, with no network wait.
        callback.onUserLoaded(user);
    }


    public void showAvatarPicker() {
        // Requests a square crop as wide as the screen less 10dp. On a 1080-pixel-wide screen
        // where 10dp converts to 30 pixels, this gives 1050×1050.
        int size = DisplayUtils.getScreenWidth() - DensityUtils.dp2px(activity, 10.0F);
        // Request 534 matches the handler case, which receives the cropped path once
        // onActivityResult forwards the picker's result.
        ActivityResultHelper.startImagePicker(activity, 534, size, size);
    }

    public void editName(String name) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        // The editor receives the string resource id, not its text, as the "from" extra. editEmail
        // reuses the same screen with a different id.
        intent.putExtra("from", R.string.user_name_text);
        intent.putExtra("value", name);
        // Request 3 carries no data back. Any OK result just triggers refreshUser to reload the
        // user from the server.
        activity.startActivityForResult(intent, 3);
    }


    public void editSex(int sex) {
        Intent intent = new Intent(activity, UserInfoSexActivity.class);
        intent.putExtra("sex", sex);
        activity.startActivityForResult(intent, 3);
    }

    public void showBirthdayPicker() {
        DateWheelAdapter birthdayPicker = new DateWheelAdapter(activity);
        birthdayPicker.setDateListener(new DateWheelAdapter.DateChangeListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // The picker's month is passed through unchanged. saveBirthday converts it to
                // Calendar's zero-based month.
                saveBirthday(year, month, day);
            }
        });
        birthdayPicker.show();
        // GrowingIO tracking of the shown picker
        boolean shown = false;
        if (VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/BirthdayPicker", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) birthdayPicker);
            shown = true;
        }
        // Each check after the first runs only if no earlier one matched, so at most one VdsAgent
        // call follows the real show().
        if (!shown && VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/BirthdayPicker", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) birthdayPicker);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/BirthdayPicker", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) birthdayPicker);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("cn/lanlarex/www/ui/widget/BirthdayPicker", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) birthdayPicker);
        }
    }

    public void editIndustry() {
        WorkTradeVo workTradeVo = new WorkTradeVo();
        // Reads the field user, so the current industry is preselected from the last loaded or
        // saved snapshot.
        workTradeVo.setId(user.getIndustryParentId());
        //所属行业
        workTradeVo.setCategoryName(user.getIndustryParentName());
        //所属专业
        WorkOrientationVo workOrientationVo = new WorkOrientationVo();
        workOrientationVo.setId(user.getIndustryId());
        workOrientationVo.setCategoryName(user.getIndustryName());
        Intent intent = new Intent(activity, WorkChooseActivity.class);
        intent.putExtra("WorkTradeVo", workTradeVo);
        intent.putExtra("WorkOrientationVo", workOrientationVo);
        // Request 5 expects both parcelables back in the result, under the same keys used here.
        activity.startActivityForResult(intent, 5);
    }

    public void editService(String service) {
        // The service, need and description editors share one multi-line screen, told apart by the
        // resource id in "from".
        Intent intent = new Intent(activity, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_service_text);
        intent.putExtra("value", service);
        activity.startActivityForResult(intent, 3);
    }

    public void editNeed(String need) {
        Intent intent = new Intent(activity, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_need_text);
        intent.putExtra("value", need);
        activity.startActivityForResult(intent, 3);
    }

    public void editDesc(String desc) {
        Intent intent = new Intent(activity, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_desc_text);
        intent.putExtra("value", desc);
        activity.startActivityForResult(intent, 3);
    }

    public void editEmail(String mail) {
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("from", R.string.user_email_text);
        intent.putExtra("value", mail);
        activity.startActivityForResult(intent, 3);
    }

    public void openShopAddress() {
        Intent intent = new Intent(activity, ShopAddressListActivity.class);
        activity.startActivity(intent);
    }

    public void editSkills(UserVo user) {
        Intent intent = new Intent(activity, UserInfoSkillActivity.class);
        // With a null user the skill screen opens with no preselected tags.
        if (user != null)
            intent.putExtra("userTag", user.getSkillTags());
        activity.startActivityForResult(intent, 3);
    }

    public void editInterests(UserVo user) {
        Intent intent = new Intent(activity, UserInfoInterestActivity.class);
        if (user != null)
            intent.putExtra("userTag", user.getInterestTags());
        activity.startActivityForResult(intent, 3);
    }

    public void showHometownPicker() {
        // The picker is created once and reused on later calls. Its selection comes back through
        // onCitySelected.
        if (hometownPicker == null) {
            hometownPicker = new HometownPicker(activity);
        }
        hometownPicker.show(this);
    }

    public void openSchoolList() {
        Intent intent = new Intent(activity, SchoolListActivity.class);
        activity.startActivityForResult(intent, 3);
    }

    public void completeBaseInfo() {
        // Reads a fresh copy from storage rather than the field, and this local variable shadows
        // the field.
        UserVo user = UserVo.get(activity);
        if (PerfectNavigator.isBaseInfoComplete(user)) {
            openFaceVerify();
        } else {
            Intent intent = new Intent(activity, PerfectBaseInfoActivity.class);
            intent.putExtra("SinglePage", true);
            // Request 8 opens the base-info page as a single page. An OK result then leads on to
            // face verification.
            activity.startActivityForResult(intent, 8);
        }

    }

    private void openFaceVerify() {
        Intent intent = new Intent(activity, FaceActivity.class);
        // Uses request 3, so a successful face verification refetches the user.
        activity.startActivityForResult(intent, 3);
    }

    public void openCompanyList() {
        Intent intent = new Intent(activity, CompanyListActivity.class);
        activity.startActivity(intent);
    }

    private void refreshUser() {
        // Refetches the whole user from the server. All other paths call this after a change whose
        // result they do not apply locally.
        activity.request(UserManager.getInstance().fetchUserCenter(), UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo user) {
                ProfileEditPresenter.this.user = user;
                // Persists the fetched user before the view is told, so later UserVo.get calls see
                // the same data.
                UserManager.saveUser(activity, user);
                callback.onUserLoaded(ProfileEditPresenter.this.user);
            }
        });
    }

    private void saveBirthday(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based: a picked month of 3 becomes 2 (March). The fields are set
        // on a lenient calendar starting from the current instant, so a day past the month's end
        // rolls into the next month.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        final long timeInMillis = cal.getTimeInMillis();
        // Only the date part is sent. The current time of day left in cal is dropped by the
        // yyyy-MM-dd pattern.
        final String birthday = TimeUtils.format(timeInMillis, "yyyy-MM-dd");
        Map<String, String> params = CommonParams.create();
        params.put("birthday", birthday);
        // The constellation is derived from the same instant as the birthday, so the two fields
        // are sent together and stay in step.
        params.put("constellation", String.valueOf(DateUtils.getConstellation(activity, timeInMillis)));
        activity.request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The local copy changes only after the server responds, and no refetch follows.
                // The view is given the locally updated user.
                user.setBirthday(birthday);
                UserVo.save(activity, user);
                callback.onUserLoaded(user);
            }
        });
    }


    /**
     * Sends both the parent industry and the sub-industry as id and name pairs. The ids are sent
     * as decimal strings.
     */
    private void saveIndustry(final WorkTradeVo parent, final WorkOrientationVo sub) {
        Map<String, String> params = CommonParams.create();
        params.put("industryParentId", String.valueOf(parent.getId()));
        params.put("industryParentName", parent.getCategoryName());
        params.put("industryId", String.valueOf(sub.getId()));
        params.put("industryName", sub.getCategoryName());
        activity.request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Mirrors exactly the four fields sent, then saves and reports, as the birthday
                // path does.
                user.setIndustryId(sub.getId());
                user.setIndustryName(sub.getCategoryName());
                user.setIndustryParentId(parent.getId());
                user.setIndustryParentName(parent.getCategoryName());
                UserVo.save(activity, user);
                callback.onUserLoaded(user);
            }
        });
    }

    private void uploadAvatar() {
        // Uploads the file at avatarPath. The token from a successful upload becomes the headImage
        // value.
        new ImageUploader(activity, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String token) {
                // Shows the local cropped image at once, before the server accepts the new head
                // image.
                callback.showRealName(avatarPath);
                saveHeadImage(token);
            }

            @Override
            public void onFailure() {
                // On failure the loading dialog shown by the handler is closed and nothing is
                // sent.
                LoadingDialogs.dismissLoading(activity);
                ToastUtil.showToast(activity, R.string.upload_image_failed);
            }
        }).upload(avatarPath);
    }

    private void saveHeadImage(String headImage) {
        Map<String, String> params = CommonParams.create();
        params.put("headImage", headImage);
        activity.request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.showToast(activity, R.string.upload_image_success);
                // Refetches rather than updating locally, so the view gets the head image value
                // the server now holds.
                refreshUser();
            }
        });
    }

    @Override
    public void onCitySelected(int tempCountryId, String tempCountryName, ProvinceVo province, CityVo city) {
        // The hometown list is reduced to a single entry. An existing list is cleared in place, so
        // the user's own list changes even before the request is sent.
        ArrayList<UserHometownVo> hometowns = user.getUserHometowns();
        if (hometowns == null) {
            hometowns = new ArrayList<>();
        } else {
            hometowns.clear();
        }
        UserHometownVo hometown = new UserHometownVo();
        hometown.setUserId(user.getId());
        hometown.setCountryId(tempCountryId);
        hometown.setCountryName(tempCountryName);
        // Province and city are filled only for country id 86. For any other country the entry
        // holds just the country id and name.
        if (tempCountryId == 86) {
            // Integer.valueOf parses the code string and throws NumberFormatException if the code
            // is not a decimal integer.
            hometown.setProvinceId(Integer.valueOf(province.getCode()));
            hometown.setProvinceName(province.getName());
            hometown.setCityId(Integer.valueOf(city.getCode()));
            hometown.setCityName(city.getName());
        }
        hometowns.add(hometown);
        user.setUserHometowns(hometowns);
        // Sends parameters built from the whole user, with editHomeTown set to 1, instead of only
        // the hometown fields.
        Map<String, String> params = UserManager.buildUserParams(user);
        params.put("editHomeTown", "1");
        activity.request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The local user already holds the new hometown. The refetch then replaces it with
                // the server's copy.
                refreshUser();
            }
        });
    }

    /**
     * Every result goes to ImageHelper.handleResult first, before the request-code checks, so the
     * crop result for request 534 is handled there and reaches the handler. The checks below need
     * Activity.RESULT_OK, so cancelled screens change nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes through the helper first, whatever its request code. This is how the
        // crop result reaches the handler as message 534.
        ActivityResultHelper.handleResult(requestCode, resultCode, data, activity, handler);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            refreshUser();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Both extras are read without null checks, so the chooser must return them on
            // RESULT_OK.
            WorkTradeVo tradeVo = data.getParcelableExtra("WorkTradeVo");
            WorkOrientationVo orientationVo = data.getParcelableExtra("WorkOrientationVo");
            saveIndustry(tradeVo, orientationVo);
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // Starts face verification once the base info is complete, as completeBaseInfo does
            // directly when nothing is missing.
            openFaceVerify();
        }
    }
}
