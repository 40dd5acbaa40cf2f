/*
 * Shows a centred dialog that lists the given devices in a RecyclerView, sized to 80% of the
 * screen in each direction and closed by tapping outside it or pressing a close button. The
 * constructor only stores the context and the list. onCreate sets the layout, binds the views,
 * sizes the window and then calls loadDevices, which sets up the animator, layout manager and
 * adapter before handing over the list.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;

import java.util.ArrayList;

public class ShowWorkStageDeviceListDialog extends Dialog {
    /**
     * Must be an Activity, because onCreate casts it to reach the window manager's default
     * display.
     */
    Context context;
    @BindView(R.id.close)
    FrameLayout mClose;
    @BindView(R.id.rv_show_workstage_device_fragment)
    RecyclerView mRvShowWorkstageDeviceFragment;
    ArrayList<ShowWorkStageDeviceListItemJsVo> devices;

    public ShowWorkStageDeviceListDialog(Context context, ArrayList<ShowWorkStageDeviceListItemJsVo> devices) {
        super(context, R.style.dialog_custom);
        this.context = context;
        // The list is kept by reference here and reaches the adapter only when onCreate runs
        // loadDevices.
        this.devices = devices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_show_workstage_device_dialog);
        // Binding has to follow setContentView so the close frame and RecyclerView exist in the
        // window. loadDevices depends on the RecyclerView field being set by this call.
        ButterKnife.bind(this);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080 by 1920 display gives an 864 by 1536 window; the int cast drops any
        // fraction.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕宽度0.8；
        lp.height = (int) (display.getHeight() * 0.8); // 高度为屏幕高度0.8
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        loadDevices();
    }

    /**
     * Needs the RecyclerView bound in onCreate. Each call installs a fresh layout manager and
     * adapter and passes the same stored list again.
     */
    public void loadDevices(){
        mRvShowWorkstageDeviceFragment.setItemAnimator(new CartItemAnimator());
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(context);
        mRvShowWorkstageDeviceFragment.setLayoutManager(manager);
        ShowWorkStageDeviceAdapter adapter = new ShowWorkStageDeviceAdapter();
        adapter.setState(-104);
        mRvShowWorkstageDeviceFragment.setAdapter(adapter);
        adapter.setData(devices);
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        this.dismiss();
    }
}
