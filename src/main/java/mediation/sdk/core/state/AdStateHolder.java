package mediation.sdk.core.state;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.logger.Logger;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of one ad unit. A load is accepted only from UNLOADED and moves it to LOADING; a show
 * only from LOADED and moves it to SHOWING.
 */
public class AdStateHolder {
    /**
     * Public, so code may read or set the state directly, outside the guarded moves.
     */
    public final AtomicReference<AdState> state = new AtomicReference<>(AdState.UNLOADED);
    private final String adUnitId;

    public AdStateHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean canLoad() {
        // compareAndSet ensures only one of two concurrent loads succeeds.
        return move(AdState.UNLOADED, AdState.LOADING);
    }

    public boolean canShow() {
        return move(AdState.LOADED, AdState.SHOWING);
    }

    /**
     * Unconditional; the only way back to UNLOADED or on to LOADED.
     */
    public void setState(AdState newState) {
        state.set(newState);
    }

    private boolean move(AdState from, AdState to) {
        if (state.compareAndSet(from, to)) {
            return true;
        }
        // The state logged is read after the failed move and may have changed since then.
        Logger.info("Ad unit " + adUnitId + " is " + state.get() + ", not " + from + ": the call is ignored.");
        return false;
    }
}
