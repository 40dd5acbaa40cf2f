package cn.lanlarex.businessbase.link;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener of a TextView whose text carries URL spans: a tap on a link reports the link's
 * URL to the OnLinkClickListener; other touches are left to the view.
 */
public class LinkTouchListener implements View.OnTouchListener {

    private OnLinkClickListener onLinkClickListener;
    private URLSpan pressedSpan;

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) {
            return false;
        }
        TextView textView = (TextView) v;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(textView, event);
            return pressedSpan != null;
        }
        if (action == MotionEvent.ACTION_UP) {
            URLSpan span = findSpan(textView, event);
            boolean handled = span != null && span == pressedSpan;
            pressedSpan = null;
            if (handled && onLinkClickListener != null) {
                onLinkClickListener.onLinkClick(span.getURL());
            }
            return handled;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            pressedSpan = null;
        }
        return pressedSpan != null;
    }

    private URLSpan findSpan(TextView textView, MotionEvent event) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] spans = ((Spanned) textView.getText()).getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }
}
