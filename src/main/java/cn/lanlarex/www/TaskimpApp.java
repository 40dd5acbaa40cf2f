/*
 * Module dispatch target that launches an activity named by the first argument. Only distribution
 * acts; distribution3 does nothing and distribution2 returns null.
 */
package cn.lanlarex.www;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galnenia.urworkbase.ModuleDispatcher;

public class TaskimpApp implements ModuleDispatcher {
    @Override
    public void distribution(Context context, String action, Object... objects) {
        // objects[0] must be a fully qualified activity class name in this app's package, because
        // ComponentName uses the context's package. The action string is ignored.
        String activityName = String.valueOf(objects[0]);
        ComponentName componentName = new ComponentName(context, activityName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        context.startActivity(intent);
    }

    @Override
    public void distribution3(Context context, String action, Object... objects) {

    }

    /**
     * Always returns null whatever the arguments.
     */
    public String distribution2(Context context, String action, Object... objects) {
        return null;
    }
}
