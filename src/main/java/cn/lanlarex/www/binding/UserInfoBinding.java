/*
 * Fills a user-info screen from a UserVo and routes taps on fourteen rows to an
 * UserInfoEditPresenter. The constructor locates 28 views and an included title-bar binding,
 * builds one BindingClickListener per row with its own source id, and marks a full rebind.
 * executeBindings sets the title and listeners on a full rebind, pushes texts and the avatar
 * whenever the user or a full rebind is pending, and then runs the title bar's own bindings.
 * onClick reads the presenter and user when the tap happens and dispatches on the source id.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.personal.activity.UserInfoActivity;
import cn.lanlarex.www.ui.personal.presenter.UserInfoEditPresenter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class UserInfoBinding extends UserInfoBindingBase implements BindingClickListener.ClickHandler {
    /**
     * 29 slots: indices 0 to 27 hold this layout's views and index 28 holds the included
     * head_all_layout binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(29);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    static {
        // Declares that the view in slot 0 includes head_all_layout, whose binding is stored in
        // slot 28; VIEWS_WITH_IDS is null, so no view is looked up by id.
        INCLUDES.setIncludes(0, new String[]{"head_all_layout"}, new int[]{28}, new int[]{R.layout.head_all_layout});
    }

    // views
    private final AbstractTitleBarBinding headLayout;
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final LinearLayout layoutHead;
    @NonNull
    private final TextView tvHeadName;
    @NonNull
    private final LinearLayout layoutName;
    @NonNull
    private final TextView tvBusiness;
    @NonNull
    private final LinearLayout layoutNeedHelp;
    @NonNull
    private final TextView tvNeedHelp;
    @NonNull
    private final LinearLayout layoutSummary;
    @NonNull
    private final TextView tvSummary;
    @NonNull
    private final LinearLayout layoutEmail;
    @NonNull
    private final TextView tvEmail;
    @NonNull
    private final LinearLayout layoutHelp;
    @NonNull
    private final LinearLayout layoutBusiness;
    @NonNull
    private final TextView tvSex;
    @NonNull
    private final LinearLayout layoutDesc;
    @NonNull
    private final TextView tvDesc;
    @NonNull
    private final LinearLayout layoutSelf;
    @NonNull
    private final TextView tvBirthday;
    @NonNull
    private final LinearLayout layoutAuth;
    @NonNull
    private final TextView tvAuth;
    @NonNull
    private final LinearLayout layoutRealName;
    @NonNull
    private final TextView tvRealName;
    @NonNull
    private final LinearLayout layoutSex;
    @NonNull
    private final TextView tvSexValue;
    @NonNull
    private final LinearLayout layoutBirthday;
    @NonNull
    private final TextView tvBirthdayValue;
    @NonNull
    private final LinearLayout layoutAvatar;
    // listeners
    private final OnClickListener clickAuth;
    /**
     * Each listener wraps this binding with a distinct source id set in the constructor, and
     * onClick switches on that id to pick the presenter call.
     */
    private final OnClickListener clickBirthday;
    private final OnClickListener clickDesc;
    private final OnClickListener clickRealName;
    private final OnClickListener clickHelp;
    private final OnClickListener clickEmail;
    private final OnClickListener clickNeedHelp;
    private final OnClickListener clickAvatar;
    private final OnClickListener clickSex;
    private final OnClickListener clickHead;
    private final OnClickListener clickSelf;
    private final OnClickListener clickBusiness;
    private final OnClickListener clickSummary;
    private final OnClickListener clickName;
    // values
    private long dirtyFlags = -1L;

    public UserInfoBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 goes to the base constructor and is reached later as avatar.
        super(bindingComponent, root, 0, (UWImageView) bindings[2]);
        this.headLayout = (AbstractTitleBarBinding) bindings[28];
        setContainedBinding(headLayout);
        this.layoutTop = (LinearLayout) bindings[0];
        // Slot indices are not in field order (layoutRealName is slot 3, tvHeadName slot 10), so
        // each cast must stay matched to its index if the layout changes.
        this.layoutTop.setTag(null);
        this.layoutHead = (LinearLayout) bindings[1];
        this.layoutHead.setTag(null);
        this.tvHeadName = (TextView) bindings[10];
        this.tvHeadName.setTag(null);
        this.layoutName = (LinearLayout) bindings[11];
        this.layoutName.setTag(null);
        this.tvBusiness = (TextView) bindings[12];
        this.tvBusiness.setTag(null);
        this.layoutNeedHelp = (LinearLayout) bindings[13];
        this.layoutNeedHelp.setTag(null);
        this.tvNeedHelp = (TextView) bindings[14];
        this.tvNeedHelp.setTag(null);
        this.layoutSummary = (LinearLayout) bindings[15];
        this.layoutSummary.setTag(null);
        this.tvSummary = (TextView) bindings[16];
        this.tvSummary.setTag(null);
        this.layoutEmail = (LinearLayout) bindings[17];
        this.layoutEmail.setTag(null);
        this.tvEmail = (TextView) bindings[18];
        this.tvEmail.setTag(null);
        this.layoutHelp = (LinearLayout) bindings[19];
        this.layoutHelp.setTag(null);
        this.layoutBusiness = (LinearLayout) bindings[20];
        this.layoutBusiness.setTag(null);
        this.tvSex = (TextView) bindings[21];
        this.tvSex.setTag(null);
        this.layoutDesc = (LinearLayout) bindings[22];
        this.layoutDesc.setTag(null);
        this.tvDesc = (TextView) bindings[23];
        this.tvDesc.setTag(null);
        this.layoutSelf = (LinearLayout) bindings[24];
        this.layoutSelf.setTag(null);
        this.tvBirthday = (TextView) bindings[25];
        this.tvBirthday.setTag(null);
        this.layoutAuth = (LinearLayout) bindings[26];
        this.layoutAuth.setTag(null);
        this.tvAuth = (TextView) bindings[27];
        this.tvAuth.setTag(null);
        this.layoutRealName = (LinearLayout) bindings[3];
        this.layoutRealName.setTag(null);
        this.tvRealName = (TextView) bindings[4];
        this.tvRealName.setTag(null);
        this.layoutSex = (LinearLayout) bindings[5];
        this.layoutSex.setTag(null);
        this.tvSexValue = (TextView) bindings[6];
        this.tvSexValue.setTag(null);
        this.layoutBirthday = (LinearLayout) bindings[7];
        this.layoutBirthday.setTag(null);
        this.tvBirthdayValue = (TextView) bindings[8];
        this.tvBirthdayValue.setTag(null);
        this.layoutAvatar = (LinearLayout) bindings[9];
        this.layoutAvatar.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // listeners
        clickAuth = new BindingClickListener(this, 14);
        clickBirthday = new BindingClickListener(this, 4);
        clickDesc = new BindingClickListener(this, 12);
        clickRealName = new BindingClickListener(this, 2);
        clickHelp = new BindingClickListener(this, 10);
        clickEmail = new BindingClickListener(this, 9);
        clickNeedHelp = new BindingClickListener(this, 7);
        clickAvatar = new BindingClickListener(this, 5);
        clickSex = new BindingClickListener(this, 3);
        clickHead = new BindingClickListener(this, 1);
        clickSelf = new BindingClickListener(this, 13);
        clickBusiness = new BindingClickListener(this, 11);
        clickSummary = new BindingClickListener(this, 8);
        clickName = new BindingClickListener(this, 6);
        // Runs last, after headLayout is assigned, because invalidateAll also invalidates the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, the full-rebind bit. executeBindings tests it alone
            // for the title and listeners, and together with the user bit, as mask 0x5, for the
            // texts.
            dirtyFlags = 0x4L;
        }
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar alone still counts, because executeBindings always
        // forwards to it.
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unrecognised ids return false, so the caller learns that the variable does not belong to
        // this layout.
        if (37 == variableId) {
            setUserInfo((UserVo) variable);
        } else if (44 == variableId) {
            setPersonalInfo((UserInfoEditPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserVo userInfo) {
        // The field is written outside the lock; the lock guards only dirtyFlags.
        this.userInfo = userInfo;
        synchronized (this) {
            // Bit 0x1 is the user bit: it is enough to refresh the texts and avatar, but not to
            // re-attach listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setPersonalInfo(@Nullable UserInfoEditPresenter personalInfo) {
        this.personalInfo = personalInfo;
        synchronized (this) {
            // Bit 0x2 falls under no mask in executeBindings. The listeners read personalInfo at
            // tap time, so a new presenter takes effect from the next tap without any view update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy, then clear under the lock, so a setter racing this pass sets its bit on the
            // cleared field and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserVo userInfo = this.userInfo;
        // Every local starts null, so with a null userInfo the text setters and loadHeadPhoto
        // receive null values.
        java.lang.String userInfoHeadImageUrl = null;
        UserInfoEditPresenter personalInfo = this.personalInfo;
        java.lang.String userInfoSummary = null;
        java.lang.String userInfoEmail = null;
        java.lang.String userInfoStrSex = null;
        java.lang.String userInfoBirthday = null;
        java.lang.String userInfoBusiness = null;
        java.lang.String userInfoNeedhelp = null;
        java.lang.String userInfoRealname = null;
        // Example: after setUserInfo alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // getters run; on the first pass the flags are 0x4, and 0x4 & 0x5 is nonzero as well.
        if ((dirtyFlags & 0x5L) != 0) {
            if (userInfo != null) {
                userInfoSummary = userInfo.getSummary();
                userInfoEmail = userInfo.getEmail();
                userInfoStrSex = userInfo.getStrSex();
                userInfoBirthday = userInfo.getBirthday();
                userInfoBusiness = userInfo.getBusiness();
                userInfoHeadImageUrl = userInfo.getHeadImageUrl();
                userInfoNeedhelp = userInfo.getNeedhelp();
                userInfoRealname = userInfo.getRealname();
            }
        }
        // Only a full rebind sets the title string and attaches the fourteen row listeners. After
        // construction that is the first pass; later it happens only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headLayout.setTitle(getRoot().getResources().getString(R.string.user_info_title));
            this.layoutHead.setOnClickListener(clickHead);
            this.layoutName.setOnClickListener(clickName);
            this.layoutNeedHelp.setOnClickListener(clickNeedHelp);
            this.layoutSummary.setOnClickListener(clickSummary);
            this.layoutEmail.setOnClickListener(clickEmail);
            this.layoutHelp.setOnClickListener(clickHelp);
            this.layoutBusiness.setOnClickListener(clickBusiness);
            this.layoutDesc.setOnClickListener(clickDesc);
            this.layoutSelf.setOnClickListener(clickSelf);
            this.layoutAuth.setOnClickListener(clickAuth);
            this.layoutRealName.setOnClickListener(clickRealName);
            this.layoutSex.setOnClickListener(clickSex);
            this.layoutBirthday.setOnClickListener(clickBirthday);
            this.layoutAvatar.setOnClickListener(clickAvatar);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Industry, skill tags, interest tags, hometown and university go through static
            // helpers on UserInfoActivity that receive the whole UserVo, which may be null; plain
            // strings go through TextViewBindingAdapter.
            UserInfoActivity.setIndustry(this.tvHeadName, userInfo);
            TextViewBindingAdapter.setText(this.tvBusiness, userInfoBusiness);
            TextViewBindingAdapter.setText(this.tvNeedHelp, userInfoNeedhelp);
            TextViewBindingAdapter.setText(this.tvSummary, userInfoSummary);
            TextViewBindingAdapter.setText(this.tvEmail, userInfoEmail);
            UserInfoActivity.setSkillTags(this.tvSex, userInfo);
            UserInfoActivity.setInterestTags(this.tvDesc, userInfo);
            UserInfoActivity.setHometown(this.tvBirthday, userInfo);
            UserInfoActivity.setUniversity(this.tvAuth, userInfo);
            TextViewBindingAdapter.setText(this.tvRealName, userInfoRealname);
            TextViewBindingAdapter.setText(this.tvSexValue, userInfoStrSex);
            // The birthday helper takes the raw string rather than the UserVo.
            UserInfoActivity.setBirthday(this.tvBirthdayValue, userInfoBirthday);
            PersonalFragment.loadHeadPhoto(this.avatar, userInfoHeadImageUrl);
        }
        // Runs the included title bar's pending bindings, including the title set above, after
        // this layout's own updates.
        executeBindingsOn(headLayout);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo
        UserVo userInfo = this.userInfo;
        // personalInfo != null
        boolean personalInfoJavaLangObjectNull = false;
        // personalInfo
        UserInfoEditPresenter personalInfo = this.personalInfo;

        // The presenter null check made once here serves the cases that need only the presenter;
        // cases that also read a user getter repeat both checks.
        personalInfoJavaLangObjectNull = (personalInfo) != (null);

        // A case does nothing when a variable it needs is null. Cases 1, 4, 5, 10, 13 and 14 need
        // only the presenter. Cases 11 and 12 need only the presenter and pass userInfo as it is,
        // possibly null. Cases 2, 3, 6, 7, 8 and 9 also require a user, because they read one of
        // its getters.
        switch (sourceId) {
            case 14: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.editSchool();
                }
                break;
            }
            case 4: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.showBirthdayPicker();
                }
                break;
            }
            case 12: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.editInterests(userInfo);
                }
                break;
            }
            case 2: {
                personalInfoJavaLangObjectNull = (personalInfo) != (null);
                userInfoJavaLangObjectNull = (userInfo) != (null);
                if (personalInfoJavaLangObjectNull && userInfoJavaLangObjectNull) {
                    // Example: a tap on layoutRealName sends source id 2, and with both variables
                    // set the user's real name is passed to editName.
                    personalInfo.editName(userInfo.getRealname());
                }
                break;
            }
            case 10: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.openShopAddress();
                }
                break;
            }
            case 9: {
                personalInfoJavaLangObjectNull = (personalInfo) != (null);
                userInfoJavaLangObjectNull = (userInfo) != (null);
                if (personalInfoJavaLangObjectNull && userInfoJavaLangObjectNull) {
                    personalInfo.editEmail(userInfo.getEmail());
                }
                break;
            }
            case 7: {
                personalInfoJavaLangObjectNull = (personalInfo) != (null);
                userInfoJavaLangObjectNull = (userInfo) != (null);
                if (personalInfoJavaLangObjectNull && userInfoJavaLangObjectNull) {
                    personalInfo.editNeed(userInfo.getNeedhelp());
                }
                break;
            }
            // Source id 5 comes from clickAvatar on layoutAvatar and leads to editIndustry.
            case 5: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.editIndustry();
                }
                break;
            }
            case 3: {
                personalInfoJavaLangObjectNull = (personalInfo) != (null);
                userInfoJavaLangObjectNull = (userInfo) != (null);
                if (personalInfoJavaLangObjectNull && userInfoJavaLangObjectNull) {
                    personalInfo.editSex(userInfo.getSex());
                }
                break;
            }
            // Source id 1 comes from clickHead on layoutHead and leads to pickAvatar.
            case 1: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.pickAvatar();
                }
                break;
            }
            case 13: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.showAreaPicker();
                }
                break;
            }
            case 11: {
                if (personalInfoJavaLangObjectNull) {
                    personalInfo.editSkills(userInfo);
                }
                break;
            }
            case 8: {
                personalInfoJavaLangObjectNull = (personalInfo) != (null);
                userInfoJavaLangObjectNull = (userInfo) != (null);
                if (personalInfoJavaLangObjectNull && userInfoJavaLangObjectNull) {
                    personalInfo.editDesc(userInfo.getSummary());
                }
                break;
            }
            case 6: {
                personalInfoJavaLangObjectNull = (personalInfo) != (null);
                userInfoJavaLangObjectNull = (userInfo) != (null);
                if (personalInfoJavaLangObjectNull && userInfoJavaLangObjectNull) {
                    personalInfo.editService(userInfo.getBusiness());
                }
                break;
            }
        }
    }
}
