/*
 * Binds the ShopAddressListActivity views. The constructor looks up the list, the title and the
 * empty panel by id, and gives the add button a debouncing click listener that calls
 * onAddressAddClick. unbind undoes all of this. Each lookup is required, so a view missing from
 * the layout fails in the constructor.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopAddressListActivity_ViewBinding implements Unbinder {
    private ShopAddressListActivity target;

    /**
     * Kept so unbind can detach the add button's listener.
     */
    private View addButtonView;

    public ShopAddressListActivity_ViewBinding(final ShopAddressListActivity target, View source) {
        this.target = target;

        View view;
        target.shop_address_rv = Utils.findRequiredViewAsType(source, R.id.shop_address_rv, "field 'shop_address_rv'", RecyclerView.class);
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shop_address_add_tv, "method 'onAddressAddClick'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressAddClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopAddressListActivity target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shop_address_rv = null;
        target.head_title = null;
        target.ll_no_address = null;

        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
