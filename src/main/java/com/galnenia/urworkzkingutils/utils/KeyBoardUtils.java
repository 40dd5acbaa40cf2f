package com.galnenia.urworkzkingutils.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard helpers of the utils module; the shared ones come from cn.lanlarex.www.utils.KeyBoardUtils.
 */
public class KeyBoardUtils extends cn.lanlarex.www.utils.KeyBoardUtils {

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    public static void openKeybord(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void closeKeybord(Activity activity) {
        hideInputForce(activity);
    }

    public static void showSoftInput(Context context, EditText editText) {
        openKeybord(editText, context);
    }
}
