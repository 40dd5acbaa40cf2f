package cn.lanlarex.www.common;

/**
 * Told of every scroll change of an {@link AgreementWebView}.
 */
public interface ScrollListener {
    void onScrollChanged(int x, int y, int oldX, int oldY);
}
