/*
 * Clears exitPending when the back-press window expires, so a later Back again needs two presses.
 */
package cn.lanlarex.www;

class LanlaRexMainActivity$1
implements Runnable {

	LanlaRexMainActivity$1(LanlaRexMainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.exitPending = false;
	}

	private final LanlaRexMainActivity activity;
}
