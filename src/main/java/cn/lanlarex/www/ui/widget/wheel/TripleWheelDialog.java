/*
 * Centered three-wheel dialog, 80% of the screen width, that keeps one selected index per wheel
 * and passes each change and the final confirmation to a single TripleWheelListener. Callers
 * refill the wheels through setFirstItems, setSecondItems and setThirdItems, which move the wheels
 * back to their first entry, as CityPicker does from inside onWheelSelected. getFirstIndex lets
 * such a listener read the first wheel's state. Confirm reports all three indices and dismisses;
 * cancel only dismisses.
 */
package cn.lanlarex.www.ui.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.widget.wheel.WheelView;
import cn.lanlarex.www.R;

import java.util.List;

public class TripleWheelDialog extends Dialog implements View.OnClickListener {
    private static int DEFAULT_STYLE = cn.lanlarex.www.R.style.Dialog;
    cn.lanlarex.businessbase.widget.wheel.WheelView firstWheel;
    cn.lanlarex.businessbase.widget.wheel.WheelView secondWheel;
    cn.lanlarex.businessbase.widget.wheel.WheelView thirdWheel;
    TextView titleView;
    TextView cancelButton;
    TextView confirmButton;
    private Window window;
    private TripleWheelListener listener;
    /**
     * Indices are the reported wheel position less one, starting at 0.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;

    public TripleWheelDialog(Context context) {
        super(context, DEFAULT_STYLE);
        initViews();
    }

    public TripleWheelDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * Layout first, then window sizing, then view lookups, because findViewById needs the content
     * to be set.
     */
    private void initViews() {
        setContentView(cn.lanlarex.www.R.layout.dialog_three_wheel);
        adjustWindow();

        titleView = (TextView) findViewById(cn.lanlarex.www.R.id.title);
        firstWheel = (cn.lanlarex.businessbase.widget.wheel.WheelView) findViewById(cn.lanlarex.www.R.id.wheel_first);
        secondWheel = (cn.lanlarex.businessbase.widget.wheel.WheelView) findViewById(R.id.wheel_second);
        thirdWheel = (cn.lanlarex.businessbase.widget.wheel.WheelView) findViewById(R.id.wheel_third);
        cancelButton = (TextView) findViewById(cn.lanlarex.www.R.id.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        // Each wheel's changes go to its own hook, which stores the index and reports wheel number
        // 0, 1 or 2.
        firstWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String value) {
                onFirstWheelChanged(position, value);
            }
        });
        secondWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String value) {
                onSecondWheelChanged(position, value);
            }
        });
        thirdWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String value) {
                onThirdWheelChanged(position, value);
            }
        });
    }

    public void adjustWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getScreenWidth() * 0.80);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setFirstItems(List<String> items) {
        // setItems moves the wheel back to its first entry, so firstIndex goes back to 0 with it.
        firstWheel.setItems(items);
        firstIndex = 0;
    }

    /**
     * For a null or empty list the wheel is not moved and secondIndex keeps its previous value;
     * otherwise both go back to the first entry.
     */
    public void setSecondItems(List<String> province) {
        secondWheel.setItems(province);
        if (province != null && !province.isEmpty()) {
            secondWheel.setSeletion(0);
            secondIndex = 0;
        }
    }

    /**
     * Same rule as setSecondItems, applied to the third wheel and thirdIndex.
     */
    public void setThirdItems(List<String> city) {
        thirdWheel.setItems(city);
        if (city != null && !city.isEmpty()) {
            thirdWheel.setSeletion(0);
            thirdIndex = 0;
        }
    }

    /**
     * For example, position 2 stores index 1 and reports onWheelSelected(0, 1, country); the index
     * is updated before the listener runs, so getFirstIndex inside it already sees the new value.
     */
    protected void onFirstWheelChanged(int position, String country) {
        firstIndex = position - 1;
        if (listener != null) {
            listener.onWheelSelected(0, firstIndex, country);
        }
    }

    protected void onSecondWheelChanged(int position, String province) {
        secondIndex = position - 1;
        if (listener != null) {
            listener.onWheelSelected(1, secondIndex, province);
        }
    }

    protected void onThirdWheelChanged(int position, String city) {
        thirdIndex = position - 1;
        if (listener != null) {
            listener.onWheelSelected(2, thirdIndex, city);
        }
    }

    @Override
    public void setTitle(int res) {
        titleView.setText(res);
    }

    /**
     * Takes literal text, unlike setTitle, which takes a string resource.
     */
    public void setTitleText(String res) {
        titleView.setText(res);
    }

    public void setListener(TripleWheelListener l) {
        this.listener = l;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton && listener != null) {
            listener.onConfirm(firstIndex, secondIndex, thirdIndex);
            dismiss();
        }
    }

    /**
     * Reads the width in pixels from the default display's metrics through the window service.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * onWheelSelected gets the wheel number, the new index and the item text; onConfirm gets the
     * three stored indices.
     */
    public interface TripleWheelListener {
        void onWheelSelected(int wheelIndex, int position, String value);
        void onConfirm(int first, int second, int third);
    }
}
