/*
 * Handles each newly generated event by storing it in the event store first and then dispatching
 * it, with a follow-up task that schedules a flush.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import org.json.JSONObject;

class EventListener implements EventCollector.EventGeneratedListener {
    final ConfigSource config;

    EventListener(ConfigSource config) {
        this.config = config;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        // Storing happens before dispatch so the event is already cached when the flush scheduled
        // below runs.
        ConfigSource.getEventStore(this.config).store(event);
        // The task passed along only schedules a flush; dispatchEvent decides when it runs.
        ConfigSource.dispatchEvent(this.config, event, new BaseTask() {
            @Override
            public final void execute() {
                ConfigSource.scheduleFlush(EventListener.this.config);
            }
        });
    }
}
