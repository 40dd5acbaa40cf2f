/*
 * Binds ShortCutDialog's three text views and routes their clicks to its onViewClicked. The
 * constructor looks up each required view in source, checks its type, stores it in the dialog's
 * field and attaches a debouncing click listener. It keeps the views so that unbind can detach the
 * listeners and clear every reference. Unbind may run only once.
 */
package cn.lanlarex.www.shortcuts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShortCutDialog_ViewBinding implements Unbinder {
    private ShortCutDialog target;

    private View createView;
    private View nextView;
    private View noView;

    public ShortCutDialog_ViewBinding(ShortCutDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_shortcut_create, "field 'tvShortcutCreate' and method 'onViewClicked'");
        // castView fails with the same description if the view is not a TextView.
        target.tvShortcutCreate = Utils.castView(view, R.id.tv_shortcut_create, "field 'tvShortcutCreate'", TextView.class);
        createView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a double tap cannot report two choices.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local is reused for each view; only the stored fields keep each reference.
        view = Utils.findRequiredView(source, R.id.tv_shortcut_next, "field 'tvShortcutNext' and method 'onViewClicked'");
        target.tvShortcutNext = Utils.castView(view, R.id.tv_shortcut_next, "field 'tvShortcutNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shortcut_no, "field 'tvShortcutNo' and method 'onViewClicked'");
        target.tvShortcutNo = Utils.castView(view, R.id.tv_shortcut_no, "field 'tvShortcutNo'", TextView.class);
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShortCutDialog target = this.target;
        // target is cleared first, so a second call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShortcutCreate = null;
        target.tvShortcutNext = null;
        target.tvShortcutNo = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // click callbacks.
        createView.setOnClickListener(null);
        createView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
