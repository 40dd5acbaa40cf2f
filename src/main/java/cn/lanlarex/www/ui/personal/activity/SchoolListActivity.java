/*
 * Shows the current user's university entries and opens SchoolEditActivity to add one (request
 * 100) or edit one (request 101, with its position). A result of RESULT_OK replaces the user's
 * list and the adapter contents. A long press asks for confirmation and then deletes an entry
 * through the server, removing it locally only on success. Any accepted change sets dataChanged,
 * so finish reports RESULT_OK to the caller.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.personal.adapter.SchoolAdapter;
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.login.UserRepository;

import java.util.ArrayList;
import java.util.Map;

public class SchoolListActivity extends BaseActivity implements ItemClickAdapter.OnItemClickListener {

    @BindView(R.id.school_rv)
    RecyclerView mSchoolRv;
    @BindView(R.id.school_add)
    Button mSchoolAdd;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.school_empty)
    TextView mSchoolEmpty;

    SchoolAdapter schoolAdapter;
    private UserVo user;
    /**
     * Set after any saved edit or delete; finish reads it to choose the result.
     */
    private boolean dataChanged =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        ButterKnife.bind(this);
        user = UserVo.get(this);
        initContent();
        showSchools();
    }

    @Override
    public void initContent() {
        super.initContent();
        mHeadTitle.setText(R.string.school_title);
        schoolAdapter = new SchoolAdapter();
        schoolAdapter.setListener(this);
        mSchoolRv.setAdapter(schoolAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mSchoolRv.setLayoutManager(lm);
    }

    /**
     * The empty-state text is shown only when the adapter has no items.
     */
    private void showSchools() {
        schoolAdapter.setUniversities(user.getUserUniversities());
        mSchoolEmpty.setVisibility(schoolAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.school_add)
    public void onSchoolAddClick(View view) {
        Intent intent = new Intent(this, SchoolEditActivity.class);
        intent.putParcelableArrayListExtra("UserUniversityVoList",user.getUserUniversities());
        startActivityForResult(intent,100);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so adds and edits are handled alike: the returned list
        // replaces the user's list.
        if(resultCode == RESULT_OK){
            ArrayList<UserUniversityVo> universityVos = data.getParcelableArrayListExtra("UserUniversityVoList");
            user.setUserUniversities(universityVos);
            schoolAdapter.setUniversities(universityVos);
            mSchoolEmpty.setVisibility(schoolAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            dataChanged=true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if(dataChanged){
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onItemClick2(final int position) {
        Intent intent = new Intent(this, SchoolEditActivity.class);
        intent.putParcelableArrayListExtra("UserUniversityVoList",user.getUserUniversities());
        intent.putExtra("position",position);
        startActivityForResult(intent,101);
    }

    @Override
    public boolean onItemLongClick(final int position) {
        DialogUtils.createTwoButtonDialog(this, R.string.prompt, getString(R.string.school_delete_hint),
                getString(R.string.cancel), getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteUniversity(position);
                    }
                }).show();
        return true;
    }


    /**
     * The entry is left out of the user's list while the request params are built from it, then put
     * back until the request succeeds. The list and adapter are updated only on success.
     */
    private void deleteUniversity(final int position){
        // Removing the entry first keeps it out of the params built on the next line; adding it
        // back at the same index restores the list until the server confirms.
        final UserUniversityVo removed = user.getUserUniversities().remove(position);
        Map<String,String> postMap = UserRepository.buildUserParams(user);
        user.getUserUniversities().add(position, removed);
        postMap.put("editUniversity","1");

        requestData(UserManager.getInstance().getUserCenter(postMap), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Removed by object rather than by index, so the entry is found wherever it sits
                // in the list now.
                user.getUserUniversities().remove(removed);
                ToastUtil.show(SchoolListActivity.this,R.string.shop_address_list_delete_ok);
                schoolAdapter.setUniversities(user.getUserUniversities());
                mSchoolEmpty.setVisibility(schoolAdapter.getItemCount()==0? View.VISIBLE:View.GONE);
                dataChanged=true;
            }
        });

    }
}
