package cn.lanlarex.businessbase.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.lanlarex.businessbase.base.fragment.FragmentDelegateProvider;

/**
 * Gives each BaseFragment a LifecycleWorker built from the installed factory's bridge: the
 * bridge's onCreate runs from onActivityCreated, onResume and onPause from the fragment's own.
 */
public class FragmentWorkerManager {

    private static volatile FragmentWorkerManager instance;
    private FragmentDelegateProvider factory;

    private FragmentWorkerManager() {
    }

    public static FragmentWorkerManager getInstance() {
        if (instance == null) {
            synchronized (FragmentWorkerManager.class) {
                if (instance == null) {
                    instance = new FragmentWorkerManager();
                }
            }
        }
        return instance;
    }

    public void setFactory(FragmentDelegateProvider factory) {
        this.factory = factory;
    }

    /**
     * Null until setFactory is called, or when the factory builds no bridge for the fragment.
     */
    public LifecycleWorker register(Fragment fragment) {
        if (factory == null) {
            return null;
        }
        final FragmentBridgeManager.FragmentBridge bridge = factory.createDelegate(fragment);
        if (bridge == null) {
            return null;
        }
        return new LifecycleWorker() {
            @Override
            public void onActivityCreated(Bundle savedInstanceState) {
                bridge.onCreate(savedInstanceState);
            }

            @Override
            public void onResume() {
                bridge.onResume();
            }

            @Override
            public void onPause() {
                bridge.onPause();
            }
        };
    }

    public interface LifecycleWorker {
        void onActivityCreated(Bundle savedInstanceState);

        void onResume();

        void onPause();
    }
}
