/*
 * Passes a built AdSession to the callback's onComplete when run; RequestTask creates it only for
 * a non-null session and posts it with ThreadHelper.runOrPostToMain.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class ListenerTask extends EventTask {

    private RequestTask task;
    private ResultCallback callback;
    private AdSession session;

    ListenerTask(RequestTask task, ResultCallback callback, AdSession session) {
        super();
        this.task = task;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void run() throws Exception {
        callback.onComplete(session);
    }
}
