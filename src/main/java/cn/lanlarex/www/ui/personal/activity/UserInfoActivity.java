/*
 * Shows a user's profile through data binding. onCreate inflates the layout, creates a
 * UserInfoEditPresenter and hands it to the layout. A UserVo arriving through onUserLoaded is set
 * on the binding, and the static setters turn its fields into text for single TextViews. Activity
 * results go to the presenter, and showRealName swaps the avatar to a local file after a change.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserHometownVo;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.UserInfoBindingBase;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.ui.perfect.PerfectHelper;
import cn.lanlarex.www.ui.personal.presenter.PersonalView;
import cn.lanlarex.www.ui.personal.presenter.UserInfoEditPresenter;
import cn.lanlarex.www.utils.TimeFormatter;
import cn.lanlarex.www.utils.URTimeUtil;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements PersonalView {

    private UserInfoBindingBase binding;
    private UserInfoEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the binding returned for activity_user_info to be a UserInfoBindingBase,
        // otherwise onCreate throws ClassCastException; it must exist before the presenter is set
        // on it below.
        binding = (UserInfoBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        // The activity implements PersonalView, whose onUserLoaded and showRealName methods are
        // defined below.
        presenter = new UserInfoEditPresenter(this, this);
        binding.setPersonalInfo(presenter);
        setHeadTitleRes(R.string.user_info_title);
    }

    /**
     * Leaves the view unchanged when formatBirthday yields null or empty, so nothing is parsed for
     * missing data. Otherwise it shows the formatted date, a space, and the constellation that
     * URTimeUtil derives from the parsed date.
     */
    public static void setBirthday(TextView view, String birthday) {
        String birthdayFormat = PerfectHelper.formatBirthday(birthday);
        if(TextUtils.isEmpty(birthdayFormat)) {
            return;
        }
        // This pattern must match what formatBirthday produces, or the value handed to
        // getConstellation is wrong.
        long birthdayLong = TimeFormatter.getLong(birthdayFormat, "yyyy-MM-dd");
        view.setText(String.format("%s %s", birthdayFormat, URTimeUtil.getConstellation(view.getContext(), birthdayLong)));
    }

    /**
     * Joins parent and child industry with a slash, e.g. parent Internet and name Games give
     * Internet/Games. An empty industry name leaves the view's current text even if a parent name
     * exists.
     */
    public static void setIndustry(TextView view, UserVo userVo) {
        if (TextUtils.isEmpty(userVo.getIndustryName())) {
            return;
        }
        view.setText(String.format("%s/%s", userVo.getIndustryParentName(), userVo.getIndustryName()));
    }

    /**
     * Tags from getInterestTags come before those from getSelfInterestTags, so the first of them
     * is the one named. Null lists count as empty. Two or more tags fill user_info_interest_text
     * with the first name and the total, e.g. A, B, C give A and 3. One tag shows its name alone,
     * and none shows user_info_no_set.
     */
    public static void setInterestTags(TextView view, UserVo userVo) {
        List<UserTag> tags = new ArrayList<>();
        if (userVo.getInterestTags() != null) {
            tags.addAll(userVo.getInterestTags());
        }

        if (userVo.getSelfInterestTags() != null) {
            tags.addAll(userVo.getSelfInterestTags());
        }


        if (tags.size() > 1) {
            //xx等xx个
            view.setText(view.getContext().getString(R.string.user_info_interest_text,
                    tags.get(0).getTagName(), String.valueOf(tags.size())));
        } else if (tags.size() == 1) {
            view.setText(tags.get(0).getTagName());
        } else {
            view.setText(view.getContext().getString(R.string.user_info_no_set));
        }
    }

    /**
     * Same rules as setInterestTags applied to skill tags and user_info_skill_text: the first name
     * of the combined list plus the total, the lone name, or user_info_no_set.
     */
    public static void setSkillTags(TextView view, UserVo userVo) {
        List<UserTag> tags = new ArrayList<>();
        if (userVo.getSkillTags() != null) {
            tags.addAll(userVo.getSkillTags());
        }
        if (userVo.getSelfSkillTags() != null) {
            tags.addAll(userVo.getSelfSkillTags());
        }

        if (tags.size() > 1) {
            //xx等xx个
            view.setText(view.getContext().getString(R.string.user_info_skill_text,
                    tags.get(0).getTagName(), String.valueOf(tags.size())));
        } else if (tags.size() == 1) {
            view.setText(tags.get(0).getTagName());
        } else {
            //暂未设置
            view.setText(view.getContext().getString(R.string.user_info_no_set));
        }
    }

    /**
     * Only the first hometown entry is used. No entry sets empty text, which also clears any
     * earlier text. A country id of 10086 shows the fixed label 其他 instead of names. Otherwise
     * country, province and city are joined by a middle dot, as in A·B·C.
     */
    public static void setHometown(TextView view, UserVo userVo) {
        ArrayList<UserHometownVo> hometown = userVo.getUserHometowns();
        UserHometownVo userHometownVo = null;
        if (hometown != null && !hometown.isEmpty()) {
            userHometownVo = hometown.get(0);
        }
        String home = "";
        if (userHometownVo == null) {
            home = "";
        } else if (userHometownVo.getCountryId() == 10086) {
            home = "其他";
        } else {
            home = String.format("%s·%s·%s", userHometownVo.getCountryName(), userHometownVo.getProvinceName(),
                    userHometownVo.getCityName());
        }
        view.setText(home);
    }

    /**
     * Shows the first university's name and appends 等 when more than one is listed, e.g. entries X
     * and Y give X等. A null or empty list sets empty text.
     */
    public static void setUniversity(TextView view, UserVo userVo) {
        ArrayList<UserUniversityVo> universityVos = userVo.getUserUniversities();
        String university = "";
        if (universityVos != null && !universityVos.isEmpty()) {
            university = universityVos.get(0).getUniversityName() + (universityVos.size() == 1 ? "" : "等");
        }
        view.setText(university);
    }

    /**
     * 用于修改头像后显示,修改头像后直接显示,不用重新调用接口获取UserinfoVo
     *
     * @param filePath
     */
    @Override
    public void showRealName(String filePath) {
        // Clearing Fresco's caches keeps the pipeline from serving a cached image for a URI it
        // already loaded, so a new avatar written to the same path shows up. This drops every
        // cached image, not only the avatar.
        Fresco.getImagePipeline().clearCaches();
        ImageProcessor.loadPlaceholderImage(this, binding.avatar, "file://" + filePath, R.drawable.user_info_default, R.drawable.user_info_default);
    }

    @Override
    public void onUserLoaded(UserVo userVo) {
        binding.setUserInfo(userVo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code and result is passed to the presenter unfiltered, after the base
        // class has seen it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
