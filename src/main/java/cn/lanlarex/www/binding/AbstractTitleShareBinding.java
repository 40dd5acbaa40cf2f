/*
 * Abstract binding for a title-with-share layout. It exposes six views as public final fields, set
 * once by the constructor: the back area, the back image and text, the title text and the
 * FrameLayout titleShareLayout. It declares no variables of its own.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleShareBinding extends ViewDataBinding {
    
    // views
    public final TextView titleBackText;
    public final RelativeLayout headViewBack;
    public final TextView headTitleText;
    public final LinearLayout headViewBackLayout;
    public final ImageView headViewBackImage;
    public final FrameLayout titleShareLayout;
    
    /**
     * The first three arguments pass to ViewDataBinding unchanged, and each view is stored as
     * given without null checks.
     */
    protected AbstractTitleShareBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleBackText
        , RelativeLayout headViewBack
        , TextView headTitleText
        , LinearLayout headViewBackLayout
        , ImageView headViewBackImage
        , FrameLayout titleShareLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBackText = titleBackText;
        this.headViewBack = headViewBack;
        this.headTitleText = headTitleText;
        this.headViewBackLayout = headViewBackLayout;
        this.headViewBackImage = headViewBackImage;
        this.titleShareLayout = titleShareLayout;
    }
}
