/*
 * Creates a group from a typed name and a list of chosen users. Finish becomes clickable once the
 * name is non-empty. Add member opens GroupAddMemberActivity in create mode with the current rows,
 * and its filterUser result is merged into selectedUsers, which then becomes the adapter's items.
 * Long-pressing a row removes that user after a confirm dialog, and Finish posts the name and the
 * rows' ids to createGroup.
 */
package com.brarevio.sociality.group.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.adapter.GroupCreateAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class GroupCreateActivity extends BaseActivity implements View.OnClickListener,BaseRecyclerAdapter.OnItemClickListener {

    TextView backText;
    TextView confirmText;
    EditText nameInput;
    RecyclerView memberList;
    LinearLayout confirmLayout;
    TextView sizeLimitText;

    private GroupCreateAdapter adapter;
    /**
     * Gathers the users returned by the add screen across visits; mergeSelectedUsers returns this
     * same list, so the adapter is handed it on each result.
     */
    private ArrayList<UserVo> selectedUsers=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        initViews();
        setupNameWatcher();
        initList();

    }


    public void initViews() {
        backText = findViewById(R.id.head_back_sign);
        confirmText = findViewById(R.id.head_right);
        nameInput = findViewById(R.id.et_group_name);
        memberList = findViewById(R.id.group_create_rv);
        confirmLayout = findViewById(R.id.head_right_layout);
        sizeLimitText = findViewById(R.id.group_create_size_limit);

        setHeadTitle(R.string.group_create);
        backText.setVisibility(View.GONE);
        confirmText.setText(R.string.finish);
        confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
        for (int id : new int[]{R.id.head_right_layout, R.id.add_group_member}) {
            this.findViewById(id).setOnClickListener(this);
        }
        // Finish stays unclickable and grey until the name has at least one character. This comes
        // after setOnClickListener, which makes the layout clickable again.
        confirmLayout.setClickable(false);

    }

    private void setupNameWatcher() {
        KeyBoardUtils.hideEnter(nameInput, 20);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty name makes Finish clickable and dark and shows the length through
                // the size-limit string. An empty name restores the state set in initViews. Spaces
                // count, so a name of spaces enables Finish.
                if (editable != null && editable.length() > 0) {
                    confirmLayout.setClickable(true);
                    confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_blank));
                    sizeLimitText.setText(getString(R.string.group_create_size_limit,String.valueOf(editable.length())));
                } else {
                    confirmLayout.setClickable(false);
                    confirmText.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
                    sizeLimitText.setText("");
                }
            }
        });


    }

    private void initList() {
        adapter = new GroupCreateAdapter();
        adapter.setItemListener((BaseRecyclerAdapter.OnItemClickListener) this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        memberList.setLayoutManager(linearLayoutManager);
        memberList.setAdapter(adapter);
    }

    /**
     * Row taps do nothing; only a long press acts on rows.
     */
    @Override
    public void onItemClick2(int position) {

    }

    @Override
    public boolean onItemLongClick(final int position) {
        // position indexes selectedUsers, the list handed to the adapter. The negative button only
        // reports to the agent, and the dialog closes itself.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.group_member_del))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Looks up the user at position, then remove(Object) takes out the first
                        // element equal to it.
                        selectedUsers.remove(selectedUsers.get(position));
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.head_right_layout) {
            createGroup();
        }else if (view.getId()==R.id.add_group_member){
            openAddMember();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and the request code isn't checked; 10086 from openAddMember
        // is the only request this screen starts. A null filterUser list leaves the rows as they
        // are.
        if (resultCode == RESULT_OK) {
            Bundle bundle=data.getExtras();
            ArrayList<UserVo> filterUser = bundle.getParcelableArrayList("filterUser");
            adapter.setItems(mergeSelectedUsers(filterUser));
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Adds returned users not already present, using UserVo equality. Selected {A,B} merged with
     * {B,C} gives {A,B,C}. A null or empty return keeps the users already selected.
     */
    private ArrayList<UserVo> mergeSelectedUsers(ArrayList<UserVo> us) {
        if (us==null||us.isEmpty()){
            return selectedUsers;
        }

        for (UserVo u:us){
            if (!selectedUsers.contains(u)){
                selectedUsers.add(u);
            }
        }
        return selectedUsers;
    }

    private void createGroup(){
        // The name is sent untrimmed, with the fixed value 1 and the ids from collectUserIds.
        // Success toasts, sets RESULT_OK and finishes; errors get ResponseCallback's default
        // handling, since none is overridden here.
        String name=nameInput.getText().toString();
        sendRequest(GroupApiManager.getInstance().createGroup(name, 1, collectUserIds()),Object.class,new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast(GroupCreateActivity.this,R.string.group_list_create_success);
                setResult(RESULT_OK);
                GroupCreateActivity.this.finish();
            }
        });
    }

    private void openAddMember() {
        final Intent intent = new Intent(GroupCreateActivity.this, GroupAddMemberActivity.class);
        // A copy of the current rows goes as selected, so the add screen starts with them marked;
        // with no rows the extra is left out.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            intent.putParcelableArrayListExtra("selected", new ArrayList<>(adapter.getItems()));
        }
        // searchAll true searches every user, and isCteate, under the spelling
        // GroupAddMemberActivity reads, makes that screen return filterUser instead of calling the
        // server.
        intent.putExtra("searchAll",true);
        intent.putExtra("isCteate",true);
        startActivityForResult(intent,10086);
    }
    /**
     * Turns the rows into id strings, e.g. ids 7 and 12 become ["7","12"]; it returns null when
     * the adapter has no list, and createGroup passes that on.
     */
    private ArrayList<String> collectUserIds(){
        if (adapter.getItems()==null){
            return null;
        }
        ArrayList<String> uids=new ArrayList<>();
        for (UserVo u:adapter.getItems()){
            uids.add(String.valueOf(u.getId()));
        }
        return uids;
    }

}
