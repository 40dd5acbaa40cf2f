/*
 * Binds the header fragment's views by id and wires the order-visit button to the fragment's click
 * handler; bind fails if any required view is missing, and unbind clears the bound view fields
 * once the view is gone.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class LongRentWorkstageHeaderFragment$$ViewBinder<T extends cn.lanlarex.www.ui.buy.activity.LongRentWorkstageHeaderFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView is followed by castView to the field's declared type; the quoted
		// text is the description used in the error if the id is absent from the inflated layout.
		view = finder.findRequiredView(source, R.id.vp_imgs, "field 'mVpImgs'");
		target.mVpImgs = finder.castView(view, R.id.vp_imgs, "field 'mVpImgs'");
		view = finder.findRequiredView(source, R.id.cpi_imgs, "field 'mCpiImgs'");
		target.mCpiImgs = finder.castView(view, R.id.cpi_imgs, "field 'mCpiImgs'");
		view = finder.findRequiredView(source, R.id.tv_workstage_name, "field 'mTvWorkstageName'");
		target.mTvWorkstageName = finder.castView(view, R.id.tv_workstage_name, "field 'mTvWorkstageName'");
		view = finder.findRequiredView(source, R.id.rating_workstage_score, "field 'mRatingWorkstageScore'");
		target.mRatingWorkstageScore = finder.castView(view, R.id.rating_workstage_score, "field 'mRatingWorkstageScore'");
		view = finder.findRequiredView(source, R.id.tv_workstage_score, "field 'mTvWorkstageScore'");
		target.mTvWorkstageScore = finder.castView(view, R.id.tv_workstage_score, "field 'mTvWorkstageScore'");
		view = finder.findRequiredView(source, R.id.tv_workstage_price, "field 'mTvWorkstagePrice'");
		target.mTvWorkstagePrice = finder.castView(view, R.id.tv_workstage_price, "field 'mTvWorkstagePrice'");
		view = finder.findRequiredView(source, R.id.tv_order_visit, "method 'onOrderVisitClick'");
		((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View view) {
				target.onOrderVisitClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the six view fields are cleared; the click listener set in bind stays on its view.
		target.mVpImgs = null;
		target.mCpiImgs = null;
		target.mTvWorkstageName = null;
		target.mRatingWorkstageScore = null;
		target.mTvWorkstageScore = null;
		target.mTvWorkstagePrice = null;
	}
}
