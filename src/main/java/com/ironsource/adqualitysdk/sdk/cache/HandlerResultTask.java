/*
 * Finishes setup by starting the frame loop; the codes sum to 2, and the start is skipped when no
 * listener exists or a loop is scheduled.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class HandlerResultTask extends EventTask {
    private HandlerInitTask hostingObject;

    HandlerResultTask(HandlerInitTask handlerInitTask) {
        this.hostingObject = handlerInitTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        FrameCallbackManager.dispatch(new Object[]{this.hostingObject.initTask.manager}, 638135775, -638135773, (int) System.currentTimeMillis());
    }
}
