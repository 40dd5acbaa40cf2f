/*
 * Alignment span that aligns the covered paragraph to the normal start side of the text.
 */
package com.brarevio.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class NormalAlignmentSpan implements AlignmentSpan {
    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }
}
