/*
 * Renders one icon-and-title cell per step key, highlighting the cell whose position matches the
 * presenter's selected position. The icon is looked up at bind time by building a drawable
 * resource name from the key plus a selected or default suffix. stepKeys and titles are read with
 * the same index, and clicks reach the base adapter's itemListener through each holder together
 * with its position.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.personal.fragment.PerfectInfoPresenter;

public class PerfectStep2Adapter extends BaseRecyclerAdapter {

    private String[] stepKeys = {};
    private String[] titles = {};
    private Context context;
    private final PerfectInfoPresenter provider;

    public PerfectStep2Adapter(Context context, String[] stepKeys, String[] titles, PerfectInfoPresenter provider) {
        this.stepKeys = stepKeys;
        this.titles = titles;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public int getItemCount() {
        // The count comes from stepKeys alone, so titles must have at least as many entries or
        // binding the later rows fails with an index error.
        return stepKeys.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.perfect_step2_item, null);
        return new TagHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagHolder tagHolder = (TagHolder) holder;
        // Selection is read from the presenter on every bind, so after it changes the adapter must
        // be notified for both the old and the new cell to redraw.
        if (provider.getSelectedPosition() == position) {
            // The drawable is found by name, e.g. key "abc" at the selected position gives
            // "perfect_step2_abc_selected" and otherwise "perfect_step2_abc_default", so each key
            // needs both drawables.
            tagHolder.icon.setImageResource(context.getResources().getIdentifier("perfect_step2_" + stepKeys[position] + "_selected", "drawable", context.getPackageName()));
        } else {
            tagHolder.icon.setImageResource(context.getResources().getIdentifier("perfect_step2_" + stepKeys[position] + "_default", "drawable", context.getPackageName()));
        }
        tagHolder.title.setText(titles[position]);
        // Position and listener are reset on each bind because a recycled holder may have shown
        // another row.
        tagHolder.setPosition(position);
        tagHolder.setListener(this.itemListener);
    }

    class TagHolder extends BaseHolder {

        private ImageView icon;
        private TextView title;
        private RelativeLayout rootLayout;

        public TagHolder(View itemView) {
            super(itemView);
            // The root layout is looked up but only the icon and the title are used when binding.
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.uw_root_layout);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
