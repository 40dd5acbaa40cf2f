package com.brarevio.community.find;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.community.AppResources;

public class FindPeopleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide fragment_content, the container id handed to the transaction in
        // initContent. initContent runs after setContentView so that container already exists.
        setContentView(AppResources.LayoutRes.activity_fragment_default);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(AppResources.String.sociality_title_find);
        FindPeopleFragment findPeopleFragment = new FindPeopleFragment();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(AppResources.Id.fragment_content, findPeopleFragment);
        transaction.commit();
    }

}
