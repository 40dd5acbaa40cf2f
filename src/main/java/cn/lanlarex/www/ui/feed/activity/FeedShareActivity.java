/*
 * Posts a shared link, taken from the launching intent, as a feed item with optional text.
 * onCreate reads the url, title, description and thumbnail, builds the preview and editor in
 * initContent, then requests the user's groups and official identities. Those replies fill the
 * group label and the identity row. A typed "@" and the group and identity pickers return through
 * onActivityResult into shared fields: atStart/atEnd, groupId/groupName and identityPosition.
 * publish turns the link and text into JSON, sends it through SnsManager.publishNews, and closes
 * with RESULT_OK on success.
 */
package cn.lanlarex.www.ui.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brarevio.community.group.activity.GroupIdentityActivity;
import com.brarevio.community.group.activity.GroupNewsSendToActivity;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedShareActivity extends BaseActivity {

    /**
     * Group taken from the "groupVo" extra; it is read again each time the group list arrives and
     * is forwarded to GroupNewsSendToActivity.
     */
    private GroupVo selectedGroup;
    /**
     * 标题
     */
    protected String shareTitle;
    /**
     * 链接（进入后加载的链接）
     */
    protected String shareUrl;
    /**
     * 图片
     */
    protected String thumbnailUrl;
    /**
     * 图片
     */
    protected String defaultImageUrl;
    /**
     * 一句话介绍
     */
    protected String shareDescription;
    /**
     * Span of the typed "@" in contentEdit that the picked user replaces; an @ typed at index 5
     * stores 5 and 6.
     */
    protected int atStart, atEnd;
    protected TextView publishView;
    /**
     * 返回，取消分享操作
     */
    protected View backView;
    protected AtOrReplyEditText contentEdit;

    protected Map<String, String> extraParams = new HashMap<>();
    /**
     * groupId 0 and this name are the first target; they change only through the "groupVo" extra
     * or the group picker.
     */
    protected int groupId = 0;
    protected String groupName = "公开";
    /**
     * Index into userList of the chosen identity. publish treats 0 as posting without an official
     * identity.
     */
    protected int identityPosition = 0;
    /**
     * Replaced as a whole by the loadUsers reply, which can be null; every identity index refers
     * to this list.
     */
    protected ArrayList<UserVo> userList = new ArrayList<>();
    protected ArrayList<GroupVo> groupList = null;
    @BindView(R.id.group_name_selected)
    protected TextView group_name_selected;
    @BindView(R.id.activity_layout)
    protected LinearLayout activity_layout;
    @BindView(R.id.activity_img)
    protected UWImageView activity_img;
    @BindView(R.id.tv_activity_title)
    protected TextView tv_activity_title;
    @BindView(R.id.tv_activity_detail)
    protected TextView tv_activity_detail;
    @BindView(R.id.group_identity)
    protected LinearLayout group_identity;
    @BindView(R.id.group_identity_name)
    protected TextView group_identity_name;
    @BindView(R.id.feed_create_size_limit_share)
    protected TextView feed_create_size_limit_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_share);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        shareUrl = intent.getStringExtra("url");
        // Title and description are trimmed once here, and those values are both shown and
        // published.
        shareTitle = intent.getStringExtra("title").trim();
        shareDescription = intent.getStringExtra("description").trim();
        thumbnailUrl = intent.getStringExtra("thumbnailImage");
        initContent();
        // Loading starts only after initContent, because both replies write into bound views.
        loadShareTargets();
        KeyBoardUtils.hideEnter(contentEdit);
    }

    protected void loadShareTargets() {
        loadGroups();
        loadUsers();
    }

    private void loadUsers() {
        requestData(SnsManager.getInstance().getMyOfficialList(), new TypeToken<ArrayList<UserVo>>() {
        }.getType(), new ResponseCallback<ArrayList<UserVo>>() {
            @Override
            public void onResponse(ArrayList<UserVo> response) {
                // The list is stored before updateIdentityView runs so the row shows the new data.
                userList = response;
                updateIdentityView();
            }
        });
    }

    private void loadGroups() {
        requestData(SnsManager.getInstance().getMyGroups(1), new TypeToken<ResponseBean<ArrayList<GroupVo>>>() {
        }.getType(), new ResponseCallback<ResponseBean<ArrayList<GroupVo>>>() {

            @Override
            public void onResponse(ResponseBean<ArrayList<GroupVo>> response) {
                // A null reply becomes a null list, so the label is still set.
                setGroupList(response == null ? null : response.getResult());
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // setGroupList also runs on failure, so a "groupVo" extra still sets the target
                // label before the base error handling.
                setGroupList((ArrayList<GroupVo>) null);
                return super.onErrorr(error);
            }
        });
    }

    private void updateIdentityView() {

        // The row shows only when there is at least one identity, and it starts with the first
        // name; otherwise it is hidden.
        if (userList != null && userList.size() > 0) {
            group_identity.setVisibility(View.VISIBLE);
            group_identity_name.setText(userList.get(0).getRealname());
        } else {
            group_identity.setVisibility(View.GONE);
        }

    }

    private void setGroupList(ArrayList<GroupVo> groupList) {
        this.groupList = groupList;
        // Each call re-applies the intent's group over the current target; the fetched list is
        // only stored.
        selectedGroup = getIntent().getParcelableExtra("groupVo");
        if (selectedGroup != null) {
            groupId = selectedGroup.getId();
            groupName = selectedGroup.getGroupName();
        }
        group_name_selected.setText(groupName);
    }

    @Override
    public void initContent() {
        super.initContent();
        initPublishButton();
        contentEdit = findViewById(R.id.feed_create_edit);
        // Puts the cursor after any existing text.
        contentEdit.setSelection(contentEdit.getText().length());
        contentEdit.setHint(R.string.group_share_hint);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single typed "@" opens the user picker
                if (count == 1) {
                    // start plus count ends the inserted character; an @ typed at 5 gives atStart
                    // 5 and atEnd 6.
                    int end = count + start;
                    if (TextUtils.equals(s.subSequence(start, end), "@")) {
                        atStart = start;
                        atEnd = end;
                        Intent intn = new Intent(FeedShareActivity.this, FindAtUserListActivity.class);
                        // Request code 1031 routes the picked user back to onActivityResult.
                        startActivityForResult(intn, 1031);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length through the feed_create_size_limit format, so 12
                // characters passes "12"; empty text hides the counter.
                if (s.length() > 0) {
                    String content = getString(R.string.feed_create_size_limit, String.valueOf(s.length()));
                    feed_create_size_limit_share.setVisibility(View.VISIBLE);
                    feed_create_size_limit_share.setText(content);
                } else {
                    feed_create_size_limit_share.setVisibility(View.GONE);
                }

            }
        });

        activity_layout.setVisibility(View.VISIBLE);
        activity_layout.setGravity(Gravity.CENTER_VERTICAL);
        // Right padding of 5dp, converted to pixels for the screen density.
        activity_layout.setPadding(0, 0, DensityUtil.dip2px(this, 5), 0);

        tv_activity_title.setText(shareTitle);
        tv_activity_detail.setText(shareDescription);

        // The same default background covers both the loading state and a failed load.
        Glide.with(this)
                .load(thumbnailUrl)
                .apply(new RequestOptions()
                .placeholder(R.drawable.uw_default_image_bg)
                .error(R.drawable.uw_default_image_bg))
                .into(activity_img);


        backView = findViewById(R.id.head_view_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

    }

    private void showExitDialog() {

        // The dialog has one item, confirm at position 0; cancel is its separate cancel view.
        final DownDialog dialog = new DownDialog(this);
        dialog.getCancelView().setText(R.string.cancel);
        dialog.setItems(new String[]{getString(R.string.confirm)});
        dialog.setTitle(getString(R.string.feed_create_exit));
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:
                        ToastUtil.show(FeedShareActivity.this, R.string.copy_share_failed);
                        // Confirming drops the draft, shows the copy_share_failed toast and closes
                        // the screen.
                        finish();
                        break;
                }
                dialog.dismiss();
            }
        });

        // With no text typed the screen closes at once without asking; otherwise the keyboard is
        // closed before the dialog shows.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtil.show(FeedShareActivity.this, R.string.copy_share_failed);
            finish();
        } else {
            KeyBoardUtils.closeKeybord(contentEdit, FeedShareActivity.this);
            dialog.show();
        }
    }

    private void initPublishButton() {
        setHeadTitleRes(R.string.feed_create_title_share);
        publishView = (TextView) findViewById(R.id.tv_feed_post_publish);
        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        String result = "";

        // The link fields and the typed text go into one JSON object, which is sent as the
        // "content" parameter.
        JSONObject object = new JSONObject();
        try {
            object.put("url", shareUrl);
            object.put("title", shareTitle);
            object.put("description", shareDescription);
            // Falls back to defaultImageUrl when no thumbnail came with the intent.
            if (TextUtils.isEmpty(thumbnailUrl)) {
                object.put("imgUrl", defaultImageUrl);
            } else {
                object.put("imgUrl", thumbnailUrl);
            }
            object.put("content", contentEdit.getText().toString());


        } catch (JSONException e) {
            // A failed put is only logged, and the JSON built so far is still sent.
            e.printStackTrace();
        }
        result = object.toString();

        Map<String, String> map = CommonParams.createCommonParams();
        map.put("content", result);
        // Every post from this screen has postType "2" and carries the current groupId and
        // groupName.
        map.put("postType", "2");
        map.put("groupId", String.valueOf(groupId));
        map.put("groupName", String.valueOf(groupName));
        // Posts as an official identity only when identityPosition is not 0. Index 2 sends
        // userList[2]'s id with isOfficePost "1"; index 0 sends no userId and "0".
        if (userList != null && userList.size() > 0 && identityPosition != 0) {
            map.put("userId", String.valueOf(userList.get(identityPosition).getId()));
            map.put("isOfficePost", "1");
        } else {
            map.put("isOfficePost", "0");
        }
        requestData(SnsManager.getInstance().publishNews(map), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(FeedShareActivity.this, getString(R.string.copy_share_success));
                // RESULT_OK tells the caller that the share was published; a failure shows a toast
                // and keeps the screen open.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                ToastUtil.show(FeedShareActivity.this, getString(R.string.copy_share_failed));
                return super .onErrorr(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1031 is the @ picker, 111 the group picker and 222 the identity picker; each one acts
        // only on RESULT_OK.
        if (requestCode == 1031 && resultCode == RESULT_OK) {
            if (data != null) {
                String user = data.getStringExtra("user");
                if (!TextUtils.isEmpty(user)) {
                    // Replaces the single @ recorded while typing with the returned user text.
                    contentEdit.getEditableText().replace(atStart, atEnd, user);
                }
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                // Keeps the old groupId if the reply has no "groupId" extra.
                groupId = data.getIntExtra("groupId", groupId);
                groupName = data.getStringExtra("groupName");
                group_name_selected.setText(groupName);
            }
        } else if (requestCode == 222 && resultCode == RESULT_OK) {
            identityPosition = data.getIntExtra("position", 0);
            // position indexes the same userList that was sent to GroupIdentityActivity.
            group_identity_name.setText(userList.get(identityPosition).getRealname());
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard on each finish call, including the ones from the exit dialog and a
        // successful publish.
        KeyBoardUtils.closeKeybord(contentEdit, FeedShareActivity.this);
        super.finish();
    }

    final KeyEvent deleteKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm-or-close check as the header back button.
        showExitDialog();
    }

    @OnClick({R.id.group_identity, R.id.group_send_to})
    public void onClick1(View view) {
        Intent intent;
        // Both views are wired to this method, and the view id picks which picker to open.
        switch (view.getId()) {
            case R.id.group_send_to:
                intent = new Intent(this, GroupNewsSendToActivity.class);
                intent.putExtra("groupId", groupId);
                // Passes the current groupId and selected group, and the choice returns under
                // request code 111.
                intent.putExtra("GroupVo", selectedGroup);
                startActivityForResult(intent, 111);
                break;
            case R.id.group_identity:
                intent = new Intent(this, GroupIdentityActivity.class);
                // Sends the whole identity list and the current index, and the choice returns
                // under request code 222.
                intent.putExtra("IdentityList", userList);
                intent.putExtra("identityListPosition", identityPosition);
                startActivityForResult(intent, 222);
                break;
        }
    }

}
