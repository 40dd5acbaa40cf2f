/*
 * Shows a group's members, lets the list be filtered by typed text and, when the caller allows it,
 * lets managers be added or removed. The activity reads the group id and two flags from its
 * intent. It builds ManagerListFragment with the id and the edit flag as arguments, and forwards
 * each change in the search box to the fragment's searchUsers, which stores the keyword and
 * reloads. createRequest asks for the full member list when the keyword is empty and for a
 * filtered list otherwise. Adapter selections go through a confirm dialog to changeIdentity, which
 * updates the user locally and reloads. Result code -3 from the child screen or from either
 * request is passed up with setResult and closes the activity.
 */
package com.brarevio.community.group.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.community.group.OnValueSelectListener;
import com.brarevio.community.group.adapter.ManagerSetAdapter;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class GroupSetManagerActivity extends BaseActivity {
    private EditText searchEdit;
    private Button clearButton;
    private int groupId;
    private ManagerListFragment managerFragment;
    private LinearLayout headRightLayout;
    private TextView headRight;
    /**
     * Starts true, but onCreate overwrites it from the intent, where a missing extra gives false.
     */
    private boolean setManagerEnable=true;
    /**
     * When true, the toast shown after adding a manager is skipped.
     */
    private boolean isOpenGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_set_member);
        // A missing extra gives 0; the id goes both to the fragment and to the add-manager screen.
        groupId = getIntent().getIntExtra("groupId",0);
        setManagerEnable=getIntent().getBooleanExtra("setManagerEnable",false);
        isOpenGroup=getIntent().getBooleanExtra("isOpenGroup",false);
        // initContent must run before initListeners, because the listeners use the views and the
        // managerFragment it assigns.
        initContent();
        initListeners();
    }

    @Override
    public void initContent() {
        super.initContent();
        clearButton = (Button) findViewById(R.id.et_search_delete);
        searchEdit = (EditText) findViewById(R.id.et_search_name);
        headRightLayout = (LinearLayout) findViewById(R.id.head_right_layout);
        headRight = (TextView) findViewById(R.id.head_right);
        headRight.setText(getString(R.string.group_add_manager));
        // With editing allowed, the header shows the admin title and the add-manager button;
        // otherwise the button is hidden and the plain manager title is used.
        if (setManagerEnable){
            setHeadTitleRes(R.string.group_admin_label);
            headRightLayout.setVisibility(View.VISIBLE);
        }else{
            headRightLayout.setVisibility(View.GONE);
            setHeadTitleRes(R.string.group_manager);
        }
        Bundle args = new Bundle();
        args.putInt("id", groupId);
        args.putBoolean("setManagerEnable",setManagerEnable);
        managerFragment = new ManagerListFragment();
        managerFragment.setArguments(args);
        // replace drops any fragment already in the container, so only the new fragment that
        // managerFragment refers to remains.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,
                managerFragment).commit();
    }
    private void initListeners(){
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Soft keyboard actions arrive without a key event
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consumes a hardware Enter; no search starts here because afterTextChanged
                    // already searches on each edit.
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                // Each edit, including one that empties the box, reloads the list with the new
                // text as keyword.
                managerFragment.searchUsers(s.toString());
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                managerFragment.searchUsers("");
            }
        });
        headRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member picker in add-manager mode for this group; its reply returns to
                // onActivityResult under request code 1.
                Intent intent = new Intent(GroupSetManagerActivity.this, GroupAddMemberActivity.class);
                intent.putExtra("searchAll", false);
                intent.putExtra("isCteate", false);
                intent.putExtra("isAddManager", true);
                intent.putExtra("groupId", groupId);
                startActivityForResult(intent, 1);
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result -3 is checked before the request code, so it passes -3 on and closes this screen
        // whatever request it answers.
        if (resultCode == -3) {
            setResult(-3);
            finish();
        }else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (!isOpenGroup){
                ToastUtil.show(this, R.string.group_add_member_sended);
            }
            // Clears the stored keyword and reloads, so the unfiltered member list is fetched.
            managerFragment.searchUsers("");
        }
    }

    /**
     * Paged member list for one group; it reads its group id and edit flag from arguments and
     * receives the adapter's row actions as the selection listener.
     */
    public static class ManagerListFragment extends BaseListFragment<UserVo> implements OnValueSelectListener {
        private ManagerSetAdapter adapter;
        private int groupId;
        /**
         * Null or empty means no filter; only searchUsers sets it.
         */
        private String keyword;
        private boolean setManagerEnable=true;

        /**
         * Stores the keyword that createRequest reads, then refreshes without a refresh
         * layout.
         */
        public void searchUsers(String keyword) {
            this.keyword = keyword;
            onRefresh((MaterialRefreshLayout) null);
        }

        @Override
        public void onFirstCreate() {
            // Both values are set before super.onFirstCreate, so they are already in place if the
            // base class creates the adapter or starts the first load from there.
            groupId = getArguments().getInt("id");
            setManagerEnable = getArguments().getBoolean("setManagerEnable");
            super.onFirstCreate();
        }

        @Override
        protected void loadData( int pageIndex) {
            Observable apiCall = createRequest(pageIndex);
            // A null request is answered with an empty ResponseBean through onDataLoaded, so the
            // load ends through the same path as a reply.
            if (apiCall==null){
                onDataLoaded(new ResponseBean<List<UserVo>>());
                return;
            }
            getParentActivity()
                    .requestData(
                            apiCall,
                            new TypeToken<ResponseBean<List<UserVo>>>() {
                            }.getType(),
                            new ResponseCallback() {
                                @Override
                                public void onResponse(Object resultData) {
                                    handleResponse((ResponseBean<List<UserVo>>) resultData);
                                }

                                public void handleResponse(
                                        ResponseBean<List<UserVo>> resultData) {
                                    onDataLoaded(resultData);
                                }

                                @Override
                                public boolean onErrorr(ErrorBean errorBean) {
                                    super.onErrorr(errorBean);
                                    // Code -3 hands -3 to the host's caller and closes the host.
                                    if (errorBean.getCode() == -3) {
                                        getActivity().setResult(-3);
                                        getActivity().finish();
                                    }
                                    return true;
                                }
                            });

        }

        @Override
        protected View createExtraView(LayoutInflater inflater) {
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
            view.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.uw_no_data_text))
                    .setText(R.string.no_find_atuser2);
            ((ImageView) view.findViewById(R.id.uw_no_data_image))
                    .setBackgroundResource(R.drawable.uw_hunt_no_data_image);
            return view;
        }

        @Override
        protected BaseListAdapter createAdapter() {
            // The adapter receives the edit flag and reports row actions back through onSelect.
            adapter = new ManagerSetAdapter(setManagerEnable);
            adapter.setListener(this);
            return adapter;
        }

        @Override
        protected Observable createRequest(int pageIndex) {
            // TextUtils.isEmpty treats null and "" alike; for example, keyword "li" calls
            // filterGroupUsers(groupId, 1, "li", page), while "" calls getGroupMembers(page,
            // groupId), and the argument order differs between the two calls.
            if (TextUtils.isEmpty(keyword)) {
                return GroupApiManager.getInstance().getGroupMembers(pageIndex, groupId);
            } else {
                return GroupApiManager.getInstance().filterGroupUsers(groupId, 1, keyword, pageIndex);
            }
        }

        @Override
        public void onSelect(int position,int actionMenu) {
            // The action is forwarded unchanged; showManagerDialog and changeIdentity give 1 and 2
            // separate meanings.
            showManagerDialog(position,actionMenu);
        }

        private UserVo getUser(int position) {
            // Position indexes the adapter's current data.
            return adapter.getItemAt(position);
        }


        private void showManagerDialog(final int position,final int action) {
            // Action 1 shows the set-manager message with a confirm button; any other action shows
            // the removal message with a close button, and both messages include the user's real
            // name.
            new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle(getString(R.string.prompt))
                    .setMessage(getString(action == 1 ? R.string.set_manager_message : R.string.set_cloes_manager_message, getUser(position).getRealname()))
                    .setPositiveButton(action == 1 ? R.string.confirm : R.string.close,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The user is looked up again at click time, so the change applies to
                            // whichever row holds that position when the dialog is confirmed.
                            changeIdentity(getUser(position), action);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Cancelling or dismissing changes no user and only redraws the rows from
                    // their data.
                    adapter.notifyDataSetChanged();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    adapter.notifyDataSetChanged();
                }
            }).create().show();
        }
        /**
         * identity is sent to acceptMemberApply as the action, and on success the local user is
         * updated before the list reloads; for example, identity 1 sets groupIdentity to 2 and
         * identity 2 sets it to 3, and both mark RESULT_OK for the caller. Identity 3 only shows a
         * toast, and any other value only reloads.
         */
        private void changeIdentity(final UserVo user,final int identity){
            getParentActivity().requestData(
                    GroupApiManager.getInstance().acceptMemberApply(groupId, user.getId(), identity),
                    Object.class,
                    new ResponseCallback() {
                        @Override
                        public void onResponse(Object resultData) {
                            if (identity == 1) {
                                user.setGroupIdentity(2);
                                getActivity().setResult(Activity.RESULT_OK);
                                ToastUtil.show(getActivity(), R.string.set_manager_success);
                            } else if (identity == 2) {
                                getActivity().setResult(Activity.RESULT_OK);
                                user.setGroupIdentity(3);
                                ToastUtil.show(getActivity(), R.string.remove_manager_success);
                            } else if (identity == 3) {
                                ToastUtil.show(getActivity(), R.string.remove_member);
                            }
                            // The reload fetches fresh data, while notifyDataSetChanged redraws at
                            // once with the locally updated user.
                            onRefresh((MaterialRefreshLayout) null);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public boolean onErrorr(ErrorBean errorBean) {
                            super.onErrorr(errorBean);
                            if (errorBean.getCode() == -3) {
                                getActivity().setResult(-3);
                                getActivity().finish();
                            }
                            // Rows are redrawn on every error so that they show the unchanged
                            // data.
                            adapter.notifyDataSetChanged();
                            return true;
                        }
                    });
        }
    }
}
