/*
 * Holds one factory in a lazily created singleton and builds a fragment bridge from it on request;
 * getBridge returns null until setFactory has been called, and each bridge takes the create,
 * resume and pause callbacks.
 */
package cn.lanlarex.businessbase.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class FragmentBridgeManager {
    private static volatile FragmentBridgeManager instance;
    private FragmentBridgeFactory factory;

    private FragmentBridgeManager() {

    }

    public static FragmentBridgeManager getInstance() {
        if (instance == null) {
            synchronized (FragmentBridgeManager.class) {
                if (instance == null) {
                    instance = new FragmentBridgeManager();
                }
            }
        }
        return instance;

    }

    public void setFactory(FragmentBridgeFactory factory) {
        this.factory = factory;
    }

    public FragmentBridge getBridge(Fragment fragment) {
        // Uses whichever factory was set last; setting null turns bridges off again.
        return factory != null ? factory.createBridge(fragment) : null;
    }

    public interface FragmentBridgeFactory {
        FragmentBridge createBridge(Fragment fragment);
    }

    public interface FragmentBridge {
        void onResume();

        void onCreate(Bundle savedInstanceState);

        void onPause();
    }
}
