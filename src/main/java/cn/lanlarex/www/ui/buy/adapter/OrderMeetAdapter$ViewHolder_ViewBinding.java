package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name OrderMeetAdapter$ViewHolder_ViewBinding. The
 * views of OrderMeetAdapter.ViewHolder are bound by its ButterKnife 7 binder
 * (OrderMeetAdapter$ViewHolder$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class OrderMeetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderMeetAdapter.ViewHolder target;
    private final OrderMeetAdapter$ViewHolder$$ViewBinder<OrderMeetAdapter.ViewHolder> binder = new OrderMeetAdapter$ViewHolder$$ViewBinder<OrderMeetAdapter.ViewHolder>();

    public OrderMeetAdapter$ViewHolder_ViewBinding(OrderMeetAdapter.ViewHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        OrderMeetAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
