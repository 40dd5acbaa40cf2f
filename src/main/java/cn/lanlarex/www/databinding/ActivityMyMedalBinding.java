/*
 * Shows a MyMedalVo's medal count and login days as text in two TextViews; the head, name and
 * recycler views are only looked up by id and exposed, and this binding never writes them.
 * setMyMedal stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2, and
 * executeBindings redraws both texts when either bit is set. Within the methods, dirtyFlags is
 * only read or changed under the object's lock.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.medal.models.MyMedalVo;
import cn.lanlarex.www.ui.widget.UserNameView;

public class ActivityMyMedalBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * The views found by id take slots 3 to 5, after the root and the two text views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.user_head, 3);
        viewsWithIds.put(R.id.user_name, 4);
        viewsWithIds.put(R.id.rv_medal, 5);
    }
    public final RecyclerView rvMedal;
    public final UserHeadView userHead;
    public final UserNameView userName;
    private MyMedalVo myMedal;
    private final LinearLayout rootLayout;
    private final TextView tvMedalCount;
    private final TextView tvLoginDays;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityMyMedalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root, medal count, login days, user head, user name and the medal list.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMedalCount = (TextView) bindings[1];
        this.tvMedalCount.setTag(null);
        this.tvLoginDays = (TextView) bindings[2];
        this.tvLoginDays.setTag(null);
        this.rvMedal = (RecyclerView) bindings[5];
        this.userHead = (UserHeadView) bindings[3];
        this.userName = (UserNameView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (23 == variableId) {
            setMyMedal((MyMedalVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyMedal(MyMedalVo MyMedal) {
        this.myMedal = MyMedal;
        synchronized(this) {
            // Bit 0x1 makes the next pass read both counts again.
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
        java.lang.String myMedalLoginDaysString = null;
        java.lang.String myMedalMedalCountString = null;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setMyMedal call during the pass sets its bit for a
            // later rebind rather than being lost.
            this.dirtyFlags = 0;
        }
        final MyMedalVo myMedal = this.myMedal;

        // Mask 0x3 is the new-value bit 0x1 plus the full-pass bit 0x2. With a null MyMedalVo both
        // counts stay 0, so the views show "0" rather than empty text; loginDays 12 and medalCount
        // 3 become "12" and "3".
        if ((dirtyFlags & 0x3L) != 0) {
                int myMedalLoginDays = 0;
                int myMedalMedalCount = 0;

                if (myMedal != null) {
                    // read myMedal.loginDays
                    myMedalLoginDays = myMedal.getLoginDays();
                    // read myMedal.medalCount
                    myMedalMedalCount = myMedal.getMedalCount();
                }
                // The int is turned into its decimal text first, because TextView.setText with an
                // int argument treats it as a resource id.
                myMedalLoginDaysString = String.valueOf(myMedalLoginDays);
                myMedalMedalCountString = String.valueOf(myMedalMedalCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMedalCount, myMedalMedalCountString);
            TextViewBindingAdapter.setText(this.tvLoginDays, myMedalLoginDaysString);
        }
    }
    public static ActivityMyMedalBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or binding stops with an exception.
        if (!"layout/activity_my_medal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMedalBinding(bindingComponent, view);
    }
}
