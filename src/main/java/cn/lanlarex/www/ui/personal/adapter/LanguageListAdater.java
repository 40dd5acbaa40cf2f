/*
 * Shows a list of language names with single selection. A tapped row's position becomes
 * selectedPosition, and a full refresh then redraws every row's selected state.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import java.util.List;

public class LanguageListAdater extends ItemClickAdapter {

    /**
     * No constructor sets this, so it must be assigned before the RecyclerView asks for
     * getItemCount, or that call throws a NullPointerException.
     */
    List<String> languages;
    /**
     * Defaults to 0, so the first language appears selected until the user taps another row.
     */
    private int selectedPosition;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.language_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mLanguageName.setText(languages.get(position));
        // Both branches are needed because a recycled row may still carry the selected flag from
        // its previous position.
        if(position == selectedPosition){
            holder.mLanguageLayout.setSelected(true);
        }else{
            holder.mLanguageLayout.setSelected(false);
        }
        holder.mLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used. notifyDataSetChanged then rebinds
                // all rows, so only the new row stays selected.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.language_name)
        TextView mLanguageName;
        @BindView(R.id.language_select)
        ImageView mLanguageSelect;
        @BindView(R.id.language_layout)
        View mLanguageLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
