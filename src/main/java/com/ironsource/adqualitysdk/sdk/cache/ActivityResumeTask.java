/*
 * Posted from onActivityResumed; execute calls dispatch with codes that sum to 2, which starts the
 * frame loop when none is scheduled and listeners exist.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class ActivityResumeTask extends EventTask {
    private ActivityCallbacks hostingObject;

    ActivityResumeTask(ActivityCallbacks activityCallbacks) {
        this.hostingObject = activityCallbacks;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        FrameCallbackManager.dispatch(new Object[]{this.hostingObject.initTask.manager}, 638135775, -638135773, (int) System.currentTimeMillis());
    }
}
