/*
 * Provides a base screen with a fixed title bar and a content container. onCreate installs the
 * shared frame, and the overridden setContentView inflates a subclass layout into that container
 * instead of replacing the window content. Subclasses must call super.onCreate before
 * setContentView, setTitle or clearContent, since those use fields assigned there.
 */
package com.lanlarex.anchor.pub;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.anchor.Resources2;

public class AnchorActivity extends AppCompatActivity {
    protected LinearLayout contentLayout;
    protected ImageView titleImage;
    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls super directly because the overridden setContentView would add into contentLayout,
        // which is still null here.
        super.setContentView(Resources2.Layout2.anchor);

        contentLayout = (LinearLayout) findViewById(Resources2.Id.lyAnchorContent);
        titleView = (TextView) findViewById(Resources2.Id.title_title);
        titleImage = (ImageView) findViewById(Resources2.Id.title_img);

        titleImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Tapping the title image closes the screen; the enter and exit instrumentation
                // calls bracket it.
                AnchorActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setTitleVisibility(int visibility) {
        findViewById(Resources2.Id.lyTitle).setVisibility(visibility);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call appends another view, so repeated calls stack layouts until clearContent
        // removes them.
        View view = getLayoutInflater().inflate(layoutResID, null);
        contentLayout.addView(view);
    }

    public void clearContent() {
        contentLayout.removeAllViews();
    }
}
