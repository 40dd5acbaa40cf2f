/*
 * Shows a brief snackbar that replaces its own text with a custom view reporting a credit gain.
 * The custom view shows the credit count in two formatted strings. Tapping the view routes to the
 * task page.
 */
package cn.lanlarex.www.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;

import com.google.android.material.snackbar.Snackbar;

public class CreditToast {

    /**
     * 显示积分增加toast
     *
     * @param context
     * @param credit
     */
    public static void showCredit(final Context context, int credit) {
        // The context is cast to Activity, so callers must pass an Activity; the snackbar is
        // anchored to its decor view.
        Snackbar snackbar = Snackbar.make(((Activity) context).getWindow().getDecorView(), "", Snackbar.LENGTH_SHORT);
        // The transparent background lets the inflated layout supply all of the visible styling.
        snackbar.getView().setBackgroundColor(android.graphics.Color.TRANSPARENT);
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View creditView = layoutInflater.inflate(R.layout.toast_credit_layout, null);
        LinearLayout ll = (LinearLayout) creditView.findViewById(R.id.layout_credit);
        TextView tvCreditGet = (TextView) creditView.findViewById(R.id.tv_credit_get);
        TextView tvCreditNum = (TextView) creditView.findViewById(R.id.tv_credit_num);
        tvCreditGet.setText(context.getResources().getString(R.string.credit_get_format, credit));
        tvCreditNum.setText(context.getResources().getString(R.string.credit_add_format, credit));
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.getInstance().openUri((Activity)context, UrlConstants.baseUrl+"v2/task");
            }
        });
        Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView snackText = (TextView) snackBarLayout.findViewById(R.id.snackbar_text);
        // INVISIBLE, unlike GONE, hides the default text but still keeps its layout space in the
        // snackbar.
        snackText.setVisibility(View.INVISIBLE);
        // Index 0 places the custom view ahead of the built-in children of the snackbar layout.
        snackBarLayout.addView(creditView, 0);
        snackbar.show();
    }

}
