/*
 * Lets the user type a company name, search the server for matching companies, and then either
 * pick a result or confirm the typed text. Only one of four status views is visible at a time:
 * tip, loading, result list or no data. A search runs from the search button through
 * resetSearchState and searchCompany into searchCallback, which fills companyList, the list the
 * adapter shows. Confirming returns the name to the caller. For an existing company it instead
 * returns the edited CompanyVo, or saves it on the server first, depending on which screen opened
 * this one.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.company.adapter.CompanySearchAdapter;
import cn.lanlarex.www.ui.company.models.CompanySearchVoNew;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyNameActivity extends BaseActivity
{
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.head_right)
    TextView mHeadRight;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.tv_num_limit)
    TextView mTvNumLimit;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.head_right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    /**
     * Holds the views in the order tip, loading, result list, no data; showStatusView indexes into
     * this list, so the add order in initContent must match.
     */
    private List<View> statusViews = new ArrayList<>();

    private CompanySearchAdapter searchAdapter;
    private CompanyVo companyVo;

    /**
     * Current result page, reset to 1 for each new search and compared with the response's total
     * page count to mark the end of the list.
     */
    public int pageIndex = 1;
    /**
     * Set for a new search so that the next non-empty response replaces companyList instead of
     * appending to it.
     */
    private boolean resetFlag;
    /**
     * Last searched or confirmed keyword. It starts from the intent's name extra and is handed to
     * the adapter with each result.
     */
    private String keyword;
    private ArrayList<CompanySearchVoNew.ResultBean> companyList = new ArrayList<>();

    private void initHead()
    {
        mHeadTitle.setText(R.string.company_name);
        rightLayout.setClickable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_name);
        ButterKnife.bind(this);
        companyVo = getIntent().getParcelableExtra("CompanyVo");
        keyword = getIntent().getStringExtra("name");
        // For an existing company the name is prefilled with the cursor at its end; a non-empty
        // name extra below then overwrites that text.
        if (companyVo != null)
        {//编辑
            mCompanyNameEt.setText(companyVo.getName());
            imgClear.setVisibility(View.VISIBLE);
            mCompanyNameEt.setSelection(companyVo.getName().length());
        }
        if(!TextUtils.isEmpty(keyword)){
            mCompanyNameEt.setText(keyword);
            imgClear.setVisibility(View.VISIBLE);
            // The counter is set by hand here, for example to 6 for a six-character name, because
            // the text watcher that normally updates it is only added later in initContent.
            mTvNumLimit.setText(getString(R.string.company_name_et_num, String.valueOf(keyword.length())));
            mCompanyNameEt.setSelection(keyword.length());
        }else{
            mTvNumLimit.setText(getString(R.string.company_name_et_num, String.valueOf(0)));
        }
        initHead();
        initContent();
    }

    @Override
    public void initContent()
    {
        super.initContent();
        statusViews.add(llTip);
        statusViews.add(llLoading);
        statusViews.add(mRv);
        statusViews.add(tvNoData);
        KeyBoardUtils.openKeybord(mCompanyNameEt, this);
        mCompanyNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Hardware Enter key events are consumed so they neither insert a line nor trigger
                // an action; any other editor action is left to the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                {
                    return true;
                }
                return false;
            }
        });
        showStatusView(0);
        if(companyVo != null)
            mCompanyNameEt.setEnabled(companyVo.getIsAuthenticate() != 1);//审核通过后不能修改企业名称
        KeyBoardUtils.hideEnter(mCompanyNameEt, 50);
        mCompanyNameEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The count uses trimmed text, so " ab " counts as 2, and a field holding only
                // spaces counts as 0 and sends the screen back to the tip view.
                int textNum = s.toString().trim().length();
                mTvNumLimit.setText(getString(R.string.company_name_et_num, String.valueOf(textNum)));
                if (textNum > 0)
                {
                    imgClear.setVisibility(View.VISIBLE);
                    mRv.setHasFixedSize(true);
                } else
                {
                    imgClear.setVisibility(View.INVISIBLE);
                    showStatusView(0);
                    // Emptying companyList also lets the next search for the same keyword pass the
                    // repeat check in onClick.
                    companyList.clear();
                    // searchAdapter is assigned below this watcher, which is fine because the
                    // watcher only fires on later edits.
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
        searchAdapter = new CompanySearchAdapter(this, companyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(searchAdapter);
        searchAdapter.setListener(new ItemClickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick2(int position)
            {
                // A result with a non-zero id opens its detail page, so id 42 opens baseUrl plus
                // "market/companyDetail?id=42". A result with id 0 returns its name to the caller
                // as companyName and closes.
                int companyId = companyList.get(position).getCompanyId();
                if(companyId != 0){
                    String url = UrlConstants.baseUrl + "market/companyDetail?id=" + companyId;
                    UrlRouter.getInstance().openUri(CompanyNameActivity.this, url);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("companyName", companyList.get(position).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(int position)
            {
                return false;
            }
        });
    }

    // 0: tip, 1: loading, 2: result list, 3: no data
    private void showStatusView(int index)
    {
        // All four views are hidden first so that exactly one is visible afterwards; index must be
        // 0 to 3.
        for (int i = 0; i < statusViews.size(); i++)
        {
            statusViews.get(i).setVisibility(View.GONE);
        }
        statusViews.get(index).setVisibility(View.VISIBLE);

    }

    /**
     * Handles both server responses and the empty local response from searchCompany. A non-empty
     * page is appended, or replaces the list when resetFlag is set; a null or empty result shows
     * the no-data view.
     */
    ResponseCallback<ResponseBean<ArrayList<CompanySearchVoNew.ResultBean>>> searchCallback = new ResponseCallback<ResponseBean<ArrayList<CompanySearchVoNew.ResultBean>>>()
    {
        @Override
        public void onResponse(ResponseBean<ArrayList<CompanySearchVoNew.ResultBean>> data)
        {
            if (data != null && data.getResult() != null && !data.getResult().isEmpty())
            {
                if (resetFlag)
                {
                    resetFlag = false;
                    companyList.clear();
                }
                companyList.addAll(data.getResult());
                searchAdapter.setKeyword(keyword);
                // On the last page, for example page 1 of 1, the adapter is switched to state
                // -104.
                if (pageIndex >= data.getTotalPage())
                {
                    searchAdapter.setState(-104);
                }
                if (companyList.isEmpty())
                {
                    showStatusView(3);
                }else{
                    showStatusView(2);
                }
            } else
            {
                showStatusView(3);
                // With no results the list is emptied whether or not resetFlag is set.
                companyList.clear();
            }
            searchAdapter.notifyDataSetChanged();
        }
    };

    private void searchCompany(String keyword)
    {
        // Stored before the request, so the repeat check in onClick and the adapter both see the
        // keyword being searched.
        this.keyword = keyword;
        // A blank keyword skips the network and feeds an empty result straight into
        // searchCallback, which then shows the no-data view.
        if (keyword == null || keyword.trim().length() <= 0)
        {
            ResponseBean<ArrayList<CompanySearchVoNew.ResultBean>> bean = new ResponseBean<>();
            bean.setResult(new ArrayList<CompanySearchVoNew.ResultBean>());
            searchCallback.onResponse(bean);
        } else
        {
            // The TypeToken carries the full generic response type, so the result list is parsed
            // as CompanySearchVoNew.ResultBean items.
            requestData(CompanyManager.getInstance().searchQccCompany(keyword),
                    new TypeToken<ResponseBean<ArrayList<CompanySearchVoNew.ResultBean>>>()
                    {
                    }.getType(), false, searchCallback);
        }
    }

    /**
     * Prepares a fresh search: the next response replaces the list, paging restarts at 1, and the
     * adapter's end and loading flags are cleared.
     */
    private void resetSearchState()
    {
        resetFlag = true;
        pageIndex = 1;
        searchAdapter.endReached = false;
        searchAdapter.loading = false;
    }

    @OnClick({R.id.head_right_layout, R.id.head_view_back, R.id.tv_search, R.id.img_clear})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.head_right_layout:
                // On confirm the trimmed text becomes keyword. Without a CompanyVo the name is
                // simply returned. With one, a caller named as CompanyBaseInfoActivity in the from
                // extra gets the edited CompanyVo back unsaved, and any other caller has it saved
                // on the server first.
                KeyBoardUtils.closeKeybord(mCompanyNameEt, this);
                keyword = mCompanyNameEt.getText().toString().trim();
                if(companyVo == null){
                    Intent intent = new Intent();
                    intent.putExtra("companyName", keyword);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    if(TextUtils.equals(CompanyBaseInfoActivity.class.getName(), getIntent().getStringExtra("from"))){
                        companyVo.setName(keyword);
                        Intent intent = new Intent();
                        intent.putExtra("CompanyVo", companyVo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        submitCompanyName();
                    }
                }
                break;
            case R.id.tv_search:
                // This local keyword shadows the field. Comparing the two skips a repeated search
                // only while that search still has results, so searching the same name again after
                // an empty result sends a new request.
                String keyword = mCompanyNameEt.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword) && (!keyword.equals(this.keyword) || companyList.isEmpty()))//相同搜索不要发请求
                {
                    resetSearchState();
                    // The loading view is shown before the request, and searchCallback later swaps
                    // in the list or no-data view.
                    showStatusView(1);
                    searchCompany(keyword);
                }
                break;
            case R.id.head_view_back:
                finish();
                break;
            case R.id.img_clear:
                // Setting empty text triggers the watcher, which hides this button, shows the tip
                // and clears the results.
                mCompanyNameEt.setText("");
                break;
        }
    }

    private void submitCompanyName(){
        // The name is written into companyVo before the request, so the local object holds the new
        // name even if the update fails.
        companyVo.setName(keyword);
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("name", keyword);
        params.put("id", String.valueOf(companyVo.getId()));
        requestData(CompanyManager.getInstance().updateCompany(params), Object.class, new ResponseCallback(){
            @Override
            public void onResponse(Object data) {
                Intent in = new Intent();
                // On success the caller receives RESULT_OK, type 2562 and the updated CompanyVo.
                in.putExtra("type", 2562);
                in.putExtra("CompanyVo", companyVo);
                setResult(RESULT_OK, in);
                ToastUtil.show(CompanyNameActivity.this, R.string.shop_cart_edit);
                finish();
            }

            @Override
            public boolean onErrorr(ErrorBean mErrorBean) {
                super.onErrorr(mErrorBean);
                // Error code -3 ends this screen with result -3, the same code the member list
                // screen passes up; the error is still handed to onRequestError either way.
                if(mErrorBean.getCode() == -3){
                    setResult(-3);
                    finish();
                }
                onRequestError(mErrorBean);
                return true;
            }
        });
    }
}
