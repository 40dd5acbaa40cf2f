/*
 * Edits a group's summary and saves it with GroupApiManager.updateGroup, returning the trimmed
 * text under "desc" when the call succeeds. The group comes from the "group" extra; without it the
 * screen sets up no views and clicks do nothing.
 */
package com.brarevio.community.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.models.GroupVo;

public class GroupDescActivity extends BaseActivity implements View.OnClickListener {
    private GroupVo group;
    TextView rightButton;
    AtOrReplyEditText descEdit;
    TextView descNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_desc);
        group = getIntent().getParcelableExtra("group");
        // Returning here leaves every view unset, which is why onClick checks group again.
        if(group==null){
            return;
        }
        initContent();

    }

    @Override
    public void initContent() {
        rightButton = (TextView) findViewById(R.id.head_right);
        descEdit = (AtOrReplyEditText) findViewById(R.id.group_desc);
        descNumText = (TextView) findViewById(R.id.group_desc_num);
        setHeadTitleRes(R.string.group_desc);
        rightButton.setText(R.string.finish);
        rightButton.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        rightButton.setOnClickListener(this);

        // The summary is set before the watcher is added, so the counter is filled here directly;
        // a null summary counts as 0.
        descEdit.setText(group.getGroupSummary());
        descNumText.setText(getString(R.string.group_desc_edit_num, group.getGroupSummary() == null ? 0 : group.getGroupSummary().length()));
        KeyBoardUtils.hideEnter(descEdit, 40);
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Finish is enabled only for non-empty text, and the counter is updated on every
                // edit.
                if (editable.length() > 0) {
                    rightButton.setEnabled(true);
                    rightButton.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
                } else {
                    rightButton.setEnabled(false);
                    rightButton.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
                }
                descNumText.setText(getString(R.string.group_desc_edit_num, editable.length()));
            }
        });

    }

    @Override
    public void onClick(View v) {
        if(group==null){
            return;
        }
        final String desc = descEdit.getText().toString().trim();
        // Sends only the trimmed text, with null for the two other arguments; on success it is
        // returned under "desc", and error code -3 closes the screen with result -3.
        requestData(GroupApiManager.getInstance().updateGroup(group.getId(),null,null,desc), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object then) {
                Intent intent=new Intent();
                intent.putExtra("desc",desc);
                setResult(RESULT_OK, intent);
                finish();
            }
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                if(errorBean.getCode()==-3){
                    setResult(-3);
                    finish();
                }
                return true;
            }
        });
    }


}
