/*
 * Shows a titled screen whose two buttons either open CancelRentListActivity or return to
 * MainActivity with a "ToMain" index of 2. The header back view and the hardware back key also
 * return to MainActivity, but with index 4. returnToMain clears activities above MainActivity and
 * finishes this screen, so going back from MainActivity does not land here again.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.main.MainActivity;

public class CancelRentSuccessActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;

    @BindView(R.id.head_view_back)
    LinearLayout mHeadViewBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_rent_success);
        ButterKnife.bind(this);
        mHeadTitle.setText(getString(R.string.apply_cancel_desk));
    }

    @OnClick({R.id.tv_tomain, R.id.tv_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tomain:
                returnToMain(2);
                break;
            case R.id.tv_list:
                Intent intent = new Intent(this, CancelRentListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart, so it is set again each time the screen comes back to the
        // foreground; it sends the same index 4 as the back key.
        mHeadViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain(4);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMain(4);
            // Returning true consumes the back key, so the default finish does not also run.
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    private void returnToMain(int index) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("ToMain", index);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task before the
        // intent is delivered.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
