/*
 * Task stored per listener in the manager's map and posted to the main handler on each loop pass,
 * where it calls that listener's onFrame.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class ListenerRunTask extends EventTask {
    private AddListenerTask hostingObject;

    ListenerRunTask(AddListenerTask addListenerTask) {
        this.hostingObject = addListenerTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
    public final void execute() {
        this.hostingObject.listener.onFrame();
    }
}
