/*
 * Lets the user choose male or female and saves the choice. initContent maps the "sex" extra to a
 * row: 0 or a missing extra becomes 1 and selects the male row, and any other value selects the
 * female row. Row taps set sex to 1 or 2 and move the check mark, which selectSex tracks in
 * selectedId. The save header shares onClick and sends the current sex, finishing with RESULT_OK
 * after a response.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.utils.DialogManager;

import java.util.HashMap;

public class UserInfoSexActivity extends BaseActivity implements View.OnClickListener {


    private View maleLayout;
    private View femaleLayout;

    private View saveLayout;
    private TextView saveText;

    /**
     * Id of the row showing the check mark, or -1 before the first selection.
     */
    private int selectedId = -1;
    /**
     * Value sent as the sex parameter: 1 after a tap on the male row, 2 after the female row.
     */
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_sex_layout);
        initContent();
        initSaveButton();
    }

    @Override
    public void initContent() {
        super.initContent();
        maleLayout = findViewById(R.id.user_male_layout);
        femaleLayout = findViewById(R.id.user_female_layout);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        sex = getIntent().getIntExtra("sex", 1);
        // Folding 0 into 1 makes such a user see the male row selected and send 1 if they save
        // unchanged.
        if (sex == 0) sex = 1;
        if (sex == 1) {
            selectSex(R.id.user_male_layout);
        } else {
            selectSex(R.id.user_female_layout);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_male_layout:
                sex = 1;
                selectSex(R.id.user_male_layout);
                break;
            case R.id.user_female_layout:
                sex = 2;
                selectSex(R.id.user_female_layout);
                break;
            // The save button shares this listener because initSaveButton registers the
            // activity on it.
            case R.id.head_right_layout:
                HashMap<String, String> params = new HashMap<>();
                DialogManager.show(this);
                // Sends whatever sex holds now, so an unchanged screen sends the value taken from
                // the extra.
                params.put("sex", String.valueOf(sex));
                requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    public void selectSex(int layoutId) {
        // The old check is hidden only when a different row was already selected; choosing the
        // same row again just shows its check again.
        if (layoutId != selectedId && selectedId != -1) {
            setCheckVisible(selectedId, false);
        }
        if (layoutId != -1) {
            setCheckVisible(layoutId, true);
        }
        selectedId = layoutId;
    }

    private void setCheckVisible(int layout, boolean status) {
        RelativeLayout relativeLayout = findViewById(layout);
        // Relies on the check ImageView being the child at index 1 of each row layout.
        ImageView imageView = (ImageView) relativeLayout.getChildAt(1);
        if (status) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void initSaveButton() {
        saveText = findViewById(R.id.head_right);
        saveText.setText(getString(R.string.save));

        saveLayout = findViewById(R.id.head_right_layout);
        saveLayout.setOnClickListener(this);
    }
}
