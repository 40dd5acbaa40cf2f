/*
 * Hosts the find-people screen. onCreate sets a shared single-fragment layout and then calls
 * initContent, which sets the title and puts a new FindPeopleFragment into fragment_content.
 */
package com.brarevio.community.find;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.community.R;

public class FindPeopleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.sociality_title_find);
        // initContent runs on every onCreate, so replace swaps out any fragment the container
        // already holds for a fresh one.
        FindPeopleFragment findPeopleFragment = new FindPeopleFragment();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_content, findPeopleFragment);
        transaction.commit();
    }

}
