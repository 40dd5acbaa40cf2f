/*
 * Shows a styled dialog with an optional title, optional content and up to two buttons. Each
 * setter hides its view when given empty text and otherwise shows and fills it; a non-zero color
 * argument is a color resource id. A button click runs that side's listener, then its extra
 * listener, and then always dismisses the dialog. show() gives the content a minimum height when
 * no title is visible, so the setters should be called before show().
 */
package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView titleView;
    private TextView contentView;
    private Button leftButton, rightButton;
    private View divider;

    private ButtonClickListener leftListener;
    private ButtonClickListener rightListener;
    private LeftButtonListener leftExtraListener;
    private RightButtonListener rightExtraListener;

    /**
     * 构造方法
     * @param context
     */
    public CommonDialog(Context context) {
        // setContentView must come before initViews, since the view lookups need the inflated
        // layout.
        super(context, R.style.customdialog);
        this.context = context;
        setContentView(R.layout.dialog_common);
        initViews();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        // The window width is 75% of the display width, for example 810px on a 1080px-wide screen,
        // and its height wraps the content.
        getWindow().setLayout((int) (d.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        divider = findViewById(R.id.line);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled. Clicks from any other view do nothing and leave the
        // dialog open.
        int id = v.getId();
        if (id == R.id.btn_left) {
            if (leftListener != null) {
                leftListener.onButtonClick();
            }
            if (leftExtraListener != null) {
                leftExtraListener.onLeftClick();
            }
            dismiss();

        } else if (id == R.id.btn_right) {
            if (rightListener != null) {
                rightListener.onButtonClick();
            }
            if (rightExtraListener != null) {
                rightExtraListener.onRightClick();
            }
            dismiss();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Color 0 means the title keeps its current text color.
        setTitleWithColor(title, 0);
    }

    /**
     * 设置标题并修改颜色
     * @param title
     * @param color
     */
    public void setTitleWithColor(CharSequence title, int color) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (color != 0) {
            // The color argument is a resource id that is resolved through the context's
            // resources, not a packed ARGB value.
            titleView.setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * 设置内容
     * @param content
     */
    public void setContent(String content) {
        setContentWithColor(content, 0);
    }

    /**
     * 设置内容并修改颜色
     * @param content
     * @param color
     */
    public void setContentWithColor(String content, int color) {
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
        if (color != 0) {
            contentView.setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * 设置左边按钮
     * @param text
     * @param listener
     */
    public void setLeftButton(String text, ButtonClickListener listener) {
        setLeftButton(text, 0, listener);
    }

    /**
     * 设置左边按钮
     * @param text
     * @param color
     * @param listener
     */
    public void setLeftButton(String text, int color, ButtonClickListener listener) {
        // Empty text hides both this button and the divider it shares with the right button, and
        // returns early. The stored listener is left unchanged in that case.
        if (TextUtils.isEmpty(text)) {
            divider.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            return;
        }
        divider.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(text);
        if (color != 0) {
            leftButton.setTextColor(context.getResources().getColor(color));
        }
        // A null listener is allowed, because onClick checks for null before calling it.
        leftListener = listener;
    }

    /**
     * 设置右边按钮
     * @param text
     * @param listener
     */
    public void setRightButton(String text, ButtonClickListener listener) {
        setRightButton(text, 0, listener);
    }

    /**
     * 设置右边按钮
     * @param text
     * @param color
     * @param listener
     */
    public void setRightButton(String text, int color, ButtonClickListener listener) {
        // Mirrors setLeftButton. Hiding here also hides the shared divider, even if the left
        // button is still showing.
        if (TextUtils.isEmpty(text)) {
            divider.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            return;
        }
        divider.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        if (color != 0) {
            rightButton.setTextColor(context.getResources().getColor(color));
        }
        rightListener = listener;
    }

    /**
     * 按钮点击回调
     */
    public interface ButtonClickListener {
        void onButtonClick();
    }

    /**
     * 左边按钮
     */
    public interface LeftButtonListener {
        void onLeftClick();

    }

    /**
     * 右边按钮
     */
    public interface RightButtonListener {
        void onRightClick();
    }

    @Override
    public void show() {
        // 如果没有标题 处理显示最小高度
        if (titleView.getVisibility() != View.VISIBLE) {
            contentView.setMinHeight(dpToPx(context, 50));
        }
        super.show();
    }

    public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 50dp at density 2.75 gives
        // 137.5 + 0.5 = 138px.
        return (int) (dp * density + 0.5F);
    }
}
