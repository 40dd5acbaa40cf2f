/*
 * Shows a centred short toast with an icon and the fixed "added" text, using one static Toast
 * reused across calls. The two public helpers choose between newer and older Android APIs by SDK
 * level for loading drawables and setting view backgrounds, and toastIconAddCenter uses them to
 * style its freshly inflated layout.
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnenia.urworkzkingutils.R;

/**
 * Toast 方法封装
 */

public class ToastZutil {
    /**
     * One Toast is shared by all calls. It is created with the application Context, and each call
     * replaces its view.
     */
    private static Toast currentToast;
    private static final String TOAST_TYPEFACE = "sans-serif-condensed";

    public static void toastIconAddCenter(Context context) {
        // The application Context is used so the static Toast does not keep an Activity alive.
        context = context.getApplicationContext();
        if (currentToast == null) {
            currentToast = new Toast(context);
        }
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root layout parameters declared in the XML.
        View mLayout = mInflater.inflate(R.layout.layout_toast_icon_text, null);
        ImageView mToastIcon = (ImageView) mLayout.findViewById(R.id.toast_icon);
        TextView mToastTextTv = (TextView) mLayout.findViewById(R.id.toast_text);
        setBackground(mLayout, ToastZutil.getDrawable(context, R.drawable.toast_frame));
        // The success icon is applied as the ImageView background, not its image source.
        setBackground(mToastIcon, context.getResources().getDrawable(R.drawable.icon_add_success));
        mToastTextTv.setTextColor(context.getResources().getColor(R.color.white));
        mToastTextTv.setText(R.string.text_shop_add_success);
        mToastTextTv.setTypeface(Typeface.create(TOAST_TYPEFACE, Typeface.NORMAL));
        currentToast.setView(mLayout);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static final Drawable getDrawable(Context context, int id) {
        // Context.getDrawable exists from API 21; older versions use the Resources call, which
        // takes no theme.
        if (Build.VERSION.SDK_INT >= 21) {
            return context.getDrawable(id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    public static final void setBackground(View view, Drawable drawable) {
        // View.setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) view.setBackground(drawable);
        else view.setBackgroundDrawable(drawable);
    }
}
