/*
 * Turns a parsed configuration response into a LoadRequest. It makes one LoadRequest.AdSource per
 * ad source of the response's ad unit, in the same order. Each one carries its id, network, usage
 * type, parameters, and an AdInfo holding its revenue and line-item fields.
 */
package mediation.sdk.core;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import mediation.sdk.core.waterfall.AdInfo;
import mediation.sdk.core.waterfall.LoadRequest;

import java.util.ArrayList;
import java.util.List;

/** Makes the waterfall of a configuration response's ad unit, in the response's order. */
public class LoadRequestFactory {
    private final Sdk.ConfigurationResponse response;

    public LoadRequestFactory(Sdk.ConfigurationResponse response) {
        this.response = response;
    }

    public LoadRequest create() {
        // getAdUnit returns null when the service holds no such unit. create dereferences it, so
        // it expects a response whose ad unit is present.
        Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
        List<LoadRequest.AdSource> adSources = new ArrayList<>();
        // Iterating the unmodifiable list keeps the response's waterfall order.
        for (Sdk.ConfigurationResponse.AdSource source : adUnit.getAdSources()) {
            AdInfo adInfo = new AdInfo(source.getAdSourceName(),
                    source.getRevenueMicros(),
                    source.getCurrency(),
                    source.getPrecision(),
                    source.getLineItemId(),
                    source.getLineItemName(),
                    source.getLineItemPriority(),
                    source.getAdSourceType());
            // The network name is wrapped as an AdNetwork, and AdapterContext.getAdapter looks up
            // the adapter by that name.
            adSources.add(new LoadRequest.AdSource(source.getAdSourceId(),
                    new AdNetwork(source.getAdNetwork()),
                    source.getUsageType(),
                    adInfo,
                    source.getParameters()));
        }
        return new LoadRequest(adUnit.getAdUnitFormat(), adSources);
    }
}
