/*
 * Concrete binding that sets up click handling on an item layout holding an image, a title and a
 * RecyclerView. The constructor resolves views by slot from mapBindings, builds two click
 * listeners tagged 1 and 2, and calls invalidateAll so that the first bind pass attaches them.
 * Clicks come back through onClick, which reads the current model fields at click time. Replacing
 * a model through a setter therefore changes what a click does without reattaching any listener.
 * Every read and write of dirtyFlags happens under synchronized(this).
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoViewModel;

public class PerfectRecyclerItemBinding extends PerfectRecyclerBindingBase implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    private final TextView titleText;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener titleClickListener;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Maps the RecyclerView id to slot 3; the constructor reads the root, image and title from
        // slots 0 to 2.
        viewIds.put(R.id.recyclerView, 3);
    }

    public PerfectRecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: the root, the image, the title and the RecyclerView at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private PerfectRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        // Starts with every bit set; invalidateAll below replaces it with 0x4 before any bind
        // runs.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the view tag that was used during view lookup.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // The integer is the source flag that onClick switches on: 1 for the image, 2 for the
        // title.
        this.imageClickListener = new BindingClickListener(this, 1);
        this.titleClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings acts on, so the full pass this triggers is the
            // one that attaches the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 43 and 44 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable was not consumed.
        if (43 == variableId) {
            setPanelModel((BaseInfoView) variable);
        }
        else if (44 == variableId) {
            setNoticeModel((BaseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPanelModel(@Nullable BaseInfoView panelModel) {
        this.panelModel = panelModel;
        synchronized (this) {
            // Bit 0x1 records a panel change and makes hasPendingBindings report work, though
            // executeBindings never tests it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setNoticeModel(@Nullable BaseInfoViewModel noticeModel) {
        this.noticeModel = noticeModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass sets bits for the next pass instead of having them lost.
            this.dirtyFlags = 0;
        }
        cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoView panelModel = this.panelModel;
        cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoViewModel noticeModel = this.noticeModel;
        // True only after invalidateAll. A pass caused by a model change alone (0x1 or 0x2) leaves
        // the listeners untouched, which is enough because onClick reads the fields when the click
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(this.imageClickListener);
            this.titleText.setOnClickListener(this.titleClickListener);
        }
    }

    @Override
    public final void onClick(int sourceFlag, android.view.View callbackArg_0) {
        switch(sourceFlag) {
            case 1: {
                // Reads the field once, so the null check and the call use the same instance even
                // if the setter runs in between.
                cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoViewModel noticeModel = this.noticeModel;
                boolean noticeModelJavaLangObjectNull = false;
                // noticeModel != null
                noticeModelJavaLangObjectNull = (noticeModel) != (null);
                if (noticeModelJavaLangObjectNull) {


                    // Image click; while the notice model is null the click is ignored.
                    noticeModel.finish();
                }
                break;
            }
            case 2: {
                cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoView panelModel = this.panelModel;
                boolean panelModelJavaLangObjectNull = false;
                // panelModel != null
                panelModelJavaLangObjectNull = (panelModel) != (null);
                if (panelModelJavaLangObjectNull) {
                    // Title click goes to the panel model and is likewise ignored while that model
                    // is null.
                    panelModel.openAddSchool();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed fields exist to react to.
        return false;
    }

}
