/*
 * Lists the user's schools from the stored UserVo and lets the user add, edit or delete them. If
 * anything changed, it reports RESULT_OK to its caller. Add and edit open SchoolCreateActivity
 * with the whole list, and edit also passes a position. Both take back the full updated list under
 * "UserUniversityVoList". Delete removes the school in place and saves the user. Every successful
 * change sets changed, and finish turns that into the result. A successful add (request 100) also
 * closes this screen right away.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectRecyclerBindingBase;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoView;
import cn.lanlarex.www.ui.perfect.viewmodel.BaseInfoViewModel;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 完善信息时选择都学校的界面
 */
public class SchoolChooseActivity extends BaseActivity implements BaseInfoView {

    private PerfectRecyclerBindingBase binding;
    private BaseInfoViewModel presenter;
    private SchoolAdapter2 adapter;
    private UserVo user;
    /**
     * Set by a delete or by any successful return from SchoolCreateActivity. finish reads it to
     * decide the result.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_choose);
        presenter = new BaseInfoViewModel(this, this);
        binding.setNoticeModel(presenter);
        binding.setPanelModel(this);

        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        user = UserVo.get(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SchoolAdapter2();
        // The rows show the list held by the user object that the edit paths update.
        adapter.setData(user.getUserUniversities());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public Map<String, String> getParams(boolean autoToast) {
        return null;
    }

    @Override
    public void openAddSchool() {
        Intent intent = new Intent(this, SchoolCreateActivity.class);
        // The create screen gets the current list and returns the full list with the new school
        // added.
        intent.putParcelableArrayListExtra("UserUniversityVoList", user.getUserUniversities());
        startActivityForResult(intent, 100);
    }

    private void openEditSchool(int position) {
        Intent intent = new Intent(this, SchoolCreateActivity.class);
        intent.putParcelableArrayListExtra("UserUniversityVoList", user.getUserUniversities());
        // position indexes into the list passed just above.
        intent.putExtra("position", position);
        startActivityForResult(intent, 101);
    }

    private void confirmDelete(final int position) {
        // The school is only removed after the user confirms. Cancel leaves the list unchanged.
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.school_delete_hint)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteSchool(position);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    private void deleteSchool(int position) {
        // The school is removed from the user's list itself. The user is then saved and the
        // adapter reset, so both the store and the rows reflect the deletion.
        user.getUserUniversities().remove(position);
        ToastUtil.show(SchoolChooseActivity.this, R.string.shop_address_list_delete_ok);
        UserVo.save(SchoolChooseActivity.this, user);
        adapter.setData(user.getUserUniversities());
        changed = true;
    }

    @Override
    public void finish() {
        if (changed) {
            // The result is set before super.finish, so the caller sees RESULT_OK only when
            // something changed.
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted with RESULT_OK. The returned list replaces both the user's
        // list and the rows.
        if (resultCode == RESULT_OK) {
            ArrayList<UserUniversityVo> userUniversityVos = data.getParcelableArrayListExtra("UserUniversityVoList");
            user.setUserUniversities(userUniversityVos);
            adapter.setData(userUniversityVos);
            changed = true;
            if (requestCode == 100) {
                // After an add, the screen closes at once. After an edit, it stays open on the
                // updated list.
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class SchoolAdapter2 extends BaseListFragment.BaseListAdapter<UserUniversityVo> {

        @Override
        public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_choose, parent, false);
            return new SchoolHolder(view);
        }

        @Override
        public void onBindItem(ItemClickViewHolder holder, final int position) {
            SchoolHolder schoolHolder = (SchoolHolder) holder;
            UserUniversityVo vo = getItemAt(position);
            // Each row shows the university name and the degree name, separated by two spaces.
            schoolHolder.nameText.setText(String.format("%s  %s", vo.getUniversityName(), vo.getDegreeName()));
            schoolHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDelete(position);
                }
            });
            schoolHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openEditSchool(position);
                }
            });
        }

        class SchoolHolder extends ItemClickViewHolder {

            TextView nameText;
            TextView deleteButton;

            SchoolHolder(View itemView) {
                super(itemView);
                // The item layout must contain TextViews with the ids tv_text and tv_delete.
                nameText = (TextView) itemView.findViewById(R.id.tv_text);
                deleteButton = (TextView) itemView.findViewById(R.id.tv_delete);
            }
        }
    }
}
