/*
 * Full-width dialog whose data-bound layout uses an OpenDialogListener as its handler. That same
 * listener is told to close and finish whenever the dialog is cancelled. notifyFragments walks the
 * host activity's fragments and asks each BleOpenFragment2 to request location permission.
 */
package cn.lanlarex.www.ui.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.BleOpenCloseBaseBinding;

import java.util.List;

public class BleOpenDialog extends Dialog {


    private BleOpenCloseBaseBinding binding;
    private OpenDialogListener listener;
    private final Context context;

    public BleOpenDialog(Context context, OpenDialogListener listener) {
        super(context, R.style.theme_ble_dialog);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ble_open, null, false);
        setContentView(binding.getRoot());
        this.listener = listener;
        // The listener is also the binding handler, so click expressions in the layout call it
        // directly.
        binding.setHandler(listener);
        getWindow().setWindowAnimations(R.style.video_input_dialog_trans);
        // The width fills the screen and the height wraps the inflated content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancelling, for example with the back key, dismisses the dialog and then asks the
        // listener to close and finish; with a null listener it only dismisses.
        if (listener != null)
            listener.closeDialogAndFinish();
    }

    public void notifyFragments() {
        // Precondition: the dialog must have been built with a BaseActivity context, or this cast
        // throws ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        FragmentManager manager = activity.getSupportFragmentManager();
        List fs = manager.getFragments();
        for (Object f : fs) {
            if (f == null)
                continue;
            if (f instanceof BleOpenFragment2) {
                ((BleOpenFragment2) f).requestLocationPermission();
            }
        }
    }
}
