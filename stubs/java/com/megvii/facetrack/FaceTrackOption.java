// Stand-in for the face-tracking SDK in package com.megvii.facetrack; not the real SDK, only the
// members this project uses.
package com.megvii.facetrack;

/** Options of a tracking run. */
public class FaceTrackOption {

    private final boolean enableAutoStop;
    private final FaceQualityOption qualityOption;

    private FaceTrackOption(Builder builder) {
        this.enableAutoStop = builder.enableAutoStop;
        this.qualityOption = builder.qualityOption;
    }

    public static class Builder {

        private boolean enableAutoStop = true;
        private FaceQualityOption qualityOption;

        public Builder setEnableAutoStop(boolean enableAutoStop) {
            this.enableAutoStop = enableAutoStop;
            return this;
        }

        public Builder setQualityOption(FaceQualityOption qualityOption) {
            this.qualityOption = qualityOption;
            return this;
        }

        public FaceTrackOption build() {
            return new FaceTrackOption(this);
        }
    }
}
