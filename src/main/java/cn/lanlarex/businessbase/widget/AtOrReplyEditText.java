package cn.lanlarex.businessbase.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.MentionHelper;

public class AtOrReplyEditText extends EditText {

    public AtOrReplyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Spans are applied only when text grew, and only over the inserted range [start, start +
        // lengthAfter).
        if (lengthAfter > lengthBefore) {
            MentionHelper.applySpans(getText(), getContext(), text.subSequence(start, start + lengthAfter), start, start + lengthAfter);
        }
        // Deleting one character at the end of a mention removes the whole mention
        if (lengthBefore == 1 && lengthAfter == 0) {
            for (AtSpan span : getText().getSpans(0, getText().length(), AtSpan.class)) {
                // A mention is removed only if its span ends exactly where the single character
                // was deleted and the text it covers no longer matches that mention's text.
                if (getText().getSpanEnd(span) != start || getText().subSequence(getText().getSpanStart(span), getText().getSpanEnd(span)).toString().equals(span.getMention().getText()))
                    continue;
                getText().delete(getText().getSpanStart(span), getText().getSpanEnd(span));
                // At most one mention is removed per deletion.
                break;
            }
        }
    }
}
