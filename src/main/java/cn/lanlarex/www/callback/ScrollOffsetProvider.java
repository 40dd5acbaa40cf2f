package cn.lanlarex.www.callback;

/**
 * A page that tells its host how far down, in window pixels, its last important view ends, so the
 * host can keep that view above the soft keyboard.
 */
public interface ScrollOffsetProvider {

    int getScrollOffset();
}
