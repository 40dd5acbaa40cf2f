// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /** Each time the fragment comes back to the foreground, onRefresh lets it redraw. */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /** Redraw hook; does nothing here. */
    protected void onRefresh() {
    }

    /** The application context, or null while the fragment is not attached. */
    public Context getAppContext() {
        return getActivity() == null ? null : getActivity().getApplicationContext();
    }

    /** Inflates the fragment's layout into the container (not attached). */
    public View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    /** Same as inflateView. */
    public View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflateView(inflater, container, layoutId);
    }

    /** A view of this fragment's layout by id, or null while the fragment has no view. */
    public View findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /** As findViewById, typed to the caller's view class. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
