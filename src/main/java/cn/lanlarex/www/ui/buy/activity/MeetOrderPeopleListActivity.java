/*
 * Lists the attendees of a meeting order and lets the user add, edit and delete them. The list
 * comes from the "userVos" extra and is displayed by OrderPeopleAdapter. The adapter's mode
 * switches between 2, where a tap opens the edit screen, and 1, where a tap toggles selection for
 * deletion. Adding and editing go through RentHourMeetOrderPeopleEditActivity with request code 1,
 * and onActivityResult merges the returned user after a duplicate check. With source 0 the list is
 * handed back to the caller in finish. Otherwise the save button posts the attendees' mobiles,
 * names and national codes, joined by commas, through saveMeetingUser and then finishes.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.OrderPeopleAdapter;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class MeetOrderPeopleListActivity extends BaseActivity {
    @BindView(R.id.head_view_back)
    LinearLayout mHeadViewBack;
    @BindView(R.id.head_layout)
    RelativeLayout mHeadLayout;
    @BindView(R.id.head_back_sign)
    TextView headBackSign;
    TextView mHeadTitle;
    @BindView(R.id.meet_people_add_tex)
    TextView mMeetPeopleAddTex;
    @BindView(R.id.order_payment_Lay)
    LinearLayout mOrderPaymentLay;
    @BindView(R.id.rent_hour_people_list)
    RecyclerView mRentHourPeopleList;
    @BindView(R.id.rent_hour_meet_order_lay_text)
    TextView mRentHourMeetOrderLayText;
    @BindView(R.id.rent_hour_meet_order_lay_text_button)
    FrameLayout mRentHourMeetOrderLayTextButton;
    @BindView(R.id.rent_hour_meet_order_lay_text_save)
    FrameLayout mRentHourMeetOrderLayTextSave;
    @BindView(R.id.rent_hour_meet_order_lay)
    LinearLayout mRentHourMeetOrderLay;
    private RecyclerView peopleList;
    private OrderPeopleAdapter adapter;
    private ArrayList<UserVo> users = new ArrayList<>();
    private Map<String, String> params;
    /**
     * Passed to the adapter. It handles no messages of its own.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * When source is 0, the save button is hidden and the list is returned to the caller on
     * finish. Any other value saves through saveMeetingUser.
     */
    private int source = 1;

    /**
     * The bottom bar is visible only while at least one user is selected.
     */
    private void updateOrderPaymentVisibility() {
        if (adapter.selectedUsers.isEmpty()) {
            mOrderPaymentLay.setVisibility(View.GONE);
        } else {
            mOrderPaymentLay.setVisibility(View.VISIBLE);
        }
    }

    private void removeSelectedUsers() {
        // Removes every entry equal to a selected user, then clears the selection so no removed
        // user stays selected. In mode 1 the bar then hides, because the selection is empty.
        adapter.users.removeAll(adapter.selectedUsers);
        adapter.selectedUsers.clear();
        adapter.notifyDataSetChanged();
        updateEmptyState();
        if (adapter.mode == 1) updateOrderPaymentVisibility();
    }

    @Override
    public void initContent() {
        super.initContent();
        headBackSign.setVisibility(View.INVISIBLE);
        // A missing extra becomes an empty list, so later indexOf, size and add calls always have
        // a list.
        users = getIntent().getParcelableArrayListExtra("userVos");
        if (users == null) users = new ArrayList<>();
        // Defaults to 0 and is sent as "orderid" when saving.
        orderId = getIntent().getIntExtra("orderid", 0);
        mRentHourMeetOrderLayText.setText(getString(R.string.edit));
        source = getIntent().getIntExtra("source", 1);
        if (source == 0)
            mRentHourMeetOrderLayTextSave.setVisibility(View.GONE);
        peopleList = (RecyclerView) findViewById(R.id.rent_hour_people_list);
        peopleList.setHasFixedSize(true);

        final ABaseLinearLayoutManager mLayoutManger = new ABaseLinearLayoutManager(MeetOrderPeopleListActivity.this);
        mLayoutManger.setLayoutOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts in whatever mode it sets itself. updateEmptyState later forces mode 2
        // only when the list is empty.
        adapter = new OrderPeopleAdapter(handler, MeetOrderPeopleListActivity.this, users);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // In mode 2 a tap edits that user: both the user and the whole list are passed so
                // the edit screen has both.
                if (adapter.mode == 2) {
                    Intent intent = new Intent(MeetOrderPeopleListActivity.this, RentHourMeetOrderPeopleEditActivity.class);
                    intent.putExtra("UserVo", (Parcelable) users.get(position));
                    intent.putExtra("UserVos", users);
                    startActivityForResult(intent, 1);
                } else {
                    // In mode 1 a tap toggles the user's selection and refreshes the bottom bar.
                    UserVo item = users.get(position);
                    if (adapter.selectedUsers.contains(item)) {
                        adapter.selectedUsers.remove(item);
                    } else {
                        adapter.selectedUsers.add(item);
                    }
                    updateOrderPaymentVisibility();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Long presses are not consumed.
                return false;
            }
        });

        peopleList.setLayoutManager(mLayoutManger);
        peopleList.setAdapter(adapter);

        // The switcher must be looked up before updateEmptyState, because that method sets its
        // visibility.
        noDataSwitcher = (ViewSwitcher) findViewById(R.id.uw_no_data_layout);
        updateEmptyState();
        noDataImage = (ImageView) findViewById(R.id.uw_no_data_image);
        noDataImage.setBackgroundResource(R.drawable.uw_no_people);
        TextView noDataText = (TextView) findViewById(R.id.uw_no_data_text);
        noDataText.setText(getString(R.string.uw_no_people_data_text));
        TextView noDataTextSub = (TextView) findViewById(R.id.uw_no_data_text_sub);
        noDataTextSub.setText(getString(R.string.uw_no_people_data_sub_text));
    }

    private ViewSwitcher noDataSwitcher;
    private ImageView noDataImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_hour_meet_order_people_add_list_activity);
        ButterKnife.bind(this);
        // initContent runs after binding because it reads the bound views.
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume.
        setHeadTitleRes(R.string.rent_hour_meet_order_people);
    }


    @Override
    public void finish() {
        // With source 0 the list goes back as "userVos" with RESULT_OK. Other sources keep
        // whatever result was already set, such as RESULT_OK from the save callback.
        if (source == 0) {
            Intent intent = new Intent();
            intent.putExtra("userVos", users);
            GsonUtils.getGson().toJson(users, new TypeToken<ArrayList<UserVo>>() {
            }.getType());
            setResult(RESULT_OK, intent);
            super.finish();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                UserVo userVo = data.getParcelableExtra("UserVo");
                // A missing user is ignored.
                if (userVo == null || users == null) return;

                // A user already in the list (found by equals) is replaced, and a new one is
                // appended. Either way the change is refused with a toast when any other entry,
                // excluding the one at userIndex, has the same mobile and real name.
                int userIndex = indexOfUser(userVo);
                // Skipping userIndex lets an edited entry be saved with its own mobile and name.
                // For example, re-saving the user at index 2 unchanged compares only indexes 0, 1,
                // 3 and later.
                boolean duplicate = isDuplicateUser(userVo, userIndex);
                if (userIndex == -1) {
                    if (duplicate) {
                        ToastUtil.show(this, R.string.rent_hour_meet_order_people_exist);
                    } else {
                        addUser(userVo);
                    }
                } else {
                    if (duplicate) {
                        ToastUtil.show(this, R.string.rent_hour_meet_order_people_exist);
                    } else {
                        replaceUser(userVo, userIndex);
                    }
                }
                // Refreshes the empty state, so adding the first user hides the no-data view and
                // shows the edit button.
                updateEmptyState();
            }
        }
    }

    private void replaceUser(UserVo userVo, int userIndex) {
        users.set(userIndex, userVo);
        // Only the edited row is redrawn.
        adapter.notifyItemChanged(userIndex);
    }

    private void addUser(UserVo userVo) {
        users.add(userVo);
        adapter.notifyDataSetChanged();
    }

    private int indexOfUser(UserVo userVo) {
        // Lookup uses UserVo.equals. A result of -1 means the returned user is treated as new and
        // appended.
        return users.indexOf(userVo);
    }

    /**
     * Both mobile and real name must match. A null mobile or null name on the incoming user never
     * counts as a duplicate. The entry at skipIndex, the one being edited, is not compared.
     */
    private boolean isDuplicateUser(UserVo userVo, int skipIndex) {
        for (int i = 0; i < users.size(); i++) {
            if (i == skipIndex) continue;
            if (userVo.getMobile() != null && userVo.getMobile().equals(users.get(i).getMobile())) {
                if (userVo.getRealname() != null && userVo.getRealname().equals(users.get(i).getRealname())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateEmptyState() {
        // An empty list forces mode 2, resets the button texts, hides the edit button and shows
        // the no-data view. A non-empty list only toggles visibility and leaves the mode and texts
        // alone.
        if (users == null || users.isEmpty()) {
            adapter.mode = 2;
            mRentHourMeetOrderLayText.setText(getString(R.string.edit));
            mRentHourMeetOrderLayText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            mMeetPeopleAddTex.setText(getString(R.string.rent_hour_meet_order_people_add));
            noDataSwitcher.setVisibility(View.VISIBLE);
            mRentHourMeetOrderLayText.setVisibility(View.GONE);
        } else {
            mRentHourMeetOrderLayText.setVisibility(View.VISIBLE);
            noDataSwitcher.setVisibility(View.GONE);
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.meet_order_people_delete));
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Cancel leaves delete mode entirely. Confirm removes the selected users but stays
                // in mode 1 unless the list becomes empty.
                resetToNormalMode();
            }
        });
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                removeSelectedUsers();
            }
        });
        builder.create().show();
    }

    /**
     * Returns to mode 2 with no selection and shows the bottom bar, which in mode 2 acts as the
     * add button.
     */
    private void resetToNormalMode() {
        adapter.mode = 2;
        adapter.selectedUsers.clear();
        adapter.notifyDataSetChanged();
        mRentHourMeetOrderLayText.setText(getString(R.string.edit));
        mRentHourMeetOrderLayText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        mMeetPeopleAddTex.setText(getString(R.string.rent_hour_meet_order_people_add));
        mOrderPaymentLay.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rent_hour_meet_order_lay_text_button, R.id.rent_hour_meet_order_lay_text_save, R.id.order_payment_Lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rent_hour_meet_order_lay_text_save:
                fillParams();
                // On a successful response the activity sets RESULT_OK and finishes.
                requestData(RentManager.getInstance().saveMeetingUser(params), Object.class, new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object o) {
                        setResult(RESULT_OK);
                        MeetOrderPeopleListActivity.this.finish();
                    }
                });
                break;
            case R.id.rent_hour_meet_order_lay_text_button:
                // The edit button toggles between modes 2 and 1. Entering mode 1 relabels the
                // bottom bar as delete and hides it until something is selected.
                if (adapter.mode == 2) {
                    mMeetPeopleAddTex.setText(getString(R.string.delete));
                    adapter.mode = 1;
                    adapter.notifyDataSetChanged();
                    mRentHourMeetOrderLayText.setText(getString(R.string.finish));
                    mRentHourMeetOrderLayText.setTextColor(getResources().getColor(R.color.uw_theme_color));
                    updateOrderPaymentVisibility();
                } else if (adapter.mode == 1) {
                    resetToNormalMode();
                }
                break;
            case R.id.order_payment_Lay:
                // In mode 1 the bottom bar asks to delete the selection. In mode 2 it opens the
                // edit screen with the list but no "UserVo", meaning a new user.
                if (adapter.mode == 1) {
                    showDeleteDialog();
                } else {
                    Intent intent1 = new Intent(MeetOrderPeopleListActivity.this, RentHourMeetOrderPeopleEditActivity.class);
                    intent1.putExtra("UserVos", users);
                    startActivityForResult(intent1, 1);
                }
                break;
        }
    }

    String[] meetingMobiles;
    String[] meetingNames;
    private int orderId = 0;

    private void fillParams() {
        // Params are rebuilt on every save, so nothing is left over from an earlier attempt.
        params = cn.lanlarex.businessbase.network.CommonParams.createCommonParams();
        params.put("orderid", String.valueOf(orderId));

        StringBuilder userMobiles = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder areCodes = new StringBuilder();
        // With no users only orderid is added to the common params, and the attendee keys are not
        // sent.
        if (users != null && !users.isEmpty()) {
            int count = users.size();
            meetingMobiles = new String[count];
            meetingNames = new String[count];
            for (int i = 0; i < count; i++) {
                // The three strings stay aligned by position. A null field is appended as the text
                // null, which keeps the positions aligned.
                userMobiles.append(users.get(i).getMobile());
                names.append(users.get(i).getRealname());
                areCodes.append(users.get(i).getNationalCode());

                // A comma goes between entries but not after the last one, so three users give
                // "m1,m2,m3".
                if (i != count - 1) {
                    userMobiles.append(",");
                    names.append(",");
                    areCodes.append(",");
                }
            }

            params.put("meetingUserMobile", userMobiles.toString());
            params.put("meetingUserName", names.toString());
            params.put("meetingUserNationalCode", areCodes.toString());
        }
    }

}
