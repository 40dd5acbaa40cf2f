/*
 * Lets the user pick up to ten tags in total, selected plus custom, and saves them. onCreate binds
 * views and builds the adapter in initContent. It then fetches the tag list from UserManager and
 * copies type 3 and 4 entries into the adapter's customTags. Taps toggle a selection or open
 * UserTagCustomActivity with request code 1, and onActivityResult adds what that screen returns as
 * a custom tag; deletes go through a confirm dialog that records tags with positive ids in
 * removedCustomTags. Save posts selected ids and custom names, then finishes with RESULT_OK, while
 * updateSaveButton is rerun after selection, delete and result changes.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.personal.adapter.UserInfoCustomAdapter;

import com.google.gson.reflect.TypeToken;
import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.ArrayList;
import java.util.Map;

public class UserInfoUserTagActivity extends BaseActivity implements View.OnClickListener {

    private UserInfoCustomAdapter customAdapter;

    /**
     * Deleted tags that have a positive id; passed to UserTagCustomActivity so re-entering a
     * deleted name can bring the same tag back.
     */
    public ArrayList<UserTag> removedCustomTags = new ArrayList<>();
    /**
     * Full tag list behind the adapter; positions from the adapter's delete callback index into it
     * in confirmDeleteTag.
     */
    private ArrayList<UserTag> userTags = new ArrayList<>();
    @BindView(R.id.uw_flow_layout)
    UWFlowLayout mUwFlowLayout;

    private View headRightLayout;
    private TextView headRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_user_tag_layout);
        ButterKnife.bind(this);
        initContent();
        // getTagType() returns 2 here, so the request asks for type "2" tags.
        int userIdentityType = getTagType();
        requestData(UserManager.getInstance().getUserTags(String.valueOf(userIdentityType)), new TypeToken<ArrayList<UserTag>>() {
        }.getType(), new ResponseCallback<ArrayList<UserTag>>() {
            @Override
            public void onResponse(ArrayList<UserTag> result) {
                applyLoadedTags(result);
            }

            // A null result leaves the lists as they were but still refreshes the adapter. Only
            // types 3 and 4 count as custom, and they are appended without clearing customTags
            // first.
            private void applyLoadedTags(ArrayList<UserTag> result) {
                if (null != result) {
                    userTags.clear();
                    userTags.addAll(result);
                    for (UserTag tag : result) {
                        if (tag.getType() == 3 || tag.getType() == 4) {
                            customAdapter.customTags.add(tag);
                        }
                    }
                }
                customAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * position indexes userTags as reported by the adapter's delete callback.
     */
    private void confirmDeleteTag(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.user_info_delete_custom));
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    UserTag removedTag = userTags.get(position);

                    // Tags built in onActivityResult get negative ids, so only tags with positive
                    // ids are recorded as removed; a locally made tag is simply dropped.
                    if (removedTag.getId() > 0) {
                        removedCustomTags.add(removedTag);
                    }

                    // customTags is searched by object, userTags by index.
                    customAdapter.customTags.remove(removedTag);
                    userTags.remove(position);
                    customAdapter.notifyDataSetChanged();

                    updateSaveButton();
                    dialog.dismiss();
                } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                    dialog.dismiss();
                }
            }
        };
        builder.setPositiveButton(getString(R.string.delete), listener);
        builder.setNegativeButton(getString(R.string.cancel), listener);
        builder.show();
    }

    @Override
    public void initContent() {
        super.initContent();
        // Tags preselected by the caller arrive as the "userTag" extra; they are copied into
        // selectedTags, then the extra's list is cleared.
        ArrayList<UserTag> selectedTags = getIntent().getParcelableArrayListExtra("userTag");
        // The adapter must exist before initHeadRight, since updateSaveButton reads its
        // selectedTags and customTags.
        customAdapter = new UserInfoCustomAdapter(this, userTags);
        if (null != selectedTags) {
            customAdapter.selectedTags.addAll(selectedTags);
            selectedTags.clear();
        }
        initHeadRight();
        mUwFlowLayout.setGravity(Gravity.LEFT);
        mUwFlowLayout.setItemExtra(10);
        mUwFlowLayout.setLineExtra(10);
        mUwFlowLayout.setAdapter(customAdapter);
        customAdapter.setListener(new UWFlowLayout.FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View convertView) {
                int itemViewType = customAdapter.getItemViewType(position);
                // View type 0 is a tag item and 2 opens the custom-tag screen; other types are
                // ignored. Picks are capped at ten combined: with 6 selected and 4 custom, 6 + 4 =
                // 10 is not under 10, so a new pick shows the limit toast, while deselecting
                // always works.
                if (itemViewType == 0) {
                    if (customAdapter.selectedTags.indexOf(customAdapter.userTags.get(position)) >= 0) {
                        customAdapter.selectedTags.remove(customAdapter.userTags.get(position));
                    } else {
                        if (customAdapter.selectedTags.size() + customAdapter.customTags.size() < 10) {
                            customAdapter.selectedTags.add(customAdapter.userTags.get(position));
                        } else {
                            showMaxTagsToast();
                        }
                    }
                    customAdapter.notifyDataSetChanged();
                    updateSaveButton();
                } else if (itemViewType == 2) {

                    if (customAdapter.selectedTags.size() + customAdapter.customTags.size() < 10) {
                        Intent intent = new Intent(UserInfoUserTagActivity.this, UserTagCustomActivity.class);
                        // Skill mode sends tagType "4", otherwise "3"; the lists travel as extras
                        // so the next screen can reject duplicates and restore removed tags.
                        intent.putExtra("tagType", isSkillMode() ? String.valueOf(4) : String.valueOf(3));
                        intent.putExtra("mUserTags", userTags);
                        intent.putExtra("customUserTags", customAdapter.customTags);
                        intent.putExtra("removeCustom", removedCustomTags);
                        // Request code 1 is the one onActivityResult checks.
                        startActivityForResult(intent, 1);
                    } else {
                        showMaxTagsToast();
                    }

                }
            }
        });

        customAdapter.setDeleteListener(new UserInfoCustomAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                confirmDeleteTag(position);
            }
        });
    }

    private boolean isSkillMode() {
        return 2 == getTagType();
    }

    public void showMaxTagsToast() {
        LanlaRexApp.showToastMessage(getString(R.string.user_info_skill_text_3));
    }

    private void initHeadRight() {
        headRightLayout = findViewById(R.id.head_right_layout);
        headRightText = (TextView) findViewById(R.id.head_right);
        headRightText.setText(getString(R.string.save));
        headRightLayout.setOnClickListener(this);
        updateSaveButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_right_layout) {
            Map<String, String> params = CommonParams.createCommonParams();
            // Selected tag ids go out as skillTags[i].id in both modes; only the custom-name keys
            // and the two type flags depend on skill mode.
            for (int i = 0; i < customAdapter.selectedTags.size(); i++) {
                params.put(skillTagIdKey(i), String.valueOf(customAdapter.selectedTags.get(i).getId()));
            }

            if (isSkillMode()) {
                for (int i = 0; i < customAdapter.customTags.size(); i++) {
                    params.put("selfSkillTags[" + i + "].tagName", String.valueOf(customAdapter.customTags.get(i).getTagName()));//自定义标签名
                }
            } else {
                for (int i = 0; i < customAdapter.customTags.size(); i++) {
                    params.put("selfInterestTags[" + i + "].tagName", String.valueOf(customAdapter.customTags.get(i).getTagName()));//自定义标签名
                }
            }
            // Both flags are "2" in skill mode and "1" otherwise.
            params.put("editTagType", isSkillMode() ? "2" : "1");

            params.put("editSystemTagType", isSkillMode() ? "2" : "1");
            requestData(UserManager.getInstance().getUserCenter(params), Object.class,
                    new ResponseCallback<Object>() {
                        @Override
                        public void onResponse(Object result) {
                            // RESULT_OK tells the caller the save went through.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    /**
     * Index i yields keys such as skillTags[0].id, skillTags[1].id.
     */
    public String skillTagIdKey(int i) {
        return "skillTags[" + i + "].id";
    }

    private void updateSaveButton() {
        if (customAdapter.selectedTags.size() > 0 || customAdapter.customTags.size() > 0) {
            //保存按钮可以用
            headRightLayout.setEnabled(true);
            headRightText.setEnabled(true);
        } else {
            //保存按钮不能用
            headRightLayout.setEnabled(false);
            headRightText.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the custom-tag screen, request code 1, returned with RESULT_OK and
        // data are handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (null == data) {
                return;
            }
            UserTag addTag = new UserTag();

            // A "removeCustom" tag means the name matched a tag deleted earlier: it leaves
            // removedCustomTags and is added back as is, keeping its id. Otherwise a new custom
            // tag is built from "customName" with a negative id; for example 4 tags in the adapter
            // gives id -5, which confirmDeleteTag does not record as removed.
            UserTag removectab = data.getParcelableExtra("removeCustom");
            if (removectab != null) {
                removedCustomTags.remove(removectab);
                addTag = removectab;
            } else {
                String customName = data.getStringExtra("customName");
                addTag.setTagName(customName);
                addTag.setCustom(1);
                addTag.setId(-(customAdapter.userTags.size() + 1));
            }

            userTags.add(addTag);
            customAdapter.customTags.add(addTag);

            customAdapter.notifyDataSetChanged();
            updateSaveButton();
        }
    }

    /**
     * Always 2 here, which makes isSkillMode() true.
     */
    public int getTagType() {
        return 2;
    }

}
