// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project calls. Nothing is sent; the user id and variables it is given are kept in memory.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private Configuration configuration;
    private String userId;
    /** People (user) variables set so far. */
    public final Map<String, String> peopleVariables = new HashMap<>();
    /** Page names by activity class name. */
    public final Map<String, String> pageNames = new HashMap<>();
    /** Page variables by activity class name. */
    public final Map<String, Map<String, String>> pageVariables = new HashMap<>();

    private GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        INSTANCE.configuration = configuration;
        GConfig.getInstance().setConfiguration(configuration);
        AppState.getInstance().attach(application);
        return INSTANCE;
    }

    public synchronized GrowingIO setUserId(String userId) {
        if (userId != null && !userId.equals(this.userId)) {
            AppState.getInstance().setUserIdChanged(true);
        }
        this.userId = userId;
        return this;
    }

    public synchronized GrowingIO clearUserId() {
        this.userId = null;
        return this;
    }

    public synchronized GrowingIO setPeopleVariable(String key, String value) {
        peopleVariables.put(key, value);
        return this;
    }

    public synchronized GrowingIO setPageName(Activity activity, String name) {
        pageNames.put(activity.getClass().getName(), name);
        return this;
    }

    public synchronized GrowingIO setPageVariable(Activity activity, String key, String value) {
        String page = activity.getClass().getName();
        Map<String, String> variables = pageVariables.get(page);
        if (variables == null) {
            variables = new HashMap<>();
            pageVariables.put(page, variables);
        }
        variables.put(key, value);
        return this;
    }
}
