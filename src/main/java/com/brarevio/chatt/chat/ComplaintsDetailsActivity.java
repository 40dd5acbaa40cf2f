/*
 * Complaint form screen that reads the chat id from the launch intent and shows a live character
 * count under a MaxLengthEditText. On submit it sends the text through ReportManager. An empty
 * field shows a prompt instead of sending, and a successful response shows a toast and closes the
 * screen.
 */
package com.brarevio.chatt.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.chatt.MaxLengthEditText;
import com.brarevio.chatt.R;
import com.brarevio.chatt.ReportManager;

public class ComplaintsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private MaxLengthEditText contentInput;
    private TextView countText;
    private Button submitButton;
    private String chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compalaints_details_activity_chat);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitle("投诉");

        // This is null if the launcher did not set chatId, and it is then appended as the text
        // "null".
        chatId=getIntent().getStringExtra("chatId");

        contentInput = (MaxLengthEditText) findViewById(R.id.et_repart_describe);
        countText = (TextView) findViewById(R.id.text_tv2_max);
        submitButton = (Button) findViewById(R.id.comfirm_btn);

        submitButton.setOnClickListener(this);

        contentInput.addTextChangedListener(createCounterWatcher(countText));
    }

    private void submitComplaint() {
        // The chat id is appended to the content as "_userId=<id>", so it reaches the server
        // inside reportContent.
        requestData(ReportManager.getInstance().report(chatId, contentInput.getText().toString() + "_userId=" + chatId), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(final String data) {
                showSuccess(data);
            }

            public void showSuccess(String data) {
                ToastUtil.show(ComplaintsDetailsActivity.this, "提交成功!");
                ComplaintsDetailsActivity.this.finish();
            }
        });

    }


    private TextWatcher createCounterWatcher(final TextView countView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                int count = input.length();
                // The "/200" is fixed text and is not tied to the field's maxLength. The count is
                // the current length in chars, for example "37/200".
                countView.setText(count + "/200");
            }
        };
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            // Only a fully empty field is blocked, so text made only of spaces would still be
            // sent.
            if (TextUtils.isEmpty(contentInput.getText().toString())) {
                ToastUtil.show(this, "请输入投诉内容");
                return;
            }

            submitComplaint();


        }

    }
}
