/*
 * Shows a paged advert with a skip button inside a root view that starts hidden, so the owner must
 * make it visible through setRootVisibility. The pager is filled by an AdvertPagerAdapter, and
 * pressing skip hands control to the AdvertManager2 singleton, whose dismiss hides this root and
 * resets the manager.
 */
package cn.lanlarex.advert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class AdvertFragment extends Fragment implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView skipButton;
    private View rootView;
    private AdvertPagerAdapter adapter;
    private AdvertPagerAdapter.OnItemClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflateRootView(inflater, container, R.layout.advertisement_layout);
        initViews(rootView);
        setRootVisibility(View.GONE);
        return rootView;
    }

    public void initViews(View rootView) {
        skipButton = rootView.findViewById(R.id.welcome_pass);
        skipButton.setOnClickListener(this);
        adapter = new AdvertPagerAdapter(getActivity());
        adapter.setListener(listener);
        viewPager = (ViewPager) rootView.findViewById(R.id.welcome_viewpager);
        viewPager.setAdapter(adapter);
    }

    private View inflateRootView(LayoutInflater inflater, ViewGroup container, int layout) {
        // Inflates only on the first call; later calls reuse the root cached in the field.
        if (rootView == null) {
            rootView = inflater.inflate(layout, container, false);
        }
        // A view can hold only one parent, so the cached root is detached from its previous
        // container before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    public TextView getSkipButton() {
        return skipButton;
    }

    public void setRootVisibility(int visibility) {
        if (rootView != null) {
            rootView.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        AdvertManager2.getInstance().dismiss();
    }
}
