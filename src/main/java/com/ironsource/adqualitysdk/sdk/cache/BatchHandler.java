/*
 * Takes a batch of cached events, orders them with a priority queue, keeps the ones ConfigSource
 * accepts and sends those through ConfigSource.sendBatch, recording each rejected event as a drop.
 * Each path through onEventsReceived either calls ConfigSource.onBatchDone itself (null or empty
 * input, no valid events, any exception) or hands that duty to the ResultCallback passed with the
 * send.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

final class BatchHandler implements EventBatcher.BatchListener {
    /**
     * Shared with ResultCallback, which reads it through its owner to finish the batch.
     */
    final ConfigSource config;

    BatchHandler(ConfigSource config) {
        this.config = config;
    }

    @Override
    public final void onEventsReceived(List<EventItem> events) {
        try {
            // Nothing to send, so the batch is closed at once rather than waiting on a callback
            // that would never come.
            if (events == null || events.isEmpty()) {
                ConfigSource.onBatchDone(this.config);
                return;
            }
            // The queue orders events by PrioritizedEvent's natural ordering, so poll hands them
            // out in priority order whatever their order in the incoming list.
            Queue<PrioritizedEvent> prioritizedQueue = new PriorityQueue<>();
            for (EventItem event : events) {
                prioritizedQueue.add(new PrioritizedEvent(event));
            }
            List<PrioritizedEvent> validEvents = new ArrayList<>();
            PrioritizedEvent ev = prioritizedQueue.poll();
            while (ev != null) {
                if (ConfigSource.isValidEvent(this.config, ev)) {
                    // Valid events with no session id get the current session's id before sending,
                    // so every sent event carries one.
                    if (TextUtils.isEmpty(ev.getSessionId())) {
                        ev.setSessionId(ConfigSource.getSessionHolder(this.config).getSessionInfo().getSessionId());
                    }
                    validEvents.add(ev);
                } else {
                    // Invalid events are not sent; the stats tracker gets the underlying event so
                    // drops are still counted.
                    ConfigSource.getStatsTracker(this.config).recordDrop(ev.getEvent());
                }
                ev = prioritizedQueue.poll();
            }
            // sendBatch is called only with at least one event; its callback closes the batch
            // later, so onBatchDone is not called here on that path.
            if (!validEvents.isEmpty()) {
                ConfigSource.sendBatch(this.config, validEvents, new ResultCallback(this));
            } else {
                ConfigSource.onBatchDone(this.config);
            }
        } catch (Exception e) {
            // Any failure while building the batch still closes it, so a thrown exception cannot
            // leave the batch open.
            ConfigSource.onBatchDone(this.config);
        }
    }
}
