/*
 * Posted from onActivityPaused; execute has the shared manager clear its scheduled flag, so the
 * running frame loop ends at its next pass.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class ActivityPauseTask extends EventTask {
    private ActivityCallbacks hostingObject;

    ActivityPauseTask(ActivityCallbacks activityCallbacks) {
        this.hostingObject = activityCallbacks;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        this.hostingObject.initTask.manager.clearScheduledFlag();
    }
}
