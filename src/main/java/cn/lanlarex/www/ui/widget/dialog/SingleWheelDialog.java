/*
 * Shows a titled single wheel in a window 80% of the screen wide. On confirm it reports the
 * selected index together with its item from the list given to setItems. Selections update
 * selectedIndex through the overridable onWheelChanged hook, and cancel only dismisses.
 */
package cn.lanlarex.www.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.businessbase.widget.wheel.WheelView;
import cn.lanlarex.www.R;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class SingleWheelDialog extends Dialog
    implements View.OnClickListener
{
    public interface OnSingleConfirmListener
    {
        void onConfirm(int index, String item);
    }

    private static int theme = R.style.Dialog;
    private Window window;
    TextView titleView;
    WheelView wheel;
    TextView cancelButton;
    TextView confirmButton;
    private SingleWheelDialog.OnSingleConfirmListener confirmListener;
    /**
     * Kept so confirm can look up the item text at selectedIndex.
     */
    private List<String> items;
    private int selectedIndex;

    public SingleWheelDialog(Context context)
    {
        super(context, theme);
        initViews();
    }

    private void initViews()
    {
        setContentView(R.layout.dialog_single_wheel);
        adjustWindow();
        titleView = ((TextView)findViewById(R.id.title));
        wheel = ((WheelView)findViewById(R.id.single_wheel));
        cancelButton = ((TextView)findViewById(R.id.cancel));
        cancelButton.setOnClickListener(this);
        confirmButton = ((TextView)findViewById(R.id.confirm));
        confirmButton.setOnClickListener(this);

        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int index, String item)
            {
                SingleWheelDialog.this.onWheelChanged(index, item);
            }
        });
    }

    public void adjustWindow()
    {
        window = getWindow();
        window.setBackgroundDrawableResource(17170445);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ((int)(0.8D * DisplayUtils.getScreenWidth()));
        attributes.height = -2;
        attributes.gravity = 17;
        window.setAttributes(attributes);
    }

    public void setItems(List<String> items)
    {
        this.items = items;
        // Resetting to 0 keeps the index inside a new non-empty list until the wheel reports a
        // selection.
        selectedIndex = 0;
        wheel.setItems(items);
    }

    protected void onWheelChanged(int index, String item)
    {
        // Same minus-one shift as the other wheel dialogs, e.g. a reported 1 is stored as 0.
        selectedIndex = (index - 1);
    }

    @Override
    public void setTitle(int titleId)
    {
        titleView.setText(titleId);
    }

    public void setOnConfirmListener(SingleWheelDialog.OnSingleConfirmListener listener)
    {
        confirmListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        // The enter and exit calls bracket the click handling, and no path returns between them.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        VdsAgent.onClick(this, view);
        if (view == cancelButton)
            dismiss();
        else if (view == confirmButton)
            if (confirmListener != null)
            {
                // With a null or empty list the listener is skipped but the dialog still
                // dismisses; without a listener, confirm leaves the dialog open.
                if ((items != null) && (!items.isEmpty()))
                    confirmListener.onConfirm(selectedIndex, items.get(selectedIndex));
                dismiss();
            }
        NBSActionInstrumentation.onClickEventExit();
    }
}
