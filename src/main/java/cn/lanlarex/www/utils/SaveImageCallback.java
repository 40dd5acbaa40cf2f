package cn.lanlarex.www.utils;

/**
 * Result of {@link ImageSaver#saveBitmap}.
 */
public interface SaveImageCallback {
    void onSuccess();

    void onFailure();
}
