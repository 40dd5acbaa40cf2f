/*
 * RecyclerView adapter for a country calling-code list that mixes section titles with country
 * rows. getItemViewType maps each NationalCodeListVo to a view type. onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder fills it, picking the English or the localised
 * region name from the saved language. Country rows also receive their position and the inherited
 * itemListener for click handling.
 */
package com.brarevio.user.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.beans.NationalCodeListVo;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import com.brarevio.user.R;

import java.util.ArrayList;
import java.util.Locale;

public class ChooseCountryAdapter extends BaseRecyclerAdapter {
    ArrayList<NationalCodeListVo> countries;

    public ChooseCountryAdapter(ArrayList<NationalCodeListVo> countries) {
        this.countries = countries;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to type 0, the country row. Otherwise the entry's own type value is
        // used.
        return countries.get(position) == null ? 0 : countries.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets a country row; any other value, for example 1 or 2, falls through to
        // the title layout.
        switch (viewType) {
            case 0:
                return new CountryItemHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.view_country_code_item,
                        parent, false));
            default:
                return new CountryTitleHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.view_country_code_title,
                        parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NationalCodeListVo vo = countries.get(position);
       if (getItemViewType(position)==0){
           CountryItemHolder itemHolder= (CountryItemHolder) holder;
           // English region names are used only when the saved language string equals
           // Locale.US.toString(), which is "en_US". Any other value, including null, shows
           // getRegion().
           String lang=LanguageUtils.getSavedLanguage(holder.itemView.getContext());
           boolean isDefault=TextUtils.equals(Locale.US.toString(),lang);
           itemHolder.regionText.setText(isDefault?vo.getRegionEn():vo.getRegion());
           // A national code of 86, for example, is shown as "+86".
           itemHolder.codeText.setText(TextUtils.concat("+", vo.getNationalCode()));
           // Position and listener are set on every bind because holders are recycled across
           // positions.
           itemHolder.setPosition(position);
           itemHolder.setListener(itemListener);
       }else {
           CountryTitleHolder titleHolder= (CountryTitleHolder) holder;
           // Title rows show the sort key in upper case, so "a" becomes "A".
           titleHolder.titleText.setText(vo.getSorted().toUpperCase());
       }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return countries != null ? countries.size() : 0;
    }

    static class CountryTitleHolder extends BaseHolder {
        TextView titleText;

        CountryTitleHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.choose_country_title);
        }
    }

    static class CountryItemHolder extends BaseHolder {
        TextView regionText, codeText;
        RelativeLayout itemLayout;

        CountryItemHolder(View view) {
            super(view);
            regionText = (TextView) view.findViewById(R.id.choose_country_item);
            codeText = (TextView) view.findViewById(R.id.choose_country_code);
            itemLayout = (RelativeLayout) view.findViewById(R.id.choose_country_item_layout);
        }
    }
}
