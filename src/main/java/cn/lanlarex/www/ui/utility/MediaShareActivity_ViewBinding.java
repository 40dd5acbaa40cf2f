/*
 * Binds MediaShareActivity's view fields and click handling to views found in a root view, and
 * undoes both in unbind. Eight views are stored in the activity's fields, and six of those get
 * click handlers. Three more views, exit, uw_root_layout and tv_copy, get a handler without a
 * field. All nine click listeners forward to the single onViewClicked method with the clicked
 * view. The binder keeps its own reference to each clickable view so that unbind can remove its
 * listener.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageViewII;

public class MediaShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MediaShareActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for some of these
   * views.
   */
  private View tvDownloadView;

  private View imgCloseView;

  private View tvWechatView;

  private View tvWxzoneView;

  private View llPreviewView;

  private View tvPosterView;

  private View exitView;

  private View rootLayoutView;

  private View tvCopyView;

  public MediaShareActivity_ViewBinding(final MediaShareActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", CustomAngleImageViewII.class);
    // Throws with the quoted description if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is stored in the field.
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxzone, "field 'tvWxzone' and method 'onViewClicked'");
    target.tvWxzone = Utils.castView(view, R.id.tv_wxzone, "field 'tvWxzone'", TextView.class);
    tvWxzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preview, "field 'llPreview' and method 'onViewClicked'");
    target.llPreview = Utils.castView(view, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    llPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poster, "field 'tvPoster' and method 'onViewClicked'");
    target.tvPoster = Utils.castView(view, R.id.tv_poster, "field 'tvPoster'", TextView.class);
    tvPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // exit, uw_root_layout and tv_copy are bound for clicks only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is clickable too, so a tap on the root itself also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.uw_root_layout, "method 'onViewClicked'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MediaShareActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, so it no longer refers to the bound views.
    target.shareLayout = null;
    target.imgPoster = null;
    target.tvDownload = null;
    target.imgClose = null;
    target.tvWechat = null;
    target.tvWxzone = null;
    target.llPreview = null;
    target.tvPoster = null;

    // Each listener is removed before its reference is dropped, so a later click cannot call into
    // the activity after unbind.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvWxzoneView.setOnClickListener(null);
    tvWxzoneView = null;
    llPreviewView.setOnClickListener(null);
    llPreviewView = null;
    tvPosterView.setOnClickListener(null);
    tvPosterView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
