/*
 * Shows the order's invoice choice and lets the user change it. A click on the receipt row opens
 * ShopInvoiceActivity with the current title and type under request code 103. onActivityResult
 * then stores the returned values and updates the label. invoiceTitle and invoiceType are the
 * state passed out and read back, so each round trip starts from the last accepted answer.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;

public class OrderReceiptInfoFragment extends BaseFragment {

    @BindView(R.id.tv_order_receipt_info)
    TextView mTvOrderReceiptInfo;

    /**
     * Null until an invoice is chosen, and set back to null when the user answers that none is
     * needed.
     */
    private String invoiceTitle;
    /**
     * 0 when no invoice is wanted; otherwise the "invoice" extra from the last accepted result.
     */
    private int invoiceType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = initView(inflater, container, R.layout.view_order_receipt_info);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {

    }

    @OnClick(R.id.layout_order_receipt)
    public void onClick() {
        Intent intent = new Intent(getActivity(), ShopInvoiceActivity.class);
        intent.putExtra("invoiceTitle", invoiceTitle);
        intent.putExtra("invoice", invoiceType);
        // The code 103 must match the check in onActivityResult, or the returned choice is
        // ignored.
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or one with null data, leaves the previous choice as it
        // was.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK){
            if (data != null){

                // A "need" extra that is false or absent clears both fields and shows the
                // no-invoice text instead of a title.
                if (data.getBooleanExtra("need", false)){
                    invoiceTitle = data.getStringExtra("invoiceTitle");
                    invoiceType = data.getIntExtra("invoice", 0);
                    mTvOrderReceiptInfo.setText(invoiceTitle);
                }else {
                    invoiceTitle = null;
                    invoiceType = 0;
                    mTvOrderReceiptInfo.setText(R.string.shop_invoice_need_no);
                }
            }
        }
    }
}
