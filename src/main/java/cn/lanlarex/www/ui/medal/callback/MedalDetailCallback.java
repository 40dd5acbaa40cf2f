package cn.lanlarex.www.ui.medal.callback;

/**
 * Actions the detail layout binds to: back press and flipping the medal.
 */
public interface MedalDetailCallback {
    void handleFragmentBackPressed();

    void toggleFlip();
}
