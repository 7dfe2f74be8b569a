package mediation.sdk.core.config;

import java.util.Currency;

/** Turns the configuration's currencies, given by ISO 4217 numeric code, into their letter codes. */
public final class CurrencyConverter {
    private CurrencyConverter() {
    }

    /** The letter code, such as "USD" for 840; null for a code that names no currency. */
    public static String toCurrencyCode(int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency.getCurrencyCode();
            }
        }
        return null;
    }
}
