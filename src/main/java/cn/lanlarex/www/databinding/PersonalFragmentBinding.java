/*
 * Connects a personal page layout to four bound values: a PersonalPresenter, an AnchorInfo, a
 * UserData with order and coupon counts, and a UserVo with profile, medal, company and credit
 * data. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits under the object's lock and refreshes only the view groups
 * whose inputs changed. Clicks on 29 views go through numbered listeners to
 * _internalCallbackOnClick, which reads the current presenter at click time and calls the matching
 * presenter method. bind checks the root view's layout tag before it builds an instance.
 */
package cn.lanlarex.www.databinding;

import android.view.View;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.model.UserData;
import cn.lanlarex.www.ui.personal.presenter.PersonalPresenter;

import com.lanlarex.anchor.data.AnchorInfo;

import java.util.ArrayList;

/**
 * Implements the listener interface so that each numbered click listener below can report its
 * source id back to this object.
 */
public class PersonalFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings puts each one at the index
     * given here, 46 to 48, in its result array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.lanlarex.www.R.id.tv_personal_medal_title, 46);
        sViewsWithIds.put(cn.lanlarex.www.R.id.tv_personal_coupon_title, 47);
        sViewsWithIds.put(cn.lanlarex.www.R.id.tv_personal_zhima_title, 48);
    }
    public final android.widget.ImageView settingButton;
    public final cn.lanlarex.www.utils.imageloader.UWImageView headImage;
    public final android.widget.ImageView authBadge;
    public final android.widget.LinearLayout profileLayout;
    public final android.widget.LinearLayout medalLayout;
    public final android.widget.LinearLayout companyLayout;
    /**
     * The private views take only click listeners, or visibility and text, set in executeBindings;
     * callers cannot reach them.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.LinearLayout mboundView19;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.widget.RelativeLayout mboundView27;
    private final android.widget.RelativeLayout mboundView28;
    private final android.widget.RelativeLayout mboundView29;
    private final android.widget.RelativeLayout mboundView31;
    private final android.widget.RelativeLayout mboundView34;
    private final android.widget.RelativeLayout mboundView37;
    private final android.widget.RelativeLayout mboundView40;
    private final android.widget.RelativeLayout mboundView41;
    private final android.widget.RelativeLayout mboundView42;
    private final android.widget.RelativeLayout mboundView43;
    private final android.widget.RelativeLayout mboundView44;
    private final android.widget.RelativeLayout mboundView45;
    public final android.widget.TextView lockerCountText;
    public final android.widget.TextView meetingRoomCountText;
    public final android.widget.TextView productCountText;
    public final android.widget.TextView rentCountText;
    public final android.widget.TextView couponText;
    public final android.widget.TextView creditText;
    public final android.widget.TextView zhimaText;
    public final android.widget.TextView settingsText;
    public final android.widget.TextView loginText;
    public final android.widget.TextView couponBadge;
    public final android.widget.TextView zhimaLabel;
    public final android.widget.TextView medalBadge;
    public final android.widget.TextView creditTitle;
    public final android.widget.TextView companyBadge;
    public final android.widget.TextView zhimaBadge;
    public final com.brarevio.infoflow.widget.IconTextView companyListView;
    public final android.widget.TextView profileNameText;
    public final android.widget.TextView userNameText;
    public final android.widget.TextView workstageText;
    // variables
    private cn.lanlarex.www.ui.personal.presenter.PersonalPresenter mPresenter;
    private com.lanlarex.anchor.data.AnchorInfo mAnchor;
    private cn.lanlarex.www.ui.model.UserData mUserData;
    private cn.lanlarex.businessbase.user.beans.UserVo mUser;
    /**
     * Bit mask of pending changes: 0x1 presenter, 0x2 anchor, 0x4 userData, 0x8 user, 0x10 full
     * rebind. Higher bits are set only on executeBindings' local copy. The mask starts with every
     * bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback21;

    /**
     * Every view field is final and comes from the mapped array; the listeners are built after
     * setRootTag but before invalidateAll, so the first bind can attach them.
     */
    public PersonalFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Registers zero observable fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        // Collects the layout's views into an array of 49 slots, indexed by the number in each
        // view's binding tag, or by sViewsWithIds for the last three.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.settingButton = (android.widget.ImageView) bindings[5];
        this.settingButton.setTag(null);
        this.headImage = (cn.lanlarex.www.utils.imageloader.UWImageView) bindings[2];
        this.headImage.setTag(null);
        this.authBadge = (android.widget.ImageView) bindings[3];
        this.authBadge.setTag(null);
        this.profileLayout = (android.widget.LinearLayout) bindings[6];
        this.profileLayout.setTag(null);
        this.medalLayout = (android.widget.LinearLayout) bindings[33];
        this.medalLayout.setTag(null);
        this.companyLayout = (android.widget.LinearLayout) bindings[10];
        this.companyLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.widget.RelativeLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView37 = (android.widget.RelativeLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView40 = (android.widget.RelativeLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.RelativeLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.RelativeLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.RelativeLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.RelativeLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.RelativeLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.lockerCountText = (android.widget.TextView) bindings[20];
        this.lockerCountText.setTag(null);
        this.meetingRoomCountText = (android.widget.TextView) bindings[14];
        this.meetingRoomCountText.setTag(null);
        this.productCountText = (android.widget.TextView) bindings[18];
        this.productCountText.setTag(null);
        this.rentCountText = (android.widget.TextView) bindings[16];
        this.rentCountText.setTag(null);
        this.couponText = (android.widget.TextView) bindings[36];
        this.couponText.setTag(null);
        this.creditText = (android.widget.TextView) bindings[30];
        this.creditText.setTag(null);
        this.zhimaText = (android.widget.TextView) bindings[39];
        this.zhimaText.setTag(null);
        this.settingsText = (android.widget.TextView) bindings[12];
        this.settingsText.setTag(null);
        this.loginText = (android.widget.TextView) bindings[11];
        this.loginText.setTag(null);
        this.couponBadge = (android.widget.TextView) bindings[35];
        this.couponBadge.setTag(null);
        // The views at 46 to 48 come from sViewsWithIds by id, so, unlike the others, their tags
        // are not cleared.
        this.zhimaLabel = (android.widget.TextView) bindings[47];
        this.medalBadge = (android.widget.TextView) bindings[32];
        this.medalBadge.setTag(null);
        this.creditTitle = (android.widget.TextView) bindings[46];
        this.companyBadge = (android.widget.TextView) bindings[38];
        this.companyBadge.setTag(null);
        this.zhimaBadge = (android.widget.TextView) bindings[48];
        this.companyListView = (com.brarevio.infoflow.widget.IconTextView) bindings[8];
        this.companyListView.setTag(null);
        this.profileNameText = (android.widget.TextView) bindings[4];
        this.profileNameText.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[7];
        this.userNameText.setTag(null);
        this.workstageText = (android.widget.TextView) bindings[9];
        this.workstageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 26);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 27);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 15);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 24);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 25);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 18);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 19);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 16);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 28);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 29);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 17);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 22);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 23);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 20);
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 21);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // listeners and fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero dirty bit means executeBindings still has work; the lock pairs with the
        // setters that write the mask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x10 passes every section mask in executeBindings
                // (0x12, 0x14 and 0x18), so any other pending bit would add nothing.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setPresenter((cn.lanlarex.www.ui.personal.presenter.PersonalPresenter) variable);
        }
        else if (39 == variableId) {
            setAnchor((com.lanlarex.anchor.data.AnchorInfo) variable);
        }
        else if (40 == variableId) {
            setUserData((cn.lanlarex.www.ui.model.UserData) variable);
        }
        else if (41 == variableId) {
            setUser((cn.lanlarex.businessbase.user.beans.UserVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before it sets bit 0x1, so a bind that sees the bit reads the new
     * presenter. It then notifies observers of property 27 and schedules a rebind. Each setter
     * below follows the same pattern with its own bit and id.
     */
    public void setPresenter(cn.lanlarex.www.ui.personal.presenter.PersonalPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the visibility of mboundView28.
     */
    public void setAnchor(com.lanlarex.anchor.data.AnchorInfo Anchor) {
        this.mAnchor = Anchor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes the four order counts and the coupon text and badge.
     */
    public void setUserData(cn.lanlarex.www.ui.model.UserData UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes the avatar, name, workstage, medals, companies, credit and zhima texts,
     * and every visibility that depends on whether a user is set.
     */
    public void setUser(cn.lanlarex.businessbase.user.beans.UserVo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets a
        // fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one consistent set of
        // values even if a setter runs meanwhile.
        AnchorInfo anchor = mAnchor;
        UserData userData = mUserData;
        UserVo user = mUser;
        int anchorVisibility = 0;
        String productOrderCntText = null;
        String rentOrderCntText = null;
        String meetingRoomOrderCntText = null;
        String lockerOrderCntText = null;
        boolean userDataNull = false;
        ArrayList<UserMedalVo> userMedals = null;
        ArrayList<CompanyVo> userCompanyList = null;
        String userHeadImageUrl = null;
        String userNameVisible = null;
        String workstageName = null;
        String zhimaStatusText = null;
        boolean userNull = false;
        boolean userEnterType3 = false;
        int loginVisibility = 0;
        int profileVisibility = 0;
        int reporterVisibility = 0;
        int zhimaBadgeVisibility = 0;

        // The extra dirty bits record which branch each conditional took; later checks read them.
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: a null anchor gives GONE for mboundView28; any non-null anchor gives
            // VISIBLE.
            boolean hasAnchor = anchor != null;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= hasAnchor ? 0x10000L : 0x8000L;
            }
            anchorVisibility = hasAnchor ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            int userDataProductOrderCnt = 0;
            int userDataRentOrderCnt = 0;
            int userDataMeetingRoomOrderCnt = 0;
            int userDataLockerOrderCnt = 0;
            // A null userData leaves every count at 0, so each count view shows "0".
            if (userData != null) {
                // read userData.productOrderCnt
                userDataProductOrderCnt = userData.getProductOrderCnt();
                // read userData.rentOrderCnt
                userDataRentOrderCnt = userData.getRentOrderCnt();
                // read userData.meetingRoomOrderCnt
                userDataMeetingRoomOrderCnt = userData.getMeetingRoomOrderCnt();
                // read userData.lockerOrderCnt
                userDataLockerOrderCnt = userData.getLockerOrderCnt();
            }
            userDataNull = userData == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (userDataNull) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // String.valueOf turns a count such as 12 into the text "12".
            productOrderCntText = String.valueOf(userDataProductOrderCnt);
            rentOrderCntText = String.valueOf(userDataRentOrderCnt);
            meetingRoomOrderCntText = String.valueOf(userDataMeetingRoomOrderCnt);
            lockerOrderCntText = String.valueOf(userDataLockerOrderCnt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            boolean userIsIreporter = false;
            int userZhimaStatus = 0;
            int userEnterType = 0;
            ArrayList<String> workstageNames = null;
            // With a null user every value keeps its default: null texts and lists, zhima status
            // 0, enter type 0 and not a reporter.
            if (user != null) {
                // read user.zhimaStatus
                userZhimaStatus = user.getZhimaStatus();
                // read user.userNameVisible
                userNameVisible = user.getUserNameVisible();
                // read user.isIreporter
                userIsIreporter = user.isIreporter();
                // read user.enterType
                userEnterType = user.getEnterType();
                // read user.userMedals
                userMedals = user.getUserMedals();
                // read user.companyList
                userCompanyList = user.getCompanyList();
                // read user.headImageUrl
                userHeadImageUrl = user.getHeadImageUrl();
                // read user.workstageNames
                workstageNames = user.getWorkstageNames();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= userIsIreporter ? 0x100000L : 0x80000L;
            }
            userNull = user == null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (userNull) {
                    // These bits record whether the user is null; 0x20000 and 0x8000000 later gate
                    // the lazy reads of today's credit and of the medal count.
                    dirtyFlags |= 0x100L | 0x400L | 0x40000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L | 0x20000L | 0x8000000L;
                }
            }
            // Status 0 counts as unauthorized and selects the unauthorized string with a visible
            // badge; any other value selects the authorized string and hides the badge.
            boolean zhimaUnauthorized = userZhimaStatus == 0;
            reporterVisibility = userIsIreporter ? View.VISIBLE : View.GONE;
            userEnterType3 = userEnterType == 3;
            // A null user is the logged-out state: login-side views show and profile views hide,
            // and the reverse applies once a user is set.
            loginVisibility = userNull ? View.VISIBLE : View.GONE;
            profileVisibility = userNull ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x18L) != 0) {
                if (zhimaUnauthorized) {
                    dirtyFlags |= 0x1000000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (userEnterType3) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Only the first workstage name is shown; a null or empty list yields null text.
            workstageName = workstageNames != null && !workstageNames.isEmpty() ? workstageNames.get(0) : null;
            zhimaStatusText = zhimaText.getResources().getString(zhimaUnauthorized
                    ? cn.lanlarex.www.R.string.personal_zhima_unauthorized
                    : cn.lanlarex.www.R.string.personal_zhima_authorized);
            zhimaBadgeVisibility = zhimaUnauthorized ? View.VISIBLE : View.GONE;
        }
        // Bit 0x2000000 is set only when userData is non-null, so getCouponCnt is called only
        // then. Example: a count of 0 gives true (hidden), and a count of 5 gives false.
        boolean couponHidden = (dirtyFlags & 0x2000000L) != 0
                && (userData != null ? userData.getCouponCnt() : 0) <= 0;
        String creditGetText = null;
        // Bit 0x20000 marks a non-null user, so todayIntegral is read only then and passed as the
        // format argument of the credit string; for example, 20 fills the argument with 20.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read user.todayIntegral
            int userTodayIntegral = user != null ? user.getTodayIntegral() : 0;
            creditGetText = creditText.getResources()
                    .getString(cn.lanlarex.www.R.string.personal_credit_get_format, userTodayIntegral);
        }
        // True only for enter type 3 (bit 0x40000000) together with a user type other than 3. For
        // example, enter type 3 with type 1 gives true, while enter type 3 with type 3 gives
        // false.
        boolean showAuthBadge = (dirtyFlags & 0x40000000L) != 0
                && (user != null ? user.getType() : 0) != 3;
        // Bit 0x8000000 marks a non-null user; a null or empty medal list counts as empty, which
        // hides the medal badge.
        boolean medalsEmpty = (dirtyFlags & 0x8000000L) != 0
                && (userMedals != null ? userMedals.size() : 0) <= 0;
        int authBadgeVisibility = 0;
        int medalBadgeVisibility = 0;
        // The null-user and non-3 enter type cases override the lazily computed values: the credit
        // text becomes empty, the medals count as empty and the auth badge is hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            if (userNull) {
                creditGetText = "";
                medalsEmpty = true;
            }
            if (!userEnterType3) {
                showAuthBadge = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= medalsEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= showAuthBadge ? 0x4000L : 0x2000L;
            }
            medalBadgeVisibility = medalsEmpty ? View.GONE : View.VISIBLE;
            authBadgeVisibility = showAuthBadge ? View.VISIBLE : View.GONE;
        } else {
            // Without a user change the credit text is not applied in this pass, so this value is
            // never written to the view.
            creditGetText = null;
        }
        int couponBadgeVisibility = 0;
        // A null userData forces the coupon to count as hidden, whatever the lazily read count
        // was.
        if ((dirtyFlags & 0x14L) != 0) {
            if (userDataNull) {
                couponHidden = true;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (couponHidden) {
                    dirtyFlags |= 0x1000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x800L | 0x200000L;
                }
            }
            couponBadgeVisibility = couponHidden ? View.GONE : View.VISIBLE;
        } else {
            couponHidden = false;
        }
        // Bit 0x200000 means coupons are shown. The int count is joined with the suffix string;
        // for example, 5 gives "5" followed by that suffix.
        String couponNumText = (dirtyFlags & 0x200000L) != 0
                ? (userData != null ? userData.getCouponCnt() : 0)
                + couponText.getResources().getString(cn.lanlarex.www.R.string.personal_coupon_num)
                : null;
        // Hidden coupons show an empty string; the null result appears only when this section is
        // not applied.
        String couponDisplayText = (dirtyFlags & 0x14L) != 0 ? (couponHidden ? "" : couponNumText) : null;

        // Only a full rebind carries 0x10, so the listeners are attached once; the listener
        // objects are final and never need replacing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.settingButton.setOnClickListener(mCallback3);
            this.profileLayout.setOnClickListener(mCallback4);
            this.companyLayout.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView13.setOnClickListener(mCallback8);
            this.mboundView15.setOnClickListener(mCallback9);
            this.mboundView17.setOnClickListener(mCallback10);
            this.mboundView19.setOnClickListener(mCallback11);
            this.mboundView21.setOnClickListener(mCallback12);
            this.mboundView22.setOnClickListener(mCallback13);
            this.mboundView23.setOnClickListener(mCallback14);
            this.mboundView24.setOnClickListener(mCallback15);
            this.mboundView25.setOnClickListener(mCallback16);
            this.mboundView26.setOnClickListener(mCallback17);
            this.mboundView27.setOnClickListener(mCallback18);
            this.mboundView28.setOnClickListener(mCallback19);
            this.mboundView29.setOnClickListener(mCallback20);
            this.mboundView31.setOnClickListener(mCallback21);
            this.mboundView34.setOnClickListener(mCallback22);
            this.mboundView37.setOnClickListener(mCallback23);
            this.mboundView40.setOnClickListener(mCallback24);
            this.mboundView41.setOnClickListener(mCallback25);
            this.mboundView42.setOnClickListener(mCallback26);
            this.mboundView43.setOnClickListener(mCallback27);
            this.mboundView44.setOnClickListener(mCallback28);
            this.mboundView45.setOnClickListener(mCallback29);
            this.settingsText.setOnClickListener(mCallback7);
            this.loginText.setOnClickListener(mCallback6);
            this.profileNameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // These static helpers receive the avatar URL, the medal list and the company list,
            // and each of these is null when no user is set.
            cn.lanlarex.www.ui.personal.PersonalFragment.loadAvatar(this.headImage, userHeadImageUrl);
            this.authBadge.setVisibility(authBadgeVisibility);
            this.profileLayout.setVisibility(profileVisibility);
            cn.lanlarex.www.ui.personal.PersonalFragment.showMedals(this.medalLayout, userMedals);
            this.companyLayout.setVisibility(loginVisibility);
            this.mboundView27.setVisibility(reporterVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditText, creditGetText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zhimaText, zhimaStatusText);
            this.medalBadge.setVisibility(medalBadgeVisibility);
            this.companyBadge.setVisibility(zhimaBadgeVisibility);
            cn.lanlarex.www.ui.personal.PersonalFragment.showCompany(this.companyListView, userCompanyList);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userNameVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workstageText, workstageName);
        }
        // Anchor visibility is applied on its own, so changing only the anchor touches only
        // mboundView28.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView28.setVisibility(anchorVisibility);
        }
        // The count texts and the coupon text and badge refresh together whenever userData changes
        // or a full rebind runs.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lockerCountText, lockerOrderCntText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meetingRoomCountText, meetingRoomOrderCntText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productCountText, productOrderCntText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentCountText, rentOrderCntText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, couponDisplayText);
            this.couponBadge.setVisibility(couponBadgeVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The presenter is read when the click arrives, so clicks before setPresenter, or after it
        // is set to null, do nothing.
        PersonalPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Each case matches the id given to one listener in the constructor. Several views share a
        // handler: ids 2 and 4 both open the profile, and onOrderClick receives 0 to 3 depending
        // on the view clicked.
        switch (sourceId) {
            case 1:
                presenter.onTopImageClick();
                break;
            case 2:
                presenter.onProfileClick();
                break;
            case 3:
                presenter.onSettingClick();
                break;
            case 4:
                presenter.onProfileClick();
                break;
            case 5:
                presenter.onLoginClick();
                break;
            case 6:
                presenter.onLoginTextClick();
                break;
            case 7:
                presenter.onOrderClick(0);
                break;
            case 8:
                presenter.onOrderClick(0);
                break;
            case 9:
                presenter.onOrderClick(1);
                break;
            case 10:
                presenter.onOrderClick(2);
                break;
            case 11:
                presenter.onOrderClick(3);
                break;
            case 12:
                presenter.onFirstShortcutClick();
                break;
            case 13:
                presenter.onSecondShortcutClick();
                break;
            case 14:
                presenter.onThirdShortcutClick();
                break;
            case 15:
                presenter.onFourthShortcutClick();
                break;
            case 16:
                presenter.onFifthShortcutClick();
                break;
            case 17:
                presenter.onSixthShortcutClick();
                break;
            case 18:
                presenter.onReporterClick();
                break;
            case 19:
                presenter.onAnchorClick();
                break;
            case 20:
                presenter.onCreditClick();
                break;
            case 21:
                presenter.onMedalClick();
                break;
            case 22:
                presenter.onCouponClick();
                break;
            case 23:
                presenter.onZhimaClick();
                break;
            case 24:
                presenter.onFirstMenuClick();
                break;
            case 25:
                presenter.onSecondMenuClick();
                break;
            case 26:
                presenter.onThirdMenuClick();
                break;
            case 27:
                presenter.onFourthMenuClick();
                break;
            case 28:
                presenter.onFifthMenuClick();
                break;
            case 29:
                presenter.onSixthMenuClick();
                break;
            default:
                break;
        }
    }

public static PersonalFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Calling equals on the literal also handles a
        // null tag, which then fails with "null" in the exception message.
        if (!"layout/fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalFragmentBinding(bindingComponent, view);
    }
}
