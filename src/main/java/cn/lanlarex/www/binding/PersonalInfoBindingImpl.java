/*
 * Fills a personal-info screen from a face-check flag, a work-stage flag and an EntrancePresenter,
 * and embeds an included title-bar binding. Each setter sets its own dirty bit and requests a
 * rebind. executeBindings turns the pending bits into texts and colors: it picks resource strings
 * and colors according to the two flags, takes work-stage texts from the presenter, then runs the
 * included binding. Invalidation and pending checks are forwarded to the title bar so both update
 * together, and the single click listener calls the presenter's onVerifyClick.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.presenter.EntrancePresenter;

public class PersonalInfoBindingImpl extends PersonalInfoBinding implements cn.lanlarex.www.generated.callback.BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots. The head_all_layout include goes in slot 7, under the view in
        // slot 1, the content layout. No view is looked up by plain id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"head_all_layout"},
            new int[] {7},
            new int[] {cn.lanlarex.www.R.layout.head_all_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView rootScroll;
    private final android.widget.LinearLayout contentLayout;
    private final AbstractTitleBarBinding headLayout;
    private final android.widget.TextView workStageTip;
    private final android.widget.TextView faceStatus;
    // listeners
    private final android.view.View.OnClickListener mCallback57;

    public PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 3 and 2 become faceActionButton, primaryText and secondaryText in the parent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headLayout = (AbstractTitleBarBinding) bindings[7];
        // Registers the included title bar as a child binding, so it follows this binding's
        // lifecycle owner.
        setContainedBinding(this.headLayout);
        this.workStageTip = (android.widget.TextView) bindings[4];
        this.workStageTip.setTag(null);
        this.faceStatus = (android.widget.TextView) bindings[5];
        this.faceStatus.setTag(null);
        this.faceActionButton.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Bits: 0x1 means faceCheck changed, 0x2 userInfo, 0x4 workStage, and 0x8 a full invalidation.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the title bar.
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the title bar has changes.
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 15, 46 and 17 go to setFaceCheck, setUserInfo and setWorkStage. Unknown ids return
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setFaceCheck((Boolean) variable);
        }
        else if (46 == variableId) {
            setUserInfo((EntrancePresenter) variable);
        }
        else if (17 == variableId) {
            setWorkStage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceCheck(Boolean FaceCheck) {
        this.mFaceCheck = FaceCheck;
        synchronized(this) {
            // Or-ing keeps other pending bits, so several setters called before a frame are bound
            // in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(EntrancePresenter UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setWorkStage(Boolean WorkStage) {
        this.mWorkStage = WorkStage;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a setter racing with this pass marks the
        // binding dirty again for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean faceCheck = mFaceCheck;
        java.lang.String faceTitleText = null;
        int faceStatusTextColorRes = 0;
        boolean faceCheckValueOf = false;
        java.lang.String faceButtonInfoText = null;
        java.lang.String userInfoWorkstageEnText = null;
        int stageTipTextColorRes = 0;
        boolean workStageValueOf = false;
        int prmaryTextColorRes = 0;
        java.lang.String userInfoWorkstageText = null;
        cn.lanlarex.www.ui.personal.presenter.EntrancePresenter userInfo = mUserInfo;
        java.lang.Boolean workStage = mWorkStage;
        java.lang.String stageTipText = null;

        // Mask 0xa means userInfo changed or a full invalidation. With a null presenter both
        // work-stage strings stay null, and both text views are cleared.
        if ((dirtyFlags & 0xaL) != 0) {



                if (userInfo != null) {
                    // read userInfo.workstageEnText
                    userInfoWorkstageEnText = userInfo.getWorkstageEnText();
                    // read userInfo.workstageText
                    userInfoWorkstageText = userInfo.getWorkstageText();
                }
        }
        // Mask 0xc means workStage changed or a full invalidation. safeUnbox turns a null Boolean
        // into false, so an unset workStage picks the entrance_status colors and the
        // entrance_workstage_no_tip string.
        if ((dirtyFlags & 0xcL) != 0) {



                // read workStage
                workStageValueOf = androidx.databinding.ViewDataBinding.safeUnbox(workStage);
            if((dirtyFlags & 0xcL) != 0) {
                if(workStageValueOf) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read workStage ? @color/uw_text_color_dark : @color/entrance_status
                prmaryTextColorRes = workStageValueOf ? getColorFromResource(primaryText, R.color.uw_text_color_dark) : getColorFromResource(primaryText, R.color.entrance_status);
                // read workStage ? @color/uw_text_color_dark : @color/entrance_status
                stageTipTextColorRes = workStageValueOf ? getColorFromResource(secondaryText, R.color.uw_text_color_dark) : getColorFromResource(secondaryText, R.color.entrance_status);
                // read workStage ? @string/entrance_workstage_yes_tip : @string/entrance_workstage_no_tip
                stageTipText = workStageValueOf ? workStageTip.getResources().getString(R.string.entrance_workstage_yes_tip) : workStageTip.getResources().getString(R.string.entrance_workstage_no_tip);
        }
        // Mask 0x9 means faceCheck changed or a full invalidation. For example, setFaceCheck(true)
        // gives flags 0x1 and safeUnbox yields true, so faceStatus shows entrance_face_yes in
        // uw_text_color_dark and the button shows entrance_face_recheck.
        if ((dirtyFlags & 0x9L) != 0) {



                // read faceCheck
                faceCheckValueOf = androidx.databinding.ViewDataBinding.safeUnbox(faceCheck);
            if((dirtyFlags & 0x9L) != 0) {
                if(faceCheckValueOf) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read faceCheck ? @string/entrance_face_yes : @string/entrance_face_no
                faceTitleText = faceCheckValueOf ? faceStatus.getResources().getString(R.string.entrance_face_yes) : faceStatus.getResources().getString(R.string.entrance_face_no);
                // read faceCheck ? @string/entrance_face_recheck : @string/entrance_face_check
                faceButtonInfoText = faceCheckValueOf ? faceActionButton.getResources().getString(R.string.entrance_face_recheck) : faceActionButton.getResources().getString(R.string.entrance_face_check);
                // read faceCheck ? @color/uw_text_color_dark : @color/entrance_status
                faceStatusTextColorRes = faceCheckValueOf ? getColorFromResource(faceStatus, R.color.uw_text_color_dark) : getColorFromResource(faceStatus, R.color.entrance_status);

        }
        // Each group is written under the same mask that computed its values, so a group whose
        // mask did not match keeps its current text and color.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceStatus, faceTitleText);
            this.faceStatus.setTextColor(faceStatusTextColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faceActionButton, faceButtonInfoText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full invalidation, which the constructor
            // triggers. Later setUserInfo calls need no re-attachment, because onClick reads
            // mUserInfo itself.
            this.faceActionButton.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workStageTip, stageTipText);
            // primaryText takes its color from workStage but its text from the presenter below, so
            // the two change under different bits.
            this.primaryText.setTextColor(prmaryTextColorRes);
            this.secondaryText.setTextColor(stageTipTextColorRes);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, userInfoWorkstageEnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, userInfoWorkstageText);
        }

        // Runs the title bar's pending bindings in the same pass, so both bindings show the same
        // state.
        executeBindingsOn(headLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int flag, android.view.View viewClickedOn){
        // localize variables for thread safety
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo
        cn.lanlarex.www.ui.personal.presenter.EntrancePresenter userInfo = mUserInfo;



        // Every flag leads here; the only listener, with id 1, sits on faceActionButton. A null
        // presenter makes the click a no-op, and reading mUserInfo once keeps the check and the
        // call on the same object.
        userInfoJavaLangObjectNull = (userInfo) != (null);
        if (userInfoJavaLangObjectNull) {



            userInfo.onVerifyClick();
        }
    }
}
