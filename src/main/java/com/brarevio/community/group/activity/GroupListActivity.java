package com.brarevio.community.group.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.community.R;
import com.brarevio.community.group.fragment.GroupListFragment;

public class GroupListActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        initContent();
    }

    /**
     * This runs from onCreate after setContentView, so R.id.fragment_content is already
     * in the view tree when the fragment is added.
     */
    @Override
    public void initContent() {
        setHeadTitleRes(R.string.feed_post_group);
        GroupListFragment fragment = new GroupListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }

}
