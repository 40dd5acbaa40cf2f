/*
 * Wires a letter heading holder to its layout: bind finds the view with id choose_country_title,
 * casts it to the holder's TextView field, and unbind sets that field back to null.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class ChooseCountryAdapter$ChooseTitleHolder$$ViewBinder<T extends ChooseCountryAdapter.ChooseTitleHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.choose_country_title, "field 'mChooseCountryTitle'");
        target.mChooseCountryTitle = finder.castView(view, R.id.choose_country_title, "field 'mChooseCountryTitle'");
    }

    @Override public void unbind(T target) {
        target.mChooseCountryTitle = null;
    }
}
