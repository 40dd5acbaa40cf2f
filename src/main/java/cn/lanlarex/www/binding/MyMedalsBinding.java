/*
 * Binds a summary object to two text views that show a medal count and a login-day count.
 * setMedalVo stores the object and sets dirty bit 0x1, and invalidateAll sets bit 0x2. When either
 * bit is set, executeBindings converts both integers to strings and writes them. The list, head
 * and name views are only located and passed to the base class; nothing here writes to them.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.medal.models.MyMedalVo;
import cn.lanlarex.www.ui.widget.UserNameView;

public class MyMedalsBinding extends MyMedalsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three views located by id fill slots 3 to 5 of the six-slot bindings array; slots 0
        // to 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_head, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.rv_medal, 5);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView medalCountView;
    private final TextView loginDaysView;
    // runtime
    private long dirtyFlags = -1;

    public MyMedalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MyMedalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the list, slot 3 the head view and slot 4 the name view, matching the id map
        // above.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (UserHeadView) bindings[3], (UserNameView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medalCountView = (TextView) bindings[1];
        this.medalCountView.setTag(null);
        this.loginDaysView = (TextView) bindings[2];
        this.loginDaysView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; the constructor's call replaces the initial -1 with
            // it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false.
        if (23 == variableId) {
            setMedalVo((MyMedalVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedalVo(MyMedalVo MedalVo) {
        this.medalVo = MedalVo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Copying and clearing under the lock means a setter that runs during the pass leaves
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyMedalVo medalVo = this.medalVo;
        // These zero defaults are what a null medalVo shows: both views then read "0".
        int medalVoLoginDays = 0;
        int medalVoMedalCount = 0;
        String medalVoLoginDaysString = null;
        String medalVoMedalCountString = null;

        // Mask 0x3 covers the medalVo bit and the full-rebind bit, so either one recomputes and
        // rewrites both texts. Example: loginDays 12 and medalCount 3 give "12" and "3".
        if ((dirtyFlags & 0x3L) != 0) {
            if (medalVo != null) {
                // read medalVo.loginDays
                medalVoLoginDays = medalVo.getLoginDays();
                // read medalVo.medalCount
                medalVoMedalCount = medalVo.getMedalCount();
            }
            // read String.valueOf(medalVo.loginDays)
            medalVoLoginDaysString = String.valueOf(medalVoLoginDays);
            // read String.valueOf(medalVo.medalCount)
            medalVoMedalCountString = String.valueOf(medalVoMedalCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.medalCountView, medalVoMedalCountString);
            TextViewBindingAdapter.setText(this.loginDaysView, medalVoLoginDaysString);
        }
    }
}
