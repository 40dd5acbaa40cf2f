/*
 * Shows company search results with a load-more footer, highlighting the search keyword inside
 * each name. onCreateViewHolder and onBindViewHolder treat view type -101 as the footer and other
 * types as result rows. setKeyword must be called before rows are bound, because binding searches
 * each name for it. A click on a row's root layout reports the position through onItemClick2 of
 * the listener inherited from LoadMoreAdapter.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.ui.company.models.CompanySearchVoNew;

import java.util.ArrayList;

public class CompanySearchAdapter extends LoadMoreAdapter{

    /**
     * The constructor replaces this with the caller's list without copying it; a null list makes
     * getDataCount throw.
     */
    ArrayList<CompanySearchVoNew.ResultBean> items = new ArrayList<>();
    private Context context;
    /**
     * Must be non-null before binding, since indexOf(null) throws NullPointerException.
     */
    private String keyword;

    public CompanySearchAdapter(Context context, ArrayList<CompanySearchVoNew.ResultBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -101 is the load-more footer view type
        if (viewType == -101) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LoadMoreViewHolder(view);
        }
        // The row is inflated without a parent, so it gets no layout params from the list here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item_content, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == -101) {
            bindFooter(context, holder);
        } else {
            // A null result bean returns early, so the recycled row keeps its old text and click
            // listener.
            final CompanySearchVoNew.ResultBean bean = items.get(position);
            if (bean == null) {
                return;
            }

            ViewHolder viewHolder = (ViewHolder) holder;

            String fullString = bean.getName();
            // Only the first match is colored. For example, the name "Green Tech" with keyword
            // "Tech" colors characters 6 to 10. An empty keyword gives start 0 and a zero-length
            // span, so nothing is highlighted.
            int startIndex = fullString.indexOf(keyword);
            if(startIndex != -1){
                SpannableString diff = new SpannableString(fullString);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFBC2D"));
                diff.setSpan(span,
                        startIndex,
                        startIndex + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.mCompanyAddName.setText(diff);
            }else {
                viewHolder.mCompanyAddName.setText(fullString);
            }

            // The click captures this bind's position and does nothing while the listener is null.
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null)
                        listener.onItemClick2(position);
                }
            });
        }
    }

    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.company_add_name)
        TextView mCompanyAddName;
        @BindView(R.id.rootLayout)
        LinearLayout rootLayout;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes effect only for rows bound after this call, so the list must be refreshed for existing
     * rows to show the new highlight.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
