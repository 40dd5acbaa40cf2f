/*
 * Binds WifiAuthActivity's image, description text and link button to their layout views, and
 * sends button clicks to onViewClicked. unbind nulls all three fields so the activity keeps no
 * view references after it is unbound.
 */
package cn.lanlarex.www.ui.home;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class WifiAuthActivity$$ViewBinder<T extends WifiAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is absent from the layout,
        // so a layout mismatch shows up at bind time rather than later.
        target.mImageWifiAuth = finder.castView((View) finder.findRequiredView(source, R.id.image_wifi_auth, "field 'mImageWifiAuth'"), R.id.image_wifi_auth, "field 'mImageWifiAuth'");
        target.mTextWifiAuthDesc = finder.castView((View) finder.findRequiredView(source, R.id.text_wifi_auth_desc, "field 'mTextWifiAuthDesc'"), R.id.text_wifi_auth_desc, "field 'mTextWifiAuthDesc'");
        View view = (View) finder.findRequiredView(source, R.id.button_wifi_auth_link, "field 'mButtonWifiAuthLink' and method 'onViewClicked'");
        target.mButtonWifiAuthLink = (Button) finder.castView(view, R.id.button_wifi_auth_link, "field 'mButtonWifiAuthLink'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mImageWifiAuth = null;
        target.mTextWifiAuthDesc = null;
        target.mButtonWifiAuthLink = null;
    }
}
