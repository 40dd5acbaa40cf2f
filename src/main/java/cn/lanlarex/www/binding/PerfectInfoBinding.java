/*
 * Wires the form's clickable views to two presenters. Six listeners, each with its own id, are
 * created in the constructor and attached on the first full rebind. onClick maps each id to a
 * presenter method, reading the presenter field at click time. The presenter setters mark bits and
 * request a rebind, but executeBindings reacts only to the full-rebind bit, so changing a
 * presenter later needs no view work. Nothing here writes text or images into the views.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanyInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanyInfoViewModel;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class PerfectInfoBinding extends PerfectInfoBaseBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views located by id fill slots 7 to 9 of the ten-slot array; the other slots come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_head, 7);
        sViewsWithIds.put(R.id.tv_head_tip, 8);
        sViewsWithIds.put(R.id.et_name, 9);
    }

    // views
    private final RelativeLayout rootLayout;
    private final View.OnClickListener thirdItemClickListener;
    private final View.OnClickListener fourthItemClickListener;
    private final View.OnClickListener secondItemClickListener;
    private final View.OnClickListener firstItemClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener headClickListener;
    // runtime
    private long dirtyFlags = -1;

    public PerfectInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PerfectInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base constructor's parameters as follows: 4 first item, 9 name field, 3
        // second item, 5 third item, 1 action image, 2 head image, 7 head title, 8 head tip, 6
        // fourth item.
        super(bindingComponent, root, 0, (TextView) bindings[4], (EditText) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[1], (UWImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6]);
        this.firstItemView.setTag(null);
        this.secondItemView.setTag(null);
        this.thirdItemView.setTag(null);
        this.actionImageView.setTag(null);
        this.headImageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthItemView.setTag(null);
        setRootTag(root);
        // listeners
        thirdItemClickListener = new BindingClickListener(this, 5);
        fourthItemClickListener = new BindingClickListener(this, 6);
        secondItemClickListener = new BindingClickListener(this, 3);
        firstItemClickListener = new BindingClickListener(this, 4);
        actionClickListener = new BindingClickListener(this, 1);
        headClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-rebind bit, and it is the only bit executeBindings tests.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 37, 43 and 44 map to the user object, the profile presenter and the info
        // presenter; any other id returns false.
        if (37 == variableId) {
            setUserInfo((UserVo) variable);
        } else if (43 == variableId) {
            setProfilePresenter((CompanyInfoView) variable);
        } else if (44 == variableId) {
            setInfoPresenter((CompanyInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(UserVo UserInfo) {
        // Only stores the value; unlike the presenter setters, it sets no dirty bit, sends no
        // change notification and requests no rebind.
        this.userInfo = UserInfo;
    }

    @Override
    public void setProfilePresenter(CompanyInfoView ProfilePresenter) {
        this.profilePresenter = ProfilePresenter;
        synchronized (this) {
            // Bit 0x2 is recorded, but executeBindings doesn't test it, because onClick reads the
            // field directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setInfoPresenter(CompanyInfoViewModel InfoPresenter) {
        this.infoPresenter = InfoPresenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyInfoView profilePresenter = this.profilePresenter;
        CompanyInfoViewModel infoPresenter = this.infoPresenter;

        // Listeners are attached only on a full rebind. After the constructor's invalidateAll they
        // stay in place, and onClick picks up the current presenters.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstItemView.setOnClickListener(firstItemClickListener);
            this.secondItemView.setOnClickListener(secondItemClickListener);
            this.thirdItemView.setOnClickListener(thirdItemClickListener);
            this.actionImageView.setOnClickListener(actionClickListener);
            this.headImageView.setOnClickListener(headClickListener);
            this.fourthItemView.setOnClickListener(fourthItemClickListener);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        switch (viewId) {
            // The action image asks the info presenter to finish.
            case 1: {
                CompanyInfoViewModel infoPresenter = this.infoPresenter;
                boolean androidDatabindingRangesRange0 = false;

                // Without a presenter the click does nothing; every case follows this pattern.
                androidDatabindingRangesRange0 = (infoPresenter != null);
                if (androidDatabindingRangesRange0) {


                    infoPresenter.finish();
                }
                break;
            }
            // The head image goes to the profile presenter.
            case 2: {
                CompanyInfoView profilePresenter = this.profilePresenter;
                boolean androidDatabindingRangesRange0 = false;

                androidDatabindingRangesRange0 = (profilePresenter != null);
                if (androidDatabindingRangesRange0) {


                    profilePresenter.onHeadClick();
                }
                break;
            }
            case 3: {
                CompanyInfoView profilePresenter = this.profilePresenter;
                boolean androidDatabindingRangesRange0 = false;

                androidDatabindingRangesRange0 = (profilePresenter != null);
                if (androidDatabindingRangesRange0) {


                    profilePresenter.onSecondItemClick();
                }
                break;
            }
            case 4: {
                CompanyInfoView profilePresenter = this.profilePresenter;
                boolean androidDatabindingRangesRange0 = false;

                androidDatabindingRangesRange0 = (profilePresenter != null);
                if (androidDatabindingRangesRange0) {


                    profilePresenter.onFirstItemClick();
                }
                break;
            }
            case 5: {
                CompanyInfoView profilePresenter = this.profilePresenter;
                boolean androidDatabindingRangesRange0 = false;

                androidDatabindingRangesRange0 = (profilePresenter != null);
                if (androidDatabindingRangesRange0) {


                    profilePresenter.onThirdItemClick();
                }
                break;
            }
            // The fourth item submits through the info presenter; of the four items, it is the
            // only one routed there rather than to the profile presenter.
            case 6: {
                CompanyInfoViewModel infoPresenter = this.infoPresenter;
                boolean androidDatabindingRangesRange0 = false;

                androidDatabindingRangesRange0 = (infoPresenter != null);
                if (androidDatabindingRangesRange0) {


                    infoPresenter.submit();
                }
                break;
            }
            default: {
            }
        }
    }
}
