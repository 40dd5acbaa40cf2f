/*
 * Callbacks a paged list fires when a page settles or when a page view attaches.
 */
package com.brarevio.video.viewpager;

import android.view.View;

public interface PageSelectedListener {
  void onPageSelected(View view,int position,boolean isBottom);
  void onInitComplete(View view);
}
