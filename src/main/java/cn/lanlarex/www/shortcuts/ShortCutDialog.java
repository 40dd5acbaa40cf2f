/*
 * Modal dialog offering three choices about creating a shortcut. Each button sends a code of 1, 2
 * or 3 to the optional ShortcutChoiceListener, dismisses the dialog, and stores the same code as a
 * string under "isCreate" in the "shortcut" preferences. Views are bound in onCreate, so the view
 * fields stay null until the dialog is first shown.
 */
package cn.lanlarex.www.shortcuts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.SPUtils;

public class ShortCutDialog extends Dialog {
    /**
     * Kept so the preference can still be written after the dialog is dismissed.
     */
    Context context;
    ShortcutChoiceListener listener;
    @BindView(R.id.tv_shortcut_create)
    TextView tvShortcutCreate;
    @BindView(R.id.tv_shortcut_next)
    TextView tvShortcutNext;
    @BindView(R.id.tv_shortcut_no)
    TextView tvShortcutNo;

    /**
     * Returns this for chaining, e.g. new ShortCutDialog(ctx).setListener(l).show(); a null
     * listener only skips the callback.
     */
    public ShortCutDialog setListener(ShortcutChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public ShortCutDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.shortcut_dialog);
        // Binding must follow setContentView because it looks up ids in the inflated layout.
        ButterKnife.bind(this);
        // Touches outside no longer close the dialog, but the back key still can, and that path
        // stores no choice.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_shortcut_create, R.id.tv_shortcut_next, R.id.tv_shortcut_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shortcut_create:
                createShortcut();
                break;
            case R.id.tv_shortcut_next:
                postponeShortcut();
                break;
            case R.id.tv_shortcut_no:
                declineShortcut();
                break;
        }
    }

    /**
     * The listener runs before the value is saved, so a listener that reads the "isCreate"
     * preference still sees the previous choice.
     */
    private void createShortcut(){
        if (listener!=null){
            listener.onShortcutChosen(1);
        }
        this.dismiss();
        SPUtils.put(context,"shortcut", "isCreate", "1");
    }

    private void postponeShortcut(){
        if (listener!=null){
            listener.onShortcutChosen(2);
        }
        this.dismiss();
        SPUtils.put(context, "shortcut", "isCreate", "2");
    }

    private void declineShortcut(){
        if (listener!=null){
            listener.onShortcutChosen(3);
        }
        this.dismiss();
        SPUtils.put(context, "shortcut", "isCreate", "3");
    }
}
