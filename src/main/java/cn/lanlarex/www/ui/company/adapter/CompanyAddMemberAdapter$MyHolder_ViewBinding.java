/*
 * Connects a CompanyAddMemberAdapter row to its holder: the constructor finds the avatar, name,
 * workplace, job and checkbox views in the source row and assigns them to the holder, throwing if
 * any is absent or of the wrong type. unbind clears all five fields and forgets the holder, so a
 * second call throws IllegalStateException. Clearing the holder's fields drops its references to
 * the row's views.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;

public class CompanyAddMemberAdapter$MyHolder_ViewBinding implements Unbinder {
    private CompanyAddMemberAdapter.MyHolder target;

    public CompanyAddMemberAdapter$MyHolder_ViewBinding(CompanyAddMemberAdapter.MyHolder target, View source) {
        this.target = target;
    
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", UserHeadView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CompanyAddMemberAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.tvName = null;
        target.tvWorkplace = null;
        target.tvJob = null;
        target.cb = null;
    }
}
