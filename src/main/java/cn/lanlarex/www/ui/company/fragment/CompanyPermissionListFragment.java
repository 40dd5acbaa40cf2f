/*
 * Lists a company's users, optionally filtered by keyword, and lets a permission be granted or
 * withdrawn per user after confirmation. BaseListFragment drives paging through loadData and
 * createRequest, and the adapter reports toggles back through onSelected. setUserCompany supplies
 * the company id and starts a load from page 1. Until a non-zero id is set, every load is skipped.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.company.CompanySelectListener;
import cn.lanlarex.www.ui.company.adapter.CompanyPermissionAdapter;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CompanyPermissionListFragment extends BaseListFragment<UserVo> implements ItemClickAdapter.OnItemClickListener,CompanySelectListener {

    private UserCompanyVo userCompany;
    /**
     * Zero means no company is known yet; loadData returns early in that case.
     */
    private int companyId;
    /**
     * Empty or null lists every company user; any other value switches createRequest to the
     * filtered search.
     */
    private String keyword;

    @Override
    public void loadData(final int page) {
        if(companyId ==0){
            return;
        }
        // The result is handed to the base class through onDataLoaded; the flag passed is true
        // only for the first page.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<UserVo>>>(){}.getType(), page==1, new ListCallback<ResponseBean<List<UserVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<UserVo>> response) {
                handleResult((ResponseBean<List<UserVo>>) response);

            }

            public void handleResult(ResponseBean<List<UserVo>> response) {
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return View.inflate(getContext(),R.layout.view_no_serach,null);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CompanyPermissionAdapter adapter=new CompanyPermissionAdapter(getContext());
        adapter.setListener(this);
        adapter.setCallback(this);
        return adapter;
    }

    @Override
    protected rx.Observable createRequest(int page) {
        // Example: a keyword of "li" on page 2 calls filterUserInCompany with this company alone,
        // "li", page 2 and 1; no keyword calls getCompanyUsers(2, companyId).
        rx.Observable apiCall = TextUtils.isEmpty(keyword) ?
        CompanyManager.getInstance().getCompanyUsers(page, companyId) :
                CompanyManager.getInstance().filterUserInCompany(new int[]{companyId},keyword,page,1);
        return apiCall;
    }

    /**
     * The keyword is only stored; it takes effect on the next load.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onSelected(int position, int action) {
        showPermissionDialog(position,action);
    }

    // permission 4 grants the right, any other value withdraws it
    private void showPermissionDialog(final int userPosition, final int permission) {
        // The user is captured now, so the confirm action acts on this object even if the list
        // changes while the dialog is open.
        final UserVo user= (UserVo) getAdapter().getItemAt(userPosition);
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.prompt)).
                setMessage(getString(permission == 4
                        ? R.string.company_permission_message : R.string.company_permission_dismess_message
                        ,((UserVo) getAdapter().getItemAt(userPosition)).getRealname())).setPositiveButton(permission == 4?R.string.confirm:R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updatePermission(user,permission);

            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancelling or backing out redraws the rows so they show the unchanged data
                // again.
                getAdapter().notifyDataSetChanged();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getAdapter().notifyDataSetChanged();
            }
        }).create().show();
    }


    /**
     * Sends the permission code for this user, and updates the local account flag only after the
     * server confirms.
     */
    public void updatePermission(final UserVo user, final int permission) {
        getParentActivity().requestData(CompanyManager.getInstance().updateCompanyUser(this.companyId, user.getId(),permission), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Code 4 sets accountAuth to 0 and code 5 sets it to 1; any other code leaves the
                // flag unchanged.
                if(permission== 4){
                    user.setAccountAuth(0);
                }else if (permission== 5){
                    user.setAccountAuth(1);
                }
                getAdapter().notifyDataSetChanged();
            }
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                super.onErrorr(errorBean);

                // Code -3 shows a toast with the company name when one exists, otherwise a generic
                // message, then ends the screen with result -3.
                if(errorBean.getCode()==-3){
                    if(!TextUtils.isEmpty(userCompany.getCompany().getName())){
                        ToastUtil.show(getContext(),getString(R.string.company_no_permission,userCompany.getCompany().getName()));
                    }else {
                        ToastUtil.show(getContext(),R.string.company_no_permission2);
                    }
                    getActivity().setResult(-3);
                    getActivity().finish();
                }
                // Every error redraws the list so the rows fall back to the stored state.
                getAdapter().notifyDataSetChanged();
                return true;
            }
        });
    }


    @Override
    public void onItemClick2(int position) {

    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    public void setUserCompany(UserCompanyVo userCompany) {
        this.userCompany=userCompany;
        // The id changes only when a company is present; otherwise the previous id is kept and
        // loadData may still be skipped.
        if (userCompany!=null&&userCompany.getCompany()!=null) {
            this.companyId = userCompany.getCompany().getId();
        }
        loadData(1);
    }

}
