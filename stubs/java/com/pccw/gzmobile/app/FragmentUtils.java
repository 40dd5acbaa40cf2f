// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds the fragment to the container under the tag and commits. */
    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerViewId, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }
}
