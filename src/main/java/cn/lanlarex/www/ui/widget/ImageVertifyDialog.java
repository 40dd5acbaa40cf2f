/*
 * Dialog that asks for an image verification code. The constructor inflates and binds the layout,
 * disables cancelling by an outside tap and fixes the window width. Both show and a tap on the
 * image request a new picture through AccountRequestManager, and confirm passes the trimmed input
 * to the VerifyCodeListener. The dialog does not dismiss itself after submission; only the close
 * button does.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.request.AccountRequestManager;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.ToastUtils;

public class ImageVertifyDialog extends Dialog {
    @Bind(R.id.image_verify_code)
    EditText mImageVerifyCode;
    @Bind(R.id.image_verify_code_clear)
    Button mImageVerifyCodeClear;
    @Bind(R.id.image_verify)
    ImageView mImageVerify;
    @Bind(R.id.confirm)
    TextView mConfirm;
    @Bind(R.id.image_verify_close)
    Button mImageVerifyClose;

    public ImageVertifyDialog(Context context) {
        this(context, R.style.dialog_translucent_notitle);
    }

    /**
     * initView runs first so the bound fields exist before any later call, such as show, uses
     * mImageVerify.
     */
    public ImageVertifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
        disableOutsideCancel();
        setDialogWidth();
    }

    private void initView(){
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image_vertify, null);
        setContentView(rootView);
        // Binding after setContentView looks the views up in rootView and fills the @Bind fields
        // through the generated ViewBinder.
        ButterKnife.bind(this,rootView);
    }

    private void disableOutsideCancel(){
        setCanceledOnTouchOutside(false);
    }

    private void setDialogWidth(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 315 dp becomes pixels for the current density, for example 945 px at density 3.
        params.width = DensityUtils.dp2px(getContext(),315);
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // Requests a new picture every time the dialog is shown, before super.show makes it
        // visible.
        AccountRequestManager.getInstance().loadImageVerifyCode(mImageVerify);
        super.show();
    }

    @OnClick(R.id.confirm)
    public void onConfirmClick(){
        String code = mImageVerifyCode.getText().toString().trim();
        // Input made only of spaces trims to empty and shows the hint toast. With no listener set,
        // a non-empty code is dropped without any feedback.
        if(TextUtils.isEmpty(code)){
            ToastUtils.show(getContext(),R.string.register_graphical_verify_code_hint);
        }else {
            if(listener!=null){
                listener.onCodeSubmitted(code);
            }
        }
    }

    @OnClick(R.id.image_verify)
    public void onImageVertifyClick(){
        AccountRequestManager.getInstance().loadImageVerifyCode(mImageVerify);
    }

    @OnClick(R.id.image_verify_close)
    public void onCloseClick(){
        dismiss();
    }

    private VerifyCodeListener listener;

    public void setVerifyListener(VerifyCodeListener listener){
        this.listener = listener;
    }

    public interface VerifyCodeListener{
        void onCodeSubmitted(String code);
    }
}
