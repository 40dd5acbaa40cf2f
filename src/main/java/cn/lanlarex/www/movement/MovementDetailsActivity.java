package cn.lanlarex.www.movement;

import android.os.Bundle;

import cn.lanlarex.www.common.CommentWebActivity;
import cn.lanlarex.www.model.MovementListResults;

/**
 * A movement's page. The movement comes in the "bundle" extra under MovementInfo.TAG; its page,
 * name, description and picture are handed to the web page screen, which shows the page and offers
 * sharing.
 */
public class MovementDetailsActivity extends CommentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            MovementListResults.MovementInfo info =
                    (MovementListResults.MovementInfo) bundle.getSerializable(MovementListResults.MovementInfo.TAG);
            if (info != null) {
                getIntent().putExtra("WEB_URL", info.getActivty_url());
                getIntent().putExtra("WEB_TITLE", info.getActivty_name());
                getIntent().putExtra("WEB_DESCRIPTION", info.getDescription());
                getIntent().putExtra("WEB_THUMB_URL", info.getActivty_img_path());
            }
        }
        super.onCreate(savedInstanceState);
    }
}
