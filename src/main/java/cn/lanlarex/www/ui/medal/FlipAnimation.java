/*
 * Squeezes a view horizontally about a fixed pivot, so the view seems to turn edge-on. The width
 * factor at each frame is the current angle over 90, taken as a positive number.
 */
package cn.lanlarex.www.ui.medal;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // The angle starts at toDegrees and ends at fromDegrees, the reverse of the argument
        // order. With (0, 90) the angle is 90 at time 0, 45 at time 0.5 and 0 at the end.
        float degrees = toDegrees - ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Matrix matrix = t.getMatrix();
        // The flip is faked by scaling horizontally around the center by |degrees| / 90
        float newDegrees = degrees;
        newDegrees = newDegrees / 90.0f;
        newDegrees = Math.abs(newDegrees);

        // Only the x axis is scaled, so the height stays the same. For example, a 45 degree angle
        // gives a factor of 0.5, and 0 degrees draws the view at zero width.
        matrix.preScale(newDegrees, 1.0f, centerX, centerY);
    }
}
