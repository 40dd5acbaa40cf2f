/*
 * Binds the personal-page layout to a UserVo and a PersonalMenuPresenter. Setting either variable
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then snapshots the bits, derives
 * visibilities, texts and image URLs from the user and its first main company, and writes them to
 * the views; a full invalidate also attaches the click listeners. Each of the 25 listeners carries
 * a source id that comes back through onClick, which forwards the click to one presenter method
 * only if a presenter is set at that moment.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.personal.presenter.PersonalMenuPresenter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

/**
 * Implements ClickHandler so every BindingClickListener built in the constructor calls back into
 * onClick with its own source id.
 */
public class PersonalFragmentBinding extends UserProfileBaseBinding
        implements BindingClickListener.ClickHandler {
    
    /**
     * No included layouts, so mapBindings handles only views that belong to this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Only the grid and the attestation text are located by id, at slots 28 and 29. mapBindings
     * fills slots 0 to 27 from the layout's binding tags, and the count of 30 passed in the
     * constructor must cover the highest slot.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.ugift_gridView, 28);
        viewIndexes.put(R.id.tv_attestation, 29);
    }
    // views
    private final TextView backSignText;
    private final TextView titleText;
    private final UWImageView avatarImage;
    private final TextView nameText;
    private final TextView statusText;
    private final ScrollView contentScroll;
    private final RelativeLayout photoLayout;
    private final RelativeLayout companyLayout;
    private final RelativeLayout mailLayout;
    private final RelativeLayout phoneLayout;
    private final RelativeLayout nameLayout;
    private final RelativeLayout emailLayout;
    private final RelativeLayout addressLayout;
    private final RelativeLayout ageLayout;
    private final RelativeLayout hometownLayout;
    private final RelativeLayout industryLayout;
    private final RelativeLayout companyInfoLayout;
    private final RelativeLayout jobLayout;
    private final RelativeLayout levelLayout;
    private final RelativeLayout skillLayout;
    private final RelativeLayout settingsLayout;
    private final RelativeLayout shareLayout;
    private final RelativeLayout helpLayout;
    private final RelativeLayout aboutLayout;
    private final RelativeLayout logoutLayout;
    // listeners
    private final View.OnClickListener companyInfoLayoutClickListener;
    private final View.OnClickListener nameTextClickListener;
    private final View.OnClickListener addressLayoutClickListener;
    private final View.OnClickListener logoutLayoutClickListener;
    private final View.OnClickListener photoLayoutClickListener;
    private final View.OnClickListener mailLayoutClickListener;
    private final View.OnClickListener skillLayoutClickListener;
    private final View.OnClickListener infoLayoutClickListener;
    private final View.OnClickListener jobLayoutClickListener;
    private final View.OnClickListener backSignTextClickListener;
    private final View.OnClickListener ageLayoutClickListener;
    private final View.OnClickListener shareLayoutClickListener;
    private final View.OnClickListener settingsLayoutClickListener;
    private final View.OnClickListener statusTextClickListener;
    private final View.OnClickListener hometownLayoutClickListener;
    private final View.OnClickListener titleTextClickListener;
    private final View.OnClickListener nameLayoutClickListener;
    private final View.OnClickListener helpLayoutClickListener;
    private final View.OnClickListener levelLayoutClickListener;
    private final View.OnClickListener phoneLayoutClickListener;
    private final View.OnClickListener avatarImageClickListener;
    private final View.OnClickListener industryLayoutClickListener;
    private final View.OnClickListener aboutLayoutClickListener;
    private final View.OnClickListener emailLayoutClickListener;
    private final View.OnClickListener companyLayoutClickListener;
    
    /**
     * Pending-work bits: 0x1 means the presenter changed, 0x2 the user changed and 0x4 a full
     * invalidate. Higher bits are only ever set on the local copy inside executeBindings. The
     * starting value of all ones is replaced by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;
    public PersonalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 30-entry array indexed by slot, which
        // the private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIndexes));
    }
    private PersonalFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UWImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[29]
            , (TextView) bindings[3]
            , (GridView) bindings[28]
            );
        // Each view's tag is cleared after the view is taken from the array, so the binding tags
        // used for lookup do not stay on the views.
        this.ivAvatar.setTag(null);
        this.layoutContainer.setTag(null);
        this.contentScroll = (ScrollView) bindings[0];
        this.contentScroll.setTag(null);
        this.photoLayout = (RelativeLayout) bindings[1];
        this.photoLayout.setTag(null);
        this.companyLayout = (RelativeLayout) bindings[10];
        this.companyLayout.setTag(null);
        this.mailLayout = (RelativeLayout) bindings[11];
        this.mailLayout.setTag(null);
        this.phoneLayout = (RelativeLayout) bindings[12];
        this.phoneLayout.setTag(null);
        this.nameLayout = (RelativeLayout) bindings[13];
        this.nameLayout.setTag(null);
        this.emailLayout = (RelativeLayout) bindings[14];
        this.emailLayout.setTag(null);
        this.addressLayout = (RelativeLayout) bindings[15];
        this.addressLayout.setTag(null);
        this.ageLayout = (RelativeLayout) bindings[16];
        this.ageLayout.setTag(null);
        this.hometownLayout = (RelativeLayout) bindings[17];
        this.hometownLayout.setTag(null);
        this.industryLayout = (RelativeLayout) bindings[18];
        this.industryLayout.setTag(null);
        this.companyInfoLayout = (RelativeLayout) bindings[19];
        this.companyInfoLayout.setTag(null);
        this.jobLayout = (RelativeLayout) bindings[20];
        this.jobLayout.setTag(null);
        this.levelLayout = (RelativeLayout) bindings[21];
        this.levelLayout.setTag(null);
        this.skillLayout = (RelativeLayout) bindings[22];
        this.skillLayout.setTag(null);
        this.settingsLayout = (RelativeLayout) bindings[23];
        this.settingsLayout.setTag(null);
        this.shareLayout = (RelativeLayout) bindings[24];
        this.shareLayout.setTag(null);
        this.helpLayout = (RelativeLayout) bindings[25];
        this.helpLayout.setTag(null);
        this.aboutLayout = (RelativeLayout) bindings[26];
        this.aboutLayout.setTag(null);
        this.logoutLayout = (RelativeLayout) bindings[27];
        this.logoutLayout.setTag(null);
        this.backSignText = (TextView) bindings[4];
        this.backSignText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.avatarImage = (UWImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        this.tvSignature.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        companyInfoLayoutClickListener = new BindingClickListener(this, 17);
        nameTextClickListener = new BindingClickListener(this, 5);
        addressLayoutClickListener = new BindingClickListener(this, 13);
        logoutLayoutClickListener = new BindingClickListener(this, 25);
        photoLayoutClickListener = new BindingClickListener(this, 1);
        mailLayoutClickListener = new BindingClickListener(this, 9);
        skillLayoutClickListener = new BindingClickListener(this, 20);
        infoLayoutClickListener = new BindingClickListener(this, 6);
        jobLayoutClickListener = new BindingClickListener(this, 18);
        backSignTextClickListener = new BindingClickListener(this, 2);
        ageLayoutClickListener = new BindingClickListener(this, 14);
        shareLayoutClickListener = new BindingClickListener(this, 22);
        settingsLayoutClickListener = new BindingClickListener(this, 21);
        statusTextClickListener = new BindingClickListener(this, 7);
        hometownLayoutClickListener = new BindingClickListener(this, 15);
        titleTextClickListener = new BindingClickListener(this, 3);
        nameLayoutClickListener = new BindingClickListener(this, 11);
        helpLayoutClickListener = new BindingClickListener(this, 23);
        levelLayoutClickListener = new BindingClickListener(this, 19);
        phoneLayoutClickListener = new BindingClickListener(this, 10);
        avatarImageClickListener = new BindingClickListener(this, 4);
        industryLayoutClickListener = new BindingClickListener(this, 16);
        aboutLayoutClickListener = new BindingClickListener(this, 24);
        emailLayoutClickListener = new BindingClickListener(this, 12);
        companyLayoutClickListener = new BindingClickListener(this, 8);
        // Called last so every final field is assigned before the first pass. That pass sees bit
        // 0x4, so it binds the user data and attaches all listeners.
        invalidateAll();
    }
    
    /**
     * Overwrites all pending bits with 0x4 instead of OR-ing them in. Because the user mask 0x6
     * includes 0x4, a full invalidate re-reads the user as well as reattaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    /**
     * True while any bit is set, including a lone presenter bit 0x1 that no block in
     * executeBindings acts on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 26 goes to setPresenter and id 38 to setUser, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false and stores nothing. A non-null value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setPresenter((PersonalMenuPresenter) variable);
        }
        else if (38 == variableId) {
            setUser((UserVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Bit 0x1 starts a bind pass that updates no views, because onClick reads the presenter at
     * click time; a new presenter takes effect on the next click. Null is accepted and turns every
     * click into a no-op.
     */
    @Override
    public void setPresenter(PersonalMenuPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes every user-derived view. Null
     * is accepted and produces the logged-out state.
     */
    @Override
    public void setUser(UserVo User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    /**
     * The binding was built with zero local fields, so there is nothing observable to react to and
     * this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Reads the dirty bits once and derives every display value into locals. It then writes views
     * only in the blocks whose bits were set, so a presenter-only change touches no views.
     */
    @Override
    protected void executeBindings() {
        // The field is copied and zeroed under the lock. Setters that run during the pass set
        // fresh bits and schedule another pass, while the branch bits OR-ed in below stay local to
        // this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        PersonalMenuPresenter presenter = this.presenter;
        UserVo user = this.user;
        
        // These defaults are what a null user produces: both flags false and the URL, logo and
        // names null.
        boolean userIsMerchant = false;
        boolean userIsIreporter = false;
        String userHeadImageUrl = null;
        ArrayList<CompanyVo> myCompanyVoMainCompany = null;
        boolean userJavaLangObjectNull = false;
        boolean myCompanyVoMainCompanyJavaLangObjectNull = false;
        int userIsMercha = 0;
        int userIsIrepo = 0;
        String myCompanyVoMainCompanyLogo = null;
        String myCompanyVoMainCompanyName = null;
        String userUserNameVisible = null;
        int myCompanyVoMainCompanySizeInt0Int0Int = 0;
        int myCompanyVoMainCompanySizeInt0Int1 = 0;
        
        // Entered when the user changed (0x2) or on a full invalidate (0x4).
        if((dirtyFlags & 0x6L) != 0) {

                // A null user leaves mainCompany null and both flags false, which hides the
                // merchant and ireporter rows below.
                if(user != null) {
                    // read user.mainCompany
                    myCompanyVoMainCompany = user.getMainCompany();
                    // read user.merchant
                    userIsMerchant = user.isMerchant();
                    // read user.headImageUrl
                    userHeadImageUrl = user.getHeadImageUrl();
                    // read user.ireporter
                    userIsIreporter = user.isIreporter();
                }
                // Each test records the branch taken as one of a pair of bits; of these pairs,
                // only 0x200 and 0x20 are read later in this method.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userIsMerchant) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userIsIreporter) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                

                // read user == null
                userJavaLangObjectNull = (user) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(userJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // 0x200 means the user is non-null and gates the name read further
                            // down, so it must be set in this pass before that check.
                            dirtyFlags |= 0x200L;
                    }
                }
                

                // read user.mainCompany == null
                myCompanyVoMainCompanyJavaLangObjectNull = (myCompanyVoMainCompany) == (null);

                // A merchant user makes hometownLayout visible and an ireporter user makes
                // companyLayout visible. Otherwise each is GONE, which also removes it from the
                // layout.
                userIsMercha = userIsMerchant ? android.view.View.VISIBLE : android.view.View.GONE;
                userIsIrepo = userIsIreporter ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x6L) != 0) {
                    if(myCompanyVoMainCompanyJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            // 0x20 marks a non-null company list. The size test after this block
                            // reads it, so this step must run first.
                            dirtyFlags |= 0x20L;
                    }
                }
                

                // read user.mainCompany[0], null when there is no company
                CompanyVo myCompanyVoMainCompany1 = myCompanyVoMainCompanyJavaLangObjectNull || myCompanyVoMainCompany.isEmpty() ?  null  : myCompanyVoMainCompany .get(0);

                // read user.mainCompany[0].logo
                myCompanyVoMainCompanyLogo = myCompanyVoMainCompany1 == null ? null : myCompanyVoMainCompany1.getLogo();
                // read user.mainCompany[0].name
                myCompanyVoMainCompanyName = myCompanyVoMainCompany1 == null ? null : myCompanyVoMainCompany1.getName();
        }
        // Skipped for a null user because 0x200 is clear then, which leaves the name null until
        // the fallback text replaces it.
        if((dirtyFlags & 0x200L) != 0) {
                // read user.userNameVisible
                userUserNameVisible = user != null ? user.getUserNameVisible() : null;
        }
        // read (user.mainCompany == null ? 0 : user.mainCompany.size()) == 0
        boolean myCompanyVoMainCompanySizeInt0Int0 = (dirtyFlags & 0x20L) != 0
                && (myCompanyVoMainCompany != null ? myCompanyVoMainCompany.size() : 0) == 0;
        if((dirtyFlags & 0x6L) != 0) {
            if(myCompanyVoMainCompanyJavaLangObjectNull) {
                    // A null list counts as having no company, so null and empty lists end in the
                    // same no-company state.
                    myCompanyVoMainCompanySizeInt0Int0 = true;
            }
            // read user == null ? @string/personal_login_register : user.userNameVisible
            userUserNameVisible = userJavaLangObjectNull ? this.tvSignature.getResources().getString(R.string.personal_login_register) : userUserNameVisible;

            if((dirtyFlags & 0x6L) != 0) {
                if(myCompanyVoMainCompanySizeInt0Int0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read (user.mainCompany == null ? 0 : user.mainCompany.size()) == 0 ? View.VISIBLE : View.GONE
            myCompanyVoMainCompanySizeInt0Int0Int = (myCompanyVoMainCompanySizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read (user.mainCompany == null ? 0 : user.mainCompany.size()) == 0 ? View.GONE : View.VISIBLE
            myCompanyVoMainCompanySizeInt0Int1 = (myCompanyVoMainCompanySizeInt0Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Writes all user-derived state in one place. Example: a merchant, non-ireporter user with
        // one company shows hometownLayout and hides companyLayout, hides titleText, and shows
        // avatarImage and nameText with that company's logo and name. A null user hides both rows,
        // shows titleText and shows the login text.
        if ((dirtyFlags & 0x6L) != 0) {
            // Both loaders are static methods of PersonalFragment and receive a null URL for a
            // null user or an empty company list.
            PersonalFragment.loadHeadPhoto(this.ivAvatar, userHeadImageUrl);
            this.companyLayout.setVisibility(userIsIrepo);
            this.hometownLayout.setVisibility(userIsMercha);
            this.titleText.setVisibility(myCompanyVoMainCompanySizeInt0Int0Int);
            // avatarImage receives the first company's logo, not the user's head photo, which goes
            // to ivAvatar above.
            PersonalFragment.loadCompanyLogo(this.avatarImage, myCompanyVoMainCompanyLogo);
            this.avatarImage.setVisibility(myCompanyVoMainCompanySizeInt0Int1);
            TextViewBindingAdapter.setText(this.nameText, myCompanyVoMainCompanyName);
            this.nameText.setVisibility(myCompanyVoMainCompanySizeInt0Int1);
            TextViewBindingAdapter.setText(this.tvSignature, userUserNameVisible);
        }
        // Listeners never change after construction, so they are attached only on a full
        // invalidate, not on each user or presenter change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutContainer.setOnClickListener(infoLayoutClickListener);
            this.photoLayout.setOnClickListener(photoLayoutClickListener);
            this.companyLayout.setOnClickListener(companyLayoutClickListener);
            this.mailLayout.setOnClickListener(mailLayoutClickListener);
            this.phoneLayout.setOnClickListener(phoneLayoutClickListener);
            this.nameLayout.setOnClickListener(nameLayoutClickListener);
            this.emailLayout.setOnClickListener(emailLayoutClickListener);
            this.addressLayout.setOnClickListener(addressLayoutClickListener);
            this.ageLayout.setOnClickListener(ageLayoutClickListener);
            this.hometownLayout.setOnClickListener(hometownLayoutClickListener);
            this.industryLayout.setOnClickListener(industryLayoutClickListener);
            this.companyInfoLayout.setOnClickListener(companyInfoLayoutClickListener);
            this.jobLayout.setOnClickListener(jobLayoutClickListener);
            this.levelLayout.setOnClickListener(levelLayoutClickListener);
            this.skillLayout.setOnClickListener(skillLayoutClickListener);
            this.settingsLayout.setOnClickListener(settingsLayoutClickListener);
            this.shareLayout.setOnClickListener(shareLayoutClickListener);
            this.helpLayout.setOnClickListener(helpLayoutClickListener);
            this.aboutLayout.setOnClickListener(aboutLayoutClickListener);
            this.logoutLayout.setOnClickListener(logoutLayoutClickListener);
            this.backSignText.setOnClickListener(backSignTextClickListener);
            this.titleText.setOnClickListener(titleTextClickListener);
            this.avatarImage.setOnClickListener(avatarImageClickListener);
            this.nameText.setOnClickListener(nameTextClickListener);
            this.statusText.setOnClickListener(statusTextClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to the clicked view's BindingClickListener, and an id
        // without a case does nothing. Every case follows the same pattern: copy the presenter,
        // test it, call one method.
        switch(sourceId) {
            // Fired by photoLayout.
            case 1: {
                // The field is copied to a local first, so a setPresenter(null) from another
                // thread between the test and the call cannot cause a NullPointerException; the
                // same holds in every case below.
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openProfile();
                }
                break;
            }
            // Fired by backSignText.
            case 2: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openLogin();
                }
                break;
            }
            // Cases 3, 4 and 5 (titleText, avatarImage and nameText) all call openCompanies.
            case 3: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openCompanies();
                }
                break;
            }
            case 4: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openCompanies();
                }
                break;
            }
            case 5: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openCompanies();
                }
                break;
            }
            // Fired by layoutContainer, whose listener field is named infoLayoutClickListener.
            case 6: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openUserInfo();
                }
                break;
            }
            // Fired by statusText.
            case 7: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openAttestation();
                }
                break;
            }
            // Fired by companyLayout, which executeBindings shows only for ireporter users.
            case 8: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openIReporter();
                }
                break;
            }
            // Fired by mailLayout.
            case 9: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openAllOrders();
                }
                break;
            }
            // Fired by phoneLayout; always passes the fixed argument 0 to openOrdersByCategory.
            case 10: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openOrdersByCategory(0);
                }
                break;
            }
            // Fired by nameLayout.
            case 11: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openMyOrders();
                }
                break;
            }
            // Fired by emailLayout.
            case 12: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openActivityOrders();
                }
                break;
            }
            // Fired by addressLayout.
            case 13: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openUgiftPage();
                }
                break;
            }
            // Fired by ageLayout.
            case 14: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openVipOrderList();
                }
                break;
            }
            // Fired by hometownLayout, which executeBindings shows only for merchant users.
            case 15: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openSaleLeaderPage();
                }
                break;
            }
            // Fired by industryLayout.
            case 16: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openSweepCodeList();
                }
                break;
            }
            // Fired by companyInfoLayout.
            case 17: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openCompanyList();
                }
                break;
            }
            // Fired by jobLayout.
            case 18: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openQrcodeList();
                }
                break;
            }
            // Fired by levelLayout.
            case 19: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openMemberRightsPage();
                }
                break;
            }
            // Fired by skillLayout.
            case 20: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openCoupons();
                }
                break;
            }
            // Fired by settingsLayout.
            case 21: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openSettings();
                }
                break;
            }
            // Fired by shareLayout.
            case 22: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openGiftCardPage();
                }
                break;
            }
            // Fired by helpLayout.
            case 23: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openFeedbackPage();
                }
                break;
            }
            // Fired by aboutLayout.
            case 24: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openMembershipPage();
                }
                break;
            }
            // Fired by logoutLayout. Source ids run from 1 to 25 without gaps, so a new clickable
            // view would take id 26 here and in the constructor.
            case 25: {
                PersonalMenuPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openEntrance();
                }
                break;
            }
        }
    }
}
