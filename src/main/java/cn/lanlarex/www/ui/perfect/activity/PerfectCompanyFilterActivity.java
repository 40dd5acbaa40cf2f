/*
 * Lets the user type a company name, shows matching companies from a search, and returns the
 * chosen one to the caller as a CompanyVo under the key "CompanyVo". Each edit of the name field
 * drives the list. Non-empty text refreshes the list, which reaches the view model's search
 * through loadData. Empty text clears the rows. Picking a result that has an id finishes at once.
 * Otherwise CompanyCreateActivity is opened with the result's name, and the company it returns is
 * reshaped into a CompanyVo and handed back the same way.
 */
package cn.lanlarex.www.ui.perfect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectBindingBase;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.company.models.CompanySearchVoNew;
import cn.lanlarex.www.ui.perfect.viewmodel.CompanySearchViewModel;
import cn.lanlarex.www.ui.perfect.viewmodel.ProfileDoneView;

import com.brarevio.infoflow.adapter.BaseListAdapter;
import com.brarevio.infoflow.widget.LoadListView;

import java.util.Map;

public class PerfectCompanyFilterActivity extends BaseActivity implements ItemClickAdapter.OnItemClickListener, ProfileDoneView, LoadListView.OnLoadDataListener {

    private PerfectBindingBase binding;
    private CompanySearchViewModel presenter;
    private CompanyResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the handlers are bound and before initContent, which reads
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perfect_company_filter);
        presenter = new CompanySearchViewModel(this, this);
        binding.setPageHandler(presenter);
        binding.setEditHandler(this);

        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        adapter = new CompanyResultAdapter();
        adapter.setListener(this);
        // The list gets its rows from this adapter and asks this activity for pages through
        // loadData.
        binding.listView.getLoadListView().setAdapter(adapter);
        binding.listView.getLoadListView().setOnLoadDataListener(this);
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the submit button and reloads the list, so the rows follow
                // the current text. Empty text hides the button and empties the rows locally, with
                // no search.
                if (s.length() > 0) {
                    binding.submitButton.setVisibility(View.VISIBLE);
                    binding.listView.getLoadListView().refresh();
                } else {
                    binding.submitButton.setVisibility(View.GONE);
                    // The rows are cleared on the adapter directly, so notifyDataSetChanged is
                    // needed to redraw the list.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void clearNameInput() {
        binding.nameEdit.setText("");
    }

    @Override
    public void onItemClick2(int position) {
        // The search result is copied into a CompanyVo, so the caller receives the same type
        // whether the company was found or created.
        CompanySearchVoNew.ResultBean item = adapter.getItem(position);
        CompanyVo companyVo = new CompanyVo();
        companyVo.setCompanyId(item.getCompanyId());
        companyVo.setCreditCode(item.getCreditCode());
        companyVo.setName(item.getName());
        // A result with an id above zero is returned as is. A result with id 0 or below is first
        // created through CompanyCreateActivity, using the result's name.
        if (companyVo.getCompanyId() > 0) {
            finishWithCompany(companyVo);
        } else {
            startCreateCompany(companyVo.getName());
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    private void startCreateCompany(String name) {
        Intent intent = new Intent(this, CompanyCreateActivity.class);
        intent.putExtra("name", name);
        // The request code 1001 is the one onActivityResult matches to pick up the created
        // company.
        startActivityForResult(intent, 1001);
    }

    private void finishWithCompany(CompanyVo vo) {
        Intent intent = new Intent();
        // PerfectCompanyInfoActivity reads this extra under the key "CompanyVo" when it gets a
        // RESULT_OK for its request 1001.
        intent.putExtra("CompanyVo", vo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadData(int page, ResponseCallback callback) {
        // Only the first page is requested
        if (page > 1) {
            return;
        }
        // The search text is read at the moment the list asks for data, so the query always
        // matches what the field holds then.
        presenter.searchCompanies(page, binding.nameEdit.getText().toString(), callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create screen returns its company under "company" (its CompanyVo, the id under "id"). It
        // is passed on under "CompanyVo", the id under companyId as a search pick has it, so the
        // caller reads one key whichever way the company was chosen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Only the id and the name are copied from the created company. The credit code stays
            // unset on the returned CompanyVo.
            com.brarevio.community.feed.model.CompanyVo created = data.getParcelableExtra("company");
            CompanyVo companyVo = new CompanyVo();
            companyVo.setCompanyId(created.getId());
            companyVo.setName(created.getName());
            finishWithCompany(companyVo);
        }
    }

    @Override
    public Map<String, String> getParams(boolean autoToast) {
        // This screen submits no form, so it has no parameters to build.
        return null;
    }

    /**
     * Row holder whose whole item view is the label.
     */
    class CompanyResultHolder extends ItemClickViewHolder {

        TextView label;

        CompanyResultHolder(View itemView) {
            super(itemView);
            // The cast requires that the root of item_perfect_company_filter is a TextView.
            label = (TextView) itemView;
        }
    }

    class CompanyResultAdapter extends BaseListAdapter<CompanySearchVoNew.ResultBean> {

        /**
         * The load-more footer is hidden because loadData only ever fetches the first page.
         */
        @Override
        public void bindFooter(Context context, RecyclerView.ViewHolder holder) {
            super.bindFooter(context, holder);
            LoadMoreViewHolder loaderViewHolder = (LoadMoreViewHolder) holder;
            loaderViewHolder.itemView.setVisibility(View.GONE);
            // A color value of 0 is fully transparent, so the footer button shows no background.
            loaderViewHolder.loadMoreButton.setBackgroundColor(0);
        }

        @Override
        protected ItemClickViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perfect_company_filter, parent, false);
            return new CompanyResultHolder(view);
        }

        @Override
        protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
            CompanyResultHolder labelHolder = (CompanyResultHolder) holder;
            // Each row shows only the company name of its search result.
            labelHolder.label.setText(getItem(position).getName());
        }
    }
}
