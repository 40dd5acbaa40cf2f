/*
 * Connects the group main screen to a GroupVo and a GroupMainViewModel. Setters record which input
 * changed as bits in mDirtyFlags (1 group, 2 view model, 4 everything) and request a rebind.
 * executeBindings then recomputes the title, the arrow icon's visibility and the status text's
 * visibility from those inputs. Edits to the title are written back into the GroupVo by an
 * inverse-binding listener. Clicks on the head icon, the arrow and the status text are routed
 * through _internalCallbackOnClick to the view model, and a layout held in a ViewStub receives the
 * group name once it is inflated.
 */
package com.brarevio.community.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.viewMode.GroupMainViewModel;

public class ActivityGroupMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout contentFrame;
    public final ImageView headIcon;
    public final RelativeLayout headIconLayout;
    public final ImageView headArrowIcon;
    public final TextView titleText;
    public final RelativeLayout headTitleLayout;
    public final TextView statusText;
    public final RecyclerView mainRecyclerView;
    public final ViewStubProxy deletedStub;
    public final RelativeLayout rootLayout;
    private final View.OnClickListener joinClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener deleteClickListener;
    private GroupVo groupVo;
    private GroupMainViewModel viewModel;
    /**
     * Fires when the title text changes and copies the text into the GroupVo's name; with no
     * GroupVo set, the edit is dropped.
     */
    private InverseBindingListener groupNameListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String viewModelGroupName = TextViewBindingAdapter.getTextString(titleText);
            GroupVo crtlGroupVo = groupVo;
            if (crtlGroupVo != null) {
                crtlGroupVo.setGroupName(viewModelGroupName);
            }
        }
    };
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows it to 4.
     */
    private long mDirtyFlags = -1;

    public ActivityGroupMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentFrame = ((FrameLayout) bindings[9]);
        this.headIcon = ((ImageView) bindings[2]);
        this.headIcon.setTag(null);
        this.headIconLayout = ((RelativeLayout) bindings[8]);
        this.headArrowIcon = ((ImageView) bindings[3]);
        this.headArrowIcon.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.headTitleLayout = ((RelativeLayout) bindings[7]);
        this.statusText = ((TextView) bindings[4]);
        this.statusText.setTag(null);
        this.mainRecyclerView = ((RecyclerView) bindings[6]);
        // The stub is wrapped so its binding can be reached after inflation and so this binding
        // can drive its rebinding.
        this.deletedStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.deletedStub.setContainingBinding(this);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 back, 2 join and 3 delete decide the branch taken in
        // _internalCallbackOnClick.
        this.joinClickListener = new OnClickListener(this, 2);
        this.backClickListener = new OnClickListener(this, 1);
        this.deleteClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding lacks that variable.
        if (10 == variableId) {
            setGroupVo((GroupVo) variable);
        } else if (9 == variableId) {
            setViewModel((GroupMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupVo(GroupVo groupVo) {
        this.groupVo = groupVo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setViewModel(GroupMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs during this pass sets new bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupVo groupVo = this.groupVo;
        GroupMainViewModel viewModel = this.viewModel;
        int viewModelIsManagerInt0 = 0;
        boolean viewModelIsManager = false;
        boolean groupVoFlagnonenull = false;
        java.lang.String groupVoGroupName = null;
        int groupVoFlagnonenullViewVISIBLEViewGONE = 0;
        boolean groupVoIsOwner = false;
        boolean viewModelGetViewTypeSTATEUNJOINEDGroupVo = false;
        int viewModelGetViewTypeSTATEUNJOINEDGroupVoViewGONEViewVISIBLE = 0;
        // Mask 7 means some input changed. Bits 8 to 1024, set below, are markers that live only
        // within this pass; they record which side of each condition holds, so later steps know
        // whether to evaluate the next one.
        if ((dirtyFlags & 7) != 0) {
            // A missing GroupVo counts as isManager 0.
            viewModelIsManagerInt0 = groupVo != null ? groupVo.getIsManager() : 0;
            viewModelIsManager = (viewModelIsManagerInt0 == 1);
            if ((dirtyFlags & 7) != 0) {
                if (viewModelIsManager) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Mask 5 means the group changed or everything is being rebound, so a change to the
            // view model alone skips the name and arrow updates.
            if ((dirtyFlags & 5) != 0) {
                groupVoFlagnonenull = groupVo != null;
                if ((dirtyFlags & 5) != 0) {
                    if (groupVoFlagnonenull) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                groupVoGroupName = groupVo != null ? groupVo.getGroupName() : null;
                groupVoFlagnonenullViewVISIBLEViewGONE = groupVoFlagnonenull ? View.VISIBLE
                        : View.GONE;
            }
        }
        // Bit 8 means isManager was not 1, and the owner check then asks whether it was 2.
        // Example: getIsManager() returns 2, so bit 8 is set and groupVoIsOwner becomes true.
        if ((dirtyFlags & 8) != 0) {
            groupVoIsOwner = (viewModelIsManagerInt0 == 2);
        }
        // Combined with the step above, groupVoIsOwner is true when isManager is 1 or 2.
        if ((dirtyFlags & 7) != 0) {
            if (viewModelIsManager) {
                groupVoIsOwner = true;
            }
            if ((dirtyFlags & 7) != 0) {
                if (groupVoIsOwner) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        } else {
            groupVoIsOwner = false;
        }
        // Bit 512 means not owner, and only then is the view model asked for the view type; a null
        // view model gives 0.
        if ((dirtyFlags & 512) != 0) {
            viewModelGetViewTypeSTATEUNJOINEDGroupVo = (viewModel != null ? viewModel.getViewType(groupVo) : 0) == 2;
        }
        // The status text is visible when isManager is 1 or 2 or the view type is 2. Example:
        // isManager 0 with getViewType returning 2 gives VISIBLE, while isManager 0 with no view
        // model gives GONE.
        if ((dirtyFlags & 7) != 0) {
            if (groupVoIsOwner) {
                viewModelGetViewTypeSTATEUNJOINEDGroupVo = true;
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelGetViewTypeSTATEUNJOINEDGroupVo) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            viewModelGetViewTypeSTATEUNJOINEDGroupVoViewGONEViewVISIBLE = viewModelGetViewTypeSTATEUNJOINEDGroupVo ? View.VISIBLE
                    : View.GONE;
        }
        // The listeners and the text watcher are installed only on a full rebind, which the
        // constructor triggers.
        if ((dirtyFlags & 4) != 0) {
            this.headIcon.setOnClickListener(this.backClickListener);
            this.headArrowIcon.setOnClickListener(this.joinClickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    groupNameListener);
            this.statusText.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            // The arrow shows only when a GroupVo is set, and the title takes its name, or null
            // when there is none.
            this.headArrowIcon.setVisibility(groupVoFlagnonenullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, groupVoGroupName);
            // An uninflated stub has no binding yet, so the name reaches it only after inflation.
            if (deletedStub.isInflated()) {
                deletedStub.getBinding().setVariable(25, groupVoGroupName);
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.statusText.setVisibility(viewModelGetViewTypeSTATEUNJOINEDGroupVoViewGONEViewVISIBLE);
        }
        // Runs on every pass regardless of the flags, so the stub's own pending changes are
        // applied along with this binding's.
        if (this.deletedStub.getBinding() != null) {
            executeBindingsOn(this.deletedStub.getBinding());
        }
    }

    /**
     * Rejects a root whose tag does not name this layout.
     */
    public static ActivityGroupMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupMainBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Each branch skips when no view model is set. The join and delete branches pass groupVo
        // as it stands, which may be null.
        switch (sourceId) {
            case 2: {
                GroupVo cntrl$filenonenull_1 = this.groupVo;
                GroupMainViewModel cntrl$flagnonenull_1 = this.viewModel;
                boolean cntrl$flagnonenull_1_1 = (cntrl$flagnonenull_1 == null ? false : true);
                if (cntrl$flagnonenull_1_1) {
                    cntrl$flagnonenull_1.openGroupInfo(cntrl$filenonenull_1);
                }
                break;
            }
            case 1: {

                GroupMainViewModel cntrl$flagnonenull_2 = this.viewModel;
                boolean cntrl$flagnonenull_2_1 = (cntrl$flagnonenull_2 == null ? false : true);
                if (cntrl$flagnonenull_2_1) {
                    cntrl$flagnonenull_2.finishActivity();
                }
                break;
            }
            case 3: {
                GroupVo cntrl$filenonenull_3 = this.groupVo;
                GroupMainViewModel cntrl$flagnonenull_3 = this.viewModel;
                boolean cntrl$flagnonenull_3_1 = (cntrl$flagnonenull_3 == null ? false : true);
                if (cntrl$flagnonenull_3_1) {
                    cntrl$flagnonenull_3.showTypeDialog(cntrl$filenonenull_3);
                }
                break;
            }
        }
    }

    static {
        // Views with ids but no expressions are mapped to binding slots 5 to 9; slot 9 is the
        // platform content frame.
        sViewsWithIds.put(R.id.stub_group_deleted, 5);
        sViewsWithIds.put(R.id.group_main_recyclerView, 6);
        sViewsWithIds.put(R.id.group_head_title_layout, 7);
        sViewsWithIds.put(R.id.group_head_icon_layout, 8);
        sViewsWithIds.put(android.R.id.content, 9);
    }
}
