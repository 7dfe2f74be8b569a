package com.ironsource.adqualitysdk.sdk.cache;

final class ActivityResumeTask extends EventTask {
    private ActivityCallbacks hostingObject;

    ActivityResumeTask(ActivityCallbacks activityCallbacks) {
        this.hostingObject = activityCallbacks;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        // Clearing the flag makes the next FrameLoopTask run stop the loop.
        this.hostingObject.initTask.manager.clearScheduledFlag();
    }
}
