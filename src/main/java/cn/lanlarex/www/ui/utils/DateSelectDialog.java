/*
 * Shows a centered date picker dialog, limited to about three months from today and optionally
 * preset to a given day, and reports the outcome to the caller's Handler. Confirm sends a message
 * with what 1281 and the picked day as epoch millis in obj. Cancel sends what 1286 with no obj.
 * Both then dismiss the dialog.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;

import java.util.Calendar;

/**
 * 日期选择器
 * 显示日期选择对话框，包含年月日选择器和确认取消按钮
 */
public class DateSelectDialog extends Dialog {
    private Handler handler;// 用于处理日期选择事件的Handler
    private DatePicker datePicker;// 年月日选择器
    private TextView confirmView, cancelView;// 确认和取消按钮
    private Window window;// 对话框窗口
    private static int themeRes = R.style.Dialog;// 主题样式

    /**
     * 构造函数
     * @param context 上下文
     * @param handler 处理日期选择事件的Handler
     * @param reservDay 预约日期,用于初始化默认值
     */
    public DateSelectDialog(Context context, Handler handler, long reservDay) {
        super(context, themeRes);

        this.handler = handler;

        // This runs after the handler field is set, because the click listeners created here read
        // that field when clicked.
        initViews(reservDay);
    }

    /**
     * 初始化视图
     * @param reservDay 预约日期
     */
    private void initViews(long reservDay) {
        setContentView(R.layout.uw_date_dialog_layout);
        adjustWindow();

        datePicker = (DatePicker) findViewById(R.id.uwTimePickerYear);

        Calendar calendar = Calendar.getInstance();
        // On API 20 and below the minimum is one day before now; on later versions it is the
        // current instant. The calendar keeps the minimum's value, so the maximum is three months
        // past it. Example: opened on 10 January, API 21 gives 10 January to 10 April, and API 20
        // gives 9 January to 9 April.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            calendar.add(Calendar.DATE, -1);
            datePicker.setMinDate(calendar.getTimeInMillis());
        } else {
            datePicker.setMinDate(System.currentTimeMillis());
        }
        calendar.add(Calendar.MONTH, 3);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // 如果有预约日期,则初始化为预约日期
        if (reservDay != 0) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(reservDay);
            datePicker.init(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DATE), null);
        }

        confirmView = (TextView) findViewById(R.id.confirm);
        cancelView = (TextView) findViewById(R.id.cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 1286;
                handler.sendMessage(msg);
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                Calendar calendar = Calendar.getInstance();
                // Only the year, month and day change, so the millis sent keep the hour and minute
                // of the click. Both APIs use zero-based months, so no shift is needed.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                msg.obj = calendar.getTimeInMillis();
                msg.what = 1281;
                handler.sendMessage(msg);
                dismiss();
            }
        });
    }

    /**
     * 调整窗口大小和位置
     * 设置窗口大小为屏幕宽度的80%,居中显示
     */
    public void adjustWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
