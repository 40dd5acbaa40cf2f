/*
 * Edits a group's name: the name from the passed GroupVo is prefilled, and the header save button
 * sends updateGroup with only the name filled in. On success the trimmed name goes back as the
 * "name" extra with RESULT_OK. An error with code -3 ends the screen with result -3.
 */
package com.brarevio.community.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;

public class GroupNameEditActivity extends BaseActivity implements View.OnClickListener {

    TextView saveButton;
    EditText nameEdit;
    private GroupVo groupVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_name_edit_layout);
        groupVo = getIntent().getParcelableExtra("groupVo");

        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.group_name_label);
        saveButton = (TextView) findViewById(R.id.head_right);
        saveButton.setText(getString(R.string.save));
        saveButton.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.group_name_edit);
        if (groupVo != null && !TextUtils.isEmpty(groupVo.getGroupName())) {
            nameEdit.setText(groupVo.getGroupName());
        }
        // Puts the cursor after any prefilled text; with no text the cursor stays at 0.
        nameEdit.setSelection(nameEdit.getText().length());
    }


    @Override
    public void onClick(View v) {
        // Without a GroupVo there is no id to update, so a click does nothing.
        if (groupVo == null) {
            return;
        }
        final String name = nameEdit.getText().toString().trim();
        // The emptiness test uses a copy with newlines removed, while the request and the returned
        // extra use the trimmed name.
        String nameWithoutNewlines = name.replace("\n", "");
        if (TextUtils.isEmpty(nameWithoutNewlines)) {
            ToastUtil.show(this, R.string.group_name_hint);
            return;
        }

        // Only the name argument is filled; the other two are passed as null.
        requestData(GroupApiManager.getInstance().updateGroup(groupVo.getId(), name, null, null), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                Intent i = new Intent();
                i.putExtra("name", name);
                setResult(RESULT_OK, i);
                GroupNameEditActivity.this.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                super.onErrorr(error);
                // For any other error code the screen stays open and keeps the user's text.
                if (error.getCode() == -3) {
                    setResult(-3);
                    GroupNameEditActivity.this.finish();
                }
                return true;
            }
        });

    }
}
