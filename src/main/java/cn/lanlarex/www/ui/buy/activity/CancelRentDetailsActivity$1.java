/*
 * Handles the response to the cancel-rent detail request: it stores the decoded details on the
 * owning activity first and only then asks that activity to display them.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.ui.buy.models.CanleRentDetailsVo;

class CancelRentDetailsActivity$1 extends ResponseCallback<CanleRentDetailsVo> {
    final CancelRentDetailsActivity activity;

    CancelRentDetailsActivity$1(final CancelRentDetailsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(final CanleRentDetailsVo canleRentDetailsVo) {
        this.loadDetails(canleRentDetailsVo);
    }

    public void loadDetails(final CanleRentDetailsVo detailsVo) {
        this.activity.detailsVo = detailsVo;
        this.activity.showDetails();
    }
}
