/*
 * Shows a title, two wheels and cancel/confirm buttons in a window 80% of the screen wide, and
 * reports the selected pair of indices. Wheel selections pass through the overridable
 * onFirstWheelChanged and onSecondWheelChanged hooks, which store the index. They then go to the
 * optional change listener with wheel number 0 or 1. Confirm hands the stored indices to the
 * confirm listener and dismisses; cancel only dismisses.
 */
package cn.lanlarex.www.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.businessbase.widget.wheel.WheelView;
import cn.lanlarex.www.R;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class DoubleWheelDialog extends Dialog
    implements View.OnClickListener
{
    public interface OnDoubleWheelChangeListener
    {
        void onWheelChanged(int wheel, int index, String item);
    }

    public interface OnDoubleConfirmListener
    {
        void onConfirm(int firstIndex, int secondIndex);
    }

    /**
     * Default style for the one-argument constructor; the two-argument constructor accepts any
     * theme.
     */
    private static int theme = R.style.Dialog;
    private Window window;
    TextView titleView;
    WheelView firstWheel;
    WheelView secondWheel;
    TextView cancelButton;
    TextView confirmButton;
    private DoubleWheelDialog.OnDoubleConfirmListener confirmListener;
    private DoubleWheelDialog.OnDoubleWheelChangeListener changeListener;
    private ArrayList<String> firstItems;
    private ArrayList<String> secondItems;
    private int firstIndex;
    private int secondIndex;

    public DoubleWheelDialog(Context context)
    {
        super(context, theme);
        initViews();
    }

    public DoubleWheelDialog(Context context, int theme)
    {
        super(context, theme);
        initViews();
    }

    /**
     * setContentView must come first because every findViewById call searches that layout, and the
     * setters below rely on these fields being set.
     */
    private void initViews()
    {
        setContentView(R.layout.dialog_double_wheel);
        ButterKnife.bind(getContext(),this);
        adjustWindow();
        titleView = ((TextView)findViewById(R.id.title));
        firstWheel = ((WheelView)findViewById(R.id.double_wheel_first));
        secondWheel = ((WheelView)findViewById(R.id.double_wheel_second));
        cancelButton = ((TextView)findViewById(R.id.cancel));
        cancelButton.setOnClickListener(this);
        confirmButton = ((TextView)findViewById(R.id.confirm));
        confirmButton.setOnClickListener(this);

        firstWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int index, String item)
            {
                // The hook runs first so firstIndex is already updated when the change listener
                // reads it; the hook itself receives the unshifted wheel index.
                DoubleWheelDialog.this.onFirstWheelChanged(index, item);
                if (changeListener != null)
                    DoubleWheelDialog.this.changeListener.onWheelChanged(0, firstIndex, item);
            }
        });
        secondWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int index, String item)
            {
                onSecondWheelChanged(index, item);
                if (changeListener != null)
                    DoubleWheelDialog.this.changeListener.onWheelChanged(1, secondIndex, item);
            }
        });
    }

    public void adjustWindow()
    {
        window = getWindow();
        window.setBackgroundDrawableResource(17170445);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, e.g. 1080 px gives 864 px after truncation to int.
        attributes.width = ((int)(0.8D * DisplayUtils.getScreenWidth()));
        attributes.height = -2;
        attributes.gravity = 17;
        window.setAttributes(attributes);
    }

    /**
     * The same list goes to the wheel and to the field; firstIndex is not reset here.
     */
    public void setFirstItems(ArrayList<String> items)
    {
        firstItems = items;
        firstWheel.setItems(items);
    }

    public void setSecondItems(ArrayList<String> items)
    {
        secondItems = items;
        secondWheel.setItems(items);
    }

    protected void onFirstWheelChanged(int index, String item)
    {
        // Stores the wheel's index minus one, e.g. a reported 3 is kept as 2; the adapter subclass
        // applies the same shift.
        firstIndex = (index - 1);
    }

    protected void onSecondWheelChanged(int index, String item)
    {
        secondIndex = (index - 1);
    }

    @Override
    public void setTitle(int titleId)
    {
        // Writes to the layout's own title view, not the window title.
        titleView.setText(titleId);
    }

    public void setOnConfirmListener(DoubleWheelDialog.OnDoubleConfirmListener listener)
    {
        confirmListener = listener;
    }

    public void setOnWheelChangeListener(DoubleWheelDialog.OnDoubleWheelChangeListener listener)
    {
        changeListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        // The enter and exit calls bracket the click handling, and no path returns between them.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        VdsAgent.onClick(this, view);
        // Without a confirm listener, confirm neither reports nor dismisses; an index stays 0 if
        // its wheel never reported a selection.
        if (view == cancelButton)
            dismiss();
        else if (view == confirmButton)
            if (confirmListener != null)
            {
                confirmListener.onConfirm(firstIndex, secondIndex);
                dismiss();
            }
        NBSActionInstrumentation.onClickEventExit();
    }
}
