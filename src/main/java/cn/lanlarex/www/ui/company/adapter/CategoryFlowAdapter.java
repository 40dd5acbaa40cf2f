/*
 * Supplies category chips to a flow layout, one per entry in categories, with each chip's text
 * view marked selected when the shared selected list contains that category. A click is passed to
 * the listener, which decides whether the selection changed. Only when it returns true does the
 * adapter ask the layout to redraw, and each chip then re-reads its state from selected.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.activity.CompanyTypeActivity;
import cn.lanlarex.www.ui.company.models.ChildCompayCategoryBean;

import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.List;

public class CategoryFlowAdapter extends UWFlowLayout.FlowAdapter {
    /**
     * Membership is tested with contains, so a chip's selected state depends on how the bean
     * defines equals; the caller owns and changes this list.
     */
    public List<ChildCompayCategoryBean> selected;
    private Context context;
    List<ChildCompayCategoryBean> categories;
    private CompanyTypeActivity.CategorySelectListener listener;

    public CategoryFlowAdapter(List<ChildCompayCategoryBean> selected, List<ChildCompayCategoryBean> categories, Context context, CompanyTypeActivity.CategorySelectListener listener) {
        this.selected = selected;
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null categories list gives an empty layout rather than an error.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only its text, selected state and click handler are
        // replaced below.
        if (convertView == null)
            convertView = View.inflate(context, R.layout.find_people_fifter_item, null);
        TextView tv = (TextView) convertView.findViewById(R.id.textView);
        final ChildCompayCategoryBean category = categories.get(position);
        tv.setText(category.getCategoryName());
        tv.setSelected(selected.contains(category));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A true result redraws every chip, so a change made to selected by the listener
                // becomes visible on all chips, not only the tapped one.
                if (listener.onSelect(category))
                    notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
