/*
 * URLSpan whose click goes to a supplied listener with the span's URL instead of the default
 * handling.
 */
package com.brarevio.update.span;

import android.text.style.URLSpan;
import android.view.View;

public class YourCustomClickableSpan extends URLSpan {

    private ClickListener mListener;

    private String url;

    public ClickListener getmListener() {
        return mListener;
    }

    public void setmListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public YourCustomClickableSpan(String url, ClickListener listener) {
        super(url);

        this.url = url;
        this.mListener = listener;
    }

    /**
     * Replaces URLSpan's default click behavior; with no listener set, a click does nothing.
     */
    @Override
    public void onClick(View widget) {

        if (mListener != null)
            mListener.onLinkClick(url);
    }

    public interface ClickListener {
        void onLinkClick(String url);
    }
}
