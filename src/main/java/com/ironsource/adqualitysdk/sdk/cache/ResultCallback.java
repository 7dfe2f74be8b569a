/*
 * Completion callback for a sent batch: both outcomes close the batch through onBatchDone, and
 * only a successful send also schedules another flush.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class ResultCallback implements AdListener {
    private BatchHandler owner;

    ResultCallback(BatchHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(AdRequest adRequest) {
        // The batch is closed before the next flush is scheduled.
        ConfigSource.onBatchDone(this.owner.config);
        ConfigSource.scheduleFlush(this.owner.config);
    }

    @Override
    public final void onFailure(AdRequest adRequest, String str) {
        // On failure the batch is only closed; no further flush is scheduled here.
        ConfigSource.onBatchDone(this.owner.config);
    }
}
