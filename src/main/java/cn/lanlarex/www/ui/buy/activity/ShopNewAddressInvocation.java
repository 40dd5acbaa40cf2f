/*
 * An AspectJ around-closure whose state holds a ShopNewAddressActivity at index 0 and a View at
 * index 1. run calls onCityClick with them, ignores its argument and returns null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

public class ShopNewAddressInvocation extends org.aspectj.runtime.internal.AroundClosure {
    public ShopNewAddressInvocation(Object[] arrayOfParams){
        super(arrayOfParams);
    }
    @Override
    public Object run(Object[] arrayOfParams){
        int i=0;
        Object[] params =this.state;
        ((ShopNewAddressActivity)params[i++]).onCityClick(
        (View)params[i++]);
        return null;
    }
}
