package com.unity3d.mediation.instantiationservice.v1.proto;

/** The enumerations of the configuration service's messages; on the wire, each value by its name. */
public final class Enums {
    private Enums() {
    }

    /**
     * Read by name with valueOf, so an unknown name makes the response malformed.
     */
    public enum AdUnitFormat {
        INTERSTITIAL,
        REWARDED
    }

    /** Whether an ad source is called in the waterfall's order or bids for the impression. */
    public enum UsageType {
        WATERFALL,
        BIDDING
    }

    public enum LineItemPriority {
        HIGH,
        NORMAL,
        LOW
    }

    public enum AdSourceType {
        NETWORK,
        CUSTOM_EVENT
    }
}
