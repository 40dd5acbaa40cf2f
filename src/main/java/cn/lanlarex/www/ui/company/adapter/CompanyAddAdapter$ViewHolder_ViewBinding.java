/*
 * Connects a CompanyAddAdapter row to its holder: the constructor finds the avatar, name and
 * member-count views in the source row and stores them in the holder's fields, throwing if any is
 * absent or of the wrong type. unbind nulls those fields and the stored holder, so a second unbind
 * throws IllegalStateException rather than silently repeating.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;

public class CompanyAddAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanyAddAdapter.ViewHolder target;

    public CompanyAddAdapter$ViewHolder_ViewBinding(CompanyAddAdapter.ViewHolder target, View source) {
        this.target = target;
    
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", UWTextImageView.class);
        target.mCompanyAddName = Utils.findRequiredViewAsType(source, R.id.company_add_name, "field 'mCompanyAddName'", TextView.class);
        target.mCompanyAddUserCount = Utils.findRequiredViewAsType(source, R.id.company_add_user_count, "field 'mCompanyAddUserCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyAddAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.mCompanyAddName = null;
        target.mCompanyAddUserCount = null;
    }
}
