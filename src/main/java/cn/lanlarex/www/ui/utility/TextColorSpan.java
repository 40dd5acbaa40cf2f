/*
 * Draws a small inflated layout holding a TextView as an inline, bottom-aligned image. The
 * constructor inflates the layout and sets its text; getDrawable measures and lays it out at its
 * natural size and copies its drawing cache into a BitmapDrawable. A movement method drives it
 * through setSelectedState, which toggles the inner TextView's selected state, and dispatchClick,
 * which forwards taps to the listener given to setClickListener.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class TextColorSpan extends DynamicDrawableSpan {

    private View.OnClickListener clickListener;

    /**
     * An UNSPECIFIED spec lets the layout take its preferred size; the size 0 is ignored.
     */
    private static final int UNSPECIFIED_SPEC = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    private Context context;
    private FrameLayout layout;
    private Resources resources;

    private TextView textView;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TextColorSpan(Context context, String str) {
        super(DynamicDrawableSpan.ALIGN_BOTTOM);//底部对齐
        initView(context, str);
    }

    private void initView(Context context, String str) {
        this.context = context;
        this.resources = this.context.getResources();
        // Inflated without a parent, so the span owns the view and it is never attached to a
        // window.
        this.layout = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.text_color_span, null);
        this.textView = (TextView) layout.findViewById(R.id.span_text);
        this.textView.setText(str);
    }

    @Override
    public Drawable getDrawable() {
        //主要是将自定义的View转换为 BitmapDrawable, setBounds也一定要设置,否则显示不出来的
        layout.measure(UNSPECIFIED_SPEC, UNSPECIFIED_SPEC);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache(true);
        Bitmap bitmap = layout.getDrawingCache();
        BitmapDrawable mDrawable = new BitmapDrawable(resources, bitmap);
        // Bounds come from the bitmap's intrinsic size, so the image keeps the layout's measured
        // width and height.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        return mDrawable;
    }

    /**
     * Passes the host TextView, not the inflated layout, to the listener; without a listener the
     * tap is ignored.
     */
    public void dispatchClick(TextView widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    public void setSelectedState(boolean selected) {
        textView.setSelected(selected);
    }
}
