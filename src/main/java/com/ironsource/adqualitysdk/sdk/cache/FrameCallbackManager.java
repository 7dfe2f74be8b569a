/*
 * Keeps one shared registry of frame listeners and runs their tasks once per display frame between
 * activity resume and pause. init wires activity callbacks once; adding a listener or resuming
 * starts a loop that posts each listener's task to the main thread and re-arms a Choreographer
 * callback, while pausing clears scheduled so the loop ends. Other classes reach the listener map,
 * the loop start and the frame callback through dispatch, picking the operation by the sum of its
 * first two codes.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import java.util.HashMap;

public final class FrameCallbackManager {
    private static FrameCallbackManager instance;
    private static long seed;
    /**
     * Live map from each listener to the task that calls its onFrame; loop passes iterate a copy.
     */
    private HashMap<FrameListener, EventTask> listeners = new HashMap<>();
    /**
     * Set when the frame loop is started and cleared on activity pause. A false value makes the
     * loop stop at its next run.
     */
    boolean scheduled;
    /**
     * Built by FrameLoopTask and reset to null when the loop stops, so the next start builds a
     * fresh one.
     */
    Choreographer.FrameCallback frameCallback = null;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null once InitTask has run, which keeps later init calls from registering callbacks
     * again.
     */
    ActivityListener activityCallback = null;

    static void initSeed() {
        seed = 7517681104307432022L;
    }

    static {
        initSeed();
        // return value is ignored
        View.getDefaultSize(0, 0);
    }

    private FrameCallbackManager() {
    }

    final HashMap<FrameListener, EventTask> copyListeners() {
        return new HashMap<>(this.listeners);
    }

    /**
     * A frame already posted still runs; the loop sees false at that pass, clears frameCallback
     * and does not re-arm.
     */
    final void clearScheduledFlag() {
        ThreadHelper.runOrPostToWorker(new EventTask() {
            @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
            public final void execute() {
                FrameCallbackManager.this.scheduled = false;
            }
        });
    }

    /**
     * Returns early while a loop is scheduled or no listener is registered, so repeated resume or
     * add calls don't start a second loop.
     */
    private void startFrameLoop() {
        if (this.scheduled || copyListeners().isEmpty()) {
            return;
        }
        this.scheduled = true;
        ThreadHelper.runOrPostToWorker(new FrameLoopTask(this));
    }

    private static Object startFrameLoopFromArgs(Object[] args) {
        FrameCallbackManager manager = (FrameCallbackManager) args[0];
        manager.startFrameLoop();
        return null;
    }

    // The operation is chosen by first + second: 1 returns the listener map,
    // 2 starts the frame loop, any other value returns the frame callback.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // third never changes op: checked bit by bit, the expression equals first + second, e.g.
        // 638135775 + -638135773 gives 2.
        int notSecond = ~second;
        int notThird = ~third;
        int op = first * 46 + second * 46 + (~(notSecond | notThird) | first) * -90
                + (~(second | first) | ~(notSecond | third)) * -45
                + (~(first | notThird) | (~(~first | third) | notSecond)) * 45;
        Object result;
        if (op != 1) {
            if (op != 2) {
                result = ((FrameCallbackManager) args[0]).frameCallback;
            } else {
                result = startFrameLoopFromArgs(args);
            }
        } else {
            result = ((FrameCallbackManager) args[0]).listeners;
        }
        return result;
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized FrameCallbackManager getInstance() {
        if (instance == null) {
            instance = new FrameCallbackManager();
        }
        return instance;
    }

    public final void addListener(FrameListener listener) {
        ThreadHelper.runOrPostToWorker(new AddListenerTask(this, listener));
    }

    /**
     * Removing the last listener doesn't stop a running loop; it keeps re-arming with nothing to
     * post until scheduled is cleared.
     */
    public final void removeListener(final FrameListener listener) {
        ThreadHelper.runOrPostToWorker(new EventTask() {
            @Override // com.ironsource.adqualitysdk.sdk.cache.EventTask
            public final void execute() {
                FrameCallbackManager.this.listeners.remove(listener);
            }
        });
    }

    /**
     * Each call queues an InitTask, but only one that finds activityCallback still null does any
     * work.
     */
    public final synchronized void init() {
        ThreadHelper.runOrPostToWorker(new InitTask(this));
    }
}
