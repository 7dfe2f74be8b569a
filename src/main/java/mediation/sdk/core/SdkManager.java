/*
 * Records the outcome of initializing the library and passes it to listeners. initialize checks
 * the game id; on success it stores the application context, the game id and an installation id
 * read or created in shared preferences. It then tells each queued listener outside the lock.
 * Getters read volatile fields without the lock and return null until a successful initialize.
 */
package mediation.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The library's initialization: the game id, and an installation id kept in the app's
 * preferences across runs. Listeners hear the outcome once, at once if it is already known.
 */
public class SdkManager {
    private static final String PREFERENCES = "mediation_installation";
    private static final String INSTALLATION_ID = "installation_id";

    /**
     * Listeners added while there is no outcome yet. Guarded by this object's lock and emptied by
     * each initialize.
     */
    private final List<IInitializationListener> waiting = new ArrayList<>();
    private volatile String gameId;
    private volatile String installationId;
    private volatile Context context;
    private volatile boolean complete;
    @Nullable
    private volatile String failure;

    /** Initializes the library for a game; once complete, later calls change nothing. */
    public void initialize(Context context, String gameId) {
        List<IInitializationListener> listeners;
        synchronized (this) {
            // Only success is final. After a failure complete stays false, so a later call with a
            // valid id can still succeed.
            if (complete) {
                return;
            }
            // A null, empty or blank id such as "  " fails, since trimming leaves whitespace alone
            // empty.
            if (gameId == null || gameId.trim().isEmpty()) {
                failure = "Initialization failed: the game id is empty.";
            } else {
                this.context = context.getApplicationContext();
                this.gameId = gameId;
                this.installationId = readInstallationId(this.context);
                complete = true;
                failure = null;
            }
            // Copied and cleared under the lock, then told outside it, so listener code runs
            // without the lock and the list cannot change while it is walked.
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        Logger.info(complete ? "Initialized for game " + gameId : failure);
        for (IInitializationListener listener : listeners) {
            tell(listener);
        }
    }

    public void addInitializationListener(IInitializationListener listener) {
        synchronized (this) {
            if (!complete && failure == null) {
                waiting.add(listener);
                return;
            }
        }
        tell(listener);
    }

    private void tell(IInitializationListener listener) {
        if (complete) {
            listener.onInitializationComplete();
        } else {
            // An invalid game id is the only way initialize fails, so a failure is always reported
            // with this error and the stored message.
            listener.onInitializationFailed(SdkInitializationError.INVALID_GAME_ID, failure);
        }
    }

    private static String readInstallationId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(INSTALLATION_ID, null);
        // The first run makes a random UUID and saves it with apply, which writes asynchronously.
        // Later runs read the same id back.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(INSTALLATION_ID, id).apply();
        }
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getInstallationId() {
        return installationId;
    }

    /** The application's context, once initialized. */
    public Context getContext() {
        return context;
    }
}
