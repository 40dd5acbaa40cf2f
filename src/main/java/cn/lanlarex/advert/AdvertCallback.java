/*
 * Callback that AdvertManager2 invokes from reset when the advert closes.
 */
package cn.lanlarex.advert;

public interface AdvertCallback {
    void onDismissed();
}
