/*
 * Wires a country row holder to its layout: bind looks up the name, code and row-container views
 * by id in the source view, casts each to its field's type and stores it on the holder, and unbind
 * clears the same three fields.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class ChooseCountryAdapter$ChooseItemHolder$$ViewBinder<T extends ChooseCountryAdapter.ChooseItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description in its message when the id is
        // absent, so a row layout missing any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.choose_country_item, "field 'mChooseCountryItem'");
        target.mChooseCountryItem = finder.castView(view, R.id.choose_country_item, "field 'mChooseCountryItem'");
        view = finder.findRequiredView(source, R.id.choose_country_code, "field 'mChooseCountryCode'");
        target.mChooseCountryCode = finder.castView(view, R.id.choose_country_code, "field 'mChooseCountryCode'");
        view = finder.findRequiredView(source, R.id.choose_country_item_layout, "field 'mChooseCountryItemLayout'");
        target.mChooseCountryItemLayout = finder.castView(view, R.id.choose_country_item_layout, "field 'mChooseCountryItemLayout'");
    }

    @Override public void unbind(T target) {
        target.mChooseCountryItem = null;
        target.mChooseCountryCode = null;
        target.mChooseCountryItemLayout = null;
    }
}
