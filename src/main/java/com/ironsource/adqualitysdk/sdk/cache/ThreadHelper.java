/*
 * Routes EventTask runnables either to the main looper or to a single background HandlerThread
 * that is started lazily, running a task inline when isMainThread reports the matching thread. The
 * static initializer builds the main-looper Handler once. The background Handler is created on
 * first demand under a class-level lock, and its thread is named by text that decodeString
 * rebuilds from the key fields and byte table set in initKeys. Most methods also advance the
 * shared counters branchState and branchStateAlt modulo 128 and branch on their parity, so those
 * counters are state carried across calls. initKeys must run before any decoding, and the static
 * block ensures it does.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public class ThreadHelper {
    /**
     * Created at most once, by getBackgroundHandler while it holds the class lock, and never reset
     * afterwards.
     */
    private static Handler backgroundHandler;
    /**
     * Combined with the caller's index to locate the length slot, and XORed with the long constant
     * on the short-table path.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int seedKey;
    /**
     * Set by initKeys. decodeString works on local copies and never writes a decoded array back
     * into this field.
     */
    private static byte[] encodedBytes;
    /**
     * Read by decodeString when there is no byte table, or when the parity test selects the short
     * path.
     */
    private static short[] encodedShorts;
    /**
     * Branch counters: a step adds a constant to one counter and stores the sum modulo 128,
     * usually in the other. For example, 100 + 85 = 185 is stored as 57, and its oddness picks the
     * branch.
     */
    private static int branchState;
    /**
     * Counter pair used in the same way, but only inside decodeString.
     */
    private static int decodeState;
    private static int decodeStateAlt;
    /**
     * Bound to the main looper, so anything posted here runs on the main thread whatever thread
     * posted it.
     */
    private static Handler mainHandler;
    private static int branchStateAlt;

    static {
        // Both alternate counters start at 1; the other counters default to 0.
        ThreadHelper.branchStateAlt = 1;
        decodeStateAlt = 1;
        // The keys and the table must be in place before the first decodeString call, which
        // getBackgroundHandler can trigger.
        initKeys();
        // Looper.getMainLooper works from any thread, so loading this class on a worker thread
        // still yields a main-thread handler.
        mainHandler = new Handler(Looper.getMainLooper());
        int step = branchState + 5;
        ThreadHelper.branchStateAlt = step % 128;
        int parity = step % 2;
    }

    // Decodes an encoded string from the key tables; the helper methods are resolved reflectively and cached.
    private static void decodeString(short offset, byte mask, int seed, int index, int length, Object[] result) {
        try {
            // state carries the read position, the character count, and the current and previous
            // characters between this method and the reflective helper m.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = ThreadHelper.lengthKey;
            Throwable failure;
            // Every reflective failure breaks out of this block to the rethrow code after it, and
            // result stays untouched.
            decode: {
                int count;
                try {
                    // The character count comes from helper k applied to the caller's length and
                    // lengthKey. The resolved Method is cached in ReflectionCache.methodCache
                    // under a fixed int, so reflection runs once per key.
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = length;
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(1179080929);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // The three resolveClass arguments come from platform calls that run only
                        // on a cache miss.
                        Class helperClass = (Class) ReflectionCache.resolveClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                40 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helperClass.getMethod("k", types);
                        cache.put(1179080929, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int lengthMissing;
                // A count of -1 means the length must be read from the table itself; lengthMissing
                // records that case.
                if (count == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    // Each table byte passes through helper l into a fresh array. Only the local
                    // reference changes, and the field keeps what initKeys set.
                    byte[] bytes = ThreadHelper.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        for (int pos = 0; (pos < size ? 0 : 1) == 0; pos++) {
                            int step = decodeState + 41;
                            decodeStateAlt = step % 128;
                            int parity = step % 2;
                            byte value = bytes[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1325568035);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                                            TextUtils.indexOf("", '0') + 41, (char) Color.green(0)))
                                            .getMethod("l", int.class);
                                    cache.put(1325568035, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedBytes[pos] = byteValue;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        int step = decodeStateAlt + 27;
                        decodeState = step % 128;
                        int parity = step % 2;
                        byte[] source = ThreadHelper.encodedBytes;
                        int indexKeyValue = ThreadHelper.indexKey;
                        int keyIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = index;
                            Map cache = ReflectionCache.methodCache;
                            // This uses the same cache key as the length lookup, so after the
                            // first decode the Method is already resolved.
                            Object method = cache.get(1179080929);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        40 - TextUtils.getCapsMode("", 0, 0),
                                        (char) (TextUtils.lastIndexOf("", '0') + 1));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = helperClass.getMethod("k", types);
                                cache.put(1179080929, method);
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The table byte and lengthKey are each XORed with the long constant,
                        // truncated and added, then narrowed to a byte. The length can therefore
                        // wrap to a negative value and yield an empty result.
                        count = (byte) ((byte) (int) (source[keyIndex] ^ 0x984501c1b8084c7dL)
                                + (int) (ThreadHelper.lengthKey ^ 0x984501c1b8084c7dL));
                    } else {
                        // With no byte table, the same scheme reads a short slot offset by the
                        // XORed indexKey and narrows the sum to a short.
                        count = (short) ((short) (int) (encodedShorts[index + (int) (ThreadHelper.indexKey ^ 0x984501c1b8084c7dL)]
                                ^ 0x984501c1b8084c7dL) + (int) (ThreadHelper.lengthKey ^ 0x984501c1b8084c7dL));
                    }
                }
                // A zero or negative count skips decoding and stores an empty string in result.
                if (count > 0) {
                    int step = decodeStateAlt + 73;
                    int stepState = step % 128;
                    decodeState = stepState;
                    int start;
                    int extra;
                    position: {
                        // The parity of the decode counter picks one of two formulas for the
                        // starting read position. extra adds 1 only when the length came from the
                        // table and a second parity test is odd.
                        if ((step % 2 != 0 ? 0 : 1) != 1) {
                            start = (index * count + 4) / (int) (ThreadHelper.indexKey | 0x984501c1b8084c7dL);
                            if ((lengthMissing != 0 ? 0 : 1) == 1) {
                                extra = 0;
                                break position;
                            }
                        } else {
                            start = index + count - 2 + (int) (ThreadHelper.indexKey ^ 0x984501c1b8084c7dL);
                            if (lengthMissing == 0) {
                                extra = 0;
                                break position;
                            }
                        }
                        stepState += 29;
                        decodeStateAlt = stepState % 128;
                        if (stepState % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    }
                    state.position = start + extra;
                    int seedKeyValue = ThreadHelper.seedKey;
                    Object target;
                    try {
                        // Helper m receives the state, the caller's seed, seedKey and the builder.
                        // Its return value is cast to StringBuilder and gets state.current
                        // appended as the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-731620029);
                        if (method == null) {
                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                            int resolveArg = 40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helperClass = (Class) ReflectionCache.resolveClass(keyCodeFromString, resolveArg,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = helperClass.getMethod("m", types);
                            cache.put(-731620029, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.current);
                    // Each later character is stored relative to the one before it, so previous
                    // must be seeded before the loop.
                    state.previous = state.current;
                    byte[] bytes = ThreadHelper.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            decodedBytes[pos] = (byte) (int) (bytes[pos] ^ 0x984501c1b8084c7dL);
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes;
                    // useBytes is set only when a byte table exists and the next counter value is
                    // odd. Otherwise characters come from the short table.
                    if ((bytes != null ? 0 : 1) == 0) {
                        int nextStep = decodeState + 57;
                        decodeStateAlt = nextStep % 128;
                        if ((nextStep % 2 == 0 ? 24 : 36) != 24) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because m already supplied the first character. The loop
                    // reads the table backwards and decrements position after each read.
                    state.count = 1;
                    while (state.count < count) {
                        if ((useBytes != 0 ? 0 : 1) != 1) {
                            byte value = (byte) (int) (ThreadHelper.encodedBytes[state.position--] ^ 0x984501c1b8084c7dL);
                            // Each character is previous plus ((value + offset) XOR mask),
                            // narrowed to char. For example, previous 'a' (97), value 3, offset 2
                            // and mask 1 give 5 ^ 1 = 4, so 'e' (101).
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                        } else {
                            short shortValue = (short) (int) (encodedShorts[state.position--] ^ 0x984501c1b8084c7dL);
                            state.current = (char) (state.previous + ((short) (shortValue + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The decoded text leaves only through result[0], the method's single output.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, including the ones rethrown just above, leaves unwrapped through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Compares the calling thread's looper with the main looper. The value returned also depends
     * on the parity of the shared branch counter, not on the looper test alone.
     */
    private static boolean isMainThread() {
        if ((Looper.myLooper() == Looper.getMainLooper() ? 44 : 57) != 57) {
            int step = branchState + 103;
            ThreadHelper.branchStateAlt = step % 128;
            return (step % 2 == 0 ? 1 : 0) != 1;
        }
        int step = ThreadHelper.branchStateAlt + 73;
        branchState = step % 128;
        if (step % 2 == 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Assigns the key integers and the byte table that decodeString reads. It is package-visible,
     * so a second call resets them to the same values.
     */
    static void initKeys() {
        indexKey = 1745110836;
        lengthKey = -1207415716;
        seedKey = 418512840;
        encodedBytes = new byte[]{49, -96, -95, 46, 72, 51, 59, 52, -110, 125};
    }

    /**
     * Returns the main-looper handler built in the static block, advancing branchState from
     * branchStateAlt on the way.
     */
    public static Handler getMainHandler() {
        int state = ThreadHelper.branchStateAlt;
        int step = state + 85;
        branchState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            Handler handler = ThreadHelper.mainHandler;
            state += 95;
            branchState = state % 128;
            if ((state % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 28 / 0;
                    return handler;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return handler;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    public static Handler getBackgroundHandler() {
        Handler handler;
        // The class lock makes the null check and the creation a single step, so callers that race
        // still share one HandlerThread.
        synchronized (ThreadHelper.class) {
            if (ThreadHelper.backgroundHandler == null) {
                // These decode arguments mix fixed constants with platform calls. The text they
                // yield is interned and becomes the thread name.
                short offset = (short) (TextUtils.getOffsetBefore("", 0) + 107);
                byte mask = (byte) (-76 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int seed = 1594248351 - (ViewConfiguration.getEdgeSlop() >> 16);
                int index = 804517047 + (ViewConfiguration.getLongPressTimeout() >> 16);
                int length = -23 - TextUtils.getCapsMode("", 0, 0);
                Object[] result = new Object[1];
                decodeString(offset, mask, seed, index, length, result);
                String threadName = ((String) result[0]).intern();
                HandlerThread thread = new HandlerThread(threadName);
                // start must come before getLooper, which blocks until the new thread has prepared
                // its looper and returns null for a thread that never started.
                thread.start();
                Looper looper = thread.getLooper();
                ThreadHelper.backgroundHandler = new Handler(looper);
            }
            handler = ThreadHelper.backgroundHandler;
        }
        return handler;
    }

    public static void postToBackground(EventTask eventTask) {
        // Wraps the task in a one-element array for postToBackgroundDispatch, passing a key pair
        // and the clock value truncated to int.
        postToBackgroundDispatch(new Object[]{eventTask}, -1277742338, 1277742338, (int) System.currentTimeMillis());
    }

    /**
     * The delay is in milliseconds, as Handler.postDelayed expects, measured on the uptime clock
     * from now.
     */
    public static void postToMainDelayed(EventTask eventTask, long delay) {
        int step = branchState + 75;
        ThreadHelper.branchStateAlt = step % 128;
        int parity = step % 2;
        getMainHandler().postDelayed(eventTask, delay);
        int nextStep = ThreadHelper.branchStateAlt + 37;
        branchState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 34 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    /**
     * Queues the task rather than running it inline, even when called on the main thread;
     * runOnMainThread is the variant that can run it inline.
     */
    public static void postToMain(EventTask eventTask) {
        int step = branchState + 27;
        ThreadHelper.branchStateAlt = step % 128;
        int parity = step % 2;
        getMainHandler().post(eventTask);
        int nextStep = branchState + 49;
        ThreadHelper.branchStateAlt = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Runs the task on the calling thread when isMainThread reports false, and otherwise queues it
     * on the background handler, creating that thread on first use.
     */
    public static void runOffMainThread(EventTask eventTask) {
        if ((isMainThread() ? 5 : 94) != 5) {
            eventTask.run();
            int step = branchState + 81;
            ThreadHelper.branchStateAlt = step % 128;
            int parity = step % 2;
            return;
        }
        int step = branchState + 61;
        ThreadHelper.branchStateAlt = step % 128;
        if ((step % 2 == 0 ? 82 : 20) == 20) {
            getBackgroundHandler().post(eventTask);
            return;
        }
        getBackgroundHandler().post(eventTask);
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * args must hold an EventTask at index 0, or the cast throws ClassCastException. The task is
     * posted to the background handler and null is returned.
     */
    public static Object postToBackgroundDispatch(Object[] args, int key, int keyComplement, int timestamp) {
        EventTask eventTask = (EventTask) args[0];
        int step = branchState + 63;
        ThreadHelper.branchStateAlt = step % 128;
        int parity = step % 2;
        getBackgroundHandler().post(eventTask);
        int nextStep = branchState + 67;
        ThreadHelper.branchStateAlt = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    /**
     * Posts to the background handler with a delay in milliseconds, starting the background thread
     * first if it does not exist yet.
     */
    public static void postToBackgroundDelayed(EventTask eventTask, long delay) {
        int step = ThreadHelper.branchStateAlt + 33;
        branchState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            getBackgroundHandler().postDelayed(eventTask, delay);
            return;
        }
        getBackgroundHandler().postDelayed(eventTask, delay);
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Runs the task inline when isMainThread reports true, and otherwise hands it to postToMain so
     * it runs later on the main looper.
     */
    public static void runOnMainThread(EventTask eventTask) {
        int step = branchState + 99;
        ThreadHelper.branchStateAlt = step % 128;
        int parity = step % 2;
        if ((isMainThread() ? 1 : 0) != 0) {
            int nextStep = ThreadHelper.branchStateAlt + 57;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            eventTask.run();
            return;
        }
        postToMain(eventTask);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
