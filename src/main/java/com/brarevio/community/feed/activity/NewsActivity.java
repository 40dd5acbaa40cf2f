/*
 * Screen that hosts a FeedListFragment2 in the default fragment layout under the news title.
 */
package com.brarevio.community.feed.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.fragment.FeedListFragment2;

public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        setHeadTitleRes(R.string.news);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, new FeedListFragment2())
                .commit();
    }

}
