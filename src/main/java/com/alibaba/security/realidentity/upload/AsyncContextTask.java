/*
 * Runs work on an AsyncTask background thread and hands the result back through onResult once
 * onPostExecute runs. Subclasses override process; the base version returns null, so a task that
 * does not override it reports null.
 */
package com.alibaba.security.realidentity.upload;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.security.realidentity.TaskListener;

import java.lang.ref.WeakReference;

public abstract class AsyncContextTask<T> extends AsyncTask<String, Void, T> {
    /**
     * Held weakly so a pending task does not keep the Context reachable; it may already be cleared
     * by the time a subclass reads it.
     */
    protected final WeakReference<Context> contextRef;
    protected final TaskConfig config;
    protected final Runnable onComplete;
    protected final String tag;
    protected final TaskListener listener;

    public AsyncContextTask(Context context, String tag, TaskListener listener, Runnable onComplete, TaskConfig config) {
        contextRef = new WeakReference<>(context);
        this.tag = tag;
        this.listener = listener;
        this.onComplete = onComplete;
        this.config = config;
    }

    protected T process(String... urls) {
        return null;
    }

    @Override
    protected T doInBackground(String... urls) {
        return process(urls);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        onResult(result);
    }

    public abstract void onResult(T result);

}
