package cn.lanlarex.www.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's built-in TabHost shadow adds each tab indicator to the TabHost itself instead of
 * its TabWidget, so the app's TabHostHelper (which styles tabs through getTabWidget()) would find
 * no tabs. Declaring this shadow (robolectric.properties) replaces it; it overrides nothing, so the
 * framework's own TabHost code runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
