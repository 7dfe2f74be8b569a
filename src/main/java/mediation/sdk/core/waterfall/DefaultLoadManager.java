/*
 * Loads an ad for one ad unit by trying its ad sources in order on the executor until one fills.
 * load only schedules runWaterfall. runWaterfall turns each source into a future through
 * loadAdSource and waits on it against one deadline for the whole waterfall. Every outcome reaches
 * the WaterfallListener on the worker thread, and each failed source is also logged through
 * sourceFailed.
 */
package mediation.sdk.core.waterfall;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.IMediationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationLoadListener;

import mediation.sdk.core.AdapterContext;
import mediation.sdk.core.analytics.EventLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Runs a waterfall on the executor, one ad source at a time, each through its network's adapter. */
public class DefaultLoadManager implements LoadManager {
    private final ExecutorService executor;
    private final EventLogger eventLogger;

    public DefaultLoadManager(ExecutorService executor, EventLogger eventLogger) {
        this.executor = executor;
        this.eventLogger = eventLogger;
    }

    @Override
    public <T> void load(WaterfallListener<T> listener, AdapterContext adapterContext, LoadRequest loadRequest,
                         String configurationId, String gameId, String adUnitId, long timeoutMillis) {
        // Returns at once. The caller hears the result only through the listener, on an executor
        // thread.
        executor.submit(() -> runWaterfall(listener, adapterContext, loadRequest, configurationId, gameId, adUnitId,
                timeoutMillis));
    }

    @SuppressWarnings("unchecked")
    private <T> void runWaterfall(WaterfallListener<T> listener, AdapterContext adapterContext,
                                  LoadRequest loadRequest, String configurationId, String gameId, String adUnitId,
                                  long timeoutMillis) {
        // One deadline serves every source. With a 3000 ms timeout, a first source that fails
        // after 1000 ms leaves about 2000 ms for the next.
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        List<String> failures = new ArrayList<>();
        for (LoadRequest.AdSource source : loadRequest.adSources) {
            listener.onAdSourceLoadStarted(source.adSourceId, source.adNetwork, source.usageType);
            CompletableFuture<Object> result = loadAdSource(adapterContext, loadRequest.adUnitFormat, source);
            String reason;
            try {
                Object ad = result.get(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
                // The first source that fills ends the waterfall, and later sources are never
                // asked.
                listener.onLoaded((T) ad, source.adSourceId, source.adNetwork, source.adInfo, source.usageType);
                return;
            } catch (TimeoutException e) {
                sourceFailed(listener, source, configurationId, gameId, adUnitId, "timed out");
                // A timeout ends the whole waterfall instead of moving on. An answer the adapter
                // sends later completes a future nobody waits on and is dropped.
                listener.onLoadFailed(LoadError.TIMEOUT, "The waterfall of ad unit " + adUnitId
                        + " ran past its timeout of " + timeoutMillis + " ms.");
                return;
            } catch (ExecutionException e) {
                // The cause carries the adapter's text or the no-adapter message, and the loop
                // then moves to the next source.
                reason = e.getCause().getMessage();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                sourceFailed(listener, source, configurationId, gameId, adUnitId, "interrupted");
                listener.onLoadFailed(LoadError.UNKNOWN, "The waterfall of ad unit " + adUnitId + " was interrupted.");
                return;
            }
            sourceFailed(listener, source, configurationId, gameId, adUnitId, reason);
            failures.add(source.adSourceId + ": " + reason);
        }
        // Reached only when every source failed or there were none. For example, sources A and B
        // both failing with "no fill" give "No ad source of ad unit u1 filled [A: no fill, B: no
        // fill]".
        listener.onLoadFailed(LoadError.NO_FILL, "No ad source of ad unit " + adUnitId + " filled " + failures);
    }

    /** Asks the source's adapter for an ad; the future ends with the ad or with why there is none. */
    private static CompletableFuture<Object> loadAdSource(AdapterContext adapterContext, Enums.AdUnitFormat format,
                                                          LoadRequest.AdSource source) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        IMediationAdapter adapter = adapterContext.getAdapter(source.adNetwork);
        // A network with no adapter fails its source instead of throwing, so the waterfall goes
        // on.
        if (adapter == null) {
            result.completeExceptionally(new IllegalStateException("no adapter for network " + source.adNetwork));
            return result;
        }
        try {
            if (format == Enums.AdUnitFormat.REWARDED) {
                adapter.loadRewardedAd(adapterContext.activity, source.parameters, completing(result));
            } else {
                adapter.loadInterstitialAd(adapterContext.activity, source.parameters, completing(result));
            }
        } catch (RuntimeException e) {
            // An adapter that throws while starting a load counts as one failed source rather than
            // ending the waterfall.
            result.completeExceptionally(e);
        }
        return result;
    }

    private static <A> IMediationLoadListener<A> completing(CompletableFuture<Object> result) {
        return new IMediationLoadListener<A>() {
            @Override
            public void onLoaded(A ad) {
                result.complete(ad);
            }

            @Override
            public void onFailed(String message) {
                // Wrapping keeps the message as the cause that runWaterfall reads. A later
                // callback finds the future already done and changes nothing.
                result.completeExceptionally(new IllegalStateException(message));
            }
        };
    }

    private void sourceFailed(WaterfallListener<?> listener, LoadRequest.AdSource source, String configurationId,
                              String gameId, String adUnitId, String reason) {
        // Logs the diagnostic before telling the listener, for timeouts, interruptions and
        // ordinary failures alike.
        eventLogger.logAdSourceLoadFailure(gameId, adUnitId, configurationId, source.adSourceId, source.adNetwork,
                reason);
        listener.onAdSourceLoadFailed(source.adSourceId, source.adNetwork, source.usageType);
    }
}
