/*
 * Concrete binding for a contact form item with five clickable views, three text rows, an image
 * and a title, each of which forwards to a model method. The constructor resolves views from
 * mapBindings, builds five listeners tagged with source flags 1 to 5, and calls invalidateAll so
 * that the first bind pass attaches them. onClick picks the handler by flag and reads the model
 * field at click time, so nothing has to be rebound when a model changes. Image clicks go to the
 * secondary model; the other four go to the primary model.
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

import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoViewModel;

public class PerfectTextItemBinding extends PerfectTextBindingBase implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    private final TextView titleText;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener titleClickListener;
    private long dirtyFlags;

    static {
        includes = null;
        // There is no id map, so only views carrying binding tags are collected, six slots in all.
        viewIds = null;
    }

    public PerfectTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private PerfectTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: firstText is slot 3, secondText slot 5 and
        // thirdText slot 4.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Each flag pairs with an onClick case: secondText 5 shows the email fields, firstText 3
        // the address fields and thirdText 4 the phone fields, while the image uses 1 and the
        // title 2.
        this.secondClickListener = new BindingClickListener(this, 5);
        this.firstClickListener = new BindingClickListener(this, 3);
        this.thirdClickListener = new BindingClickListener(this, 4);
        this.imageClickListener = new BindingClickListener(this, 1);
        this.titleClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 makes executeBindings attach the listeners, and the constructor depends on
            // this bit being set here.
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
        // Id 43 takes a ContactInfoView and id 44 a ContactInfoViewModel; a value of any other
        // type throws ClassCastException at the cast.
        if (43 == variableId) {
            setPrimaryModel((ContactInfoView) variable);
        }
        else if (44 == variableId) {
            setSecondaryModel((ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryModel(@Nullable ContactInfoView primaryModel) {
        this.primaryModel = primaryModel;
        synchronized (this) {
            // Sets 0x1 so that hasPendingBindings reports work, though the bind pass itself acts
            // only on 0x4.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSecondaryModel(@Nullable ContactInfoViewModel secondaryModel) {
        this.secondaryModel = secondaryModel;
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
            // Copying and clearing the flags under one lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView primaryModel = this.primaryModel;
        cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoViewModel secondaryModel = this.secondaryModel;
        // All five listeners are attached together on a full pass; a pass caused only by 0x1 or
        // 0x2 fails this test.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstText.setOnClickListener(this.firstClickListener);
            this.secondText.setOnClickListener(this.secondClickListener);
            this.thirdText.setOnClickListener(this.thirdClickListener);
            this.imageView.setOnClickListener(this.imageClickListener);
            this.titleText.setOnClickListener(this.titleClickListener);
        }
    }

    @Override
    public final void onClick(int sourceFlag, android.view.View callbackArg_0) {
        switch(sourceFlag) {
            case 1: {
                // Image click asks the secondary model to finish and is skipped while that model
                // is null.
                cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoViewModel secondaryModel = this.secondaryModel;
                boolean secondaryModelJavaLangObjectNull = false;
                // secondaryModel != null
                secondaryModelJavaLangObjectNull = (secondaryModel) != (null);
                if (secondaryModelJavaLangObjectNull) {


                    secondaryModel.finish();
                }
                break;
            }
            case 2: {
                cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView primaryModel = this.primaryModel;
                boolean primaryModelJavaLangObjectNull = false;
                // primaryModel != null
                primaryModelJavaLangObjectNull = (primaryModel) != (null);
                if (primaryModelJavaLangObjectNull) {
                    // Title click validates and saves through the primary model.
                    primaryModel.validateAndSave();
                }
                break;
            }
            case 3: {
                // Cases 3 to 5 all act on the primary model, each reading the field afresh, so a
                // null model simply ignores the tap.
                cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView primaryModel = this.primaryModel;
                boolean primaryModelJavaLangObjectNull = false;
                // primaryModel != null
                primaryModelJavaLangObjectNull = (primaryModel) != (null);
                if (primaryModelJavaLangObjectNull) {
                    primaryModel.showAddressFields();
                }
                break;
            }
            case 4: {
                cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView primaryModel = this.primaryModel;
                boolean primaryModelJavaLangObjectNull = false;
                // primaryModel != null
                primaryModelJavaLangObjectNull = (primaryModel) != (null);
                if (primaryModelJavaLangObjectNull) {
                    primaryModel.showPhoneFields();
                }
                break;
            }
            case 5: {
                cn.lanlarex.www.ui.perfect.viewmodel.ContactInfoView primaryModel = this.primaryModel;
                boolean primaryModelJavaLangObjectNull = false;
                // primaryModel != null
                primaryModelJavaLangObjectNull = (primaryModel) != (null);
                if (primaryModelJavaLangObjectNull) {
                    primaryModel.showEmailFields();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field changes arrive here.
        return false;
    }

}
