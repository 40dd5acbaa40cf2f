// Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
// which no registry serves. Small working replacement: only the members the project calls.
package androidx.databinding.adapters;

import android.widget.SeekBar;

/** Binding adapters for SeekBar. */
public class SeekBarBindingAdapter {

    /** Sets the progress only when it differs, so a drag in progress is not reset. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
