package mediation.sdk.core.waterfall;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Hears a waterfall: a start and then a failure for each ad source tried, then one final call,
 * onLoaded for the source that filled or onLoadFailed. Called on the waterfall's worker thread.
 */
public interface WaterfallListener<T> {
    void onAdSourceLoadStarted(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType);

    /**
     * Follows that source's onAdSourceLoadStarted, even when the waterfall's time runs out while
     * the source is still loading.
     */
    void onAdSourceLoadFailed(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType);

    /**
     * Ends the waterfall when no source fills or the time is spent. No onLoaded follows it.
     */
    void onLoadFailed(@NonNull LoadError loadError, @NonNull String message);

    void onLoaded(@NonNull T mediationAd,
                  @NonNull String adSourceId,
                  @NonNull AdNetwork adNetwork,
                  @NonNull AdInfo adInfo,
                  @NonNull Enums.UsageType usageType);
}
