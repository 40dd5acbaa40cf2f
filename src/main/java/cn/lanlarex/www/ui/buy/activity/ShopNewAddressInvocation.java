package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

public class ShopNewAddressInvocation extends org.a.b.a.a_2 {
    public ShopNewAddressInvocation(Object[] arrayOfParams){
        super(arrayOfParams);
    }
    @Override
    public Object a(Object[] arrayOfParams){
        int i=0;
        Object[] params =this.a;
        ShopNewAddressActivity.showCityPicker((ShopNewAddressActivity)params[i++],
        (View)params[i++],(org.a.a.a_2)params[i++]);
        return null;
    }
}
