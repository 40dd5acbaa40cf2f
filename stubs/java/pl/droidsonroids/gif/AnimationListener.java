/*
 * Stand-in for android-gif-drawable's AnimationListener (see GifDrawable: the served library needs a
 * native library that cannot load under Robolectric).
 */
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
