// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.app;

import android.app.Application;

public class BaseApplication extends Application {
}
