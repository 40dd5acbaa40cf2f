/*
 * Callbacks for a paged view: one per selected page, one when first laid out.
 */
package com.brarevio.video.viewpager;

import android.view.View;

public interface OnPageSelectedListener {

    void onPageSelected(View childView, int index, boolean last);

    void onInitComplete(View firstView);

}
