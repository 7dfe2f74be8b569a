package mediation.sdk.core.waterfall;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.List;
import java.util.Map;

/** A waterfall to run: the ad unit's format and its ad sources, in the order they are tried. */
public class LoadRequest {
    public final Enums.AdUnitFormat adUnitFormat;
    public final List<AdSource> adSources;

    /**
     * Keeps the given list itself, neither copied nor checked for null. Its order is the order in
     * which the sources are tried.
     */
    public LoadRequest(Enums.AdUnitFormat adUnitFormat, List<AdSource> adSources) {
        this.adUnitFormat = adUnitFormat;
        this.adSources = adSources;
    }

    /** One ad source: which network's adapter loads it, with what parameters. */
    public static class AdSource {
        public final String adSourceId;
        public final AdNetwork adNetwork;
        public final Enums.UsageType usageType;
        public final AdInfo adInfo;
        public final Map<String, String> parameters;

        /**
         * Likewise keeps the parameters map itself, uncopied and unchecked.
         */
        public AdSource(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType, AdInfo adInfo,
                        Map<String, String> parameters) {
            this.adSourceId = adSourceId;
            this.adNetwork = adNetwork;
            this.usageType = usageType;
            this.adInfo = adInfo;
            this.parameters = parameters;
        }
    }
}
