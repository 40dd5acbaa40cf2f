/*
 * Edits a group's description. The box starts with the group's current summary and a live
 * character count, and Finish sends the trimmed text to updateGroup. Success returns the new text
 * to the caller under desc with RESULT_OK, and error code -3 ends the screen with result -3.
 * Without a group extra the views are never set up and clicks send nothing.
 */
package com.brarevio.sociality.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GroupDescActivity extends BaseActivity implements View.OnClickListener {

    TextView confirmText;
    AtOrReplyEditText descInput;
    TextView countText;

    private GroupVo group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_desc);
        group=getIntent().getParcelableExtra("group");
        if (group!=null){
            initViews();
        }
    }

    public void initViews() {
        confirmText = findViewById(R.id.head_right);
        descInput = findViewById(R.id.group_desc);
        countText = findViewById(R.id.group_desc_num);
        setHeadTitle(R.string.group_desc);
        confirmText.setText(R.string.finish);
        confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        confirmText.setOnClickListener(this);
        descInput.setText(group.getGroupSummary());
        // The count starts from the existing summary's length, or 0 when it is null.
        countText.setText(getString(R.string.group_desc_edit_num,group.getGroupSummary()==null?0:group.getGroupSummary().length()));

        KeyBoardUtils.hideEnter(descInput, 40);
        descInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Finish turns on for any non-empty text, spaces included, and the count updates
                // on every edit. The text sent is trimmed, so a box of only spaces sends an empty
                // description.
                if (editable.length() > 0) {
                    confirmText.setEnabled(true);
                    confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
                } else {
                    confirmText.setEnabled(false);
                    confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
                }
                countText.setText(getString(R.string.group_desc_edit_num,editable.length()));
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only head_right has this listener. updateGroup is given the group id, null for the two
        // middle arguments, and the description last.
        if (group!=null){
            final String desc=descInput.getText().toString().trim();
            sendRequest(GroupApiManager.getInstance().updateGroup(group.getId(),null,null,desc),Object.class,new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    Intent intent = new Intent();
                    intent.putExtra("desc", desc);
                    setResult(RESULT_OK, intent);
                    GroupDescActivity.this.finish();
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    super.onErrorr(error);
                    // For any other error code the screen stays open after the base handling.
                    if (error.getCode() == -3) {
                        setResult(-3);
                        GroupDescActivity.this.finish();
                    }
                    return true;
                }
            });
        }


    }
}
