package mediation.sdk.core.analytics;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/** The configuration of one response from the configuration service. */
public class ResponseAdUnitConfiguration implements AdUnitConfiguration {
    private final String id;

    public ResponseAdUnitConfiguration(Sdk.ConfigurationResponse response) {
        // The id is read once, at construction.
        this.id = response.getConfigurationId();
    }

    @Override
    public String getId() {
        return id;
    }
}
