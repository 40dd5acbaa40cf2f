/*
 * Lets a user write and post a company discussion entry, reusing the news-compose screen it
 * extends. initViews retitles that screen and hides the group and identity pickers. Tapping
 * publish uploads any attached photos first, or goes straight to submitInfo. submitInfo builds the
 * request from the text, image URL, mentioned users and the company extras in the launching
 * intent. A successful post may show a coupon dialog before the company discussion list opens and
 * this screen closes.
 */
package cn.lanlarex.www.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import com.brarevio.community.feed.FeedManager;
import cn.lanlarex.www.ui.company.activity.CompanyDiscussListActivity;
import cn.lanlarex.www.ui.group.activity.GroupCreateNewsActivity;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.brarevio.feed2.beans.ShowCouponVo;
import com.brarevio.feed2.widget.CouponDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Deprecated
public class InfoCreateActivity extends GroupCreateNewsActivity {

    @Override
    public void initViews() {
        super.initViews();
        setHeadTitle(R.string.company_discuss_create_title);
        groupLayout.setVisibility(View.GONE);
        identityLayout.setVisibility(View.GONE);
        contentEdit.setHint(R.string.company_discuss_create_hint);
    }

    /**
     * Overridden with an empty body, so the parent's onSetup work does not run on this screen.
     */
    @Override
    protected void onSetup() {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the publish button is handled; taps on other views do nothing here.
        if (v.getId() == R.id.tv_feed_post_publish) {
            KeyBoardUtils.closeKeybord(contentEdit, this);
            showLoadingDialog();
            if (photoAdapter.hasPhotos()) {
                uploadImages();
            } else {
                submitInfo();
            }
        }
    }

    @Override
    protected void submitInfo() {
        // Starts from fresh default params on each submit, so values from an earlier attempt are
        // not carried over.
        this.params = CommonParams.getDefaultParams();
        String content = contentEdit.getText().toString();
        if (!TextUtils.isEmpty(content)) this.params.put("content", content);
        if (!(TextUtils.isEmpty(imageUrl))) this.params.put("imgUrl", imageUrl);
        this.params.put("isOfficePost", "0");
        // Mention ids are joined with commas in span order: mentions of users 7 and 12 give
        // "7,12". With no mentions the string is empty and the userids key is left out.
        AtSpan[] spans = contentEdit.getText().getSpans(0, contentEdit.length(), AtSpan.class);
        StringBuilder sb = new StringBuilder();
        if (spans != null) {
            for (int i = 0; i < spans.length; i++) {
                sb.append(spans[i].getMention().getUser().getId());
                if (i != spans.length - 1) {
                    sb.append(",");
                }
            }
        }
        String ids = sb.toString();
        if (!TextUtils.isEmpty(ids)) {
            this.params.put("userids", ids);
        }
        this.params.put("infoType", "3");
        // The same companyId extra is sent under both companyId and postCompanyId; without the
        // extra, neither key is sent.
        if (getIntent().hasExtra("companyId")) {
            this.params.put("companyId", getIntent().getStringExtra("companyId"));
            this.params.put("postCompanyId", getIntent().getStringExtra("companyId"));
        }
        if (getIntent().hasExtra("companyName")) {
            this.params.put("postCompanyName", getIntent().getStringExtra("companyName"));
        }
        showLoadingDialog();
        request(FeedManager.getInstance().postNews(this.params), ShowCouponVo.class, new ResponseCallback<ShowCouponVo>() {
            @Override
            public void onResponse(ShowCouponVo obj) {
                dismissLoadingDialog();
                // Success closes the loader before any coupon dialog or list screen appears.
                showCoupon(obj);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                dismissLoadingDialog();
                handleError(error, null);
                return true;
            }
        });
    }

    private void showCoupon(ShowCouponVo vo) {
        // A flag of 1 shows the coupon first and opens the list only from its confirm button; any
        // other value opens the list at once.
        if (vo.getIsCouponShow() == 1) {
            CouponDialog dialog = new CouponDialog(this);
            dialog.setCouponBatch(vo.getCouponBatch());
            dialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    openDiscussList();
                }
            });
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        } else {
            openDiscussList();
        }
    }

    private void openDiscussList() {
        Intent intent = new Intent(this, CompanyDiscussListActivity.class);
        intent.putExtra("companyId", getIntent().getStringExtra("companyId"));
        startActivity(intent);
        // Finishing removes the compose screen, so going back from the list does not return to a
        // submitted post.
        InfoCreateActivity.this.finish();
    }
}
