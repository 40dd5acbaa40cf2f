package cn.lanlarex.advert;

/**
 * Told when the splash advert has gone, registered through AdvertManager.addListener.
 */
public interface AdvertListener {
    void onAdvertDismissed();
}
