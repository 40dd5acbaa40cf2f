/*
 * Collects one custom tag name and returns it to the caller. onCreate disables save, then reads
 * tagType and the caller's full, custom and removed tag lists from intent extras. initContent then
 * wires a watcher that shows the trimmed length out of 6 and enables save only when that length is
 * positive. On save, a name matching a removed tag returns that tag as "removeCustom", and a
 * duplicate or a name failing TextUtil.getIsText shows a toast. Any other non-empty name is
 * checked with validateSelfTag and, on response, returned as "customName" with RESULT_OK.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.ArrayList;

public class UserTagCustomActivity extends BaseActivity {

    @BindView(R.id.head_right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.tv_num_limit)
    TextView mTvNumLimit;
    public ArrayList<UserTag> existingTags = new ArrayList<>();//用户现有全部标签
    @BindView(R.id.user_tag_custom_edit)
    EditText mUserTagCustomEdit;
    public ArrayList<UserTag> customUserTags = new ArrayList<>(); //用户自定义标签
    /**
     * Tags the caller recorded as deleted; a name match here hands the old tag back instead of
     * creating a new one.
     */
    private ArrayList<UserTag> removedCustomTags = new ArrayList<>();
    private String tagType;//3:兴趣标签 4:技能标签
    @BindView(R.id.head_right)
    TextView mHeadRight;

    /**
     * Save starts unclickable and gray until the watcher sees text.
     */
    private void initSaveButton() {
        mHeadRight.setText(R.string.save);
        rightLayout.setClickable(false);
        mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_tag_custom);
        ButterKnife.bind(this);
        initSaveButton();
        tagType = getIntent().getStringExtra("tagType");
        customUserTags = getIntent().getParcelableArrayListExtra("customUserTags");
        existingTags = getIntent().getParcelableArrayListExtra("mUserTags");
        removedCustomTags = getIntent().getParcelableArrayListExtra("removeCustom");
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        KeyBoardUtils.openKeybord(mUserTagCustomEdit, this);
        // The 6 passed here is the same limit the counter shows as "/6".
        KeyBoardUtils.hideEnter(mUserTagCustomEdit, 6);
        mUserTagCustomEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counting trimmed text means whitespace alone, e.g. three spaces, gives 0 and
                // keeps save disabled.
                int count = s.toString().trim().length();
                mTvNumLimit.setText(TextUtils.concat(String.valueOf(count), "/6"));
                if (count > 0) {
                    rightLayout.setClickable(true);
                    mHeadRight.setTextColor(getResources().getColor(R.color.uw_new_confirm_enabled));
                } else {
                    rightLayout.setClickable(false);
                    mHeadRight.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
                }
            }

        });
    }

    @OnClick({R.id.head_right_layout, R.id.head_view_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_view_back:
                finish();
                break;
            case R.id.head_right_layout:
                KeyBoardUtils.closeKeybord(mUserTagCustomEdit, this);
                // The untrimmed text is used from here on, so "  ab" counts as 2 above but is
                // compared and sent with its spaces.
                String tagName = mUserTagCustomEdit.getText().toString();

                //在以删除集合里面

                for (UserTag tag : removedCustomTags) {
                    // The removed list is checked before the duplicate test, so a deleted name
                    // comes back as the same tag without a server check.
                    if (TextUtils.equals(tagName, tag.getTagName())) {
                        //跳转返回之前界面

                        Intent intent = new Intent();
                        intent.putExtra("removeCustom", tag);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                }

                //在现有标签集合中
                if (containsTagName(tagName, existingTags) || containsTagName(tagName, customUserTags)) {
                    ToastUtil.show(UserTagCustomActivity.this, getString(R.string.user_tag_isrepeat));
                    return;
                }
                if (!TextUtil.getIsText(tagName)) {
                    ToastUtil.show(UserTagCustomActivity.this, getString(R.string.user_tag_isrepeat2));
                    return;
                }

                //添加到自定义集合中
                if (!TextUtils.isEmpty(tagName)) {
                    submitCustomTag(tagName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null list, as when an extra was absent, counts as no match.
     */
    private boolean containsTagName(String tagName, ArrayList<UserTag> tags) {
        if (null == tags) {
            return false;
        }

        for (UserTag tag : tags) {
            if (TextUtils.equals(tag.getTagName(), tagName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The result string is not used; any response finishes with tagName under "customName", which
     * the caller turns into a new custom tag.
     */
    public void submitCustomTag(final String tagName) {
        requestData(UserManager.getInstance().validateSelfTag(tagName, tagType), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String result) {
                finishWithCustomTag(result);
            }

            private void finishWithCustomTag(String str) {
                Intent intent = new Intent();
                intent.putExtra("customName", tagName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

}
