/*
 * Adds a listener from the worker side: execute puts a ListenerRunTask into the manager's map,
 * where a repeated listener replaces its old task, then tries to start the loop.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import java.util.HashMap;

final class AddListenerTask extends EventTask {
    final FrameListener listener;
    private FrameCallbackManager manager;

    AddListenerTask(FrameCallbackManager manager, FrameListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * The first dispatch, with codes summing to 1, returns the live map rather than a copy, so the
     * put is seen by later loop passes.
     */
    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        ((HashMap) FrameCallbackManager.dispatch(new Object[]{this.manager}, 1105427913, -1105427912, (int) System.currentTimeMillis()))
                .put(this.listener, new ListenerRunTask(this));
        FrameCallbackManager.dispatch(new Object[]{this.manager}, 638135775, -638135773, (int) System.currentTimeMillis());
    }
}
