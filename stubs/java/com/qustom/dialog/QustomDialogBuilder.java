// Stand-in for the QustomDialog library (com.qustom.dialog); not the real library, only the members
// this project uses. The dialog is a plain AlertDialog; the title and divider colours are kept but
// not drawn.
package com.qustom.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class QustomDialogBuilder extends AlertDialog.Builder {

    private int titleColor;
    private int dividerColor;

    public QustomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public QustomDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public QustomDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    public QustomDialogBuilder setTitleColor(String colorString) {
        titleColor = Color.parseColor(colorString);
        return this;
    }

    public QustomDialogBuilder setDividerColor(String colorString) {
        dividerColor = Color.parseColor(colorString);
        return this;
    }
}
