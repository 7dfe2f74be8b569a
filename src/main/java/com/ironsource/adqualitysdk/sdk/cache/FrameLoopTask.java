/*
 * One pass of the frame loop: if still scheduled, it posts every listener's task to the main
 * handler and posts a Choreographer callback whose doFrame passes this same task to ThreadHelper;
 * if not, it drops the callback and ends.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.Iterator;

final class FrameLoopTask extends EventTask {
    private FrameCallbackManager manager;

    FrameLoopTask(FrameCallbackManager frameCallbackManager) {
        this.manager = frameCallbackManager;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        if (!this.manager.scheduled) {
            this.manager.frameCallback = null;
            return;
        }
        // Iterating a copy keeps adds and removes made during the pass from disturbing it.
        HashMap<FrameListener, EventTask> tempListeners = this.manager.copyListeners();
        Iterator<FrameListener> it = tempListeners.keySet().iterator();
        while (it.hasNext()) {
            this.manager.mainHandler.post((Runnable) tempListeners.get(it.next()));
        }
        // Codes summing to 0 read frameCallback, so one adapter is built and reused on later
        // passes.
        if (FrameCallbackManager.dispatch(new Object[]{this.manager}, -408801048, 408801048,
                (int) System.currentTimeMillis()) == null) {
            this.manager.frameCallback = new FrameCallbackAdapter(this, this);
        }
        Choreographer.getInstance().postFrameCallback((Choreographer.FrameCallback) FrameCallbackManager.dispatch(
                new Object[]{this.manager}, -408801048, 408801048, (int) System.currentTimeMillis()));
    }
}
