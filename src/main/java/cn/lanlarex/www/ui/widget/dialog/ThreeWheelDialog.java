/*
 * Shows a titled dialog with three wheels and cancel/confirm buttons, and keeps the current index
 * of each wheel. Each selection goes through an overridable hook that stores the index minus one.
 * The hook passes that index, with wheel number 0, 1 or 2, to the single OnThreeConfirmListener,
 * which may replace the lower wheels' items. Replacing the second or third wheel's items selects
 * entry 0 and resets its index. Confirm passes all three indices to the listener and dismisses.
 */
package cn.lanlarex.www.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.widget.wheel.WheelView;
import cn.lanlarex.www.R;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class ThreeWheelDialog extends Dialog
    implements View.OnClickListener
{
    /**
     * Confirm and per-wheel change callbacks share one listener, so one registration drives both.
     */
    public interface OnThreeConfirmListener
    {
        void onConfirm(int firstIndex, int secondIndex, int thirdIndex);

        void onWheelChanged(int wheel, int index, String item);
    }

    private static int theme = R.style.Dialog;
    private Window window;
    TextView titleView;
    WheelView firstWheel;
    WheelView secondWheel;
    WheelView thirdWheel;
    TextView cancelButton;
    TextView confirmButton;
    private ThreeWheelDialog.OnThreeConfirmListener confirmListener;
    /**
     * These start at 0 and change only in the wheel hooks and in setSecondItems and setThirdItems;
     * confirm reports them as they stand.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;

    public ThreeWheelDialog(Context context)
    {
        super(context, theme);
        initViews();
    }

    public ThreeWheelDialog(Context context, int theme)
    {
        super(context, theme);
        initViews();
    }

    private void initViews()
    {
        setContentView(R.layout.dialog_three_wheel);
        adjustWindow();
        titleView = ((TextView)findViewById(R.id.title));
        firstWheel = ((WheelView)findViewById(R.id.wheel_first));
        secondWheel = ((WheelView)findViewById(R.id.wheel_second));
        thirdWheel = ((WheelView)findViewById(R.id.wheel_third));
        cancelButton = ((TextView)findViewById(R.id.cancel));
        cancelButton.setOnClickListener(this);
        confirmButton = ((TextView)findViewById(R.id.confirm));
        confirmButton.setOnClickListener(this);

        firstWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
        	@Override
        	public void onSelected(int index, String item)
        	{
                ThreeWheelDialog.this.onFirstWheelChanged(index, item);
        	}
        });
        secondWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
        	@Override
        	public void onSelected(int index, String item)
        	{
                ThreeWheelDialog.this.onSecondWheelChanged(index, item);
        	}
        });
        thirdWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
        	@Override
        	public void onSelected(int index, String item)
        	{
                ThreeWheelDialog.this.onThirdWheelChanged(index, item);
        	}
        });
    }

    public void adjustWindow()
    {
        window = getWindow();
        window.setBackgroundDrawableResource(17170445);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of getScreenWidth, e.g. 720 px gives 576 px.
        attributes.width = ((int)(0.8D * getScreenWidth()));
        attributes.height = -2;
        attributes.gravity = 17;
        window.setAttributes(attributes);
    }

    public void setFirstItems(List<String> items)
    {
        // The first wheel's selection and firstIndex are left unchanged.
        firstWheel.setItems(items);
    }

    public void setSecondItems(List<String> items)
    {
        secondWheel.setItems(items);
        // Only a non-empty list moves the wheel to entry 0 and resets secondIndex; with null or
        // empty items the previous index is kept.
        if ((items != null) && (!items.isEmpty()))
        {
            secondWheel.setSeletion(0);
            secondIndex = 0;
        }
    }

    public void setThirdItems(List<String> items)
    {
        thirdWheel.setItems(items);
        if ((items != null) && (!items.isEmpty()))
        {
            thirdWheel.setSeletion(0);
            thirdIndex = 0;
        }
    }

    protected void onFirstWheelChanged(int index, String item)
    {
        // Stored shifted by one, e.g. a reported 2 becomes 1, and the listener receives that
        // shifted value, which HometownPicker uses as a list position.
        firstIndex = (index - 1);
        if (confirmListener != null)
            confirmListener.onWheelChanged(0, firstIndex, item);
    }

    protected void onSecondWheelChanged(int index, String item)
    {
        secondIndex = (index - 1);
        if (confirmListener != null)
            confirmListener.onWheelChanged(1, secondIndex, item);
    }

    protected void onThirdWheelChanged(int index, String item)
    {
        thirdIndex = (index - 1);
        if (confirmListener != null)
            confirmListener.onWheelChanged(2, thirdIndex, item);
    }

    @Override
    public void setTitle(int titleId)
    {
        titleView.setText(titleId);
    }

    /**
     * String form of setTitle, for titles that are not resources.
     */
    public void setTitleText(String title)
    {
        titleView.setText(title);
    }

    public void setOnConfirmListener(ThreeWheelDialog.OnThreeConfirmListener listener)
    {
        confirmListener = listener;
    }

    /**
     * Lets a change listener read the first wheel's position while it handles a second-wheel
     * change.
     */
    public int getFirstIndex()
    {
        return firstIndex;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    { 
    	NBSActionInstrumentation.onClickEventEnter(view,this);
        VdsAgent.onClick(this, view);
        // Without a listener, confirm neither reports nor dismisses.
        if (view == cancelButton)
            dismiss();
        else if (view == confirmButton)
            if (confirmListener != null)
            {
                confirmListener.onConfirm(firstIndex, secondIndex, thirdIndex);
                dismiss();
            }
        NBSActionInstrumentation.onClickEventExit();
    }

    private int getScreenWidth()
    {
        // Reads the default display's width in pixels through the window service.
        WindowManager windowManager = (WindowManager)getContext().getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
