/*
 * Runs on the main thread after InitTask posts it: registers the manager's activity callbacks with
 * ActivityTracker, then queues HandlerResultTask to try starting the loop.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class HandlerInitTask extends EventTask {
    final InitTask initTask;

    HandlerInitTask(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.addActivityListener(this.initTask.manager.activityCallback);
        ThreadHelper.runOrPostToWorker(new HandlerResultTask(this));
    }
}
