package mediation.sdk.core;

import android.os.Build;

import mediation.sdk.core.config.Signal;

import java.util.ArrayList;
import java.util.Locale;

/** Collects what the configuration service is told of the device with each request. */
public class SignalsCollector {
    public ArrayList<Signal> collectSignals() {
        ArrayList<Signal> signals = new ArrayList<>();
        signals.add(new Signal("osVersion", String.valueOf(Build.VERSION.SDK_INT)));
        signals.add(new Signal("deviceModel", Build.MODEL));
        signals.add(new Signal("locale", Locale.getDefault().toLanguageTag()));
        return signals;
    }
}
