package cn.lanlarex.www.utils;

/**
 * Result of {@link FileUtils#saveImage}.
 */
public interface ImageSaveCallBack {
    void imageSaveSuccess();

    void imageSaveFailed();
}
