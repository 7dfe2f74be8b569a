package mediation.sdk.core.waterfall;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/** What the configuration says of an ad source, for the impression data of the ad it fills. */
public class AdInfo {
    public final String adSourceName;
    /**
     * Revenue in millionths of the currency: 1,500,000 means 1.5.
     */
    public final long revenueMicros;
    /** ISO 4217 numeric code. */
    public final int currency;
    /** How exact the revenue is, by number: see CurrencyConverter.nameOf. */
    public final int precision;
    public final String lineItemId;
    public final String lineItemName;
    public final Enums.LineItemPriority lineItemPriority;
    public final Enums.AdSourceType adSourceType;

    /**
     * currency and precision are both ints, so swapping them still compiles.
     */
    public AdInfo(String adSourceName, long revenueMicros, int currency, int precision, String lineItemId,
                  String lineItemName,
                  Enums.LineItemPriority lineItemPriority, Enums.AdSourceType adSourceType) {
        this.adSourceName = adSourceName;
        this.revenueMicros = revenueMicros;
        this.currency = currency;
        this.precision = precision;
        this.lineItemId = lineItemId;
        this.lineItemName = lineItemName;
        this.lineItemPriority = lineItemPriority;
        this.adSourceType = adSourceType;
    }
}
