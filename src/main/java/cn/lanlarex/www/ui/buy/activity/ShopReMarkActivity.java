/*
 * Lets the user edit an order remark. The text passed in the "remark" extra fills the input.
 * Tapping the header's confirm view returns the edited text under the same key with RESULT_OK and
 * closes the screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class ShopReMarkActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.shop_remark_et)
    EditText shopRemarkEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shop_remark_layout);
        ButterKnife.bind(this);

        headTitle.setText(getString(R.string.shop_remarks_title));
        // The right-hand header view acts as the confirm button; its click is bound to onClick
        // below.
        mHeadRight.setText(R.string.confirm);

        Intent intent = getIntent();
        String remark = intent.getStringExtra("remark");
        shopRemarkEt.setText(remark);
    }

    @OnClick(R.id.head_right)
    public void onClick() {
        // Sent back exactly as typed, with no trimming, so an empty string is a possible result.
        String remarkText = shopRemarkEt.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("remark", remarkText);
        this.setResult(Activity.RESULT_OK, intent);
        // finish comes after setResult, so the caller receives this result and the remark under
        // "remark".
        this.finish();
    }
}
