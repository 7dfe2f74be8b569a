/*
 * Turns each retry attempt into a freshly scheduled DelayedRunnable on the ConfigSource's handler.
 */
package com.ironsource.adqualitysdk.sdk.cache;

final class DelayedCallback implements AttemptTracker.Callback {
    final ConfigSource outer;
    private boolean skipDelay;

    DelayedCallback(ConfigSource outer, boolean skipDelay) {
        this.outer = outer;
        this.skipDelay = skipDelay;
    }

    @Override
    public final void onAttempt(int attempt) {
        ConfigSource.getHandler(outer).removeCallbacksAndMessages(null);
        // Waits the retry delay only when canRetry is false and skipDelay is unset; otherwise it
        // posts with zero delay, after clearing all pending callbacks.
        ConfigSource.getHandler(outer).postDelayed(new DelayedRunnable(this), !ConfigSource.canRetry(outer, attempt) && !skipDelay ? ConfigSource.getRetryDelay(outer) : 0L);
    }
}
