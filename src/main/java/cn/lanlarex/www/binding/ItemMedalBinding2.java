/*
 * Turns a UserMedalVo into the medal item's name, description, description color and status
 * visibility. Setting the medal through setMedal or setVariable marks dirty bit 0x1 and asks for a
 * rebind, while the constructor and invalidateAll set 0x2. executeBindings later takes the flags
 * and clears them under the object's lock. When either bit is set, it reads the medal once and
 * updates all four targets together. mDirtyFlags is the only state shared between the setters and
 * the bind pass, and every read or write of it after construction holds the lock.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Binds item_medal from the medal variable (id 21): name and description texts, the description
 * color (medal_main once obtained, base_content_white otherwise) and the status label, shown only
 * for an obtained medal whose consumeStatus is 0. A null medal counts as not obtained. Slots: 0 root,
 * 1 name, 2 description, 3 status (binding tags), 4 item layout and 5 icon (ids). Dirty bits: 0x1
 * medal, 0x2 full rebind.
 */
public class ItemMedalBinding2 extends ItemMedalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the item layout and icon ids to slots 4 and 5 of the bindings array; the three texts in
     * slots 1 to 3 are found by binding tag and need no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_medal_item, 4);
        sViewsWithIds.put(R.id.iv_medal, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemMedalBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed to mapBindings is the slot count, one more than the highest slot index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMedalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UWImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags from the root and the three bound texts once they are mapped.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views are filled even if setMedal is never called; a
        // null medal then gives empty texts, the white color and a hidden status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1 (all bits set) and drop to 0 only in executeBindings, so this
            // is true from construction until the first bind pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 must match the id passed to notifyPropertyChanged in setMedal; any other id is
        // refused with false and leaves the flags untouched.
        if (21 == variableId) {
            setMedal((UserMedalVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedal(@Nullable UserMedalVo medal) {
        this.medal = medal;
        synchronized (this) {
            // ORs in 0x1 so that a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserMedalVo medal = this.medal;
        // 0x3 covers both the medal bit and the full-rebind bit; with neither set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String description = null;
            Integer hasGot = null;
            if (medal != null) {
                name = medal.getMedalName();
                description = medal.getMedalDescription();
                hasGot = medal.getHasGot();
            }
            // safeUnbox turns a null hasGot into 0, so a missing value counts as not obtained;
            // only exactly 1 counts as obtained.
            boolean obtained = ViewDataBinding.safeUnbox(hasGot) == 1;
            int descriptionColor = obtained
                    ? getColorFromResource(this.descriptionText, R.color.medal_main)
                    : getColorFromResource(this.descriptionText, R.color.base_content_white);
            // Example: hasGot 1 with consumeStatus 0 shows the status. hasGot 1 with consumeStatus
            // 1, or hasGot 0 with any status, hides it with GONE, so it takes no space.
            boolean showStatus = obtained && (medal != null ? medal.getConsumeStatus() : 0) == 0;
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setTextColor(descriptionColor);
            this.statusText.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        }
    }
}
