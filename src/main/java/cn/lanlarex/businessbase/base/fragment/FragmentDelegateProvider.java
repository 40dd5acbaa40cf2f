package cn.lanlarex.businessbase.base.fragment;

import androidx.fragment.app.Fragment;

import cn.lanlarex.businessbase.base.FragmentBridgeManager;

/**
 * Builds the lifecycle bridge of one fragment; installed through FragmentWorkerManager.setFactory.
 */
public interface FragmentDelegateProvider {
    FragmentBridgeManager.FragmentBridge createDelegate(Fragment fragment);
}
