/*
 * LinearLayout that claims every touch event reaching its own onTouchEvent, so those touches do
 * not pass on to its parent.
 */
package cn.lanlarex.www.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

	public MyLinearLayout(Context context) {
		super(context);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true also delivers the rest of each gesture here; children still get the event
		// first through normal dispatch.
		return true;
	}
}
