/*
 * Binds and releases PersonalFragment's two view fields. The constructor looks each one up by id
 * in the source view with its expected type, and unbind nulls both fields and the target.
 */
package cn.lanlarex.www.ui.personal;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class PersonalFragment_ViewBinding implements Unbinder {
    private PersonalFragment target;

    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        target.tvAttestation = Utils.findRequiredViewAsType(source, R.id.tv_attestation, "field 'tvAttestation'", TextView.class);
        target.ugiftGridView = Utils.findRequiredViewAsType(source, R.id.ugift_gridView, "field 'ugiftGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttestation = null;
        target.ugiftGridView = null;
    }
}
