/*
 * Keeps the fragment passed to attach for the fragment bridge. Every callback has an empty body,
 * so the only effect of attaching it is holding that reference.
 */
package cn.lanlarex.www.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import cn.lanlarex.businessbase.base.FragmentBridgeManager;

class FragmentDelegate implements FragmentBridgeManager.FragmentBridge {
    private Fragment fragment;

    FragmentDelegate() {
    }

    public void attach(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }
}
