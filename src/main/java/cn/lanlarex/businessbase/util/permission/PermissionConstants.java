/*
 * Groups manifest permission names into arrays that callers pass to request, and several aliases
 * point at the same array. request first drops the permissions already held, and if none remain it
 * calls onGranted at once. Otherwise it needs a FragmentActivity: it adds a retained headless
 * RequestFragment under a fixed tag, or reuses one already there. That fragment keeps the
 * callback, asks the system, and reports onGranted only if every permission it asked for was
 * granted.
 */
package cn.lanlarex.businessbase.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission groups the app asks for, and the request that reports the user's answer to a
 * PermissionCallback. Permissions that are already held are reported as granted at once; the
 * others are asked for through an invisible fragment of the activity, which receives the answer.
 */
public class PermissionConstants {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] CAMERA_PERMISSIONS = CAMERA;
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_LOCATION = LOCATION;
    public static final String[] PERMISSIONS_PICK_IMAGE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] FACE_VERIFY_PERMISSIONS = PERMISSIONS_PICK_IMAGE;

    private static final String FRAGMENT_TAG = "PermissionConstants.request";

    /**
     * permissions must not be null. Example: for PERMISSIONS_PICK_IMAGE with CAMERA already held,
     * missing holds only the two storage entries, and only those are asked for.
     */
    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // A plain Activity cannot host the support fragment that receives the answer, so the
        // request ends as denied without prompting the user.
        if (!(activity instanceof FragmentActivity)) {
            // Without a fragment host the answer cannot be received.
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Looking the fragment up by its tag keeps one per activity; a new request replaces
        // whatever callback that fragment still holds.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now so that the fragment is attached before request calls
            // requestPermissions on it.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(missing.toArray(new String[0]), callback);
    }

    public static void requestPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, callback);
    }

    /**
     * Asks for permissions and passes the answer to the callback of that request.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5A;
        private PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained so that the instance, and its callback field, survive a configuration
            // change such as rotation while the system dialog is open.
            setRetainInstance(true);
        }

        void request(String[] permissions, PermissionCallback callback) {
            this.callback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The callback is cleared before it is used, so each request is answered at most once.
            PermissionCallback current = callback;
            callback = null;
            if (current == null) {
                return;
            }
            // An empty result array counts as denied; otherwise a single refusal, for example one
            // of three results, is enough for onDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                current.onGranted();
            } else {
                current.onDenied();
            }
        }
    }
}
