package com.galnenia.urworkbase;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Passes "module/action" requests to the ModuleDispatcher registered for the module, so modules
 * can start each other's pages without compile-time references.
 */
public class ModuleRouter {

    private static final String TAG = "ModuleRouter";

    /**
     * Module name to dispatcher class, instantiated by registerModules.
     */
    private static final String[][] MODULES = {
            {"appMain", "cn.lanlarex.www.TaskimpApp"},
    };

    private static final HashMap<String, ModuleDispatcher> dispatchers = new HashMap<>();

    /**
     * Creates the dispatcher of every known module that is present in the app.
     */
    public static void registerModules() {
        for (String[] module : MODULES) {
            try {
                Object dispatcher = Class.forName(module[1]).newInstance();
                if (dispatcher instanceof ModuleDispatcher) {
                    register(module[0], (ModuleDispatcher) dispatcher);
                }
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                Log.w(TAG, "module " + module[0] + " not available", e);
            }
        }
    }

    public static void register(String module, ModuleDispatcher dispatcher) {
        synchronized (dispatchers) {
            dispatchers.put(module, dispatcher);
        }
    }

    /**
     * {@code path} is "module/action"; the arguments go to the module's distribution.
     */
    public static void dispatch(Context context, String path, Object... objects) {
        ModuleDispatcher dispatcher = find(path);
        if (dispatcher != null) {
            dispatcher.distribution(context, actionOf(path), objects);
        }
    }

    /**
     * Like dispatch, for mini-program links; the arguments go to the module's distribution3.
     */
    public static void dispatchApplet(Context context, String path, Object... objects) {
        ModuleDispatcher dispatcher = find(path);
        if (dispatcher != null) {
            dispatcher.distribution3(context, actionOf(path), objects);
        }
    }

    private static ModuleDispatcher find(String path) {
        String module = path == null ? "" : path.split("/", 2)[0];
        ModuleDispatcher dispatcher;
        synchronized (dispatchers) {
            dispatcher = dispatchers.get(module);
        }
        if (dispatcher == null) {
            Log.w(TAG, "no module registered for " + path);
        }
        return dispatcher;
    }

    private static String actionOf(String path) {
        int index = path.indexOf('/');
        return index < 0 ? "" : path.substring(index + 1);
    }
}
