package mediation.sdk.core;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationAdapter;

import mediation.sdk.core.adapters.AdapterLoader;

/** What an ad unit's waterfall loads with: its activity, and the adapter of each network. */
public class AdapterContext {
    public final Activity activity;

    public AdapterContext(Activity activity) {
        this.activity = activity;
    }

    /** The adapter of the network, or null where the app bundles none. */
    @Nullable
    public IMediationAdapter getAdapter(AdNetwork network) {
        // The adapters are looked up by name on every call; a network without an adapter gives
        // null, which callers must check.
        return AdapterLoader.adapters().get(network.getName());
    }
}
