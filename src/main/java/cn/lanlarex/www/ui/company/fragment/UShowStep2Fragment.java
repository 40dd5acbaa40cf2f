/*
 * Form step that collects a show type, a company and a job title. initLayout prefills the type
 * from the stored UserVo and wires clicks on the two picker rows. Show types are fetched from
 * UserManager on the first tap and cached, and later taps reuse the cache in a bottom dialog. The
 * company is chosen on a screen opened through UrlRouter and comes back in onActivityResult, which
 * also fills the job field. getParams checks job, type and company in that order and returns null
 * after a toast on the first one missing.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarevio.community.feed.model.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.company.models.ShowTypeVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class UShowStep2Fragment extends FormFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_u_show_type)
    TextView mTvUShowType;
    @BindView(R.id.layout_u_show_type)
    FrameLayout mLayoutUShowType;
    @BindView(R.id.tv_u_show_company)
    TextView mTvUShowCompany;
    @BindView(R.id.layout_u_show_company)
    FrameLayout mLayoutUShowCompany;
    @BindView(R.id.et_u_show_job)
    EditText mEtUShowJob;
    /**
     * Null until prefilled from the user or picked in the dialog; getParams requires it.
     */
    private ShowTypeVo showType;
    /**
     * Null means the list has not been loaded yet.
     */
    private ArrayList<ShowTypeVo> showTypes;
    /**
     * Set only from a result in onActivityResult.
     */
    private CompanyVo company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_u_show_step2);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        final UserVo userVo = UserVo.get(getActivity());
        // Without a stored user the method returns before the click listeners are set, so neither
        // row responds.
        if (userVo == null) return;
        // The type is prefilled only when its name is non-empty; the id is taken from getXiuType.
        if (!TextUtils.isEmpty(userVo.getXiuTypeStr())) {
            showType = new ShowTypeVo();
            showType.setId(userVo.getXiuType());
            showType.setName(userVo.getXiuTypeStr());
            mTvUShowType.setText(showType.getName());
        }
        // Both rows share this fragment's onClick.
        int[] ids = {
                R.id.layout_u_show_type, R.id.layout_u_show_company
        };
        for (int id : ids) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public Map<String, String> getParams() {
        // The text is trimmed, so input of only spaces counts as empty.
        String job = mEtUShowJob.getText().toString().trim();
        if (TextUtils.isEmpty(job)) {
            ToastUtil.show(getActivity(), R.string.company_position_empty);
            return null;
        }
        if (showType == null) {
            ToastUtil.show(getActivity(), R.string.u_show_title_2);
            return null;
        }
        if (company == null) {
            ToastUtil.show(getActivity(), R.string.u_show_company_empty);
            return null;
        }
        // The three fields are added to the common params as strings. For example, type 3, company
        // 17 and "Manager" give xiuType "3", companyId "17" and corpUserDuties "Manager".
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("xiuType", String.valueOf(showType.getId()));
        params.put("companyId", String.valueOf(company.getId()));
        params.put("corpUserDuties", job);
        return params;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super sets the bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_u_show_type) {
            // The first tap starts a load, and the picker opens from the response.
            if (showTypes == null) {
                loadShowTypes();
            } else {
                showTypePicker();
            }
        } else if (v.getId() == R.id.layout_u_show_company) {
            Intent intent = new Intent();
            // The current selection is passed along, and it may be null.
            intent.putExtra("companySelect", company);
            // Request code 0x0065 is matched in onActivityResult after masking.
            UrlRouter.getInstance().openLanlarex(getActivity(), "OrderCompany", intent, 0x0065);
        }
    }


    private void loadShowTypes() {
        getParentActivity().requestData(
                UserManager.getInstance().getUShowTypeList(),
                new TypeToken<ArrayList<ShowTypeVo>>() {
                }.getType(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        onShowTypesLoaded((ArrayList<ShowTypeVo>) o);
                    }

                    public void onShowTypesLoaded(ArrayList<ShowTypeVo> result) {
                        showTypes = result;
                        // A null result leaves showTypes null, so the next tap requests the list
                        // again.
                        if (showTypes != null) {
                            showTypePicker();
                        }
                    }
                }
        );
    }

    private void showTypePicker() {
        String[] items = getShowTypeNames();
        // An empty list opens no dialog.
        if (items == null || items.length == 0) return;
        final BottomListDialog dialog = new BottomListDialog(getActivity());
        dialog.getCancelButton().setText(R.string.cancel);
        dialog.setItems(items);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes showTypes directly, because getShowTypeNames builds the
                // items in the same order.
                showType = showTypes.get(position);
                mTvUShowType.setText(showType.getName());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private String[] getShowTypeNames() {
        String[] result = new String[showTypes.size()];
        for (int i = 0; i < showTypes.size(); i++) {
            result[i] = showTypes.get(i).getName();

        }
        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Masking to 16 bits makes 0x0065 match 0x65.
        int type = requestCode & 0xFFFF;
        if (type == 0x65 && resultCode == Activity.RESULT_OK) {
            // A new company replaces the old one, and its duties overwrite any job text already
            // entered.
            company = data.getParcelableExtra("CompanyVo");
            mTvUShowCompany.setText(company.getName());
            mEtUShowJob.setText(company.getDuties());
        }
    }
}
