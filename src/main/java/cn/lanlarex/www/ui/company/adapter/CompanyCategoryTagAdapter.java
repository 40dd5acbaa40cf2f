/*
 * Supplies the tag views for a UWFlowLayout, one TextView per category, each shown as selected
 * when its category is in the shared selectedCategories list. A tap passes the category to the
 * CategorySelectListener. The adapter redraws only when the listener returns true. The listener is
 * expected to change the selection list, which the adapter reads by reference through contains on
 * each redraw.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.activity.CompanyTypeActivity;
import cn.lanlarex.www.ui.company.models.ChildCompayCategoryBean;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CompanyCategoryTagAdapter extends UWFlowLayout.FlowAdapter {
    public List<ChildCompayCategoryBean>selectedCategories;
    List<ChildCompayCategoryBean> categories;
    private Context context;
    private CompanyTypeActivity.CategorySelectListener selectListener;

    public CompanyCategoryTagAdapter( List<ChildCompayCategoryBean>selectedCategories,List<ChildCompayCategoryBean> categories, Context activity, CompanyTypeActivity.CategorySelectListener selectListener) {
        this.selectedCategories=selectedCategories;
        this.categories = categories;
        this.context = activity;
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        // A null category list gives zero tags instead of failing here.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is. Text, selected state and click listener are all set
        // again below, so nothing stale from an earlier position remains.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.find_people_fifter_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        final ChildCompayCategoryBean category = categories.get(position);
        textView.setText(category.getCategoryName());
        // Selection depends on contains, and so on how ChildCompayCategoryBean defines equality. A
        // category that is equal but held as a separate object still counts as selected.
        textView.setSelected(selectedCategories.contains(category));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // When the listener returns false, the tags are not rebuilt and their selected
                // states stay as they were.
                if (selectListener.onSelect(category)) notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }
}
