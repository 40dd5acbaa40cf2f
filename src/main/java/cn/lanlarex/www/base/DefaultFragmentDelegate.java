/*
 * Lifecycle delegate for fragments that keeps the fragment passed in by FragmentDelegateFactory
 * and does nothing in onCreate, onStart or onDestroy.
 */
package cn.lanlarex.www.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.lanlarex.www.base.FragmentDelegate;

class DefaultFragmentDelegate extends FragmentDelegate {

    /**
     * Set once by the factory right after construction.
     */
    private Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
