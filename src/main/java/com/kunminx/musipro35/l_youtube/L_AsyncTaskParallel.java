package com.kunminx.musipro35.l_youtube;

import android.os.AsyncTask;

/**
 * An AsyncTask started on the shared thread pool, so several tasks run at the same time instead
 * of one after another on the serial executor.
 */
public abstract class L_AsyncTaskParallel<P, Pr, R> extends AsyncTask<P, Pr, R> {

    /**
     * Varargs, so the caller builds the params array with its own element type (a Void[] for
     * doInBackground(Void...)); an Object[] made here would fail the subclass's cast.
     */
    @SafeVarargs
    public final void executeInParallel(P... params) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
