/*
 * Shows a centered date picker limited to roughly the next three months and reports the outcome to
 * a Handler supplied by the caller. The constructor builds everything through initView, which sets
 * the content, sizes the window, bounds and optionally presets the picker, and wires two buttons.
 * Confirm sends a message with what 1281 and the picked day as epoch milliseconds in obj. Cancel
 * sends what 1286 with no obj. Both then dismiss the dialog.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.www.R;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Calendar;

public class DateDialog extends Dialog {

    private static int theme = R.style.Dialog;
    private Window window;
    private Handler callback;
    private DatePicker datePicker;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * A currentTime of 0 leaves the picker on its default date; any other value presets the picker
     * to that instant's day.
     */
    public DateDialog(Context context, Handler callback, long currentTime) {
        super(context, theme);
        this.callback = callback;
        initView(currentTime);
    }

    private void initView(long currentTime) {
        // The content must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.uw_date_dialog_layout);
        setupWindow();
        datePicker = (DatePicker) findViewById(R.id.uwTimePickerYear);
        Calendar mCalendar = Calendar.getInstance();
        // On API levels up to KITKAT_WATCH the calendar is moved back one day and that instant
        // becomes the minimum; otherwise the minimum is the current time. The same calendar then
        // gets three months added, so on older levels the maximum also ends one day earlier than
        // on newer ones.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            mCalendar.add(mCalendar.DAY_OF_MONTH, -1);
            datePicker.setMinDate(mCalendar.getTimeInMillis());
        } else {
            datePicker.setMinDate(System.currentTimeMillis());
        }
        mCalendar.add(mCalendar.MONTH, 3);
        datePicker.setMaxDate(mCalendar.getTimeInMillis());
        if (currentTime!=0L){
            Calendar currentCalendar=Calendar.getInstance();
            currentCalendar.setTimeInMillis(currentTime);
            // Passing null means no date-change listener is attached.
            datePicker.init(currentCalendar.get(Calendar.YEAR),currentCalendar.get(Calendar.MONTH),currentCalendar.get(Calendar.DATE),null);
        }
        confirmButton = (TextView) findViewById(R.id.confirm);
        cancelButton = (TextView) findViewById(R.id.cancel);
       
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message m = new Message();
                m.what = 1286;
                callback.sendMessage(m);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message m = new Message();
                Calendar c = Calendar.getInstance();
                // set(year, month, day) keeps the hour, minute and second of the moment of the
                // click, so obj is not midnight of the picked day.
                c.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
                m.obj = c.getTimeInMillis();
                m.what = 1281;
                callback.sendMessage(m);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setupWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window .getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This second assignment is the one that takes effect: 80% of the screen width, e.g. 864
        // px on a 1080 px screen.
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
