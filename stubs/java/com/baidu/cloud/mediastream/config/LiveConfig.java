// Stand-in for the Baidu Cloud live-streaming SDK (com.baidu.cloud.*); not the real SDK, only the
// members this project uses. There is no camera or RTMP server behind it: the session only records
// what it was told and never reports a connection.
package com.baidu.cloud.mediastream.config;

/** Capture and encoding settings of a live session. */
public class LiveConfig {

    int videoOrientation;
    int cameraId;
    int videoWidth;
    int videoHeight;
    int videoFps;
    int initVideoBitrate;
    int minVideoBitrate;
    int maxVideoBitrate;
    boolean videoEnabled;
    boolean audioEnabled;
    int audioSampleRate;
    int audioBitrate;

    private LiveConfig() {
    }

    public static class Builder {

        private final LiveConfig config = new LiveConfig();

        public Builder setVideoOrientation(int orientation) {
            config.videoOrientation = orientation;
            return this;
        }

        public Builder setCameraId(int cameraId) {
            config.cameraId = cameraId;
            return this;
        }

        public Builder setVideoWidth(int width) {
            config.videoWidth = width;
            return this;
        }

        public Builder setVideoHeight(int height) {
            config.videoHeight = height;
            return this;
        }

        public Builder setVideoFPS(int fps) {
            config.videoFps = fps;
            return this;
        }

        public Builder setInitVideoBitrate(int bitrate) {
            config.initVideoBitrate = bitrate;
            return this;
        }

        public Builder setMinVideoBitrate(int bitrate) {
            config.minVideoBitrate = bitrate;
            return this;
        }

        public Builder setMaxVideoBitrate(int bitrate) {
            config.maxVideoBitrate = bitrate;
            return this;
        }

        public Builder setVideoEnabled(boolean enabled) {
            config.videoEnabled = enabled;
            return this;
        }

        public Builder setAudioEnabled(boolean enabled) {
            config.audioEnabled = enabled;
            return this;
        }

        public Builder setAudioSampleRate(int sampleRate) {
            config.audioSampleRate = sampleRate;
            return this;
        }

        public Builder setAudioBitrate(int bitrate) {
            config.audioBitrate = bitrate;
            return this;
        }

        public LiveConfig build() {
            return config;
        }
    }
}
