package cn.lanlarex.www.callback;

/**
 * A page that tells its host where its content ends, in window pixels, so the host can move the
 * page up when less room is left below it.
 */
public interface OffsetProvider {

    int getContentBottom();
}
