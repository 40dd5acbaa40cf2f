/*
 * Shows one post in a detail fragment, with a reply input bar and a header menu for pinning and
 * deleting the post. onCreate reads the post id, builds the fragment and registers itself as its
 * info and reply listener, and keeps the send button in step with the input text. Typing "@" opens
 * a user picker with request code 100, and onActivityResult puts the picked text in place of that
 * "@". Sending builds a parameter map from the input text, the optional replyTo target and any
 * mention spans; a successful send clears the input and tells the fragment. finish reports a
 * deletion (editType 101) or a changed post (editType 102) back to the caller.
 */
package com.brarevio.infoflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.fragment.BaseInfoFragment;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.viewholder.ReplyListener;

import rx.Observable;

import java.util.Map;

/**
 * Subclasses supply the fragment and the three request Observables, while this class runs the
 * input, the menu and the result returned on finish.
 */
public abstract class InfoDetailActivity<F extends BaseInfoFragment<Info, Reply>,
        Info extends InfoVo<Reply>, Reply extends InfoReplyVo> extends BaseActivity
        implements View.OnClickListener, BaseInfoFragment.OnInfoLoadedListener<Info>, ReplyListener<Reply> {

    /**
     * infoDeleted and dataChanged are read only in finish, where they choose which result goes
     * back to the caller.
     */
    protected int infoId;
    protected boolean infoDeleted;
    protected boolean dataChanged;

    ImageView headRightImage;
    F fragment;

    /**
     * isManager and isPostOwner both return false while this is null.
     */
    protected Info info;
    AtOrReplyEditText inputEdit;
    TextView sendView;
    /**
     * atStart and atEnd hold the range of the last typed "@", which onActivityResult replaces with
     * the picked user's text.
     */
    private int atStart;
    private int atEnd;

    /**
     * When null, a reply goes to the post itself; a successful send sets it back to null.
     */
    protected Reply replyTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        // The id may arrive as an int extra or, when that is absent (default -1), as a string
        // extra; parseInt throws on a missing or non-numeric string.
        infoId = getIntent().getIntExtra("id", -1);
        if (infoId == -1) {
            infoId = Integer.parseInt(getIntent().getStringExtra("id"));
        }
        // initContent must run first, because updateSendState uses the views it looks up.
        initContent();
        updateSendState();
        updateRightImage();
        setTouchViews(new View[]{findViewById(R.id.feed_detail_edit_layout)});
    }


    @Override
    public void initContent() {
        setHeadTitleRes(R.string.info_detail_title);
        headRightImage = (ImageView) findViewById(R.id.head_right_image);
        headRightImage.setImageResource(R.drawable.icon_detail_menu);

        fragment = createFragment();
        // The fragment gets the same extras and parses the id itself from "id" or "feedId".
        fragment.setArguments(getIntent().getExtras());
        fragment.setInfoListener(this);
        fragment.setReplyListener(this);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_context, fragment).
                commit();
        inputEdit = (AtOrReplyEditText) findViewById(R.id.et_info_detail_input);
        sendView = (TextView) findViewById(R.id.tv_info_detail_send);

        int[] clickViews = {R.id.tv_info_detail_send, R.id.head_right_image};
        for (int id : clickViews) {
            findViewById(id).setOnClickListener(this);
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single inserted character is checked, so pasting text that contains "@"
                // does not open the picker. For example, typing "@" at index 5 records atStart 5
                // and atEnd 6.
                if (count == 1) {
                    CharSequence charSequence = s.subSequence(start, start + count);
                    if (TextUtils.equals(charSequence, "@")) {
                        atStart = start;
                        atEnd = start + count;
                        // Request code 100 is the one onActivityResult matches.
                        UrlRouter.getInstance().openLanlarex(InfoDetailActivity.this, "FindAtUser",
                                null, 100);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendState();
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_info_detail_send) {
            sendReply();
        } else if (id == R.id.head_right_image) {
            // Managers get both pin and delete, and everyone else gets delete only;
            // updateRightImage shows the icon only to managers or to the post owner.
            if (isManager()) {
                showMoreMenu();
            } else {
                showDeleteMenu();
            }
        }
    }

    private void showMoreMenu() {
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelButton().setText(R.string.back);
        // The first label follows the current state: top 0 offers pinning and any other value
        // offers unpinning. Positions 0 and 1 lead to toggleTop and deleteInfo in the listener
        // below.
        String[] items = {getString(info.getTop() == 0 ? R.string.info_top : R.string
                .info_top_cancel), getString(R.string
                .info_detail_delete)};
        dialog.setItems(items);
        dialog.getSelectedPositions().add(0);
        dialog.getSelectedPositions().add(1);

        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    toggleTop();
                } else if (position == 1) {
                    deleteInfo();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void showDeleteMenu() {
        final BottomListDialog dialog = new BottomListDialog(this);
        dialog.getCancelButton().setText(R.string.back);
        String[] items = {getString(R.string.info_detail_delete)};
        dialog.setItems(items);
        dialog.getSelectedPositions().add(0);

        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    deleteInfo();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updateRightImage() {
        findViewById(R.id.head_right_image).setVisibility(isManager() || isPostOwner() ? View
                .VISIBLE : View.GONE);
    }


    private boolean isManager() {
        UserVo userVo = UserVo.get(this);
        if (info == null || userVo == null) {
            return false;
        }
        // A user counts as a manager only when the manager field equals "sns".
        return TextUtils.equals(userVo.getManager(), "sns");
    }

    private boolean isPostOwner() {
        UserVo userVo = UserVo.get(this);
        if (info == null || info.getPostUser() == null || userVo == null) {
            return false;
        }
        return info.getPostUser().getId() == userVo.getId();
    }

    private void updateSendState() {
        // Send is enabled only for 1 to 500 characters. The length is taken on the trimmed text.
        int length = inputEdit.getText().toString().trim().length();
        // For example, "  hi  " trims to length 2 and enables send, while input made only of
        // spaces trims to 0 and disables it.
        if (length == 0 || length > 500) {
            sendView.setTextColor(getResources().getColor(R.color
                    .uw_text_color_gray_light));
            sendView.setEnabled(false);
        } else {
            sendView.setTextColor(getResources().getColor(R.color
                    .uw_new_theme_color));
            sendView.setEnabled(true);
        }
    }

    /**
     * 回复
     */
    private void sendReply() {
        Map<String, String> params = buildReplyParams();


        // On error only a toast is shown, and the input and replyTo are kept so the user can
        // retry.
        requestData(createReplyRequest(params), String.class, sendView, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onReplySuccess((String) data);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                ToastUtil.show(InfoDetailActivity.this, R.string
                        .info_detail_reply_fail);
                return true;
            }

            // Resetting the hint and replyTo puts the input back into replying-to-the-post mode.
            // dataChanged makes finish return the updated post, and onReplyAdded raises the
            // fragment's reply count and refreshes its list.
            public void onReplySuccess(String data) {
                KeyBoardUtils.closeKeybord(inputEdit, InfoDetailActivity.this);
                ToastUtil.show(InfoDetailActivity.this, R.string
                        .info_detail_reply_success);
                inputEdit.setHint(R.string.info_reply_write);
                replyTo = null;
                inputEdit.setText("");
                updateSendState();
                dataChanged = true;
                fragment.onReplyAdded();
            }
        });
    }


    /**
     * 顶置
     */
    private void toggleTop() {
        // 1 - top flips between 0 and 1, so top 0 requests 1. The local value is flipped only
        // after the server succeeds, and is then pushed to the fragment.
        requestData(createTopRequest(infoId, 1 - info.getTop()), Object.class, new
                ResponseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        info.setTop(1 - info.getTop());
                        fragment.setInfo(info);
                        dataChanged = true;
                        ToastUtil.show(InfoDetailActivity.this, info
                                .getTop() == 1 ? "已置顶" : "已取消置顶");
                    }
                });
    }

    /**
     * 删除
     */
    private void deleteInfo() {
        requestData(createDeleteRequest(infoId), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                // infoDeleted makes finish return editType 101, so the list screen drops this
                // post.
                infoDeleted = true;
                finish();
            }
        });
    }

    /**
     * 构造回复的Params
     */
    private Map<String, String> buildReplyParams() {
        // The map holds postId and content, plus the reply-target keys and userids when they
        // apply.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("postId", String.valueOf(infoId));
        params.put("content", buildReplyContent());
        addReplyTarget(params);
        addUserIds(params);
        return params;
    }

    private void addUserIds(Map<String, String> params) {
        Editable editable = inputEdit.getText();
        // Each AtSpan in the input adds its mentioned user's id. For example, mentions of ids 7
        // and 9 give userids "7,9"; with no spans the key is left out.
        AtSpan[] spans = editable.getSpans(0, inputEdit.length(), AtSpan.class);
        if (spans == null || spans.length == 0) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < spans.length; i++) {
            ids.append(spans[i].getMention().getUser().getId());
            if (i != spans.length - 1) {
                ids.append(",");
            }
        }
        params.put("userids", ids.toString());
    }


    protected abstract F createFragment();

    protected abstract Observable createTopRequest(int infoId, int top);

    protected abstract Observable createReplyRequest(Map<String, String> params);

    protected abstract Observable createDeleteRequest(int infoId);

    private void addReplyTarget(Map<String, String> params) {
        if (replyTo == null) {
            return;
        }
        // These three keys are added only when answering a specific reply.
        params.put("replyId", String.valueOf(replyTo.getId()));
        params.put("replyToUserId", String.valueOf(replyTo.getReplyUser().getId()));
        params.put("replyToUserName", MentionHelper.getUserName(replyTo.getReplyUser()));
    }


    private String buildReplyContent() {
        String inputContent = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(inputContent)) {
            // Returns null for text made only of whitespace, a case in which updateSendState has
            // already disabled the send button.
            return null;
        }
        if (replyTo == null) {
            return inputContent;
        }
        String scheme = UrlRouter.getInstance().getScheme();
        // The reply target is encoded as a prefix. For user id 7 the content becomes "|||" +
        // scheme + "replyUser?userId=7&userName=<name>|||" followed by the trimmed input.
        return "|||" + scheme + "replyUser?userId=" + replyTo.getReplyUser().getId()
                + "&userName=" + MentionHelper.getUserName(replyTo.getReplyUser()) + "|||"
                + inputContent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results (code 100) that come back OK with data are used, and the stored "@"
        // range is replaced by the returned text.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String userString = data.getStringExtra("user");
            if (!TextUtils.isEmpty(userString)) {
                inputEdit.getEditableText().replace(atStart, atEnd, userString);
            }
        }
    }

    @Override
    public void finish() {
        // A deletion takes precedence over other changes. When neither flag is set, no result is
        // set before super.finish.
        if (infoDeleted) {
            Intent intent = new Intent();
            intent.putExtra("editType", 101);
            setResult(RESULT_OK, intent);
        } else {
            if (dataChanged && fragment != null) {
                Intent intent = new Intent();
                intent.putExtra("editType", 102);
                intent.putExtra("Info_detail_value", fragment.getInfo());
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }
}
