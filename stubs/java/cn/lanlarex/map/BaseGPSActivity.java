// Stand-in for the navigation SDK demo's GPS navigation screen base (not in the project and not
// served by any registry); not the real SDK, only what this project uses. A renderer: it shows no
// map and navigates nowhere.
package cn.lanlarex.map;

import android.app.Activity;
import android.os.Bundle;

/** Base of the GPS navigation screen (stand-in: an empty screen). */
public class BaseGPSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
