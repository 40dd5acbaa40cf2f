/*
 * EditText whose onTextChanged override does nothing and does not call the superclass, so that
 * hook produces no behaviour here.
 */
package cn.lanlarex.www.ui.utils;

import android.widget.EditText;

public class EmojiEditText extends EditText {

    private static final String TAG = EmojiEditText.class.getName();

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
    }

    protected EmojiEditText() {
        super(null);
    }
}
