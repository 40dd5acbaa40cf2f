/*
 * Adds nothing of its own; onCreate only passes control to BaseGPSActivity.
 */
package cn.lanlarex.map;

import android.os.Bundle;

public class GPSNaviActivity extends BaseGPSActivity {
	
	@Override
	protected void onCreate(Bundle  savedInstanceState){
		super.onCreate(savedInstanceState);
	}

}
