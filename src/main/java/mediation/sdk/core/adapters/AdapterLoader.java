package mediation.sdk.core.adapters;

import android.app.Activity;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IMediationAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/** Finds the adapters that the app bundles, once, through {@link ServiceLoader}. */
public class AdapterLoader {
    /**
     * Static, so every AdapterLoader shares one map; null until the first lookup.
     */
    private static Map<String, IMediationAdapter> adapters;

    /** Finds the adapters ahead of the first waterfall, so that it need not wait for them. */
    public void loadAdapters(Activity activity) {
        // Calling adapters() here does the discovery now, ahead of the first waterfall.
        Logger.fine("Mediation adapters for " + activity.getPackageName() + ": " + adapters().keySet());
    }

    /** The adapters, by the name of their network. */
    public static synchronized Map<String, IMediationAdapter> adapters() {
        // Synchronized, so discovery runs once; later calls return the same map.
        if (adapters == null) {
            adapters = new HashMap<>();
            for (IMediationAdapter adapter
                    : ServiceLoader.load(IMediationAdapter.class, IMediationAdapter.class.getClassLoader())) {
                // Two adapters with the same network name: the one found later replaces the
                // earlier.
                adapters.put(adapter.getAdNetwork().getName(), adapter);
            }
        }
        return adapters;
    }
}
