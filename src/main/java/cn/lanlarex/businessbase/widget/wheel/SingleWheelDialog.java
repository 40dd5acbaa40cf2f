/*
 * Shows a centred dialog with one wheel of strings and passes the chosen string to a listener when
 * confirm is tapped. The constructor inflates the layout, sizes the window and hooks the wheel so
 * that each wheel selection updates selectedIndex. Call setItems before confirm is tapped, because
 * onClick reads items at that index.
 */
package cn.lanlarex.businessbase.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import cn.lanlarex.businessbase.R;

public class SingleWheelDialog extends Dialog implements View.OnClickListener {
    /**
     * Static, so every instance of the dialog opens with the same theme.
     */
    private static int dialogTheme = R.style.Dialog;
    TextView title;
    WheelView wheelView;
    TextView cancelButton;
    TextView confirmButton;
    private OnWheelConfirmListener listener;
    private List<String> items;
    private int selectedIndex;
    private Window window;

    public SingleWheelDialog(Context context) {
        super(context, dialogTheme);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_single_wheel);

        setupWindow();

        title = (TextView) findViewById(R.id.title);
        wheelView = (WheelView) findViewById(R.id.single_wheel);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                SingleWheelDialog.this.onItemSelected(selectedIndex, item);
            }

        });

    }

    public void setupWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the display width, cast down to whole pixels. A 1080 px wide screen
        // gives 864 px, and the height follows the content.
        params.width = (int) (getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setItems(List<String> items) {
        this.items = items;
        wheelView.setItems(items);
    }

    protected void onItemSelected(int selectedIndex, String item) {
        // The index the wheel reports is lowered by one before it is stored, so a report of 3
        // stores 2. Until the first report selectedIndex stays 0, so confirming without touching
        // the wheel returns items.get(0).
        this.selectedIndex = selectedIndex - 1;
    }

    @Override
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    public void setListener(OnWheelConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses. Confirm acts only when a listener is set, so with no listener a
        // confirm tap leaves the dialog open. With a null or empty list the callback is skipped
        // but the dialog still closes.
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton && listener != null) {
            if (items != null && !items.isEmpty()) {
                listener.onConfirm(selectedIndex, items.get(selectedIndex));
            }
            dismiss();
        }
    }


    public interface OnWheelConfirmListener {
        void onConfirm(int position, String item);
    }

    private int getScreenWidth() {
        // Returns the full width of the default display in pixels.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }
}
