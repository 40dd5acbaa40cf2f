/*
 * Alignment span that centers every line of the paragraph it covers.
 */
package com.brarevio.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class CenterAlignmentSpan implements AlignmentSpan {
    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
