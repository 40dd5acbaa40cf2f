package cn.lanlarex.www.ui.medal.callback;

/**
 * Actions the detail layout binds to: a tap on the flip text and flipping the medal.
 */
public interface MedalDetailCallback {
    void onFlipTextClick();

    void toggleFlip();
}
