/*
 * Edits a group's name: the field is prefilled from the GroupVo extra, and saving sends the
 * trimmed name to updateGroup. On success the new name goes back to the caller under "name" with
 * RESULT_OK. An error with code -3 closes the screen with result code -3.
 */
package com.brarevio.sociality.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupNameEditActivity extends BaseActivity implements View.OnClickListener {
    TextView saveView;
    EditText nameEdit;
    private GroupVo groupVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_name_edit_layout);
        groupVo = getIntent().getParcelableExtra("groupVo");
        initViews();
    }

    public void initViews() {
        setHeadTitle(R.string.group_name_label);
        saveView = (TextView) findViewById(R.id.head_right);
        saveView.setText(getString(R.string.save));
        saveView.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.group_name_edit);
        // Without a GroupVo the field stays empty and saving does nothing.
        if (groupVo != null) {
            if (!TextUtils.isEmpty(groupVo.getGroupName())) {
                nameEdit.setText(groupVo.getGroupName());
            }
        }
        // Puts the cursor after the prefilled text.
        nameEdit.setSelection(nameEdit.getText().length());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (groupVo != null) {
            final String name = nameEdit.getText().toString().trim();
            // A name made only of spaces and line breaks is refused with a hint toast, and no
            // request is sent.
            if (TextUtils.isEmpty(name.replace("\n", ""))) {
                ToastUtils.show(this, R.string.group_name_hint);
                return;
            }
            sendRequest(GroupApiManager.getInstance().updateGroup(groupVo.getId(), name, null, null), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                    Intent getIntent = new Intent();
                    getIntent.putExtra("name", name);
                    GroupNameEditActivity.this.setResult(RESULT_OK, getIntent);
                    GroupNameEditActivity.this.finish();
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    // Default handling runs first. Then code -3 closes the screen with result -3,
                    // and true is returned for every error.
                    super.onErrorr(error);
                    if (error.getCode() == -3) {
                        GroupNameEditActivity.this.setResult(-3);
                        GroupNameEditActivity.this.finish();
                    }
                    return true;
                }
            });
        }
    }
}
