/*
 * Holds a dialog's comment input field and its surrounding layout as public final views; concrete
 * subclasses locate both views and pass them in through this constructor.
 */
package com.brarevio.video.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.widget.AtOrReplyEditText;

public abstract class InputEditDialogBaseBinding extends ViewDataBinding {
  
    public final AtOrReplyEditText editText;
    public final RelativeLayout commentInputLayout;
  
    /**
     * _localFieldCount fixes how many observable ids the subclass may register.
     */
    protected InputEditDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AtOrReplyEditText commentInput
        , RelativeLayout commentInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = commentInput;
        this.commentInputLayout = commentInputLayout;
    }
}
