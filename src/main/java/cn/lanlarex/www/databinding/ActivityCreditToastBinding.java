/*
 * Binds a CreditTask to two text views that show its reward points through two format strings.
 * setCredit stores the task and sets dirty bit 1, while invalidateAll sets bit 2; either bit makes
 * the next executeBindings format both strings with the point count and push them to the views.
 * mDirtyFlags is shared between the setters and the binding pass and is only touched under this
 * object's lock.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.www.R;

public class ActivityCreditToastBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final TextView addPointText;
    private CreditTask credit;
    /**
     * Bit 1 means the credit variable changed and bit 2 means a full refresh; the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    public final TextView getPointText;
    public final LinearLayout layoutCredit;
    private final FrameLayout rootLayout;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only layout_credit is found by id; the two text views have no entry here and fill slots
        // 1 and 2 through their binding tags.
        sViewsWithIds.put(R.id.layout_credit, 3);
    }

    public ActivityCreditToastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutCredit = (LinearLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.getPointText = (TextView) bindings[1];
        // The binding tags are cleared once the views are mapped; their texts are set later by
        // executeBindings.
        this.getPointText.setTag(null);
        this.addPointText = (TextView) bindings[2];
        this.addPointText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; an earlier credit bit is still covered because
            // executeBindings tests both bits together.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled, the same id setCredit reports through
        // notifyPropertyChanged; other ids return false so the caller knows they were not taken.
        switch (variableId) {
            case 4:
                setCredit((CreditTask) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCredit(CreditTask Credit) {
        // The field is written before the flag so the next binding pass sees the new task.
        this.credit = Credit;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of updating the views here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreditTask credit = this.credit;
        String getPointTextJavaLangStringCreditGetPointText = null;
        String addPointTextJavaLangStringCreditAddPointText = null;
        // Mask 3 covers both the credit bit and the full-refresh bit. Example: after setCredit
        // with a task whose getRewardPoint returns 5, flags are 1, 1 & 3 is nonzero, and both
        // strings are formatted with 5.
        if ((dirtyFlags & 3) != 0) {
            int i;
            if (credit != null) {
                i = credit.getRewardPoint();
            } else {
                // A null credit is shown as 0 points, so the views never keep stale text.
                i = 0;
            }
            getPointTextJavaLangStringCreditGetPointText = this.getPointText.getResources().getString(R.string.credit_get_format, new Object[]{Integer.valueOf(i)});
            addPointTextJavaLangStringCreditAddPointText = this.addPointText.getResources().getString(R.string.credit_add_format, new Object[]{Integer.valueOf(i)});
        }
        // Same mask as above, so the views are written only when the strings were just computed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.getPointText, getPointTextJavaLangStringCreditGetPointText);
            TextViewBindingAdapter.setText(this.addPointText, addPointTextJavaLangStringCreditAddPointText);
        }
    }

    public static ActivityCreditToastBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_credit_toast_0".equals(view.getTag())) {
            return new ActivityCreditToastBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
