/*
 * Centered single-wheel dialog, 80% of the screen width, that lets the user pick one entry of a
 * string list. Wheel changes store the selected index; confirm reports that index together with
 * the matching item and dismisses, and cancel only dismisses.
 */
package cn.lanlarex.www.ui.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.widget.wheel.WheelView;
import cn.lanlarex.www.R;

import java.util.List;

public class SingleWheelDialog extends Dialog implements View.OnClickListener {
    private static int DEFAULT_STYLE = cn.lanlarex.www.R.style.Dialog;
    cn.lanlarex.businessbase.widget.wheel.WheelView wheel;
    TextView titleView;
    TextView cancelButton;
    TextView confirmButton;
    private Window window;
    private SingleWheelConfirmListener confirmListener;
    /**
     * Index into items, kept as the wheel position less one and reset to 0 by setItems.
     */
    private int selectedIndex;
    private List<String> items;

    public SingleWheelDialog(Context context) {
        super(context, DEFAULT_STYLE);
        initViews();
    }

    /**
     * The layout is set before adjustWindow and the view lookups so that the window and views
     * exist.
     */
    private void initViews() {
        setContentView(cn.lanlarex.www.R.layout.dialog_single_wheel);
        adjustWindow();
        titleView = (TextView) findViewById(cn.lanlarex.www.R.id.title);
        wheel = (cn.lanlarex.businessbase.widget.wheel.WheelView) findViewById(R.id.single_wheel);
        cancelButton = (TextView) findViewById(cn.lanlarex.www.R.id.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int i, String s) {
                onWheelChanged(i, s);
            }
        });
    }

    public void adjustWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.80);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setItems(List<String> list) {
        // selectedIndex is reset to the first item when the items change.
        this.items = list;
        selectedIndex = 0;
        wheel.setItems(list);
    }

    protected void onWheelChanged(int position, String item) {
        // Position 1 maps to index 0, the first item.
        selectedIndex = position - 1;
    }

    @Override
    public void setTitle(int res) {
        titleView.setText(res);
    }

    public void setConfirmListener(SingleWheelConfirmListener l) {
        this.confirmListener = l;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton && confirmListener != null) {
            // A null or empty list skips the callback but still dismisses, so items.get is never
            // called on an empty list.
            if (items != null && !items.isEmpty()) {
                confirmListener.onConfirm(selectedIndex, items.get(selectedIndex));
            }
            dismiss();
        }
    }

    /**
     * Gets the selected index and the item at that index in the list passed to setItems.
     */
    public interface SingleWheelConfirmListener {
        void onConfirm(int index, String item);
    }
}
