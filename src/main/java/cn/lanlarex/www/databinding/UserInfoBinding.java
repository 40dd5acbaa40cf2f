/*
 * Binds the user profile screen: it shows UserVo fields in a column of rows and sends each row's
 * click to a ProfileEditPresenter. Dirty bits are 0x1 for the user, 0x2 for the presenter and 0x4
 * for a full rebind. c() writes user-derived text when 0x1 or 0x4 is set. It sets the head title
 * and attaches all sixteen row listeners only on 0x4. Each listener carries its own source id.
 * a(int, View) switches on that id and reads mPresenter and mUser when the click happens, so a
 * presenter set later takes effect without a rebind.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.b.a.a_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.personal.presenter.ProfileEditPresenter;
import cn.lanlarex.www.ui.personal.activity.UserInfoActivity;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class UserInfoBinding extends ViewDataBinding implements a_2.a_3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 33 slots: 0–30 are views this layout binds, 31 is the included head layout, 32 is a view
        // found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The head layout sits in the root (slot 0) at slot 31; the constructor casts bindings[31]
        // to HeadAllLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{31}, new int[]{R.layout.head_all_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 32 becomes faceImage; no binding expression writes to it in c().
        sViewsWithIds.put(R.id.personal_face_image, 32);
    }

    public final ImageView faceImage;
    public final UWImageView avatarImage;
    private final LinearLayout rootLayout;
    private final LinearLayout headerLayout;
    private final TextView headerInfoText;
    private final LinearLayout businessLayout;
    private final TextView businessText;
    private final LinearLayout needHelpLayout;
    private final TextView needHelpText;
    private final LinearLayout summaryLayout;
    private final TextView summaryText;
    private final LinearLayout qrLayout;
    private final LinearLayout emailLayout;
    private final TextView emailText;
    private final LinearLayout addressLayout;
    private final RelativeLayout zhimaLayout;
    private final TextView zhimaText;
    private final LinearLayout authLayout;
    private final TextView authText;
    private final LinearLayout editLayout;
    private final TextView editText;
    private final LinearLayout logoutLayout;
    private final TextView logoutText;
    private final LinearLayout photoLayout;
    private final LinearLayout nameLayout;
    private final TextView photoText;
    private final TextView nameText;
    private final LinearLayout sexLayout;
    private final TextView sexText;
    private final LinearLayout birthdayLayout;
    private final TextView birthdayText;
    private final LinearLayout lastLayout;
    /**
     * Sixteen listeners, one per clickable row; all are built in the constructor and attached only
     * on a full rebind.
     */
    private final View.OnClickListener emailClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener addressClickListener;
    private final View.OnClickListener logoutClickListener;
    private final View.OnClickListener summaryClickListener;
    private final View.OnClickListener qrClickListener;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener businessClickListener;
    private final View.OnClickListener sexClickListener;
    private final View.OnClickListener needHelpClickListener;
    private final View.OnClickListener zhimaClickListener;
    private final View.OnClickListener photoClickListener;
    private final View.OnClickListener birthdayClickListener;
    private final View.OnClickListener authClickListener;
    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener lastClickListener;
    private UserVo mUser;
    private final HeadAllLayoutBinding headAllLayout;
    private ProfileEditPresenter mPresenter;
    /**
     * All bits set at first; the constructor's call to d() replaces this with 0x4.
     */
    private long mDirtyFlags = -1;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.headAllLayout = (HeadAllLayoutBinding) bindings[31];
        b(this.headAllLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.headerInfoText = (TextView) bindings[10];
        this.headerInfoText.setTag(null);
        this.businessLayout = (LinearLayout) bindings[11];
        this.businessLayout.setTag(null);
        this.businessText = (TextView) bindings[12];
        this.businessText.setTag(null);
        this.needHelpLayout = (LinearLayout) bindings[13];
        this.needHelpLayout.setTag(null);
        this.needHelpText = (TextView) bindings[14];
        this.needHelpText.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[15];
        this.summaryLayout.setTag(null);
        this.summaryText = (TextView) bindings[16];
        this.summaryText.setTag(null);
        this.qrLayout = (LinearLayout) bindings[17];
        this.qrLayout.setTag(null);
        this.emailLayout = (LinearLayout) bindings[18];
        this.emailLayout.setTag(null);
        this.emailText = (TextView) bindings[19];
        this.emailText.setTag(null);
        this.addressLayout = (LinearLayout) bindings[20];
        this.addressLayout.setTag(null);
        this.zhimaLayout = (RelativeLayout) bindings[21];
        this.zhimaLayout.setTag(null);
        this.zhimaText = (TextView) bindings[22];
        this.zhimaText.setTag(null);
        this.authLayout = (LinearLayout) bindings[23];
        this.authLayout.setTag(null);
        this.authText = (TextView) bindings[24];
        this.authText.setTag(null);
        this.editLayout = (LinearLayout) bindings[25];
        this.editLayout.setTag(null);
        this.editText = (TextView) bindings[26];
        this.editText.setTag(null);
        this.logoutLayout = (LinearLayout) bindings[27];
        this.logoutLayout.setTag(null);
        this.logoutText = (TextView) bindings[28];
        this.logoutText.setTag(null);
        this.photoLayout = (LinearLayout) bindings[29];
        this.photoLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.photoText = (TextView) bindings[30];
        this.photoText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.sexLayout = (LinearLayout) bindings[5];
        this.sexLayout.setTag(null);
        this.sexText = (TextView) bindings[6];
        this.sexText.setTag(null);
        this.birthdayLayout = (LinearLayout) bindings[7];
        this.birthdayLayout.setTag(null);
        this.birthdayText = (TextView) bindings[8];
        this.birthdayText.setTag(null);
        this.lastLayout = (LinearLayout) bindings[9];
        this.lastLayout.setTag(null);
        this.faceImage = (ImageView) bindings[32];
        this.avatarImage = (UWImageView) bindings[2];
        this.avatarImage.setTag(null);
        a(root);
        // listeners
        emailClickListener = new a_2(this, 10);
        // Each listener gets a distinct source id from 1 to 16 that a(int, View) switches on, so
        // an id here and its case there must change together. For example, zhimaClickListener gets
        // 12, which reaches presenter.onZhimaClick.
        editClickListener = new a_2(this, 14);
        addressClickListener = new a_2(this, 11);
        logoutClickListener = new a_2(this, 15);
        summaryClickListener = new a_2(this, 8);
        qrClickListener = new a_2(this, 9);
        nameClickListener = new a_2(this, 2);
        businessClickListener = new a_2(this, 6);
        sexClickListener = new a_2(this, 3);
        needHelpClickListener = new a_2(this, 7);
        zhimaClickListener = new a_2(this, 12);
        photoClickListener = new a_2(this, 16);
        birthdayClickListener = new a_2(this, 4);
        authClickListener = new a_2(this, 13);
        headerClickListener = new a_2(this, 1);
        lastClickListener = new a_2(this, 5);
        // Called last so d() and the first c() see every final field already assigned.
        d();
    }

    public static UserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserInfoBinding(bindingComponent, view);
    }

    @Override
    public void d() {
        synchronized (this) {
            // Assigned rather than OR-ed, so pending user or presenter bits are folded into the
            // full rebind.
            mDirtyFlags = 0x4L;
        }
        // The included head binding is invalidated too, so its title gets rebound.
        headAllLayout.d();
        g();
    }

    @Override
    public boolean e() {
        // Pending work in this binding or in the head include counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAllLayout.e()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 39 is the user and id 47 is the presenter; any other id returns false.
            case 39:
                setUser((UserVo) variable);
                return true;
            case 47:
                setPresenter((ProfileEditPresenter) variable);
                return true;
        }
        return false;
    }

    public void setUser(UserVo User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 makes c() recompute and rewrite every user-derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.g();
    }

    public void setPresenter(ProfileEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No block in c() checks 0x2 alone. Click handlers read mPresenter when they run, so a
            // new presenter is used without touching views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.g();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields or includes are tracked here.
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so bits a setter sets during this pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String str = null;
        String str1 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str8 = null;
        String str9 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        boolean faceImgEmpty = false;
        UserVo user = mUser;
        ProfileEditPresenter presenter = mPresenter;
        // 0x5 is user (0x1) plus full rebind (0x4). For example, setPresenter alone gives 0x2 &
        // 0x5 = 0, so the user views are left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null user every string stays null, and faceImg counts as missing.
            if (user != null) {
                // read user.faceImg
                str = user.getFaceImg();
                // read user.birthday
                str1 = user.getBirthday();
                // read user.business
                str3 = user.getBusiness();
                // read user.realname
                str5 = user.getRealname();
                // read user.email
                str8 = user.getEmail();
                // read user.needhelp
                str11 = user.getNeedhelp();
                // read user.summary
                str13 = user.getSummary();
                // read user.strSex
                str9 = user.getStrSex();
                // read user.headImageUrl
                str12 = user.getHeadImageUrl();
            }

            // Only null counts as missing; an empty faceImg string is non-null and gives the
            // "update" text.
            faceImgEmpty = str == null;
            dirtyFlags |= faceImgEmpty ? 0x10L : 0x8L;
            str4 = faceImgEmpty ? this.zhimaText.getResources().getString(R.string.personal_zhima_unupdate)
                    : this.zhimaText.getResources().getString(R.string.personal_zhima_update);
        }
        // The listeners are final and the title is a fixed resource, so both are set only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headAllLayout.setTitle(f().getResources().getString(R.string.user_info_title));
            this.headerLayout.setOnClickListener(headerClickListener);
            this.businessLayout.setOnClickListener(businessClickListener);
            this.needHelpLayout.setOnClickListener(needHelpClickListener);
            this.summaryLayout.setOnClickListener(summaryClickListener);
            this.qrLayout.setOnClickListener(qrClickListener);
            this.emailLayout.setOnClickListener(emailClickListener);
            this.addressLayout.setOnClickListener(addressClickListener);
            this.zhimaLayout.setOnClickListener(zhimaClickListener);
            this.authLayout.setOnClickListener(authClickListener);
            this.editLayout.setOnClickListener(editClickListener);
            this.logoutLayout.setOnClickListener(logoutClickListener);
            this.photoLayout.setOnClickListener(photoClickListener);
            this.nameLayout.setOnClickListener(nameClickListener);
            this.sexLayout.setOnClickListener(sexClickListener);
            this.birthdayLayout.setOnClickListener(birthdayClickListener);
            this.lastLayout.setOnClickListener(lastClickListener);
        }
        // Same 0x5 mask as the value block above. Several rows go through UserInfoActivity helpers
        // that get the whole user object, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            UserInfoActivity.bindHeaderInfo(this.headerInfoText, user);
            TextViewBindingAdapter.a(this.businessText, str3);
            TextViewBindingAdapter.a(this.needHelpText, str11);
            TextViewBindingAdapter.a(this.summaryText, str13);
            TextViewBindingAdapter.a(this.emailText, str8);
            TextViewBindingAdapter.a(this.zhimaText, str4);
            UserInfoActivity.bindAuth(this.authText, user);
            UserInfoActivity.bindEdit(this.editText, user);
            UserInfoActivity.bindLogout(this.logoutText, user);
            UserInfoActivity.bindPhoto(this.photoText, user);
            TextViewBindingAdapter.a(this.nameText, str5);
            TextViewBindingAdapter.a(this.sexText, str9);
            // The birthday goes to its helper as the raw string from the user, possibly null.
            UserInfoActivity.bindBirthday(this.birthdayText, str1);
            // The avatar is loaded from headImageUrl, not from faceImg, which only chooses the
            // zhima text.
            PersonalFragment.loadAvatar(this.avatarImage, str12);
        }
        // The head include goes to a(...) on every pass, whatever bits were set.
        a(this.headAllLayout);
    }

    @Override
    public final void a(int sourceId, View callbackArg_0) {
        // Every case does nothing when no presenter is set; an id with no case is ignored.
        switch (sourceId) {
            case 12: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onZhimaClick();
                }
                break;
            }
            case 9: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onQrClick();
                }
                break;
            }
            case 11: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onAddressClick();
                }
                break;
            }
            // Cases that pass a user field need both presenter and user; with a null user the
            // click does nothing.
            case 3: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null && user != null) {
                    presenter.onSexClick(user.getSex());
                }
                break;
            }
            case 16: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onPhotoClick();
                }
                break;
            }
            case 2: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null && user != null) {
                    presenter.onNameClick(user.getRealname());
                }
                break;
            }
            // Only the presenter is checked here, so onAuthClick may get a null user; case 14 does
            // the same with onEditClick.
            case 13: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onAuthClick(user);
                }
                break;
            }
            case 4: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onBirthdayClick();
                }
                break;
            }
            case 6: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null && user != null) {
                    presenter.onBusinessClick(user.getBusiness());
                }
                break;
            }
            case 7: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null && user != null) {
                    presenter.onNeedHelpClick(user.getNeedhelp());
                }
                break;
            }
            case 10: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null && user != null) {
                    presenter.onEmailClick(user.getEmail());
                }
                break;
            }
            case 1: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onHeaderClick();
                }
                break;
            }
            case 15: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onLogoutClick();
                }
                break;
            }
            case 5: {
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onLastClick();
                }
                break;
            }
            case 14: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onEditClick(user);
                }
                break;
            }
            // Like sex, name, business, need-help and email, the summary is read from mUser at
            // click time, not from the text shown.
            case 8: {
                UserVo user = mUser;
                ProfileEditPresenter presenter = mPresenter;
                if (presenter != null && user != null) {
                    presenter.onSummaryClick(user.getSummary());
                }
                break;
            }
        }
    }
}
