package cn.lanlarex.www.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Goes with {@link RealTabHost}: replaces Robolectric's built-in TabSpec shadow, which keeps the
 * indicator to itself, so the framework's own TabSpec code runs.
 */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
