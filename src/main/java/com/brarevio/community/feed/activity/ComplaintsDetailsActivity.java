/*
 * A screen for filing a complaint against one feed post, which arrives as the "feed_details"
 * Parcelable extra. initContent shows the poster's name and the post text, and it wires a live
 * "n/200" character counter to the description box. A tap on the confirm button with a non-empty
 * description sends FeedManager.reportFeed with the post id and that text.
 */
package com.brarevio.community.feed.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.widget.MaxLengthEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉
 */

public class ComplaintsDetailsActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_member_name;
    private TextView tv_content;
    /**
     * Description box; each edit rewrites tv_text_marginLeft through the watcher built by
     * createCounterWatcher.
     */
    private MaxLengthEditText et_repart_describe;
    private TextView tv_text_marginLeft;
    private Button bt_comfirm;

    /**
     * The post under complaint, set once in initContent; the header, the content view and the
     * submit request all read it.
     */
    private FeedVo feedVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compalaints_details_activity);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.complaints_str);

        // The caller must put a FeedVo under "feed_details", as FeedDetailActivity's more menu
        // does; the lines below dereference it straight away.
        feedVo = getIntent().getParcelableExtra("feed_details");

        tv_member_name = (TextView) findViewById(R.id.member_name);
        tv_content = (TextView) findViewById(R.id.content);
        et_repart_describe = (MaxLengthEditText) findViewById(R.id.et_repart_describe);
        tv_text_marginLeft = (TextView) findViewById(R.id.text_tv2_max);
        bt_comfirm = (Button) findViewById(R.id.comfirm_btn);
        bt_comfirm.setOnClickListener(this);

        et_repart_describe.addTextChangedListener(createCounterWatcher(tv_text_marginLeft));

        // The name is HTML-escaped before it goes into the markup, so a name like "A&B" becomes
        // "A&amp;B" and Html.fromHtml shows it literally instead of parsing it.
        String city = "投诉<font color='#40A7FF'>@" + TextUtils.htmlEncode(feedVo.getPostUser().getRealname()) + "</font>的动态";
        tv_member_name.setText(Html.fromHtml(city));

        if (feedVo.getContent() != null) {
            showFeedContent();
        }

    }

    // 内容为 JSON 时拼接 content、title、description 显示
    private void showFeedContent() {
        // A plain substring test, so any content containing the word "title" takes the JSON path;
        // if parsing then fails, the raw content is shown instead.
        if (feedVo.getContent().contains("title")) {
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(feedVo.getContent());
            } catch (JSONException e) {
                e.printStackTrace();
                tv_content.setText(feedVo.getContent());
                return;
            }

            // optString returns an empty string for a missing key, so
            // {"title":"T","description":"D"} takes the else branch and shows "T\nD".
            String c = jsonObject.optString("content");
            String t = jsonObject.optString("title");
            String d = jsonObject.optString("description");

            if (!TextUtils.isEmpty(c)) {
                tv_content.setText(c + "\n" + t + "\n" + d);
            } else {
                tv_content.setText(t + "\n" + d);
            }
        } else {
            tv_content.setText(feedVo.getContent());
        }
    }

    private void submitComplaint() {
        // The complaint is filed against the post's id. The screen closes only after a
        // successful response.
        requestData(FeedManager.getInstance().reportFeed(feedVo.getId(), et_repart_describe.getText().toString()), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                ToastUtil.show(ComplaintsDetailsActivity.this, "提交成功!");
                finish();
            }
        });
    }

    private TextWatcher createCounterWatcher(final TextView textView) {

        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts chars in the current text, so typing "abc" shows "3/200"; the 200 is a
                // fixed label here.
                String string = s.toString();
                textView.setText(string.length() + "/200");

            }
        };
    }


    @Override
    public void onClick(View v) {
        if (v == bt_comfirm) {
            // The text is not trimmed, so a description of only spaces counts as non-empty and is
            // sent.
            if (TextUtils.isEmpty(et_repart_describe.getText().toString())) {
                ToastUtil.show(this, "请输入投诉内容");
            } else {
                submitComplaint();
            }
        }
    }
}
