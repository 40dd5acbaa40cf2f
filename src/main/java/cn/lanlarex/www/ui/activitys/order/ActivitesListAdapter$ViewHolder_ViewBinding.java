/*
 * Binds a ticket-list row: it looks up each view the row holder needs in the inflated row and
 * stores it in the holder's fields, and unbind clears them again. The constructor must run on a
 * row built from the activities_ticket_list layout, because every id is required.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivitesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivitesListAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws, naming the field, when an id is missing from the row or has
     * another view type, so a layout change that drops or retypes any of these ids fails here,
     * when the holder is built.
     */
    public ActivitesListAdapter$ViewHolder_ViewBinding(ActivitesListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mActivitiesTicketState = Utils.findRequiredViewAsType(source, R.id.activities_ticket_state, "field 'mActivitiesTicketState'", TextView.class);
        target.mActivitesListImage = Utils.findRequiredViewAsType(source, R.id.activites_list_image, "field 'mActivitesListImage'", UWImageView.class);
        target.mActivitesListTime = Utils.findRequiredViewAsType(source, R.id.activites_list_time, "field 'mActivitesListTime'", TextView.class);
        target.mActivitiesTicketWorkstage = Utils.findRequiredViewAsType(source, R.id.activities_ticket_workstage, "field 'mActivitiesTicketWorkstage'", TextView.class);
        target.mActivitesTicketName = Utils.findRequiredViewAsType(source, R.id.activites_ticket_name, "field 'mActivitesTicketName'", TextView.class);
        target.mActivitiesTicketRental = Utils.findRequiredViewAsType(source, R.id.activities_ticket_rental, "field 'mActivitiesTicketRental'", TextView.class);
        target.mActivitesTicketLayout = Utils.findRequiredViewAsType(source, R.id.activites_ticket_layout, "field 'mActivitesTicketLayout'", LinearLayout.class);
        target.mActivitesTicketPayLayout = Utils.findRequiredViewAsType(source, R.id.activites_ticket_pay_layout, "field 'mActivitesTicketPayLayout'", RelativeLayout.class);
        target.mActivitesTicketPay = Utils.findRequiredViewAsType(source, R.id.activites_ticket_pay, "field 'mActivitesTicketPay'", TextView.class);
        target.activity_name = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activity_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivitesListAdapter.ViewHolder target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // hits the check above.
        this.target = null;

        // Nulling every field releases the row views the holder was keeping.
        target.mActivitiesTicketState = null;
        target.mActivitesListImage = null;
        target.mActivitesListTime = null;
        target.mActivitiesTicketWorkstage = null;
        target.mActivitesTicketName = null;
        target.mActivitiesTicketRental = null;
        target.mActivitesTicketLayout = null;
        target.mActivitesTicketPayLayout = null;
        target.mActivitesTicketPay = null;
        target.activity_name = null;
    }
}
