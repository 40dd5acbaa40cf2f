package cn.lanlarex.www.ui.group.activity;

import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.activity.FeedPostActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The post composer under the name the feedCreate jump and the photo preview use: the preview
 * tells it apart from other callers by this class name. Posting is FeedPostActivity's (a plain
 * post, infoType 1, unless the intent says otherwise).
 * The hooks below (initViews, onSetup, uploadImages, submitInfo, params, imageUrl) are the steps
 * the company-discussion composer (InfoCreateActivity) overrides or fills in.
 */
public class GroupCreateNewsActivity extends FeedPostActivity {

    /**
     * Fields of a direct post request; a subclass builds them in submitInfo.
     */
    protected Map<String, String> params;
    /**
     * The uploaded photos' stored names joined with ",", set by uploadImages before submitInfo.
     */
    protected String imageUrl;

    @Override
    public void initContent() {
        super.initContent();
        initViews();
    }

    /**
     * Runs once the composer's views are bound; a subclass changes titles and rows here.
     */
    public void initViews() {
    }

    @Override
    protected void initGroup() {
        onSetup();
    }

    /**
     * The send-to-group setup. A subclass that posts without a group leaves it empty.
     */
    protected void onSetup() {
        super.initGroup();
    }

    /**
     * Uploads the selected photos in order, then submits with their names in imageUrl. A failed
     * upload ends the loading dialog and submits nothing.
     */
    protected void uploadImages() {
        new ImageUploader(this, new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(String url) {
                imageUrl = url;
                submitInfo();
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
                ToastUtil.show(GroupCreateNewsActivity.this, R.string.upload_image_failed);
            }
        }).upload(new ArrayList<>(photoAdapter.getData()));
    }

    /**
     * Posts through the post queue, as the publish button does.
     */
    protected void submitInfo() {
        publish();
    }
}
