/*
 * A single no-argument callback that implementers receive through onCleared.
 */
package cn.lanlarex.www.manager.advert;

public interface AdvertListener {
    void onCleared();
}
