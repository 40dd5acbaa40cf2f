/*
 * Alignment span that aligns the covered paragraph to the side opposite its normal start.
 */
package com.brarevio.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class OppositeAlignmentSpan implements AlignmentSpan {
    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_OPPOSITE;
    }
}
