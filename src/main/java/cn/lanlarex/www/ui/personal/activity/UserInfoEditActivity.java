/*
 * Edits one profile text field (real name, email or nickname), chosen by the string resource
 * passed in the "from" extra, which is also the title and hint. onCreate reads that resource and
 * the "value" extra, sets up the EditText, then the header. Tapping save runs buildParams, which
 * validates the text for the chosen field and returns one parameter; only a non-empty map is sent
 * through getUserCenter. On a response the activity shows a success toast and finishes with
 * RESULT_OK.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.widget.FilterEmojiTextWatcher;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener {

    private EditText editText;
    /**
     * String resource id that decides the title, hint, input type and the request key in
     * buildParams; defaults to user_name_text.
     */
    private int titleRes;

    /**
     * Prefill text from the "value" extra; null or empty leaves the field blank.
     */
    private String initialValue; // 初始值

    private String TAG = UserInfoEditActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_edit_layout);
        titleRes = getIntent().getIntExtra("from", R.string.user_name_text);
        initialValue = getIntent().getStringExtra("value");
        // Both init methods read titleRes and initialValue, so those must be set first.
        initEditText();
        initHeadBar();
    }

    private void initHeadBar() {
        setHeadTitleRes(titleRes);
        View saveLinearLayout = findViewById(R.id.head_right_layout);
        TextView saveTv = (TextView) findViewById(R.id.head_right);
        saveTv.setText(getString(R.string.save));
        saveTv.setTextColor(getResources().getColor(R.color.uw_text_color_gray));
        saveLinearLayout.setOnClickListener(this);
    }

    private void initEditText() {
        editText = (EditText) findViewById(R.id.user_info_edit);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //屏蔽回车换行
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consuming the Enter key event stops the editor from acting on it. Editor
                    // actions without a key event fall through to default handling.
                    return true;
                }
                return false;
            }
        });

        // The watcher is attached before setText below, so the prefilled value also passes through
        // it.
        FilterEmojiTextWatcher emojiTextWatcher = new FilterEmojiTextWatcher(this);
        editText.addTextChangedListener(emojiTextWatcher);

        editText.setHint(getString(titleRes));
        // Only the email field gets the email keyboard variation; name and nickname keep the
        // layout's input type.
        if (titleRes == R.string.user_email_text) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (!TextUtils.isEmpty(initialValue)) {
            editText.setText(initialValue);
        }

        //光标放在最后
        editText.setSelection(editText.getText().length());
    }


    private boolean isValidEmail(String emailStr) {
        Pattern compile = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher matcher = compile.matcher(emailStr);
        return matcher.matches();
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> params = buildParams();
        // Null means validation failed and a toast was shown. An empty map arises when titleRes
        // matches none of the three fields, so nothing is sent.
        if (params == null || params.isEmpty()) {
            return;
        }
        requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(UserInfoEditActivity.this, R.string.personal_edit_success);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Returns null after a toast when the text is empty, and for email also when isValidEmail
     * rejects it. Text is sent as typed without trimming, so a field of spaces alone counts as
     * filled.
     */
    private HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        if (titleRes == R.string.user_name_text) {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(this, R.string.realname_hint);
                return null;
            } else {
                params.put("realname", text);
            }
        } else if (titleRes == R.string.user_email_text) {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(this, R.string.email_hint);
                return null;
            } else if (!isValidEmail(text)) {
                ToastUtil.show(this, R.string.email_err);
                return null;
            } else {
                params.put("email", text);
            }
        } else if (titleRes == R.string.user_nickname_text) {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(this, R.string.user_nickname_hint);
                return null;
            } else {
                params.put("nickname", text);
            }
        }

        return params;
    }
}
