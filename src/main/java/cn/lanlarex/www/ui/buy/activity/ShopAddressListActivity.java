/*
 * Shows the user's shop addresses fetched through ShopManager and lets them add, edit, delete or
 * mark one as default, reloading the list from the server after each change. The adapter reports
 * row actions back through the OnAddressActionListener methods implemented here. When the caller
 * passes "from" equal to the simple name of ShopOrderConfirmActivity, the screen also works as a
 * picker. Tapping a row then returns that address under "ShopAddress", and leaving any other way
 * returns the address whose id matches the "id" extra. The companion binding class fills the
 * @BindView fields and wires the add button.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.ui.buy.adapter.ShopAddressAdapter;
import cn.lanlarex.www.ui.buy.models.ShopAddressVo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ShopAddressListActivity extends BaseActivity implements ShopAddressAdapter.OnAddressActionListener {

    @BindView(R.id.shop_address_rv)
    RecyclerView shop_address_rv;
    @BindView(R.id.head_title)
    TextView head_title;
    ShopAddressAdapter adapter;

    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    /**
     * Id of the address the caller had chosen, or -1 when the "id" extra is missing; finish uses
     * it to build a result, and -1 turns that off.
     */
    int selectedAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address_list);
        // The loading dialog is shown before the first request starts.
        DialogManager.show(this);
        initContent();
        loadAddresses();

    }

    @Override
    public void initContent() {
        super.initContent();
        head_title.setText(R.string.shop_address_list_title);
        adapter = new ShopAddressAdapter();
        adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shop_address_rv.setAdapter(adapter);
        shop_address_rv.setLayoutManager(linearLayoutManager);
        selectedAddressId = getIntent().getIntExtra("id", -1);
    }
    private void loadAddresses() {
        requestData(ShopManager.getInstance().getAddressList(), new TypeToken<ArrayList<ShopAddressVo>>() {}.getType(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        handleList((ArrayList<ShopAddressVo>) o);
                    }
                    public void handleList(ArrayList<ShopAddressVo> addressVos) {
                        // Null and empty responses both show the empty-address panel in place of
                        // the list.
                        if (addressVos == null || addressVos.isEmpty()) {
                            ll_no_address.setVisibility(View.VISIBLE);
                            shop_address_rv.setVisibility(View.GONE);
                        } else {
                            ll_no_address.setVisibility(View.GONE);
                            shop_address_rv.setVisibility(View.VISIBLE);
                            adapter.setAddresses(addressVos);
                        }
                    }
                });
    }

    @OnClick(R.id.shop_address_add_tv)
    public void onAddressAddClick(View v) {
        // Request code 100 opens the new-address screen; onActivityResult reloads on an OK result
        // whatever the code.
        startActivityForResult(new Intent(this, ShopNewAddressActivity.class), 100);
    }

    @Override
    public void onItemClick(final int position) {
        // Row taps do nothing unless the screen was opened from the order confirmation screen.
        if (getIntent().hasExtra("from")
                && getIntent().getStringExtra("from").equals(ShopOrderConfirmActivity.class.getSimpleName())) {
            // Set to -1 so the finish override skips its id lookup and does not overwrite the
            // result set just below.
            selectedAddressId = -1;
            Intent intent = new Intent();
            intent.putExtra("ShopAddress", adapter.getAddress(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onEditClick(final int position) {
        Intent intent = new Intent(ShopAddressListActivity.this, ShopNewAddressActivity.class);
        intent.putExtra("ShopAddress", adapter.getAddress(position));
        // The position travels with the address to the edit screen, which is opened with request
        // code 101.
        intent.putExtra("position", position);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onDeleteClick(final int position) {
        // Deletion starts only after the user confirms in this dialog; cancel just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(ShopAddressListActivity.this);
        builder.setTitle(getString(R.string.shop_address_list_delete));
        builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteAddress(position);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onSetDefaultClick(int position) {
        setDefaultAddress(adapter.getAddress(position));
    }

    /**
     * Sends the id of the address at position to the server; on success it drops that row locally,
     * switches between list and empty panel, and then reloads from the server anyway.
     */
    private void deleteAddress(final int position) {
        requestData(ShopManager.getInstance().deleteAddress(adapter.getAddress(position).getId()),
                String.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        ToastUtil.show(ShopAddressListActivity.this, R.string.shop_address_list_delete_ok);
                        // Removing the row before the reload makes it disappear without waiting
                        // for the second request.
                        adapter.getAddresses().remove(position);
                        if (adapter.getAddresses() == null || adapter.getAddresses().isEmpty()) {
                            ll_no_address.setVisibility(View.VISIBLE);
                            shop_address_rv.setVisibility(View.GONE);
                        } else {
                            ll_no_address.setVisibility(View.GONE);
                            shop_address_rv.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        loadAddresses();

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any OK result from the add (100) or edit (101) screen triggers a fresh load; other
        // result codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            loadAddresses();
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    private void setDefaultAddress(ShopAddressVo address) {
        // Sets isDefault to 1 and sends the whole address as an update, then reloads so the
        // server's choice of default replaces the local list.
        address.setIsDefault(1);
        requestData(ShopManager.getInstance().updateAddress(address),
                String.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        loadAddresses();
                    }
                });
    }

    @Override
    public void finish() {
        // Only a picker launch from the order confirmation screen sends a result here, and only
        // while selectedAddressId is 0 or more.
        if (getIntent().hasExtra("from")
                && getIntent().getStringExtra("from").equals(ShopOrderConfirmActivity.class.getSimpleName())) {
            if (selectedAddressId >= 0) {
                ShopAddressVo selectedAddress = null;
                // The loop has no break, so with duplicate ids the last match is returned; with no
                // match the extra is null but RESULT_OK is still set.
                if (adapter.getItemCount() > 0) {
                    for (ShopAddressVo addressVo : adapter.getAddresses()) {
                        if (addressVo.getId() == selectedAddressId) {
                            selectedAddress = addressVo;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("ShopAddress", selectedAddress);
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }
}
