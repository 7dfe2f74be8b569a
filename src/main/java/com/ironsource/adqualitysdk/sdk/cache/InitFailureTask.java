/*
 * Reports an SDK initialization failure, with its error and reason, to the core's listener and
 * then marks initialization finished.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitFailureTask extends BaseTask {
    private AdQualityCore core;
    private ISAdQualityInitError error;
    private String reason;

    InitFailureTask(AdQualityCore core, ISAdQualityInitError error, String reason) {
        this.core = core;
        this.error = error;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // With no listener set, nothing is reported and initFinished is skipped as well.
        if (core.listener != null) {
            core.listener.adQualitySdkInitFailed(this.error, this.reason);
            core.initFinished();
        }
    }
}
