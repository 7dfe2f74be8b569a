/*
 * Bridges Choreographer to the frame loop: each doFrame call hands the stored loop task to
 * ThreadHelper.postWithArgs, and the frame time is not used.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.view.Choreographer;

final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private FrameLoopTask hostingObject;
    private EventTask task;

    FrameCallbackAdapter(FrameLoopTask frameLoopTask, EventTask task) {
        this.hostingObject = frameLoopTask;
        this.task = task;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        ThreadHelper.postWithArgs(new Object[]{this.task}, -1277742338, 1277742338, (int) System.currentTimeMillis());
    }
}
