/*
 * Binds the book main screen to a ScanView presenter. The constructor maps ten view slots from the
 * inflated layout, registers the title bar and four tip rows as contained bindings, and builds
 * three click listeners that call back into onItemClick with ids 1 to 3. Setting the presenter
 * marks bit 0x1, and invalidateAll marks 0x2 and cascades to the five child bindings; both request
 * a rebind. executeBindings takes and clears the flags under the lock, fills the tip rows and
 * attaches listeners only when 0x2 is set, then runs every child binding.
 */
package com.brarevio.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.binding.AbstractTitleBarBinding;

import com.brarevio.book.BR;
import com.brarevio.book.R;
import com.brarevio.book.listener.ItemClickListener;
import com.brarevio.book.view.ScanView;

/**
 * Binds the book main screen: the title bar, four tip rows from the same included layout and
 * three links routed to the ScanView presenter.
 */
public class ActivityBookMainBinding extends AbstractBookMainBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The four tip rows sit under the tip block (slot 1) at slots 6 to 9. The title bar sits
        // under the root at slot 5.
        includedLayouts.setIncludes(1,
                new String[]{"view_book_main_tip", "view_book_main_tip", "view_book_main_tip", "view_book_main_tip"},
                new int[]{6, 7, 8, 9},
                new int[]{R.layout.view_book_main_tip, R.layout.view_book_main_tip, R.layout.view_book_main_tip, R.layout.view_book_main_tip});
        includedLayouts.setIncludes(0, new String[]{"head_all_layout"}, new int[]{5}, new int[]{R.layout.head_all_layout});
        // With no id map, mapBindings fills the ten slots only from the layout's binding tags and
        // the includes above.
        sparseViewIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout tipLayout;
    @NonNull
    private final AbstractTitleBarBinding headAllLayout;
    @NonNull
    private final ViewBookMainTipBinding tipView1;
    @NonNull
    private final ViewBookMainTipBinding tipView2;
    @NonNull
    private final ViewBookMainTipBinding tipView3;
    @NonNull
    private final ViewBookMainTipBinding tipView4;
    @NonNull
    private final TextView borrowLink;
    @NonNull
    private final TextView borrowListLink;
    @NonNull
    private final TextView giveLink;
    private final View.OnClickListener borrowClickListener;
    private final View.OnClickListener borrowListClickListener;
    private final View.OnClickListener giveClickListener;
    /**
     * Dirty bits: 0x1 presenter, 0x2 full rebind.
     */
    private long dirtyFlags = -1;

    public ActivityBookMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 root, 1 tip block, 2 to 4 the links, 5 the title bar, 6 to 9 the tip rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds));
    }

    private ActivityBookMainBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0);
        this.headAllLayout = (AbstractTitleBarBinding) bindings[5];
        // Registering the title bar as a contained binding ties it to this binding, so it is
        // driven by the calls in invalidateAll, hasPendingBindings and executeBindings below.
        setContainedBinding(this.headAllLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the layout so it is not left on the view.
        this.rootLayout.setTag(null);
        this.tipLayout = (LinearLayout) bindings[1];
        this.tipLayout.setTag(null);
        this.tipView1 = (ViewBookMainTipBinding) bindings[6];
        setContainedBinding(this.tipView1);
        this.tipView2 = (ViewBookMainTipBinding) bindings[7];
        setContainedBinding(this.tipView2);
        this.tipView3 = (ViewBookMainTipBinding) bindings[8];
        setContainedBinding(this.tipView3);
        this.tipView4 = (ViewBookMainTipBinding) bindings[9];
        setContainedBinding(this.tipView4);
        this.borrowLink = (TextView) bindings[2];
        this.borrowLink.setTag(null);
        this.borrowListLink = (TextView) bindings[3];
        this.borrowListLink.setTag(null);
        this.giveLink = (TextView) bindings[4];
        this.giveLink.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1, 2 and 3 must match the cases in onItemClick.
        borrowClickListener = new ItemClickListener(this, 1);
        borrowListClickListener = new ItemClickListener(this, 2);
        giveClickListener = new ItemClickListener(this, 3);
        // Replaces the initial -1 flags with the single full-rebind bit and schedules the first
        // bind, so the tip rows and listeners are set once before any presenter arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under this object's lock here, in setPresenter and in
        // executeBindings, so a bit set during a bind is not lost between the read and the clear.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // A full rebind of this binding must also redraw the includes, so each child is
        // invalidated too.
        this.headAllLayout.invalidateAll();
        this.tipView1.invalidateAll();
        this.tipView2.invalidateAll();
        this.tipView3.invalidateAll();
        this.tipView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit of its own means work is pending; otherwise the children are asked in order
            // and the first one pending answers true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headAllLayout.hasPendingBindings()) {
            return true;
        }
        if (this.tipView1.hasPendingBindings()) {
            return true;
        }
        if (this.tipView2.hasPendingBindings()) {
            return true;
        }
        if (this.tipView3.hasPendingBindings()) {
            return true;
        }
        if (this.tipView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variable named "view" feeds the presenter field.
        if (BR.view == variableId) {
            setPresenter((ScanView) variable);
        } else {
            // Unknown variable ids are left alone and reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ScanView presenter) {
        // No view reads the presenter; the clicks read it at click time.
        this.presenter = presenter;
        synchronized (this) {
            // ORing keeps a full rebind that is already pending: right after construction the
            // flags are 0x2, and a presenter set before the bind runs makes them 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock; bits set after this point start the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A presenter-only change (flags 0x1) skips this block, because nothing here depends on
        // the presenter; only the child bindings run.
        if ((dirtyFlags & 0x2L) != 0) {
            // Icons, tips and listeners are constant, so they are set only on a full rebind. Tip n
            // gets icon_book_main_tipn, icon_book_main_numn and book_main_tipn.
            this.tipView1.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip1));
            this.tipView1.setNumber(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num1));
            this.tipView1.setTip(getRoot().getResources().getString(R.string.book_main_tip1));
            this.tipView2.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip2));
            this.tipView2.setNumber(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num2));
            this.tipView2.setTip(getRoot().getResources().getString(R.string.book_main_tip2));
            this.tipView3.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip3));
            this.tipView3.setNumber(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num3));
            this.tipView3.setTip(getRoot().getResources().getString(R.string.book_main_tip3));
            this.tipView4.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip4));
            this.tipView4.setNumber(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num4));
            this.tipView4.setTip(getRoot().getResources().getString(R.string.book_main_tip4));
            this.borrowLink.setOnClickListener(borrowClickListener);
            this.borrowListLink.setOnClickListener(borrowListClickListener);
            this.giveLink.setOnClickListener(giveClickListener);
        }
        // The children run on every pass, whatever bits were set, so any pending work they have is
        // flushed here.
        executeBindingsOn(this.headAllLayout);
        // The tip rows run after the setters above, so they pick up the values just assigned.
        executeBindingsOn(this.tipView1);
        executeBindingsOn(this.tipView2);
        executeBindingsOn(this.tipView3);
        executeBindingsOn(this.tipView4);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads the presenter at click time; with no presenter set, the click is
        // ignored.
        switch (position) {
            case 1: {
                // borrow: scan a book's code
                ScanView presenter = this.presenter;
                // The presenter may be null before setPresenter is called or after it is set to
                // null, so each branch checks it.
                if (presenter != null) {
                    presenter.restartScan();
                }
                break;
            }
            case 2: {
                // the borrowed-book list
                ScanView presenter = this.presenter;
                if (presenter != null) {
                    presenter.showLoading();
                }
                break;
            }
            // Id 3 comes from giveClickListener; any id other than 1, 2 or 3 falls through the
            // switch and does nothing.
            case 3: {
                // give a book
                ScanView presenter = this.presenter;
                if (presenter != null) {
                    presenter.hideLoading();
                }
                break;
            }
        }
    }
}
