// Stand-in for the face-tracking SDK in package com.megvii.facetrack; not the real SDK, only the
// members this project uses.
package com.megvii.facetrack;

/** Thresholds a tracked face must meet. */
public class FaceQualityOption {

    private int faceMin;
    private float pitch;
    private float roll;
    private float yaw;
    private int brightMin;
    private int brightMax;
    private int brightStd;
    private float quality;
    private boolean mono;
    private boolean glass;
    private boolean darkGlass;
    private boolean closeEye;

    public void setFaceMin(int faceMin) {
        this.faceMin = faceMin;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setBrightMin(int brightMin) {
        this.brightMin = brightMin;
    }

    public void setBrightMax(int brightMax) {
        this.brightMax = brightMax;
    }

    public void setBrightStd(int brightStd) {
        this.brightStd = brightStd;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setMono(boolean mono) {
        this.mono = mono;
    }

    public void setGlass(boolean glass) {
        this.glass = glass;
    }

    public void setDarkGlass(boolean darkGlass) {
        this.darkGlass = darkGlass;
    }

    public void setCloseEye(boolean closeEye) {
        this.closeEye = closeEye;
    }
}
