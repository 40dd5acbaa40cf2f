/*
 * Wires CompanyPermissionActivity's views. The constructor looks up the title, search field and
 * delete button by id in the given root view, and fails if any is missing or of the wrong type.
 * Delete-button clicks go through a debouncing listener to target.onClick(), and unbind undoes all
 * of it.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyPermissionActivity_ViewBinding implements Unbinder {

    private CompanyPermissionActivity target;

    private View deleteView;

    public CompanyPermissionActivity_ViewBinding(final CompanyPermissionActivity target, View view) {
        this.target = target;

        target.mHeadTitle = Utils.findRequiredViewAsType(view, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mEtSearchName = Utils.findRequiredViewAsType(view, R.id.et_search_name, "field 'mEtSearchName'", EditText.class);
        View deleteView = Utils.findRequiredView(view, R.id.et_search_delete, "field 'mEtSearchDelete' and method 'onClick'");
        target.mEtSearchDelete = Utils.castView(deleteView, R.id.et_search_delete, "field 'mEtSearchDelete'", Button.class);
        // Kept so that unbind can detach the click listener.
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyPermissionActivity target = this.target;
        // unbind may run only once; a second call throws IllegalStateException because target has
        // already been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mHeadTitle = null;
        target.mEtSearchName = null;
        target.mEtSearchDelete = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
