/*
 * Binds a language list row holder: bind fills the name field, the selection field and the
 * enclosing layout from the row view, and unbind nulls all three.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class LanguageListAdater$ViewHolder$$ViewBinder<T extends LanguageListAdater.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLanguageName = finder.castView(finder.findRequiredView(source, R.id.language_name, "field 'mLanguageName'"), R.id.language_name, "field 'mLanguageName'");
        target.mLanguageSelect = finder.castView(finder.findRequiredView(source, R.id.language_select, "field 'mLanguageSelect'"), R.id.language_select, "field 'mLanguageSelect'");
        // The layout field is a plain View, so it is found without a cast and any view type with
        // this id will do.
        target.mLanguageLayout = finder.findRequiredView(source, R.id.language_layout, "field 'mLanguageLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mLanguageName = null;
        target.mLanguageSelect = null;
        target.mLanguageLayout = null;
    }
}
