package cn.lanlarex.www.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the shadow divider (include_shadow_line). It has no bound views and declares no
 * variables.
 */
public abstract class ShadowLineBinding extends ViewDataBinding {

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected ShadowLineBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
