/*
 * Bottom-anchored dialog with take-photo, pick-photo and cancel buttons. The first two share the
 * listener given to the constructor, so the caller tells them apart by the clicked view, and
 * cancel just cancels the dialog.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.R;

public class PhotoPickDialog extends Dialog {

    private TextView takePhotoView;
    private TextView pickPhotoView;
    private TextView cancelView;
    private Context context;
    private View.OnClickListener clickListener;

    public PhotoPickDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.customdialog);
        this.context = context;
        this.clickListener = listener;
        // Views are bound after setContentView so findViewById finds them; the window is then
        // stretched to full width, wraps its content and sits at the bottom.
        setContentView(R.layout.layout_dialog_pwd_update_type);
        bindViews();
        getWindow().getWindowManager().getDefaultDisplay();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//new width height
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void bindViews() {
        takePhotoView = (TextView) findViewById(R.id.takePhotoBtn);
        pickPhotoView = (TextView) findViewById(R.id.pickPhotoBtn);
        cancelView = (TextView) findViewById(R.id.cancelBtn);
        pickPhotoView.setOnClickListener(clickListener);
        takePhotoView.setOnClickListener(clickListener);

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }


    @Override
    public void show() {
        super.show();

    }


}
