/*
 * One-time setup: the first run creates the activity callbacks and posts HandlerInitTask to the
 * main looper; later runs see activityCallback set and do nothing.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class InitTask extends EventTask {
    final FrameCallbackManager manager;

    InitTask(FrameCallbackManager manager) {
        this.manager = manager;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        if (this.manager.activityCallback == null) {
            this.manager.activityCallback = new ActivityCallbacks(this);
            this.manager.mainHandler.post(new HandlerInitTask(this));
        }
    }
}
