/*
 * Turns a CreditTask into two formatted point strings and writes them to the toast's texts. It
 * uses the standard data-binding cycle: setCredit or invalidateAll sets a dirty bit under the lock
 * and requests a rebind. executeBindings later takes and clears the bits and refreshes both texts.
 * mapBindings fills four slots, with the root at slot 0.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.www.R;

/**
 * Binds activity_credit_toast: both point texts show the reward points of the credit variable
 * (id 4) through their format strings. Dirty bits are 0x1 for credit and 0x2 for a full rebind.
 */
public class CreditTaskBinding extends CreditTaskBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only layoutCredit is found by id; slots 1 and 2 come from their binding tags.
        VIEWS_WITH_IDS.put(R.id.layout_credit, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so a rebind is reported as pending even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public CreditTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private CreditTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes addPointText first, so slot 2 fills addPointText and slot 1 fills
        // getPointText; localFieldCount is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root back to this binding.
        this.rootLayout.setTag(null);
        this.addPointText.setTag(null);
        this.getPointText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the credit variable; any other id is refused by returning false, and a value
        // that is not a CreditTask fails the cast.
        if (4 == variableId) {
            setCredit((CreditTask) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCredit(@Nullable CreditTask credit) {
        this.credit = credit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules the rebind
        // that applies the new points.
        notifyPropertyChanged(4);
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
            // The flags are copied and reset in one locked step, so a setter that runs during this
            // pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditTask credit = this.credit;
        String getPointString = null;
        String addPointString = null;
        // Either bit 0x1 (new credit) or bit 0x2 (full rebind) triggers a recompute; for example,
        // a credit with 20 reward points formats 20 into both strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null credit shows 0 points.
            int rewardPoint = credit != null ? credit.getRewardPoint() : 0;
            getPointString = this.getPointText.getResources().getString(R.string.credit_get_format, rewardPoint);
            addPointString = this.addPointText.getResources().getString(R.string.credit_add_format, rewardPoint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.getPointText, getPointString);
            TextViewBindingAdapter.setText(this.addPointText, addPointString);
        }
    }
}
