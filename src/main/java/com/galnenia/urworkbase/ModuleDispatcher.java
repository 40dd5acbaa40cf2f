package com.galnenia.urworkbase;

import android.content.Context;

/**
 * Entry point of one module: ModuleRouter hands it the actions addressed to that module.
 */
public interface ModuleDispatcher {

    /**
     * Runs {@code action} of this module with the given arguments.
     */
    void distribution(Context context, String action, Object... objects);

    /**
     * Opens a mini-program page of this module.
     */
    void distribution3(Context context, String action, Object... objects);
}
