/*
 * A URLSpan that passes its URL to a ClickListener when tapped instead of opening the link itself.
 * onClick does not call super, so the default URL handling never runs.
 */
package cn.lanlarex.update.span;

import android.text.style.URLSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class YourCustomClickableSpan extends URLSpan {
    private String url;
    private ClickListener mListener;

    public ClickListener getmListener() {
        return mListener;
    }

    public void setmListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public YourCustomClickableSpan(String url, ClickListener mListener) {
        super(url);
        this.url = url;
        this.mListener = mListener;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // With no listener set, a tap does nothing, because the URLSpan default behaviour is also
        // skipped.
        if (this.mListener!=null){
            mListener.onUrlClicked(url);
        }
    }

    public interface ClickListener{
         void onUrlClicked(String url);
    }
}
