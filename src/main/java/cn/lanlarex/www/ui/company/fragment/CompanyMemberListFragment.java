/*
 * Shows a company's members in a paged list, opens a member's profile on tap, and lets an admin
 * remove members or edit their job duties. loadMembers requests the current page, and its callback
 * appends the result to the members list that the adapter displays. refreshData resets the page
 * counter and sets the refreshing flag, so the next response replaces the list instead of
 * extending it. setUserCompany must supply the company before any request, because loading,
 * removing and job editing all read it. Whenever the member count changes, the host activity gets
 * a RESULT_OK intent carrying the new count under "size".
 */
package cn.lanlarex.www.ui.company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.ui.company.CompanySelectListener;
import cn.lanlarex.www.ui.company.activity.CompanyJobActivity;
import cn.lanlarex.www.ui.company.adapter.CompanyMemberListAdapter;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanyMemberListFragment extends BaseFragment implements CompanyMemberListAdapter.OnMemberActionListener,CompanySelectListener {


    @BindView(R.id.group_member_list)
    RecyclerView groupMemberList;
    @BindView(R.id.uw_no_data_layout)
    ViewSwitcher uwNoDataLayout;
    private CompanyMemberListAdapter adapter;
    /**
     * Page of the latest or next request; it starts at 1, refreshData resets it, and the load-more
     * listener increments it.
     */
    private int page=1;
    /**
     * Passed to the adapter at construction; every change made here is followed by a notify call
     * so the list redraws.
     */
    private ArrayList<UserVo> members=new ArrayList<>();
    private UserCompanyVo userCompany;
    /**
     * Row whose duties are being edited, kept until the job screen returns under request code 101.
     */
    private int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = initView(inflater, container, R.layout.group_member_list_fragment);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    protected void doAlways() {
        super.doAlways();
        refreshData();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        adapter=new CompanyMemberListAdapter(getActivity(),this,members,0);
        adapter.setListener(this);
        // setUserCompany may have run before the adapter existed, so edit rights (admin flag 1)
        // are applied here as well.
        if(userCompany!=null) {
            adapter.setCanEdit(userCompany.getIsAdmin() == 1);
        }
        // Reserves the footer row whose loading and end states are switched through setState
        // further down.
        adapter.incrementFooterCount();
        ABaseLinearLayoutManager abaseLinearLayoutManager=new ABaseLinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        groupMemberList.setLayoutManager(abaseLinearLayoutManager);
        abaseLinearLayoutManager.setupHelper(groupMemberList, new LoadMoreListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Skipped while a page is in flight or once the last page is reached, so repeated
                // scroll events do not skip pages.
                if(!adapter.endReached&&!adapter.loading){
                    page++;
                    // footer state while the next page is loading
                    adapter.setState(-103);
                    loadMembers();
                }
            }
        });

        groupMemberList.setAdapter(adapter);

        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                Intent intent=new Intent();
                intent.putExtra("uid",members.get(position).getId());
                UrlRouter.getInstance().openLanlarex(CompanyMemberListFragment.this.getContext(),"profile",intent);
            }

            @Override
            public boolean onItemLongClick(final int position) {
                // Only admins may remove members, and never themselves: the row's user is compared
                // with the cached current user.
                if(userCompany.getIsAdmin()==1&&position<=members.size()) {
                    if(!adapter.getUser(position).equals(UserVo.get(getContext()))){
                        showRemoveDialog(position);
                    }
                }
                return false;
            }
        });
    }

    private void showRemoveDialog(final int position) {
        final DownDialog dialog=new DownDialog(getContext());
        String[] s = {getString(R.string.remove_member1)};
        dialog.setTitle(getString(R.string.company_remove_message,members.get(position).getRealname()));
        dialog.setItems(s);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                dialog.dismiss();
               removeMember(position);
            }
        });
        dialog.show();
    }

    public void removeMember(final int position) {
        int uid = this.members.get(position).getId();
        // action 3 removes the user from the company
        getParentActivity().requestData(CompanyManager.getInstance().updateCompanyUser(userCompany.getCompany().getId(), uid,
                3), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(getParentActivity(), R.string.remove_member);
                // The row is dropped locally instead of reloading the list, and the host activity
                // is then told the new count.
                members.remove(position);
                Intent intent=new Intent();
                intent.putExtra("size",members.size());
                getParentActivity().setResult(Activity.RESULT_OK,intent);
                adapter.notifyDataSetChanged();
            }
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);
                // Code -3 closes the screen with result -3 so the caller can react; the shared
                // error handling below still runs for every error.
                if(errorBean.getCode()==-3){
                    getActivity().setResult(-3);
                    getActivity().finish();
                }
                getParentActivity().onRequestError(errorBean);
                return true;
            }
        });
    }


    /**
     * Set by refreshData and cleared by the first non-null page response, which empties members
     * before appending.
     */
    private boolean refreshing;
    /**
     * The flags are reset even when no company is known yet; in that case no request is sent, but
     * the next load starts clean from page 1.
     */
    public void refreshData() {
        refreshing=true;
        page=1;
        adapter.loading=false;
        adapter.endReached=false;
        if(this.userCompany==null){
            return;
        }
        loadMembers();
    }

    public void loadMembers() {
        // Requests the page held in the page field for the current company; the response is parsed
        // as a list of UserVo.
        getParentActivity().requestData(CompanyManager.getInstance().getCompanyUsers(page,userCompany.getCompany().getId()), new TypeToken<ResponseBean<ArrayList<UserVo>>>(){}.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleMembers((ResponseBean<ArrayList<UserVo>>) response);
            }

            public void handleMembers(ResponseBean<ArrayList<UserVo>> response) {
                ArrayList<UserVo> userVos = response.getResult();
                // A null result leaves the list, the footer and the loading flag unchanged.
                if(userVos!=null){
                    if(refreshing){
                        refreshing=false;
                        members.clear();
                    }
                    members.addAll(userVos);
                    // Example: with 3 total pages, the response to page 3 switches the footer to
                    // its end state, while page 2 leaves it as it is.
                    if(page >= response.getTotalPage()){
                        // footer state once the last page is reached
                        adapter.setState(-104);
                    }
                    // An empty list hides the RecyclerView but leaves the empty-state switcher as
                    // it was.
                    if(members.isEmpty()){
                        groupMemberList.setVisibility(View.GONE);
                    }else{
                        groupMemberList.setVisibility(View.VISIBLE);
                        uwNoDataLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.loading=false;
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Shows the switcher's second child and clears loading, so a later scroll or the
                // reload button can request again.
                uwNoDataLayout.setDisplayedChild(1);
                adapter.loading=false;
                uwNoDataLayout.setVisibility(View.VISIBLE);
                return super.onErrorr(errorBean);
            }
        });
    }

    /**
     * The argument is dereferenced once the adapter exists, so it must not be null after
     * initLayout.
     */
    public void setUserCompany(UserCompanyVo userCompany) {
        this.userCompany = userCompany;
        if(adapter!=null){
            adapter.setCanEdit(userCompany.getIsAdmin() == 1);
        }
    }

    @Override
    public void onSelected(int position, int action) {

    }

    @OnClick(R.id.no_network_blank_reload)
    public void onClick() {
        loadMembers();
    }

    /**
     * Merges members from elsewhere and skips any entry the list already contains by equals, so
     * duplicates are added only once.
     */
    public void addMembers(ArrayList<UserVo> members) {
        for(UserVo vo:members){
            if(!this.members.contains(vo)){
                this.members.add(vo);
            }
        }
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        Intent intent=new Intent();
        intent.putExtra("size",this.members.size());
        getParentActivity().setResult(Activity.RESULT_OK,intent);
    }

    @Override
    public void onJobEdit(int position) {
        selectedPosition =position;
        Intent intent = new Intent(getActivity(), CompanyJobActivity.class);
        // Copies this member's duties onto the shared company object before it is passed, so the
        // job screen opens with them.
        userCompany.getCompany().setDuties(adapter.getUser(position).getCorpUserDuties());
        intent.putExtra("UserCompanyVo", userCompany);
        intent.putExtra("userId", adapter.getUser(position).getId());
        startActivityForResult(intent,101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keeps the low 16 bits so that 101 matches even when the code was forwarded with higher
        // bits set.
        int reqFrag = requestCode & 0xffff;
        super.onActivityResult(reqFrag, resultCode, data);
        switch (reqFrag) {
            case 101:
                if(resultCode== Activity.RESULT_OK){
                    // Copies the duties returned under "CompanyVo" onto the same row and redraws
                    // only that row.
                    adapter.getUser(selectedPosition).setCorpUserDuties(((CompanyVo)data.getParcelableExtra("CompanyVo")).getDuties());
                    adapter.notifyItemChanged(selectedPosition);
                }
                break;
        }
    }
}
