/*
 * Dialog built from a layout id, with chainable setters for window placement, cancel behaviour,
 * visibility, text, HTML text, images and click routing. showDialog reuses one static instance per
 * Context, while showNewDialog builds a new one on each call. Both call show() before returning,
 * because show() runs onCreate, which inflates the layout, and every setter after that finds its
 * views with findViewById. Clicks on all registered ids arrive in onClick and are passed, together
 * with the dialog, to one DialogClickListener.
 */
package cn.lanlarex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galnenia.urworkzkingutils.utils.ImageUtils;

import java.io.File;

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Used only by showDialog and rebuilt whenever a different context is passed. It keeps the
     * context and layoutId it was last built with, and the static field holds that Context.
     */
    private static CommonDialog instance;
    private int layoutId;
    private Context context;
    /**
     * Stored so that onCreate can apply a value set before the dialog was created.
     */
    private boolean cancelOnTouchOutside = false;

    /**
     * Shared by every id registered in setClickListener; a later call replaces it for all of them.
     */
    private DialogClickListener clickListener;

    public interface DialogClickListener{
        void onDialogClick(Dialog dialog, View view);
    }

    private CommonDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.context = context;
        this.layoutId = layoutId;
    }

    public static CommonDialog showDialog(Context context, int layoutId ){
        // Fresco is initialized before show() inflates any SimpleDraweeView in the layout.
        Fresco.initialize(context);
        // Example: a second call with the same Activity but another layout id shows the first
        // layout again.
        if(instance == null || instance.context != context) {
            instance = new CommonDialog(context, R.style.common_dialog, layoutId);
        }
        instance.show();

        return instance;
    }

    public static CommonDialog showNewDialog(Context context, int layoutId ){
        Fresco.initialize(context);
        CommonDialog dialog = new CommonDialog(context, R.style.common_dialog, layoutId);
        dialog.show();

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layoutId);
        // Applies the flag from setters called before creation; once the dialog exists, the
        // setters also apply it directly.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public CommonDialog setGravityPadding(int gravity, int l, int top, int r, int bottom){
        // Always forces full width and wrapped height, so the horizontal size is controlled only
        // by the left and right decor padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = gravity;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(l, top, r, bottom);
        getWindow().setAttributes(params);

        return this;
    }

    public CommonDialog setTouchOutsideCancel(boolean cancel){

        this.cancelOnTouchOutside = cancel;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }

    /**
     * Unlike setTouchOutsideCancel, this also controls the back key, through setCancelable.
     */
    public CommonDialog setCancelableAndTouchOutside(boolean cancel){

        this.cancelOnTouchOutside = cancel;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelOnTouchOutside);
        return this;
    }

    public CommonDialog setClickListener(DialogClickListener listener, int... ids){

        this.clickListener = listener;
        // Each id must exist in the inflated layout, otherwise findViewById returns null and the
        // call fails.
        for (int id : ids)
            findViewById(id).setOnClickListener(this);

        return this;
    }

    public <T extends View> T findView(int id){

        // Unchecked cast: the caller's target type must match the view, or a ClassCastException is
        // thrown where the result is assigned.
        return (T) findViewById(id);
    }

    public CommonDialog setLinearVisibility(int id, boolean visible){

        LinearLayout linearLayout = findView(id);
        linearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setImageVisibility(int id, boolean visible){

        ImageView imageView = findView(id);
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog loadImage(int id, String imageUrl, String defaultImage){

        SimpleDraweeView imageView = findView(id);
        Uri uri;
        if (!imageUrl.contains("http://") && !imageUrl.contains("https://")) {
            uri = ImageUtils.getImageContentUri(context, new File(imageUrl));
        } else {
            uri = Uri.parse(imageUrl);
        }

        // defaultImage is used only when the local-file lookup yields null, so it never replaces a
        // web URL.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri == null ? Uri.parse(defaultImage) : uri)
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(draweeController);
        return this;
    }

    public CommonDialog setText(int id, String text){

        TextView tv = findView(id);
        tv.setText(text);
        return this;
    }

    public CommonDialog setHtmlText(int id, String text){

        TextView tv = findView(id);
        // The text is parsed as HTML, which lets DoorDialogHelper's coloured bracket markup
        // render.
        tv.setText(Html.fromHtml(text));
        return this;
    }

    @Override
    public void onClick(View view) {

        // Clicks that arrive before a listener is set are ignored.
        if(clickListener != null)
            clickListener.onDialogClick(this, view);
    }
}
