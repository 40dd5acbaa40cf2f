package cn.lanlarex.businessbase.text;

import cn.lanlarex.businessbase.link.LinkTouchListener;

/**
 * LinkTouchListener under the name the video reply views use.
 */
public class LinkTouchHandler extends LinkTouchListener {

    public void setListener(OnLinkClickListener listener) {
        setOnLinkClickListener(listener);
    }
}
