/*
 * Draws an "@name " mention as an image inside text. The constructor inflates a layout and sets
 * the text, color and size of its EmojiTextView. getDrawable then measures and lays out that view
 * and turns its drawing cache into a BitmapDrawable for the span. Clicks are not detected here: a
 * caller invokes performClick, which forwards to the listener given to setClickListener.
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

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.EmojiTextView;
import cn.lanlarex.www.utils.TextUtil;

public class UserMentionSpan extends DynamicDrawableSpan {
    
    private UserVo user;
    private View.OnClickListener clickListener;
    /**
     * With UNSPECIFIED mode the size 0 is ignored, so measuring gives the view its natural size.
     */
    private static final int UNSPECIFIED_SPEC = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    private FrameLayout container;
    private EmojiTextView textView;
    private Resources resources;
    private Context context;
    
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public UserMentionSpan(Context context, UserVo user, int textSize, int textColor) {
        initViews(context, user, textSize, textColor);
    }
    
    private void initViews(Context context, UserVo user, int textSize, int textColor) {
        this.context = context;
        this.resources = context.getResources();
        container = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.span_text, null);
        textView = (EmojiTextView) container.findViewById(R.id.span_text);
        // -1 keeps the layout's color; any other value is read as a color resource id, not as a
        // color.
        if (textColor != -1) {
            textView.setTextColor(this.context.getResources().getColor(textColor));
        }
        SpannableString text = new SpannableString("@" + TextUtil.getUserName(user) + " ");
        textView.setText(text);

        // setTextSize with one argument uses sp units.
        textView.setTextSize(textSize);
        this.user = user;
    }
    
    @Override
    public Drawable getDrawable() {
        // Layout must follow measure so the view has bounds before its drawing cache is built. The
        // drawable's bounds are then set to the bitmap's size, so the span is exactly as wide as
        // the rendered text.
        container.measure(UNSPECIFIED_SPEC, UNSPECIFIED_SPEC);
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
        container.setDrawingCacheEnabled(true);
        container.buildDrawingCache(true);
        Bitmap bitmap = container.getDrawingCache();
        Drawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        
        return drawable;
    }
    
    public void performClick(TextView textView) {
        // With no listener set, the click does nothing.
        if (clickListener != null) {
            clickListener.onClick(textView);
        }
    }
    
}
