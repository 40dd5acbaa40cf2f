/*
 * Renders the flattened country list built by CountryCodeActivity. Rows of type 0 are code rows,
 * and rows of any other type are letter headers. getItemViewType reads each row's type from the
 * list, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * according to that same type. Only code rows receive a position and the click listener.
 */
package com.brarevio.user.country;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.beans.NationalCodeListVo;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.user.ResourceIds;

import java.util.ArrayList;
import java.util.Locale;

public class CountryCodeAdapter extends ItemClickAdapter {

    /**
     * The caller's list is kept by reference, so rows it appends appear once it notifies the
     * adapter.
     */
    ArrayList<NationalCodeListVo> countries;


    public CountryCodeAdapter(ArrayList<NationalCodeListVo> countries) {
        super();
        this.countries = countries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the item layout. Every other type, such as the 1 used for headers, gets
        // the title layout.
        if (viewType == 0) {
            View  view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.Layout.view_country_code_item, parent, false);
            return new CountryItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.Layout.view_country_code_title, parent, false);
            return new CountryTitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NationalCodeListVo vo = countries.get(position);
        int type = getItemViewType(position);
        if (type != 0) {
            CountryTitleViewHolder titleHolder = (CountryTitleViewHolder) holder;
            // Header rows need a non-null sort key, which is shown upper-cased (for example "a"
            // becomes "A").
            titleHolder.titleText.setText(vo.getSorted().toUpperCase());
        } else {
            CountryItemViewHolder itemHolder = (CountryItemViewHolder) holder;
            String language = LanguageUtils.getSavedLanguage(holder.itemView.getContext());
            // Locale.US.toString() is "en_US". A saved language equal to it shows the English
            // region name, and any other value shows the default name.
            itemHolder.regionText.setText(TextUtils.equals(Locale.US.toString(), language) ? vo.getRegionEn() : vo.getRegion());
            // Prefixes the code with a plus sign, so 86 is shown as "+86".
            itemHolder.codeText.setText(TextUtils.concat("+", vo.getNationalCode()));

            // Header rows never reach this branch, so they have no listener and cannot be clicked.
            itemHolder.setPosition(position);
            itemHolder.setListener(listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry counts as type 0, a code row.
        return null != countries.get(position) ? countries.get(position).getType() : 0;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return null != countries ? countries.size() : 0;
    }

    static class CountryItemViewHolder extends ItemClickViewHolder {
        RelativeLayout itemLayout;
        TextView regionText;
        TextView codeText;

        CountryItemViewHolder(View itemView) {
            super(itemView);
            regionText = itemView.findViewById(ResourceIds.Id.choose_country_item);
            codeText = itemView.findViewById(ResourceIds.Id.choose_country_code);
            itemLayout = itemView.findViewById(ResourceIds.Id.choose_country_item_layout);
        }
    }


    static class CountryTitleViewHolder extends ItemClickViewHolder {
        TextView titleText;

        CountryTitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ResourceIds.Id.choose_country_title);
        }
    }

}
