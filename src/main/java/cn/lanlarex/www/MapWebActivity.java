/*
 * Web page screen with its own title bar. It reuses WebActivity, sets the activity_map_web layout,
 * and wires two title-bar buttons: one closes the page, the other opens MediaShareActivity to
 * share the current page URL.
 */
package cn.lanlarex.www;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.lanlarex.www.ui.utility.MediaShareActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

public class MapWebActivity extends WebActivity {

    private ImageView closeButton;
    private ImageView titleShareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the views found below come from activity_map_web; these
        // ids must exist in that layout.
        setContentView(R.layout.activity_map_web);
        closeButton = (ImageView) findViewById(R.id.title_map);
        titleShareButton = (ImageView) findViewById(R.id.title_share);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent _intent = new Intent(MapWebActivity.this, MediaShareActivity.class);
                _intent.putExtra("isSend", false);
                _intent.putExtra("isRefresh", false);
                // pageUrl is the field inherited from WebActivity, so the share uses whatever page
                // it currently holds.
                _intent.putExtra("url", pageUrl);
                _intent.putExtra("title", getString(R.string.workstage_around));
                _intent.putExtra("desc", "");
                startActivity(_intent);
            }
        });
    }
}
