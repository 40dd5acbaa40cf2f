/*
 * Fills one medal list item from a UserMedalVo: the name and description text, the description
 * colour and whether the status label is shown. setMedal stores the medal, sets dirty bit 0x1,
 * sends property 21 and calls g(). c() takes and clears the flags and recomputes all four outputs
 * whenever bit 0x1 or 0x2 is set. d(), called from the constructor, sets bit 0x2, so the first
 * pass writes the views even when no medal has been set; the image and item layout are only
 * exposed as fields.
 */
package cn.lanlarex.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ItemMedalBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the image and the item layout are mapped by ID; name, description and status sit in
        // slots 1 to 3 and are still read from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_medal_item, 4);
        sViewsWithIds.put(R.id.iv_medal, 5);
    }

    public final UWImageView ivMedal;
    public final LinearLayout layoutMedalItem;
    private final RelativeLayout rootLayout;
    private final TextView medalName;
    private final TextView medalDescription;
    private final TextView medalStatus;
    private UserMedalVo medal;

    public ItemMedalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivMedal = (UWImageView) bindings[5];
        this.layoutMedalItem = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medalName = (TextView) bindings[1];
        // Tags are cleared on each view that c() writes to, as well as on the root.
        this.medalName.setTag(null);
        this.medalDescription = (TextView) bindings[2];
        this.medalDescription.setTag(null);
        this.medalStatus = (TextView) bindings[3];
        this.medalStatus.setTag(null);
        a(root);
        d();
    }

    private long mDirtyFlags = -1L;

    @Override
    public void d() {
        synchronized (this) {
            // Bit 0x2 means refresh everything; c() tests the mask 0x3, so either this bit or the
            // 0x1 bit from setMedal makes it rewrite the views.
            mDirtyFlags = 2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        return false;
    }

    /**
     * A null medal is accepted; c() then writes null texts, uses the non-obtained colour and hides
     * the status label.
     */
    public void setMedal(UserMedalVo medal) {
        this.medal = medal;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 21 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.g();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setMedal((UserMedalVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so that every read in this pass sees the same medal even if setMedal runs
        // meanwhile.
        UserMedalVo medal = this.medal;
        String medalDescription = null;
        String medalName = null;
        Integer hasGot = null;
        boolean hasGotEquals1 = false;
        int medalDescriptionTextColor = 0;
        boolean consumeStatusEquals0 = false;
        int medalStatusVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null medal the three reads are skipped; hasGot stays null and safeUnbox turns
            // it into 0, which counts as not obtained.
            if (medal != null) {
                // read medal.hasGot
                hasGot = medal.getHasGot();
                // read medal.medalDescription
                medalDescription = medal.getMedalDescription();
                // read medal.medalName
                medalName = medal.getMedalName();
            }

            // read (medal.hasGot) == (1)
            hasGotEquals1 = android.databinding.DynamicUtil.safeUnbox(hasGot) == 1;
            // Bit 0x20 marks hasGot == 1, and it is the only one of these bits tested again, to
            // decide whether consumeStatus is read.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasGotEquals1) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // medal.hasGot == 1 ? @color/medal_main : @color/base_content_white
            medalDescriptionTextColor = hasGotEquals1
                    ? a(this.medalDescription, R.color.medal_main)
                    : a(this.medalDescription, R.color.base_content_white);
        }
        // consumeStatus is read only for an obtained medal; otherwise consumeStatusEquals0 stays
        // false.
        if ((dirtyFlags & 0x20L) != 0) {
            // read (medal.consumeStatus) == (0)
            consumeStatusEquals0 = (medal != null ? medal.getConsumeStatus() : 0) == 0;
        }
        // Example: hasGot 1 with consumeStatus 0 gives VISIBLE; hasGot 1 with consumeStatus 3
        // gives GONE; hasGot 0 or null gives GONE without reading consumeStatus.
        if ((dirtyFlags & 0x3L) != 0) {
            // status is shown only for an obtained medal that is not consumed
            boolean showStatus = hasGotEquals1 ? consumeStatusEquals0 : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (showStatus) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            medalStatusVisibility = showStatus ? View.VISIBLE : View.GONE;
        }
        // All four view writes sit under the same 0x3 test, so a pass with neither bit set leaves
        // the item as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.medalName, medalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.medalDescription, medalDescription);
            this.medalDescription.setTextColor(medalDescriptionTextColor);
            this.medalStatus.setVisibility(medalStatusVisibility);
        }
    }

    public static ItemMedalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws.
        if (!"layout/item_medal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMedalBinding(bindingComponent, view);
    }
}
