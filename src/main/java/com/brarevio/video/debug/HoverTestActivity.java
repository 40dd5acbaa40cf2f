/*
 * Test screen for the reply hover panel. Two buttons and the panel's close icon move
 * VideoReplyHoverView into the HOVER or CLOSE state, and a reply list fragment for a fixed id
 * fills the content area. initViews must run after setContentView, because each of its lookups
 * needs the inflated layout. It must also run before any click can reach hoverView.
 */
package com.brarevio.video.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.video.R;
import com.brarevio.video.fragment.VideoReplyListFragment;
import com.brarevio.video.widget.hover.HoverState;
import com.brarevio.video.widget.hover.VideoReplyHoverView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HoverTestActivity extends BaseActivity
{
    /**
     * Set in initViews, which onCreate calls before attaching the button listeners that read it.
     */
    private VideoReplyHoverView hoverView;
    private TextView replyNumText;
    private ImageView closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hover_test);
        initViews();

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Asks the panel to move to HOVER. The second button and the close icon both go
                // through the CLOSE path instead.
                hoverView.changeStateIfNeeded(HoverState.HOVER);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                hoverView.changeStateIfNeeded(HoverState.CLOSE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void initViews()
    {
        hoverView = (VideoReplyHoverView) findViewById(R.id.hoverView);
        replyNumText = (TextView) findViewById(R.id.tv_reply_num);
        // Fills the count text with a fixed sample number through the format resource.
        replyNumText.setText(getString(R.string.video_reply_num_format,1455));
        closeView = (ImageView) findViewById(R.id.iv_reply_close);
        closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View view)
            {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                hoverView.changeStateIfNeeded(HoverState.CLOSE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        VideoReplyListFragment fragment = VideoReplyListFragment.newInstance(279);
        // replace removes any fragment already in fragment_content, so repeated calls leave only
        // one list. commit schedules the change rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,fragment).commit();
    }
}
