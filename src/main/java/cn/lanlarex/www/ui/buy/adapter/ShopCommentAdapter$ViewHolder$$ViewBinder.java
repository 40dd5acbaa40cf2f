/*
 * Binds a comment row holder's image, text field and rating bar to views found by id under a
 * source, and sets them back to null on unbind.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopCommentAdapter$ViewHolder$$ViewBinder<T extends ShopCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is cast to the holder's field type, so the layout's views under these ids must
     * match those types or binding fails with the quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_comment_img, "field 'shopCommentImg'");
        target.shopCommentImg = finder.castView(view, R.id.shop_comment_img, "field 'shopCommentImg'");
        view = finder.findRequiredView(source, R.id.shop_comment_ed, "field 'shopCommentEd'");
        target.shopCommentEd = finder.castView(view, R.id.shop_comment_ed, "field 'shopCommentEd'");
        view = finder.findRequiredView(source, R.id.shop_comment_logistics_rb, "field 'shopCommentLogisticsRb'");
        target.shopCommentLogisticsRb = finder.castView(view, R.id.shop_comment_logistics_rb, "field 'shopCommentLogisticsRb'");
    }

    /**
     * Clears the three fields bind set, so the holder keeps no references to its row's views.
     */
    @Override public void unbind(T target) {
        target.shopCommentImg = null;
        target.shopCommentEd = null;
        target.shopCommentLogisticsRb = null;
    }
}
