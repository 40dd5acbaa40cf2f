/*
 * Abstract binding for a list item layout that exposes five views as public final fields, set once
 * by the constructor from what a subclass passes, so callers reach them without view lookups.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    
    // views
    public final ImageView imageView;
    public final TextView firstText;
    public final TextView secondText;
    public final RelativeLayout contentLayout;
    public final LinearLayout rootLayout;
    
    /**
     * Passes the first three arguments to ViewDataBinding unchanged and stores each view exactly
     * as given, without null checks.
     */
    protected AbstractItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView firstText
        , TextView secondText
        , RelativeLayout contentLayout
        , LinearLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }
}
