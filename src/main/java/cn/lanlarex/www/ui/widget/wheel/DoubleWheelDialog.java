/*
 * Centered dialog with a title, two wheels and cancel and confirm buttons, sized to 80% of the
 * screen width. Each wheel's selection is stored as an index in firstIndex or secondIndex through
 * the overridable onFirstWheelChanged and onSecondWheelChanged hooks, then reported to
 * changeListener with wheel number 0 or 1. Confirm passes both stored indices to confirmListener
 * and dismisses; cancel only dismisses.
 */
package cn.lanlarex.www.ui.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.widget.wheel.WheelView;
import cn.lanlarex.www.R;

import java.util.ArrayList;

public class DoubleWheelDialog extends Dialog implements View.OnClickListener {
    private static int DEFAULT_STYLE = cn.lanlarex.www.R.style.Dialog;
    TextView titleView;
    WheelView firstWheel;
    WheelView secondWheel;
    TextView cancelButton;
    TextView confirmButton;
    private Window window;
    private DoubleWheelConfirmListener confirmListener;
    private ArrayList<String> firstItems;
    private ArrayList<String> secondItems;
    /**
     * Both indices start at 0 and are not reset by setFirstItems or setSecondItems.
     */
    private int firstIndex;
    private int secondIndex;
    private DoubleWheelListener changeListener;

    public DoubleWheelDialog(Context context) {
        super(context, DEFAULT_STYLE);
        init();
    }

    public DoubleWheelDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Order matters: the layout must be set before the views are looked up, and the window is
     * adjusted once content exists.
     */
    private void init() {
        setContentView(cn.lanlarex.www.R.layout.dialog_double_wheel);
        ButterKnife.bind(getContext(),this);
        adjustWindow();

        titleView = (TextView) findViewById(cn.lanlarex.www.R.id.title);
        firstWheel = (cn.lanlarex.businessbase.widget.wheel.WheelView) findViewById(cn.lanlarex.www.R.id.double_wheel_first);
        secondWheel = (cn.lanlarex.businessbase.widget.wheel.WheelView) findViewById(R.id.double_wheel_second);
        cancelButton = (TextView) findViewById(cn.lanlarex.www.R.id.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        firstWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String value) {
                // The hook runs first, so firstIndex is already updated when changeListener
                // receives it.
                onFirstWheelChanged(position, value);
                if (changeListener != null) {
                    changeListener.onWheelSelected(0, firstIndex, value);
                }
            }
        });
        secondWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String value) {
                onSecondWheelChanged(position, value);
                if (changeListener != null) {
                    changeListener.onWheelSelected(1, secondIndex, value);
                }
            }
        });
    }

    public void adjustWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        params.width = (int)(ScreenUtil.getScreenWidth() * 0.80);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setFirstItems(ArrayList<String> items) {
        this.firstItems = items;
        firstWheel.setItems(items);
    }

    public void setSecondItems(ArrayList<String> province) {
        this.secondItems = province;
        secondWheel.setItems(province);
    }

    /**
     * Stores the wheel position less one, e.g. position 3 becomes index 2; subclasses that
     * override this must call super to keep the index.
     */
    protected void onFirstWheelChanged(int position, String country) {
        firstIndex = position - 1;
    }

    protected void onSecondWheelChanged(int position, String province) {
        secondIndex = position - 1;
    }

    @Override
    public void setTitle(int res) {
        titleView.setText(res);
    }

    public void setConfirmListener(DoubleWheelConfirmListener l) {
        this.confirmListener = l;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton && confirmListener != null) {
            confirmListener.onConfirm(firstIndex, secondIndex);
            dismiss();
        }
    }

    /**
     * Receives the wheel number (0 for first, 1 for second), the stored index and the item text.
     */
    public interface DoubleWheelListener {
        void onWheelSelected(int wheelIndex, int position, String value);
    }

    public interface DoubleWheelConfirmListener {
        void onConfirm(int first, int second);
    }
}
