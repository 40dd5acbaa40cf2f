/*
 * Shows a group's members with a search box and lets an enabled user promote members to manager or
 * demote them. The activity reads its flags from the intent, hosts a list fragment, and sends
 * every search-text change to the fragment's search(). search() stores the keyword and refreshes
 * the list. createRequest then picks the full member list when the keyword is empty and a filtered
 * query otherwise. Promote and demote actions go through a confirm dialog and then
 * acceptMemberApply. Result code -3, whether it comes from a child screen or from a server error,
 * is passed up with setResult(-3) and closes this screen.
 */
package com.brarevio.sociality.group.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.sociality.R;
import com.brarevio.community.group.GroupApiManager;
import com.brarevio.sociality.group.MemberActionListener;
import com.brarevio.sociality.group.adapter.GroupSetManagerAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.Observable;

import java.util.List;

public class GroupSetManagerActivity extends BaseActivity {
    private int groupId;
    private EditText searchEdit;
    private Button clearButton;
    private LinearLayout addManagerLayout;
    private GroupSetManagerFragment managerFragment;
    /**
     * The initial true is always overwritten in onCreate, where a missing extra gives false.
     */
    private boolean managerEnabled = true;
    private TextView addManagerText;
    private boolean openGroup;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_set_member);
        groupId = getIntent().getIntExtra("groupId", 0);
        // When this is false, the add-manager header button is hidden and the title is
        // group_manager instead of group_admin_label.
        managerEnabled = getIntent().getBooleanExtra("setManagerEnable", false);
        openGroup =getIntent().getBooleanExtra("isOpenGroup",false);
        initLayout();
        // Must run after initLayout, because the listeners use searchEdit, clearButton,
        // addManagerLayout and managerFragment, which initLayout assigns.
        bindListeners();
    }

    public void initLayout() {
        super.initContent();
        clearButton = (Button) this.findViewById(R.id.et_search_delete);
        searchEdit = (EditText) this.findViewById(R.id.et_search_name);
        addManagerLayout = (LinearLayout) findViewById(R.id.head_right_layout);
        addManagerText = (TextView) findViewById(R.id.head_right);
        addManagerText.setText(getString(R.string.group_add_manager));
        if (managerEnabled) {
            setHeadTitle(R.string.group_admin_label);
            addManagerLayout.setVisibility(View.VISIBLE);
        } else {
            addManagerLayout.setVisibility(View.GONE);
            setHeadTitle(R.string.group_manager);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", groupId);
        bundle.putBoolean("setManagerEnable", managerEnabled);
        managerFragment = new GroupSetManagerFragment();
        managerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, managerFragment).commit();
    }

    private void bindListeners() {

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for an Enter key event, marking that editor action as handled.
                // The list is not loaded here, since every text change already triggers a search.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) return true;
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Each edit starts a fresh load with the full current text as the keyword.
                managerFragment.search(s.toString());
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                searchEdit.setText("");
                managerFragment.search("");
            }
        });
        addManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(GroupSetManagerActivity.this, GroupAddMemberActivity.class);
                intent.putExtra("searchAll", false);
                intent.putExtra("isCteate", false);
                intent.putExtra("isAddManager", true);
                intent.putExtra("groupId", groupId);
                // Request code 1 is the code onActivityResult checks for a successful add.
                startActivityForResult(intent, 1);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check comes before the request-code check, so -3 from any child screen is forwarded
        // to this screen's caller and closes this screen too.
        if (resultCode == -3) {
            this.setResult(-3);
            finish();
        }else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The toast is shown only when isOpenGroup was false; the list reloads in both cases.
            if(!openGroup)ToastUtils.show(this, R.string.group_add_member_sended);
            // Resetting the keyword to empty makes createRequest use the unfiltered member query.
            managerFragment.search("");
        }
    }

    public static class GroupSetManagerFragment extends LoadListFragment<UserVo> implements MemberActionListener {

        private GroupSetManagerAdapter adapter;
        private int groupId;
        private boolean managerEnabled = true;
        /**
         * Starts as null; TextUtils.isEmpty treats null and "" alike, so both mean no filter.
         */
        private String keyword;

        public void search(String key) {
            this.keyword = key;
            // Reloads through the base class's refresh without a refresh layout, so the new
            // keyword applies from the first request.
            onRefresh((MaterialRefreshLayout) null);
        }

        @Override
        public void onFirstCreate() {
            // The arguments are read before the base call, so groupId and managerEnabled are
            // already set if that call reaches createAdapter or createRequest.
            this.groupId = getArguments().getInt("id");
            managerEnabled = getArguments().getBoolean("setManagerEnable");
            super.onFirstCreate();
        }

        @Override
        protected void loadData(int page) {
            Observable request=createRequest(page);
            // A null request still completes the load, with an empty response passed to
            // onDataLoaded.
            if(request==null)onDataLoaded(new HttpResponse<List<UserVo>>());
            else getParentActivity().requestData(request, new TypeToken<HttpResponse<List<UserVo>>>() {
            }.getType(), new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((HttpResponse) response);
                }

                public void handleResponse(HttpResponse<List<UserVo>> response) {
                    GroupSetManagerFragment.this.onDataLoaded(response);
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    super.onErrorr(error);
                    // After the base error handling, -3 is passed up as this activity's result and
                    // the activity finishes. Returning true is the value given back for every
                    // error.
                    if (error.getCode() == -3) {
                        getActivity().setResult(-3);
                        getActivity().finish();
                    }
                    return true;
                }
            });
        }

        protected View createNoDataView(LayoutInflater inflater) {
            // Inflated with no parent and shown as the view for an empty list, using the
            // no-matching-user text and image.
            LinearLayout noNoticeLayout = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, (ViewGroup) null);
            noNoticeLayout.setVisibility(View.VISIBLE);
            ((TextView) noNoticeLayout.findViewById(R.id.uw_no_data_text)).setText(R.string.no_find_atuser2);
            ((ImageView) noNoticeLayout.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.uw_hunt_no_data_image);
            return noNoticeLayout;
        }

        protected BaseListAdapter createAdapter() {
            // The manager flag is passed to the adapter's constructor, and the fragment registers
            // itself to receive row actions.
            adapter = new GroupSetManagerAdapter(managerEnabled);
            adapter.setListener(this);
            return adapter;
        }

        protected Observable createRequest(int page) {
            if(TextUtils.isEmpty(keyword))return GroupApiManager.getInstance().getGroupMembers(page,groupId);
            // The filtered query runs only for a non-empty keyword and passes a fixed 1 along with
            // the group id, keyword and page.
            return GroupApiManager.getInstance().filterGroupUsers(groupId,1,keyword,page);
        }

        public void onMemberAction(int position, int action) {
            // The action code decides the dialog wording: 1 gets the set-manager message and
            // confirm, and any other value gets the remove message and close.
            showConfirmDialog(position, action);
        }

        private UserVo getUser(int position) {
            return adapter.getItem(position);
        }

        private void showConfirmDialog(final int position, final int action) {
            // The message is formatted with the member's real name, looked up from the adapter by
            // position.
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.prompt)).setMessage(getString(action == 1 ? R.string.set_manager_message : R.string.set_cloes_manager_message, getUser(position).getRealname()))
                    .setPositiveButton(action == 1 ? R.string.confirm : R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // The user is looked up again by position at click time, so the item
                            // used is whatever the adapter holds at that position when the click
                            // happens.
                            updateIdentity(getUser(position), action);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            // Negative clicks and back-key cancels both redraw every row.
                            adapter.notifyDataSetChanged();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            adapter.notifyDataSetChanged();
                        }
                    }).create();
            VdsAgent.showDialog(dialog);
        }

        private void updateIdentity(final UserVo user, final int action) {
            // acceptMemberApply receives the chosen action code. The reply is parsed as a plain
            // Object and its content is not read.
            getParentActivity().requestData(GroupApiManager.getInstance().acceptMemberApply(groupId, user.getId(), action), Object.class, new ResponseCallback() {
                public void onResponse(Object response) {
                    // Action 1 sets identity 2 and action 2 sets identity 3, and both mark the
                    // activity RESULT_OK. Action 3 only shows a toast, and any other code only
                    // reloads.
                    if (action == 1) {
                        user.setGroupIdentity(2);
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtils.show(getActivity(), R.string.set_manager_success);
                    } else if (action == 2) {
                        getActivity().setResult(Activity.RESULT_OK);
                        user.setGroupIdentity(3);
                        ToastUtils.show(getActivity(), R.string.remove_manager_success);
                    } else if (action == 3) {
                        ToastUtils.show(getActivity(), R.string.remove_member);
                    }
                    // The local identity change is followed by a full reload from the server.
                    onRefresh((MaterialRefreshLayout) null);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public boolean onErrorr(ErrorBean error) {
                    super.onErrorr(error);
                    if (error.getCode() == -3) {
                        getActivity().setResult(-3);
                        getActivity().finish();
                    }
                    // Rows are redrawn after every error, including -3, before the error is
                    // reported as handled.
                    adapter.notifyDataSetChanged();
                    return true;
                }
            });
        }
    }
}
