/*
 * Connects ShopNewAddressActivity's view fields and handlers to the views under a given root. The
 * constructor looks up each view by id and casts it into the activity's field. It attaches
 * listeners for the four views that have handlers: both sex boxes forward check changes to
 * onSexChanged, while the city text and the header button forward clicks to onCityClick and
 * onCompleteClick. unbind undoes all of this and may be called only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopNewAddressActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second call is detected.
     */
    private ShopNewAddressActivity target;

    /**
     * These references are kept only so that unbind can detach their listeners later.
     */
    private View maleView;
    private View femaleView;
    private View cityView;
    private View headRightView;

    public ShopNewAddressActivity_ViewBinding(final ShopNewAddressActivity target, View source) {
        this.target = target;

        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mShopNewAddressName = Utils.findRequiredViewAsType(source, R.id.shop_new_address_name, "field 'mShopNewAddressName'", EditText.class);
        // Found first as a plain View and then cast, so that the same reference can carry a
        // listener. The description string names the field and the method for the library's error
        // if the id is missing.
        maleView = Utils.findRequiredView(source, R.id.shop_new_address_male, "field 'mShopNewAddressMale' and method 'onSexChanged'");
        target.mShopNewAddressMale = Utils.castView(maleView, R.id.shop_new_address_male, "field 'mShopNewAddressMale'", CheckBox.class);
        ((CompoundButton) maleView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onSexChanged(button, checked);
            }
        });
        femaleView = Utils.findRequiredView(source, R.id.shop_new_address_female, "field 'mShopNewAddressFemale' and method 'onSexChanged'");
        target.mShopNewAddressFemale = Utils.castView(femaleView, R.id.shop_new_address_female, "field 'mShopNewAddressFemale'", CheckBox.class);
        ((CompoundButton) femaleView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onSexChanged(button, checked);
            }
        });
        target.mShopNewAddressPhone = Utils.findRequiredViewAsType(source, R.id.shop_new_address_phone, "field 'mShopNewAddressPhone'", EditText.class);
        cityView = Utils.findRequiredView(source, R.id.shop_new_address_city, "field 'mShopNewAddressCity' and method 'onCityClick'");
        target.mShopNewAddressCity = Utils.castView(cityView, R.id.shop_new_address_city, "field 'mShopNewAddressCity'", TextView.class);
        // DebouncingOnClickListener routes the click through doClick and drops rapid repeated
        // clicks.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick(v);
            }
        });
        target.mShopNewAddressAddress = Utils.findRequiredViewAsType(source, R.id.shop_new_address_address, "field 'mShopNewAddressAddress'", EditText.class);
        // The toggle, the default row and the remark views get no listeners, because the activity
        // only reads, shows or hides them.
        target.mShopNewAddressToggleBtn = Utils.findRequiredViewAsType(source, R.id.shop_new_address_toggle_btn, "field 'mShopNewAddressToggleBtn'", CompoundButton.class);
        target.mShopNewAddressDefault = Utils.findRequiredViewAsType(source, R.id.shop_new_address_default, "field 'mShopNewAddressDefault'", LinearLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", RelativeLayout.class);
        target.mShopNewAddressRemark = Utils.findRequiredViewAsType(source, R.id.shop_new_address_remark, "field 'mShopNewAddressRemark'", EditText.class);
        headRightView = Utils.findRequiredView(source, R.id.head_right, "field 'mHeadRight' and method 'onCompleteClick'");
        target.mHeadRight = Utils.castView(headRightView, R.id.head_right, "field 'mHeadRight'", TextView.class);
        headRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopNewAddressActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any activity code that still runs sees null views.
        target.mHeadTitle = null;
        target.mShopNewAddressName = null;
        target.mShopNewAddressMale = null;
        target.mShopNewAddressFemale = null;
        target.mShopNewAddressPhone = null;
        target.mShopNewAddressCity = null;
        target.mShopNewAddressAddress = null;
        target.mShopNewAddressToggleBtn = null;
        target.mShopNewAddressDefault = null;
        target.llRemark = null;
        target.mShopNewAddressRemark = null;
        target.mHeadRight = null;

        ((CompoundButton) maleView).setOnCheckedChangeListener(null);
        maleView = null;
        ((CompoundButton) femaleView).setOnCheckedChangeListener(null);
        femaleView = null;
        // Detaching the listeners stops these views from holding the activity through the
        // anonymous listener classes.
        cityView.setOnClickListener(null);
        cityView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
    }
}
