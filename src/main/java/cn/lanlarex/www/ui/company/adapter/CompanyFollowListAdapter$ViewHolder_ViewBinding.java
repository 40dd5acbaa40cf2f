/*
 * Connects a CompanyFollowListAdapter row to its holder: the constructor finds the logo and name
 * views in the source row and assigns them, throwing if either is absent or of the wrong type.
 * unbind clears both fields and forgets the holder, so calling it twice throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.company.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.UWTextImageView;
import cn.lanlarex.www.R;

import com.brarevio.infoflow.widget.IconTextView;

public class CompanyFollowListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanyFollowListAdapter.ViewHolder target;

    public CompanyFollowListAdapter$ViewHolder_ViewBinding(CompanyFollowListAdapter.ViewHolder target, View source) {
        this.target = target;
    
        target.mCompanyFollowListItemLogo = Utils.findRequiredViewAsType(source, R.id.company_follow_list_item_logo, "field 'mCompanyFollowListItemLogo'", UWTextImageView.class);
        target.mCompanyFollowListItemName = Utils.findRequiredViewAsType(source, R.id.company_follow_list_item_name, "field 'mCompanyFollowListItemName'", IconTextView.class);
    }

    @Override
    public void unbind() {
        CompanyFollowListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyFollowListItemLogo = null;
        target.mCompanyFollowListItemName = null;
    }
}
