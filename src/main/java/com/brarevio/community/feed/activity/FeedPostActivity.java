/*
 * Screen for writing and publishing a feed post made of text, up to 2000 characters, and a grid of
 * picked photos. The post is made under a company identity and can go to a group. On creation,
 * infoType is read from the intent before the views are set up, so setupTypeViews, loadCompanies
 * and the publish-button check can all branch on it. Pickers for company, new company, mentioned
 * user and group are opened with request codes 101, 102, 103 and 105, and photo results arrive as
 * 547 and 546; onActivityResult folds each result back into the fields and views. Publishing
 * builds a FeedVo from these fields, hands it to FeedPostQueue and closes the screen.
 */
package com.brarevio.community.feed.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.adapter.PhotoSelectAdapter;
import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.group.activity.GroupNewsSendToActivity;
import com.brarevio.community.group.models.GroupVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发动态基类页面
 */
public class FeedPostActivity extends BaseActivity implements View.OnClickListener, PhotoSelectAdapter.PhotoActionListener {
    protected AtOrReplyEditText contentEdit;
    protected TextView publishButton;
    protected TextView detailLimitText;
    /**
     * Character range of the "@" just typed; the user picked for the mention replaces this range
     * when result 103 returns.
     */
    protected int mentionStart, mentionEnd;

    protected RecyclerView photoRecycler;
    protected PhotoSelectAdapter photoAdapter;

    protected TextView identityText;
    protected LinearLayout identityLayout;

    protected TextView groupText;
    protected LinearLayout groupLayout;

    /**
     * Identity the post is made under; publishing is disabled while it is null.
     */
    protected CompanyVo company;
    protected ArrayList<CompanyVo> companies;
    protected int infoType;
    protected int groupId;
    protected String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_post);
        // infoType must be set before initContent, because setupTypeViews, loadCompanies and
        // ensureCompany branch on it.
        infoType = readInfoType();
        initContent();
        // Runs once after all views exist, so the button starts disabled until content and a
        // company are present.
        updatePublishEnabled();
    }

    protected int readInfoType() {
        if (getIntent().hasExtra("infoType")) {
            // The extra is read through toString(), so an Integer or a numeric String both work; a
            // non-numeric value throws NumberFormatException from Integer.valueOf.
            return Integer.valueOf(getIntent().getExtras().get("infoType").toString());
        } else {
            return 1;
        }
    }

    @Override
    public void initContent() {
        publishButton = findViewById(R.id.tv_feed_post_publish);
        contentEdit = findViewById(R.id.et_feed_post_detail);
        detailLimitText = findViewById(R.id.tv_feed_post_detail_limit);
        identityText = findViewById(R.id.tv_feed_post_identity);
        identityLayout = findViewById(R.id.ll_feed_post_identity);
        groupText = findViewById(R.id.tv_feed_post_group);
        groupLayout = findViewById(R.id.ll_feed_post_group);
        photoRecycler = findViewById(R.id.rv_feed_post_photos);

        // Puts the cursor after any text the edit field already holds.
        contentEdit.setSelection(contentEdit.getText().length());

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a single "@" opens the user picker for a mention
                if (count == 1
                        && TextUtils.equals(s.subSequence(start, start + count), "@")) {
                    mentionStart = start;
                    mentionEnd = start + count;
                    UrlRouter.getInstance().openLanlarex(FeedPostActivity.this, "FindAtUser", null, 103);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the raw length against the limit, for example "12/2000"; the length
                // includes whitespace that isContentValid trims.
                detailLimitText.setText(String.format("%d/2000", length));
                updatePublishEnabled();
            }
        });

        photoAdapter = new PhotoSelectAdapter(this);
        photoAdapter.setListener(this);
        // Photos are laid out three per row.
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        photoRecycler.setAdapter(photoAdapter);

        publishButton.setOnClickListener(this);

        setupTypeViews();
        // The company list arrives asynchronously; until handleCompanies runs, company stays null
        // unless ensureCompany fills it from the intent.
        loadCompanies();
        initGroup();
    }

    protected void initGroup() {
        GroupVo groupVo = getIntent().getParcelableExtra("groupVo");
        if (groupVo != null) {
            groupId = groupVo.getId();
            groupName = groupVo.getGroupName();
        } else {
            groupId = 0;
            // With no group passed in, groupId 0 and the open-group label are used.
            groupName = getString(R.string.send_to_group_open);
        }
        groupText.setText(groupName);
        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedPostActivity.this, GroupNewsSendToActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("GroupVo", groupVo);
                startActivityForResult(intent, 105);
            }
        });
    }

    /**
     * Sets the title and hint for infoType 1, 5, 3 or 9; type 3 also hides the identity and group
     * rows and their dividers. Any other type keeps the layout defaults.
     */
    protected void setupTypeViews() {
        switch (infoType) {
            case 1:
                setHeadTitleRes(R.string.feed_type_news);
                contentEdit.setHint(R.string.feed_post_news_detail_hint);
                identityLayout.setVisibility(View.VISIBLE);
                groupLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                setHeadTitleRes(R.string.feed_type_service);
                contentEdit.setHint(R.string.feed_post_service_detail_hint);
                identityLayout.setVisibility(View.VISIBLE);
                groupLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                setHeadTitleRes(R.string.feed_type_company_discuss);
                contentEdit.setHint(R.string.feed_type_company_discuss_des);
                identityLayout.setVisibility(View.GONE);
                groupLayout.setVisibility(View.GONE);
                findViewById(R.id.divider_identity).setVisibility(View.GONE);
                findViewById(R.id.divider_group).setVisibility(View.GONE);
                break;
            case 9:
                setHeadTitleRes(R.string.feed_type_law);
                contentEdit.setHint(R.string.feed_type_law_des);
                identityLayout.setVisibility(View.VISIBLE);
                groupLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Called after every text, photo or company change; both checks must pass for the button to be
     * enabled.
     */
    protected void updatePublishEnabled() {
        publishButton.setEnabled(isContentValid() && ensureCompany());
    }

    /**
     * For infoType 3 with a companyId extra, a new CompanyVo is rebuilt from the extras on every
     * call, replacing any loaded company. A companyName extra must then be present too.
     */
    protected boolean ensureCompany() {
        if (infoType == 3 && getIntent().hasExtra("companyId")) {
            String id = getIntent().getExtras().get("companyId").toString();
            company = new CompanyVo();
            company.setId(Integer.valueOf(id));
            company.setName(getIntent().getExtras().get("companyName").toString());
        }
        return company != null;
    }

    /**
     * Valid when the trimmed text is 1 to 2000 characters, or when any photo is picked. For
     * example, 2100 characters plus a photo still passes here, and publish then stops it.
     */
    protected boolean isContentValid() {
        String trim = contentEdit.getText().toString().trim();
        return (!TextUtils.isEmpty(trim) && trim.length() <= 2000)
                || photoAdapter.hasPhotos();
    }

    protected void updateCompanyView() {
        // With at least one company, the row shows the current company and opens the company
        // chooser (101). Otherwise it offers company creation (102), whose result reloads the
        // list.
        if (companies != null && companies.size() > 0) {
            identityText.setText(company.getName());
            identityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("postCompanySelect", company);
                    intent.putExtra("postCompanyList", companies);
                    intent.putExtra("title", getString(R.string.feed_post_identity_select));
                    UrlRouter.getInstance().openLanlarex(FeedPostActivity.this, "OrderCompany", intent, 101);
                }
            });
        } else {
            identityText.setText(R.string.company_create);
            identityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.getInstance().openLanlarex(FeedPostActivity.this, "company_create", null, 102);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_feed_post_publish) {
            publish();
        }
    }

    protected void publish() {
        // Checked again here because photos alone can enable the button while the text is over the
        // limit.
        if (contentEdit.getText().toString().trim().length() > 2000) {
            ToastUtil.show(this, R.string.content_too_large);
            return;
        }
        // Disabled before submitting so a second tap cannot queue the same post twice.
        publishButton.setEnabled(false);
        FeedVo feedVo = buildFeedVo();
        FeedPostQueue.getInstance().submit(feedVo);
        finishWithResult();
    }

    protected FeedVo buildFeedVo() {
        FeedVo feedVo = new FeedVo();
        feedVo.setPostType(1);
        feedVo.setInfoType(infoType);
        feedVo.setGroupId(groupId);
        feedVo.setGroupName(groupName);
        feedVo.setContent(contentEdit.getText().toString().trim());
        // Mentions are taken from the AtSpans in the text, not from the plain characters.
        feedVo.setUseIds(collectMentionedUsers());
        // Relies on company being non-null, which the enabled state of the publish button
        // requires.
        feedVo.setPostOwnerType(company.getOwnerType());
        feedVo.setPostCompanyId(getPublishCompanyId());
        feedVo.setPostCompanyName(company.getName());
        feedVo.setPostCompany(company);

        if (photoAdapter.hasPhotos()) {
            // Copies the adapter's list so later changes to the grid do not alter the queued post.
            feedVo.setImgUrlList(new ArrayList<>(photoAdapter.getData()));
        }
        return feedVo;
    }

    protected ArrayList<UserVo> collectMentionedUsers() {
        Editable text = contentEdit.getText();
        AtSpan[] spans = text.getSpans(0, contentEdit.length(), AtSpan.class);
        if (spans != null && spans.length != 0) {
            ArrayList<UserVo> userList = new ArrayList<>();
            for (int i = 0; i < spans.length; i++) {
                AtSpan span = spans[i];
                UserVo user = span.getMention().getUser();
                userList.add(user);
            }
            return userList;
        }
        // Returns null rather than an empty list when the text has no mentions.
        return null;
    }

    protected int getPublishCompanyId() {
        // Prefers companyId when it is positive; for example companyId 0 and id 7 gives 7.
        return company.getCompanyId() > 0 ? company.getCompanyId() : company.getId();
    }

    protected void finishWithResult() {
        // A result_type of -2 skips both the recruit relaunch and setResult, and only finishes.
        int result = getIntent().getIntExtra("result_type", 0);
        if (result != -2) {
            if (infoType == 4) {
                Intent intent = new Intent(this, RecruitActivity.class);
                // For recruit posts (infoType 4), RecruitActivity is brought forward with
                // CLEAR_TOP instead of returning a result.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                setResult(Activity.RESULT_OK);
            }
        }
        finish();
    }

    protected void loadCompanies() {
        // Type 9 requests the company list with type 1; other types pass infoType unchanged.
        requestData(FeedManager.getInstance().getUserCompanys(infoType == 9 ? 1 : infoType), new TypeToken<ArrayList<CompanyVo>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                ArrayList<CompanyVo> companies = (ArrayList<CompanyVo>) obj;
                handleCompanies(companies);
            }

            public void handleCompanies(ArrayList<CompanyVo> list) {
                // Replaces the list on every load, including a reload after company creation. An
                // empty or null response leaves company unchanged rather than clearing it.
                FeedPostActivity.this.companies = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    FeedPostActivity.this.companies.addAll(list);
                }
                if (companies.size() > 0) {
                    // Defaults the identity to the first company returned.
                    company = FeedPostActivity.this.companies.get(0);
                }
                updateCompanyView();
                updatePublishEnabled();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Takes the company chosen in the picker; the list itself is not reloaded.
            company = data.getParcelableExtra("CompanyVo");
            updateCompanyView();
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            loadCompanies();
        } else if (requestCode == 547
                && resultCode == Activity.RESULT_OK) {
            // Newly picked photos, separated by line breaks
            String photos = data.getStringExtra("data");
            // Each line of the result becomes one photo; for example "a.jpg\nb.jpg" appends two
            // entries.
            String[] split = photos.split("\n");

            photoAdapter.appendData(Arrays.asList(split));
            updatePublishEnabled();
        } else if (requestCode == 546
                && resultCode == Activity.RESULT_OK) {
            // Photos removed in the preview screen
            ArrayList<String> removed = data.getStringArrayListExtra("data");
            List<String> selected = photoAdapter.getData();
            // Removes the returned entries from the list getData returns, then refreshes the grid
            // and the button, since emptying the photos can make the post invalid.
            selected.removeAll(removed);
            photoAdapter.notifyDataSetChanged();
            updatePublishEnabled();
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            String user = data.getStringExtra("user");
            if (!TextUtils.isEmpty(user)) {
                Editable text = contentEdit.getEditableText();
                // Swaps the single "@" at mentionStart..mentionEnd for the returned user text; for
                // example, with "hi @" the range is 3..4.
                text.replace(mentionStart, mentionEnd, user);
            }
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null) {
            // Keeps the current groupId if the result lacks one.
            groupId = data.getIntExtra("groupId", groupId);
            groupName = data.getStringExtra("groupName");
            groupText.setText(groupName);
        }
    }

    @Override
    public void onAddClick() {
        // Hides the keyboard before the add-photo action.
        KeyBoardUtils.hideEnter(contentEdit);
    }

    @Override
    public void onImageClick(View view, int pos) {
        KeyBoardUtils.hideEnter(contentEdit);
    }

    @Override
    public void onDeleteClick(int pos) {

    }
}
