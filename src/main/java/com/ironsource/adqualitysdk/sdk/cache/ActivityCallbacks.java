package com.ironsource.adqualitysdk.sdk.cache;

import android.app.Activity;

final class ActivityCallbacks extends ActivityListener {
    final InitTask initTask;

    ActivityCallbacks(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.ActivityListener
    public final void onActivityResumed(Activity activity) {
        // Resume restarts the frame loop through dispatch. It has no effect if a loop is already
        // scheduled or no listener exists.
        ThreadHelper.runOrPostToWorker(new ActivityResumeTask(this));
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.ActivityListener
    public final void onActivityPaused(Activity activity) {
        // Moved to the worker thread because the scheduled flag is only changed there.
        ThreadHelper.runOrPostToWorker(new ActivityPauseTask(this));
    }
}
