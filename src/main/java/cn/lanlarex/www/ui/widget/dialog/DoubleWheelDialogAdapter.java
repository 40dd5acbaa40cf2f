/*
 * Extends DoubleWheelDialog so that a confirm listener which also implements OnWheelScrollListener
 * hears each wheel movement, with the same minus-one index shift, in addition to the confirm
 * callback.
 */
package cn.lanlarex.www.ui.widget.dialog;

import android.content.Context;

public class DoubleWheelDialogAdapter extends DoubleWheelDialog {

	public DoubleWheelDialogAdapter(Context context) {
		// Passes theme 0 instead of the parent's default style.
		this(context, 0);
	}

	public DoubleWheelDialogAdapter(Context context, int theme) {
		super(context, theme);
	}
	
	public interface OnWheelScrollListener
	extends OnDoubleConfirmListener
	{
		void onFirstChanged(int firstIndex, String firstItem);
		
		void onSecondChanged(int secondIndex, String secondItem);
	}
	
	@Override
	public void setOnConfirmListener(OnDoubleConfirmListener listener) {
		super.setOnConfirmListener(listener);
		// The scroll listener is kept only when the confirm listener implements it, and a later
		// listener that does not implement it leaves the earlier one in place.
		if (listener instanceof OnWheelScrollListener)
		{
			this.listener = (OnWheelScrollListener) listener;
		}
	}
	
	private OnWheelScrollListener listener;
	
	@Override
	protected void onFirstWheelChanged(int index, String item) {
		super.onFirstWheelChanged(index, item);
		if (listener != null)
		{
			listener.onFirstChanged(index - 1, item);
		}
	}

	@Override
	protected void onSecondWheelChanged(int index, String item) {
		super.onSecondWheelChanged(index, item);
		if (listener != null)
		{
			listener.onSecondChanged(index - 1, item);
		}
	}

}
