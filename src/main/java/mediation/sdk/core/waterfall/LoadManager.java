package mediation.sdk.core.waterfall;

import mediation.sdk.core.AdapterContext;

/** Runs an ad unit's waterfall. */
public interface LoadManager {
    /**
     * Tries the request's ad sources in order until one fills, within timeoutMillis in all; the
     * configuration, game and ad-unit ids tag its diagnostics.
     */
    <T> void load(WaterfallListener<T> listener,
                  AdapterContext adapterContext,
                  LoadRequest loadRequest,
                  String configurationId,
                  String gameId,
                  String adUnitId,
                  long timeoutMillis);
}
