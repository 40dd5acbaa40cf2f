/*
 * Connects the rows of an activities ticket list to their views: bind looks up each required view
 * by its resource id inside the given source, casts it to the type of the matching ViewHolder
 * field and stores it, and unbind clears the same fields. The two methods must stay in step, so a
 * field added to one needs the same entry in the other.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivitesListAdapter$ViewHolder$$ViewBinder<T extends ActivitesListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs when a holder is set up for a row view; the lookups may come in any order, but the
     * first id that is absent from source throws and leaves the later fields unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent, naming the quoted field in its message,
        // and castView throws if the view is not of the field's declared type.
        target.mActivitiesTicketState = finder.castView((View) finder.findRequiredView(source, R.id.activities_ticket_state, "field 'mActivitiesTicketState'"), R.id.activities_ticket_state, "field 'mActivitiesTicketState'");
        target.mActivitesListImage = finder.castView((View) finder.findRequiredView(source, R.id.activites_list_image, "field 'mActivitesListImage'"), R.id.activites_list_image, "field 'mActivitesListImage'");
        target.mActivitesListTime = finder.castView((View) finder.findRequiredView(source, R.id.activites_list_time, "field 'mActivitesListTime'"), R.id.activites_list_time, "field 'mActivitesListTime'");
        target.mActivitiesTicketWorkstage = finder.castView((View) finder.findRequiredView(source, R.id.activities_ticket_workstage, "field 'mActivitiesTicketWorkstage'"), R.id.activities_ticket_workstage, "field 'mActivitiesTicketWorkstage'");
        target.mActivitesTicketName = finder.castView((View) finder.findRequiredView(source, R.id.activites_ticket_name, "field 'mActivitesTicketName'"), R.id.activites_ticket_name, "field 'mActivitesTicketName'");
        target.mActivitiesTicketRental = finder.castView((View) finder.findRequiredView(source, R.id.activities_ticket_rental, "field 'mActivitiesTicketRental'"), R.id.activities_ticket_rental, "field 'mActivitiesTicketRental'");
        target.mActivitesTicketLayout = finder.castView((View) finder.findRequiredView(source, R.id.activites_ticket_layout, "field 'mActivitesTicketLayout'"), R.id.activites_ticket_layout, "field 'mActivitesTicketLayout'");
        target.mActivitesTicketPayLayout = finder.castView((View) finder.findRequiredView(source, R.id.activites_ticket_pay_layout, "field 'mActivitesTicketPayLayout'"), R.id.activites_ticket_pay_layout, "field 'mActivitesTicketPayLayout'");
        target.mActivitesTicketPay = finder.castView((View) finder.findRequiredView(source, R.id.activites_ticket_pay, "field 'mActivitesTicketPay'"), R.id.activites_ticket_pay, "field 'mActivitesTicketPay'");
        target.activity_name = finder.castView((View) finder.findRequiredView(source, R.id.activity_name, "field 'activity_name'"), R.id.activity_name, "field 'activity_name'");
    }

    /**
     * Setting every field back to null drops the holder's references to views, so a holder kept
     * after unbinding does not keep the view tree alive.
     */
    @Override
    public void unbind(T target) {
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
