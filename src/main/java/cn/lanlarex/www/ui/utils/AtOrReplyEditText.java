/*
 * EditText that, whenever an edit adds characters, passes the inserted text and its range to
 * MentionHelper.applySpans on the editable content.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.lanlarex.businessbase.utils.MentionHelper;

public class AtOrReplyEditText extends EditText {

    public AtOrReplyEditText(Context context) {
        super(context);
    }

    public AtOrReplyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Only growth triggers the call. Typing two characters at offset 5 gives start 5 and
        // lengthAfter 2, so the range is 5 to 7. Deletions are skipped.
        if (lengthAfter>lengthBefore){
            MentionHelper.applySpans(getText(),getContext(),
                    text.subSequence(start,start+lengthAfter),start,start+lengthAfter);
        }
    }
}
