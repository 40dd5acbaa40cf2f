/*
 * Abstract binding for a title bar layout. It exposes ten views as public final fields, set once
 * by the constructor: the back area with its image and sign text, the background, a divider line,
 * the title text, and a right-hand layout with its text and image. It also holds a protected title
 * string that subclasses keep through the abstract setTitle.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {
    
    // views
    public final TextView backSignText;
    public final RelativeLayout headViewBack;
    public final RelativeLayout headBackground;
    public final View headLine;
    public final TextView headRightText;
    public final ImageView headRightImage;
    public final LinearLayout headRightLayout;
    public final TextView headTitleText;
    public final LinearLayout headViewBackLayout;
    public final ImageView headViewBackImage;
    // variables
    protected String title;
    
    /**
     * Stores each view as passed, in parameter order and without checks, so a subclass must hand
     * over views of the matching types.
     */
    protected AbstractTitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , TextView backSignText
        , RelativeLayout headViewBack
        , RelativeLayout headBackground
        , View headLine
        , TextView headRightText
        , ImageView headRightImage
        , LinearLayout headRightLayout
        , TextView headTitleText
        , LinearLayout headViewBackLayout
        , ImageView headViewBackImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backSignText = backSignText;
        this.headViewBack = headViewBack;
        this.headBackground = headBackground;
        this.headLine = headLine;
        this.headRightText = headRightText;
        this.headRightImage = headRightImage;
        this.headRightLayout = headRightLayout;
        this.headTitleText = headTitleText;
        this.headViewBackLayout = headViewBackLayout;
        this.headViewBackImage = headViewBackImage;
    }
    public abstract void setTitle(String Title);
}
