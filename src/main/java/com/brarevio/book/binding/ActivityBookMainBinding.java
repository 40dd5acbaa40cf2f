/*
 * Binds the book main screen: a head include, four included tip rows inside the second layout, and
 * three clickable tip links. Tip content comes from resources and is applied only on a full
 * invalidation (bit 0x2), the same pass that attaches the link listeners. The only variable,
 * presenter, sets bit 0x1. Method a reads presenter when it runs and maps the three link ids to
 * showContent, showLoading and showError. Invalidation, pending checks and rebinds all cascade to
 * the five child bindings.
 */
package com.brarevio.book.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.databinding.HeadAllLayoutBinding;

import com.brarevio.book.callback.ActionListener;

public class ActivityBookMainBinding extends ViewDataBinding implements android.databinding.b.a.a_2.a_3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The four tip includes sit inside the view at index 1 and take slots 6 to 9; the head
        // include sits inside the root at index 0 in slot 5, for ten slots in all.
        sIncludes.setIncludes(1,
                new String[]{"view_book_main_tip", "view_book_main_tip", "view_book_main_tip", "view_book_main_tip"},
                new int[]{6, 7, 8, 9},
                new int[]{R.layout.view_book_main_tip, R.layout.view_book_main_tip, R.layout.view_book_main_tip, R.layout.view_book_main_tip});
        sIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{5}, new int[]{R.layout.head_all_layout});
        sViewsWithIds = null;

    }

    private final HeadAllLayoutBinding headAll;
    // views
    private final LinearLayout mainLayout;
    private final LinearLayout secondaryLayout;
    private final BookMainTipBinding tipView1;
    private final BookMainTipBinding tipView2;
    private final BookMainTipBinding tipView3;
    private final BookMainTipBinding tipView4;
    private final TextView tipLink1;
    private final TextView tipLink2;
    private final TextView tipLink3;
    // variables
    private ActionListener presenter;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener2;
    private final View.OnClickListener listener1;
    /**
     * Bits are 0x1 for a presenter set and 0x2 for a full invalidation; all bits are set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBookMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headAll = (HeadAllLayoutBinding) bindings[5];
        setContainedBinding(this.headAll);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        this.tipView1 = (BookMainTipBinding) bindings[6];
        setContainedBinding(this.tipView1);
        this.tipView2 = (BookMainTipBinding) bindings[7];
        setContainedBinding(this.tipView2);
        this.tipView3 = (BookMainTipBinding) bindings[8];
        setContainedBinding(this.tipView3);
        this.tipView4 = (BookMainTipBinding) bindings[9];
        setContainedBinding(this.tipView4);
        this.tipLink1 = (TextView) bindings[2];
        this.tipLink1.setTag(null);
        this.tipLink2 = (TextView) bindings[3];
        this.tipLink2.setTag(null);
        this.tipLink3 = (TextView) bindings[4];
        this.tipLink3.setTag(null);
        setRootTag(root);
        // listeners
        this.listener3 = new android.databinding.b.a.a_2(this, 3);
        this.listener2 = new android.databinding.b.a.a_2(this, 2);
        this.listener1 = new android.databinding.b.a.a_2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The children are invalidated too, so one full pass also redraws the head and every
            // tip row.
            mDirtyFlags = 0x2L;
        }
        this.headAll.invalidateAll();
        this.tipView1.invalidateAll();
        this.tipView2.invalidateAll();
        this.tipView3.invalidateAll();
        this.tipView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first pending binding found, checking its own bits, then the head,
        // then tips one to four.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAll.hasPendingBindings()) {
            return true;
        }
        if (tipView1.hasPendingBindings()) {
            return true;
        }
        if (tipView2.hasPendingBindings()) {
            return true;
        }
        if (tipView3.hasPendingBindings()) {
            return true;
        }
        if (tipView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The presenter is accepted under id 46; any other id returns false.
        if (46 == variableId) {
            setPresenter((ActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(ActionListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x1 alone triggers no work in executeBindings (0x1 & 0x2 == 0); a reads presenter
            // directly when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // readFields
        final com.brarevio.book.callback.ActionListener presenter = this.presenter;
        // builds
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only with bit 0x2. The icons and titles are set on the child tip bindings,
            // which apply them when executeBindingsOn runs further down in this same method.
            this.tipView1.setFirstIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip1));
            this.tipView1.setSecondIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num1));
            this.tipView1.setTitle(getRoot().getResources().getString(R.string.book_main_tip1));
            this.tipView2.setFirstIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip2));
            this.tipView2.setSecondIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num2));
            this.tipView2.setTitle(getRoot().getResources().getString(R.string.book_main_tip2));
            this.tipView3.setFirstIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip3));
            this.tipView3.setSecondIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num3));
            this.tipView3.setTitle(getRoot().getResources().getString(R.string.book_main_tip3));
            this.tipView4.setFirstIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_tip4));
            this.tipView4.setSecondIcon(getDrawableFromResource(getRoot(), R.drawable.icon_book_main_num4));
            this.tipView4.setTitle(getRoot().getResources().getString(R.string.book_main_tip4));

            // The links get their listeners in the same full-invalidation pass, so after
            // construction they are attached only again on a later invalidateAll.
            this.tipLink1.setOnClickListener(this.listener1);
            this.tipLink2.setOnClickListener(this.listener2);
            this.tipLink3.setOnClickListener(this.listener3);
        }
        // executeBindingsOn
        executeBindingsOn(headAll);
        // The children are rebound after this binding's own work, so the values just set on the
        // tips take effect in the same pass.
        executeBindingsOn(tipView1);
        executeBindingsOn(tipView2);
        executeBindingsOn(tipView3);
        executeBindingsOn(tipView4);
    }

    @Override
    public final void a(int sourceId, View callbackArg) {
        // localize variables for thread safety
        final com.brarevio.book.callback.ActionListener presenter;
        // Each case reads presenter afresh and does nothing if it is null; an id outside 1 to 3
        // matches no case.
        switch (sourceId) {
            case 1: {
                // presenter
                presenter = this.presenter;
                // presenter != null
                final boolean presenter1JavaLangObjectNull = (presenter) != (null);


                if (presenter1JavaLangObjectNull) {

                    presenter.showContent();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = this.presenter;
                // presenter != null
                final boolean presenter2JavaLangObjectNull = (presenter) != (null);


                if (presenter2JavaLangObjectNull) {

                    presenter.showLoading();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = this.presenter;
                // presenter != null
                final boolean presenter3JavaLangObjectNull = (presenter) != (null);


                if (presenter3JavaLangObjectNull) {

                    presenter.showError();
                }
                break;
            }
        }
    }

    public static ActivityBookMainBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/activity_book_main_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBookMainBinding(bindingComponent, view);
    }

}
