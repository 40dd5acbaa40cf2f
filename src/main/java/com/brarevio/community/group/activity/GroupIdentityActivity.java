/*
 * Shows the identity list passed in the "IdentityList" extra with the row at
 * "identityListPosition" (default 0) marked. It returns the tapped row's index to the caller under
 * "position" and closes.
 */
package com.brarevio.community.group.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;

import com.brarevio.community.R;
import com.brarevio.community.group.adapter.SendNewsMemberAdapter;

import java.util.ArrayList;

public class GroupIdentityActivity extends BaseActivity implements ItemClickAdapter.OnItemClickListener{
    private RecyclerView recyclerView;
    private SendNewsMemberAdapter adapter;
    private int position=0;
    private ArrayList<UserVo> identityList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_identity);
        // The extra replaces the empty list set at the field, so without it identityList becomes
        // null before setData.
        identityList = getIntent().getParcelableArrayListExtra("IdentityList");
        position = getIntent().getIntExtra("identityListPosition", 0);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.group_send_identity);
        adapter = new SendNewsMemberAdapter();
        adapter.setListener(this);
        adapter.setData(identityList);
        adapter.setSelectedPosition(position);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick2(int position) {
        // Tapping any row, the marked one included, ends the screen with RESULT_OK; long presses
        // are not consumed.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
