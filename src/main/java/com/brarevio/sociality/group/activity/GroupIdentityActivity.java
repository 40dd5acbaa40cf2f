/*
 * Shows a list of identities passed in by the caller with one of them marked as selected, and
 * returns the index the user taps. The list and the starting selection both come from the
 * launching Intent, and a tap ends the screen with RESULT_OK.
 */
package com.brarevio.sociality.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import com.brarevio.sociality.R;
import com.brarevio.sociality.group.adapter.GroupIdentityAdapter;

import java.util.ArrayList;

public class GroupIdentityActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private GroupIdentityAdapter adapter;
    /**
     * Index of the row to mark as selected; it falls back to 0 when the caller sends no
     * "identityListPosition" extra.
     */
    private int identityPosition = 0;

    private ArrayList<UserVo> identityList = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_identity);
        identityList = getIntent().getParcelableArrayListExtra("IdentityList");
        identityPosition = getIntent().getIntExtra("identityListPosition",0);
        initViews();
    }

    public void initViews() {
        setHeadTitle(R.string.group_send_identity);

        adapter = new GroupIdentityAdapter();
        adapter.setItemListener(this);
        adapter.setItems(identityList);
        // The selection is set after setItems so the adapter already holds the rows that the index
        // refers to.
        adapter.setSelectedPosition(identityPosition);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The tapped index goes back to the caller under "position", and finish() closes the screen
     * immediately, so a single tap is the whole interaction.
     */
    @Override public void onItemClick2(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returning false leaves long presses unhandled by this screen.
     */
    @Override public boolean onItemLongClick(int position) {
        return false;
    }


}
