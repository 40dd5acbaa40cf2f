/*
 * Binds the refund-apply screen, which has a root layout with an included header, a reason input
 * and two action texts, all resolved into a 5-slot array. Dirty state is one word whose only bit,
 * 0x1, is set by invalidateAll, and each refresh just runs the header binding's pending work.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class ActivityRentOrderRefundApplyBinding extends ViewDataBinding {
  private static final IncludedLayouts INCLUDES2 = new IncludedLayouts(5);
  
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  
  public final TextView applyButton;
  
  public final TextView cancelButton;
  
  public final EditText editReason;
  
  private final HeadAllLayoutBinding headAllLayout;
  
  private final LinearLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  public ActivityRentOrderRefundApplyBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 passed up means no local fields are handled, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    // Slot 0 is the tagged root, slot 1 the header binding, and slots 2 to 4 the views found by
    // id.
    Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES2, VIEWS_WITH_IDS);
    this.editReason = (EditText)bindings[2];
    this.headAllLayout = (HeadAllLayoutBinding)bindings[1];
    setContainedBinding(this.headAllLayout);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.applyButton = (TextView)bindings[4];
    this.cancelButton = (TextView)bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full refresh resets the word to bit 0x1 and also invalidates the header, so both rebind
      // on the next pass.
      this.mDirtyFlags = 1L;
    } 
    this.headAllLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while this binding is dirty or while the header still has bindings to
    // run.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.headAllLayout.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // The flags are read and cleared together under the lock, so a change made during the pass is
    // kept for the next one.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.headAllLayout);
  }
  
  public static ActivityRentOrderRefundApplyBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag differs from this layout's tag string raises a RuntimeException that names
    // the tag found.
    if ("layout/activity_rent_order_refund_apply_0".equals(view.getTag()))
      return new ActivityRentOrderRefundApplyBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  static {
    // Slot 0 hosts the header include, whose binding lands in slot 1.
    INCLUDES2.setIncludes(0, new String[] { "head_all_layout" }, new int[] { 1 }, new int[] { R.layout.head_all_layout });
    VIEWS_WITH_IDS.put(R.id.et_reason, 2);
    VIEWS_WITH_IDS.put(R.id.tv_cancel, 3);
    VIEWS_WITH_IDS.put(R.id.tv_apply, 4);
  }
}
