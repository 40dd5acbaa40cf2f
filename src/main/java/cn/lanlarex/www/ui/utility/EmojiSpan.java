/*
 * Draws an emoji string as an image inside text. The constructor inflates a layout holding an
 * EmojiTextView and sets its text, size and color, and getDrawable snapshots that view into a
 * bitmap drawable for DynamicDrawableSpan to draw. dispatchClick forwards to the listener given to
 * setClickListener and is what the touch movement method calls on finger-up.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.EmojiTextView;

public class EmojiSpan extends DynamicDrawableSpan {
    /**
     * UNSPECIFIED with size 0 lets the container measure to its natural content size.
     */
    private static final int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    private final Context context;
    private final Resources resources;
    private EmojiTextView textView;
    private FrameLayout container;
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public EmojiSpan(Context context, String emoji, int textSize, int textColor) {
        this.context = context;
        this.resources = context.getResources();

        LayoutInflater inflater = LayoutInflater.from(context);
        container = (FrameLayout) inflater.inflate(R.layout.span_text,
                null, false);
        textView = (EmojiTextView) container.findViewById(R.id.span_text);

        SpannableString spString = new SpannableString(emoji);
        textView.setTextSize(textSize);
        // -1 keeps the layout's color; any other value is passed to getColor as a color resource
        // id, not as a color.
        if (textColor != -1) {
            textView.setTextColor(context.getResources().getColor(textColor));
        }
        textView.setText(spString);
    }

    @Override
    public Drawable getDrawable() {
        container.measure(unspecifiedSpec, unspecifiedSpec);

        // Without layout the view has zero size and there is nothing to cache.
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());

        container.setDrawingCacheEnabled(true);
        container.buildDrawingCache(true);
        Bitmap bitmap = container.getDrawingCache();
        Drawable drawable = new BitmapDrawable(resources, bitmap);

        // DynamicDrawableSpan takes the span's size from these bounds, so the drawable covers
        // exactly the bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return drawable;
    }

    public void dispatchClick(TextView widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }
}
