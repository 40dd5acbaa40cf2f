package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;

/**
 * Centred dialog explaining the cancel date of a lease (desks are given back at the end of the
 * paid period); closed by its button or a touch outside.
 */
public class CancelRentDateTipDialog extends Dialog {

    public CancelRentDateTipDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_cancel_rent_date_tip);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.cancel_date_tip);
        findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
