/*
 * Two-wheel dialog that also forwards each wheel change to the confirm listener when that listener
 * implements LinkageListener. The first wheel's index goes to onProvinceChanged and the second's
 * to onCityChanged, after the parent has stored the index.
 */
package cn.lanlarex.www.ui.widget.wheel;

import android.content.Context;

public class LinkedWheelDialog extends DoubleWheelDialog {

    private LinkageListener linkageListener;

    public LinkedWheelDialog(Context context) {
        // Passes theme 0 instead of the parent's default style.
        this(context, 0);
    }

    public LinkedWheelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setConfirmListener(DoubleWheelConfirmListener listener) {
        super.setConfirmListener(listener);
        // Setting a plain confirm listener or null turns the forwarding off.
        this.linkageListener = listener instanceof LinkageListener ? (LinkageListener) listener : null;
    }

    @Override
    protected void onFirstWheelChanged(int position, String country) {
        super.onFirstWheelChanged(position, country);
        if (linkageListener != null) {
            linkageListener.onProvinceChanged(position - 1, country);
        }
    }

    @Override
    protected void onSecondWheelChanged(int position, String province) {
        super.onSecondWheelChanged(position, province);
        if (linkageListener != null) {
            linkageListener.onCityChanged(position - 1, province);
        }
    }

    public interface LinkageListener extends DoubleWheelDialog.DoubleWheelConfirmListener {
        void onProvinceChanged(int country, String province);
        void onCityChanged(int province, String city);
    }
}
