/*
 * An AspectJ around-closure whose state holds a ShopMiaoshaConfirmActivity at index 0 and a View
 * at index 1. run calls submitOrder with them, ignores its own argument and returns null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

public class ShopMiaoshaConfirmInvocation extends org.aspectj.runtime.internal.AroundClosure {
    public ShopMiaoshaConfirmInvocation(Object[] arrayOfParams){
        super(arrayOfParams);
    }
    @Override
    public Object run(Object[] arrayOfParams){
        int i=0;
        Object[] params =this.state;
        ((ShopMiaoshaConfirmActivity)params[i++]).submitOrder(
        (View)params[i++]);
        return null;
    }
}
