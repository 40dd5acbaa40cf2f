package com.brarevio.community.feed.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.community.AppResources.Id;
import com.brarevio.community.AppResources.LayoutRes;
import com.brarevio.community.AppResources.string;
import com.brarevio.community.feed.fragment.FeedListFragment2;

public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_fragment_default);
        setHeadTitleRes(string.news);
        // replace() puts a new FeedListFragment2 in the container each time onCreate runs.
        getSupportFragmentManager().beginTransaction()
                .replace(Id.fragment_content, new FeedListFragment2())
                .commit();
    }

}
