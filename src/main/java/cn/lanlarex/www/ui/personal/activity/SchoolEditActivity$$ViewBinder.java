/*
 * Wires SchoolEditActivity's header and school form: five views are injected as fields, then
 * head_right_layout and three row layouts get debounced listeners calling onSaveClick,
 * onCityClick, onSchoolClick and onDegreeClick. The value views are fields while the clicks go to
 * separate *_layout ids. unbind nulls the five fields only; the listeners stay attached.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class SchoolEditActivity$$ViewBinder<T extends SchoolEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        // mHeadRight is a field, yet the save listener sits on head_right_layout, a different id,
        // rather than on this view.
        view = finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'");
        target.mHeadRight = finder.castView(view, R.id.head_right, "field 'mHeadRight'");
        view = finder.findRequiredView(source, R.id.school_in_city, "field 'mSchoolInCity'");
        target.mSchoolInCity = finder.castView(view, R.id.school_in_city, "field 'mSchoolInCity'");
        view = finder.findRequiredView(source, R.id.school_name, "field 'mSchoolName'");
        target.mSchoolName = finder.castView(view, R.id.school_name, "field 'mSchoolName'");
        view = finder.findRequiredView(source, R.id.school_degree, "field 'mSchoolDegree'");
        target.mSchoolDegree = finder.castView(view, R.id.school_degree, "field 'mSchoolDegree'");
        // Statement order matters for failure: if any earlier id is missing, findRequiredView
        // throws and none of these listeners is attached.
        view = finder.findRequiredView(source, R.id.head_right_layout, "method 'onSaveClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        view = finder.findRequiredView(source, R.id.school_in_city_layout, "method 'onCityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
        view = finder.findRequiredView(source, R.id.school_name_layout, "method 'onSchoolClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSchoolClick();
            }
        });
        // Each listener captures target, which is final so the anonymous class can use it; rapid
        // repeat taps are dropped by the debouncing listener.
        view = finder.findRequiredView(source, R.id.school_degree_layout, "method 'onDegreeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDegreeClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mHeadRight = null;
        target.mSchoolInCity = null;
        target.mSchoolName = null;
        target.mSchoolDegree = null;
    }
}
