/*
 * Turns a FrameLayout into an inline text image. Each getDrawable call measures and lays the view
 * out at its natural size, then snapshots it through the drawing cache into a BitmapDrawable.
 * performClick forwards a tap to the stored listener, passing the TextView as the source.
 */
package cn.lanlarex.www.ui.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewDrawableSpan2 extends DynamicDrawableSpan {

  private Resources resources;

  private FrameLayout spanView;

  private View.OnClickListener clickListener;

  /**
   * Size zero with UNSPECIFIED puts no parent limit on the view, so it picks its own width and
   * height.
   */
  private static final int UNSPECIFIED_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

  /**
   * The span shows spanView and hands a tap on it to clickListener, which may be null.
   */
  public ViewDrawableSpan2(Resources resources, FrameLayout spanView, View.OnClickListener clickListener) {
    this.resources = resources;
    this.spanView = spanView;
    this.clickListener = clickListener;
  }

  @Override
  public Drawable getDrawable() {

    // Measuring and laying out first gives the view a size, which the drawing-cache snapshot below
    // takes as its dimensions.
    spanView.measure(UNSPECIFIED_MEASURE_SPEC, UNSPECIFIED_MEASURE_SPEC);
    spanView.layout(0, 0, spanView.getMeasuredWidth(), spanView.getMeasuredHeight());

    spanView.setDrawingCacheEnabled(true);
    spanView.buildDrawingCache(true);
    Bitmap cacheBitmap = spanView.getDrawingCache();
    Drawable drawable = new BitmapDrawable(resources, cacheBitmap);
    // Bounds match the bitmap's intrinsic size, which DynamicDrawableSpan reads to size the span
    // within the line.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

    return drawable;
  }

  public void performClick(TextView tv) {

    // A null listener makes the tap do nothing.
    if (clickListener != null) clickListener.onClick(tv);
  }
}
