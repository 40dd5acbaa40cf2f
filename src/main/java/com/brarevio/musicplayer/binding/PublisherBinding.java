/*
 * Binds a subject owner's panel (avatar, name, stage text, company name and a follow button) from
 * a SubjectVo, and forwards clicks to a SubjectPresenter2. The setters for subject and presenter
 * set dirty bits under the instance lock and request a rebind. executeBindings snapshots those
 * bits, derives the visibilities and follow-button state from the subject, and attaches the three
 * click listeners only on a full rebind. Each listener carries a source id, and
 * _internalCallbackOnClick dispatches on that id to whatever presenter is held at click time, so a
 * later setPresenter takes effect without rebinding the listeners.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brarevio.musicplayer.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.adapter.MusicBindingAdapter;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectPresenter2;

public class PublisherBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are registered by id, so all seven views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final UWImageView coverImage;
    /**
     * Source ids: mCallback16 is 1 (cover image), mCallback17 is 2 (follow button) and mCallback18
     * is 3 (mboundView3).
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback16;
    public final TextView followButton;
    public final TextView companyNameText;
    public final TextView nameText;
    public final TextView stageText;
    private SubjectVo mSubject;
    private SubjectPresenter2 mPresenter;
    // bit 0: subject, bit 1: presenter, bit 2: full rebind
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView3;
    
    public PublisherBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll below narrows this to the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        // Seven slots, 0–6, each a tagged view whose tag is cleared once it has been located.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, PublisherBinding.sIncludes, PublisherBinding.sViewsWithIds);
        (this.coverImage = (UWImageView) bindings[1]).setTag(null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        (this.mboundView3 = (LinearLayout) bindings[3]).setTag(null);
        (this.companyNameText = (TextView) bindings[5]).setTag(null);
        (this.followButton = (TextView) bindings[2]).setTag(null);
        (this.nameText = (TextView) bindings[4]).setTag(null);
        (this.stageText = (TextView) bindings[6]).setTag(null);
        this.setRootTag(root);
        // The listeners are created once, here; their ids must match the cases in
        // _internalCallbackOnClick.
        this.mCallback17 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 3);
        this.mCallback16 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public static PublisherBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if ("layout/view_subject_publisher_0".equals(view.getTag())) {
            return new PublisherBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both the 0x5 data check and the 0x4 listener check, so a full
            // rebind refreshes the data and attaches the listeners.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 47: {
                this.setPresenter((SubjectPresenter2) variable);
                return true;
            }
            case 34: {
                this.setSubject((SubjectVo) variable);
                return true;
            }
            default: {
                // Unknown ids return false, so the caller can tell the variable does not belong to
                // this layout.
                return false;
            }
        }
    }
    
    public void setSubject(final SubjectVo mSubject) {
        this.mSubject = mSubject;
        // Only the dirty-bit update is synchronized; the field is assigned before the lock is
        // taken.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    public void setPresenter(final SubjectPresenter2 mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SubjectVo mSubject = this.mSubject;
        final SubjectPresenter2 mPresenter = this.mPresenter;
        int ownerId = 0;
        String companyName = null;
        String ownerName = null;
        String ownerStage = null;
        int ownerType = 0;
        String ownerLogo = null;
        int followed = 0;
        String followText = null;
        boolean isCompany = false;
        boolean notFollowed = false;
        int ownerVisibility = 0;
        int stageVisibility = 0;
        // Mask 0x5 matches the subject bit or the full-rebind bit; the presenter bit alone never
        // rereads the subject.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            // With a null subject everything keeps its default: ownerId 0 hides the whole panel,
            // and followed 0 gives the follow text and an enabled button.
            if (mSubject != null) {
                ownerId = mSubject.getOwnerId();
                if (mSubject != null) {
                    companyName = mSubject.getOwnerCompanyName();
                }
                if (mSubject != null) {
                    ownerName = mSubject.getOwnerName();
                }
                if (mSubject != null) {
                    ownerStage = mSubject.getOwnerStage();
                }
                if (mSubject != null) {
                    ownerType = mSubject.getOwnerType();
                }
                if (mSubject != null) {
                    ownerLogo = mSubject.getOwnerLogo();
                }
                if (mSubject != null) {
                    followed = mSubject.getIsFollowed();
                }
            }
            // An ownerId of 0 counts as no owner, and the root panel is then set to 8 (GONE).
            final boolean noOwner = ownerId == 0;
            // Only null counts as no stage; an empty string still leaves stageText visible.
            final boolean hasStage = ownerStage != null;
            isCompany = ownerType == 1;
            notFollowed = followed == 0;
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (noOwner) {
                    mDirtyFlags |= 0x10L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                }
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (hasStage) {
                    mDirtyFlags |= 0x1000L;
                }
                else {
                    mDirtyFlags |= 0x800L;
                }
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (isCompany) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (notFollowed) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
            ownerVisibility = (noOwner ? 8 : 0);
            stageVisibility = hasStage ? 0 : 8;
            // For example, isFollowed 1 selects the subject_followed text, and the button is
            // disabled further down.
            if (notFollowed) {
                followText = this.followButton.getResources().getString(R.string.subject_follow);
            }
            else {
                followText = this.followButton.getResources().getString(R.string.subject_followed);
            }
        }
        boolean showCompany = false;
        // Bit 0x40 is set in this pass only for ownerType 1, and a non-null company name is also
        // required; ownerType 1 with a null name, or any other ownerType, hides the company text.
        if ((mDirtyFlags & 0x40L) != 0x0L && companyName != null) {
            showCompany = true;
        }
        int companyVisibility = 0;
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            // the company name only shows for company owners
            if (!isCompany) {
                showCompany = false;
            }
            companyVisibility = showCompany ? 0 : 8;
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (showCompany) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
        }
        // Listeners are attached only when bit 2 is set, which happens only through invalidateAll;
        // subject or presenter changes do not reattach them.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.coverImage.setOnClickListener(this.mCallback16);
            this.mboundView3.setOnClickListener(this.mCallback18);
            this.followButton.setOnClickListener(this.mCallback17);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            // Runs on every subject rebind, passing whatever logo value was read, including null
            // when no subject is set.
            MusicBindingAdapter.loadCircleImage(this.coverImage, ownerLogo, 50);
            this.mboundView0.setVisibility(ownerVisibility);
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            this.companyNameText.setVisibility(companyVisibility);
            // The button is clickable only while the subject is not followed.
            this.followButton.setEnabled(notFollowed);
            TextViewBindingAdapter.setText(this.followButton, followText);
            TextViewBindingAdapter.setText(this.nameText, ownerName);
            TextViewBindingAdapter.setText(this.stageText, ownerStage);
            this.stageText.setVisibility(stageVisibility);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                // The presenter is read at click time; while it is null the click does nothing.
                final SubjectPresenter2 presenter = this.mPresenter;
                boolean hasPresenter = false;
                if (presenter != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    // Source 1 is the avatar image.
                    presenter.openOwner();
                    break;
                }
                break;
            }
            case 2: {
                final SubjectPresenter2 presenter = this.mPresenter;
                boolean hasPresenter = false;
                if (presenter != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    // Source 2 is the follow button.
                    presenter.follow();
                    break;
                }
                break;
            }
            case 3: {
                final SubjectPresenter2 presenter = this.mPresenter;
                boolean hasPresenter = false;
                if (presenter != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    // Source 3, the panel at slot 3, opens the same owner page as the avatar.
                    presenter.openOwner();
                    break;
                }
                break;
            }
        }
    }
}
