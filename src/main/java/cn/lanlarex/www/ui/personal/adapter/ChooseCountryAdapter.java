/*
 * Backs the country picker list, where one list mixes letter headings and country rows. Each
 * item's getType picks the holder kind: onCreateViewHolder inflates a row for type 0 and a heading
 * otherwise, and onBindViewHolder casts to the matching holder, so an item's type must not change
 * between creation and binding. Rows show the English or local region name, chosen by the current
 * language, next to the dialing code. Each row also receives its position and the item listener.
 */
package cn.lanlarex.www.ui.personal.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.businessbase.beans.NationalCodeListVo;
import cn.lanlarex.www.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ChooseCountryAdapter extends BaseRecyclerAdapter {

    /**
     * Replaced by the constructor's list, which is kept without copying, so changes the caller
     * makes to that list show up on the next refresh; a null list gives a count of 0.
     */
    ArrayList<NationalCodeListVo> items=new ArrayList<>();
    public ChooseCountryAdapter(ArrayList<NationalCodeListVo> items){
        this.items=items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 0 is a country row, anything else is a letter title
        if (viewType != 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_country_title,null);
            holder = new ChooseTitleHolder(view);

        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_country_item,null);
            holder = new ChooseItemHolder(view);
        }
        return holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       NationalCodeListVo vo = items.get(position);
        // Heading text is the item's sorted key in upper case, e.g. "a" shows as "A".
        if(getItemViewType(position) != 0){
            ChooseTitleHolder titleHolder = (ChooseTitleHolder)holder;
            if(vo.getSorted() != null){

            }
            titleHolder.mChooseCountryTitle.setText(vo.getSorted().toUpperCase());
        }else{
            ChooseItemHolder itemHolder = (ChooseItemHolder)holder;
            String language= LanguageUtils.getLanguage();
            // Locale.US.toString() is "en_US", so only that exact language string selects
            // getRegionEn; any other value, including plain "en", shows getRegion.
            itemHolder.mChooseCountryItem.setText(TextUtils.equals(Locale.US.toString(), language)?vo.getRegionEn():vo.getRegion());
            // Prefixes the stored code with a plus sign, e.g. 86 becomes "+86".
            itemHolder.mChooseCountryCode.setText(TextUtils.concat("+", vo.getNationalCode()));
            itemHolder.setPosition(position);
            itemHolder.setListener(itemListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry counts as type 0, a country row.
        if(items.get(position) !=null ){
            return items.get(position).getType();
        }
        return  0;
    }

    @Override
    public int getItemCount() {
        if(items !=null ){
            return items.size();
        }
        return 0;
    }

    static class ChooseTitleHolder extends BaseHolder {
        @Bind(R.id.choose_country_title)
        TextView mChooseCountryTitle;

        ChooseTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ChooseItemHolder extends BaseHolder {
        @Bind(R.id.choose_country_item)
        TextView mChooseCountryItem;
        @Bind(R.id.choose_country_code)
        TextView mChooseCountryCode;
        @Bind(R.id.choose_country_item_layout)
        RelativeLayout mChooseCountryItemLayout;

        ChooseItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
