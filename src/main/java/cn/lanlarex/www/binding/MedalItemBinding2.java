/*
 * Binds one medal item view: a medal object supplies the message text, and a callback object
 * receives clicks on the action text and on the icon. Each setter stores its variable, sets its
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose bits are set. Clicks arrive in onClick with the id
 * given to each listener, and the callback field is read at click time, so it can be replaced
 * without any view work.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.medal.callback.MedalGetCallback;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class MedalItemBinding2 extends MedalItemBinding implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the icon view's id to slot 4 of the bindings array, because that view is located by
        // id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_medal, 4);
    }

    // views
    private final FrameLayout rootLayout;
    private final TextView medalMessageView;
    private final TextView actionView;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // runtime
    private long dirtyFlags = -1;

    public MedalItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from root: slots 0 to 3 come from the layout's
        // binding tags and slot 4 comes through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MedalItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 go to the base class; the other three slots are kept here, and each tagged
        // view has its lookup tag cleared after it is taken.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (UWImageView) bindings[4]);
        this.iconView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medalMessageView = (TextView) bindings[1];
        this.medalMessageView.setTag(null);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new BindingClickListener(this, 1);
        secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything. It replaces any pending bits rather than adding to
            // them, which is enough because it alone makes both the text and the listeners update.
            // The constructor's call turns the initial -1 into this value.
            dirtyFlags = 0x4L;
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
        // Variable id 22 goes to setMedal and 43 goes to setItem. Any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setMedal((UserMedalVo) variable);
        } else if (43 == variableId) {
            setItem((MedalGetCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedal(UserMedalVo Medal) {
        this.medal = Medal;
        synchronized (this) {
            // Bit 0x1 marks the medal as changed; executeBindings tests it with mask 0x5, together
            // with the full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setItem(MedalGetCallback Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 is set, but executeBindings never tests it: item is read in onClick when a
            // click happens, so no view depends on it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass sets fresh bits for another pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserMedalVo medal = this.medal;
        MedalGetCallback item = this.item;
        String medalMedalMessage = null;

        // Example: after only setMedal the flags are 0x1. Since 0x1 & 0x5 is non-zero the text
        // updates, while 0x1 & 0x4 is zero so the listeners are left alone. A null medal leaves
        // the text null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (medal != null) {
                // read medal.medalMessage
                medalMedalMessage = medal.getMedalMessage();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(secondClickListener);
            this.actionView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.medalMessageView, medalMedalMessage);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                MedalGetCallback item = this.item;
                boolean androidDatabindingRangesRange0 = false;

                // With no callback set, the click is ignored.
                androidDatabindingRangesRange0 = (item != null);
                if (androidDatabindingRangesRange0) {


                    item.openMedalDetail();
                }
                break;
            }
            case 2: {
                MedalGetCallback item = this.item;
                boolean androidDatabindingRangesRange0 = false;

                androidDatabindingRangesRange0 = (item != null);
                if (androidDatabindingRangesRange0) {


                    item.onClose();
                }
                break;
            }
            default: {
            }
        }
    }
}
