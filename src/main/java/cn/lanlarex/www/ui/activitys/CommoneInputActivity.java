/*
 * Single-field text input screen: the caller passes an optional title and a maximum length as
 * intent extras, and a tap on OK returns the trimmed text as an activity result and closes the
 * screen. Binding must happen before initContent, because initContent writes to the bound views.
 */
package cn.lanlarex.www.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;

public class CommoneInputActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commone_input);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    public void initContent() {

        String title = getIntent().getStringExtra("activity_tittle");
        // A missing extra reads as 0, which leaves the field without a length filter.
        int maxLength = getIntent().getIntExtra("input_max_length",0);

        // A null or empty title falls back to the R.string.setting text.
        if(TextUtils.isEmpty(title)){
            mHeadTitle.setText(R.string.setting);
        }else{
            mHeadTitle.setText(title);
        }
        if(maxLength != 0 ){
            // The filter counts every typed character before trimming, so leading and trailing
            // spaces count toward the limit.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {

        String input = etInput.getText().toString().trim();
        // Input that is empty after trimming, such as only spaces, returns no result and leaves
        // the screen open.
        if(TextUtils.isEmpty(input)){

            return ;
        }

        Intent intent = new Intent();
        // Example: "  abc " is returned as "abc" under the meeting_theme key.
        intent.putExtra("meeting_theme", input);
        setResult(RESULT_OK,intent);
        finish();
    }
}
