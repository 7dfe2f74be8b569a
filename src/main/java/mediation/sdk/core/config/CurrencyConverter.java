package mediation.sdk.core.config;

import java.util.Currency;

/**
 * Turns the configuration's currencies, given by ISO 4217 numeric code, into their letter codes,
 * and its revenue precisions, given by number, into their names.
 */
public final class CurrencyConverter {
    /**
     * Indexed by precision number: 0 UNKNOWN, 1 ESTIMATED, 2 PUBLISHER_DEFINED, 3 EXACT.
     */
    private static final String[] PRECISIONS = {"UNKNOWN", "ESTIMATED", "PUBLISHER_DEFINED", "EXACT"};

    private CurrencyConverter() {
    }

    /** The letter code, such as "USD" for 840; null for a code that names no currency. */
    public static String toCurrencyCode(int numericCode) {
        // Scans every available currency on each call; the first match wins.
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency.getCurrencyCode();
            }
        }
        return null;
    }

    /** The name of a revenue precision; UNKNOWN for a number that names none. */
    public static String nameOf(int precision) {
        // 0, negatives and numbers of 4 or more give UNKNOWN; 2 gives PUBLISHER_DEFINED.
        return precision > 0 && precision < PRECISIONS.length ? PRECISIONS[precision] : PRECISIONS[0];
    }
}
