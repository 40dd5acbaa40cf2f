/*
 * Shows the reminder choices from the rent_hour_order_remind string array in a vertical list, with
 * the row given by the "remind" extra marked as selected (0 when the extra is absent). Tapping a
 * row returns its index under "remind" with RESULT_OK and closes the screen, so callers pass in
 * the index they received earlier.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.WorkstageAdapter;

public class MeetRoomRemindActivity extends BaseActivity {
  private RecyclerView meetRoomList;
  private WorkstageAdapter remindAdapter;
  private TextView headTitleView;
  private String[] remindOptions;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.meet_room_remind_layout);
    initContent();
  }

  @Override
  public void initContent() {
    super.initContent();
    // The index into the string array; it is assigned to the adapter unchecked, so it must be
    // within the array's length.
    int remind = getIntent().getIntExtra("remind",0);
    remindOptions = getResources().getStringArray(R.array.rent_hour_order_remind);
    headTitleView = (TextView) findViewById(R.id.head_title);
    headTitleView.setText(getString(R.string.meet_room_remind));
    meetRoomList = (RecyclerView) findViewById(R.id.meet_room_remind_list);
    meetRoomList.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    meetRoomList.setLayoutManager(layoutManager);
    remindAdapter = new WorkstageAdapter(remindOptions);
    remindAdapter.selectedPosition=remind;
    remindAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick2(int position) {
        // The returned position is the same array index that callers send back in as "remind".
        Intent intent = new Intent();
        intent.putExtra("remind",position);
        setResult(RESULT_OK,intent);
        finish();
      }

      @Override
      public boolean onItemLongClick(int position) {
        // Returning false leaves long clicks unhandled here.
        return false;
      }
    });
    meetRoomList.setAdapter(remindAdapter);
  }
}
