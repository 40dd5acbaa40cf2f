/*
 * Creates a new DefaultFragmentDelegate for each fragment and attaches that fragment to it before
 * returning it.
 */
package cn.lanlarex.www.base;

import androidx.fragment.app.Fragment;

import cn.lanlarex.www.base.FragmentDelegate;
import cn.lanlarex.businessbase.base.fragment.FragmentDelegateProvider;

public class FragmentDelegateFactory implements FragmentDelegateProvider {
    @Override
    public FragmentDelegate createDelegate(Fragment fragment) {
        DefaultFragmentDelegate fragmentDelegate = new DefaultFragmentDelegate();
        fragmentDelegate.setFragment(fragment);
        return fragmentDelegate;
    }
}
