/*
 * Accepts ad requests, drops them once the loader is stopped, and otherwise hands a callback and a
 * request factory to TaskExecutor together with a new RequestTask, which builds the request away
 * from the caller's thread. requestAd wraps the type and parameters in a RequestProvider whose
 * createRequest calls AdRequestUtils.buildRequest, and dispatch checks the stopped flag before
 * queuing. The static flowCounter and flowState counters are advanced by many of these methods and
 * steer their parity branches. Log text comes from decodeString, which runs a 16-round pairwise
 * transform whose per-round step is a reflectively found method cached in ClassCache.methodCache.
 * stop closes the DataStore and sets stopped, so later dispatches only log.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hands ad requests to a background task and reports their results to a callback.
 */
public final class AdLoader {
    /**
     * The four key chars are set by initKeys and read only by decodeString: firstKey and
     * firstShiftKey feed the half that replaces pair[1], and secondKey and secondShiftKey feed the
     * half that replaces pair[0].
     */
    private static char secondKey;
    private static char secondShiftKey;
    private static char firstKey;
    private static char firstShiftKey;
    /**
     * flowCounter and flowState are package-visible static counters, reduced modulo 128 after each
     * step; methods here branch on the parity of the sum.
     */
    static int flowCounter;
    /**
     * decodeCounter and decodeState are the same kind of counter pair, advanced inside
     * decodeString.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Decoded once in the static initializer and reused as the tag for every log call here and as
     * the value returned by getLogTag.
     */
    private static String logTag;
    static int flowState;
    /**
     * Set by stop and checked by dispatch; once true, requests are logged and dropped instead of
     * queued.
     */
    private boolean stopped = false;
    /**
     * Built from the application context in the constructor, closed by stop, and reached by
     * RequestTask through getDataStoreOf.
     */
    DataStore dataStore;

    static {
        flowState = 1;
        // decodeState starts at 1, so the first decodeString call computes 1 + 55 = 56, which is
        // even and takes the decoding branch.
        decodeState = 1;
        // Must run before decodeString, because the round mixing reads the key chars it sets.
        initKeys();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout is mapped to -1, 0 or 1 and subtracted from 15, so
        // a positive timeout gives a length of 14.
        int length = 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString("", length, result);
        // Interned so every later use of the tag shares one String instance.
        logTag = ((String) result[0]).intern();
        // Advances flowState from flowCounter; with flowCounter still 0 it becomes 53.
        int next = flowCounter + 53;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Builds a new AdLoader instance. Call {@link #stop()} when you are done with the object.
     */
    public AdLoader(Context context) {
        // The application context is kept rather than the given one, so the store does not hold an
        // Activity that was passed in.
        dataStore = new DataStore(context.getApplicationContext());
    }

    /**
     * Decodes an obfuscated string pairwise in 16 rounds and stores the first {@code length} chars in result[0].
     */
    private static void decodeString(String data, int length, Object[] result) {
        // Any Throwable, checked or not, is routed through rethrow so it leaves this method
        // unchanged without a throws clause.
        try {
            // The parity of decodeState + 55 decides whether the decoding loop runs at all.
            int next = decodeState + 55;
            decodeCounter = next % 128;
            if (next % 2 == 0) {
                char[] input = (char[]) (data != null ? data.toCharArray() : data);
                CharCursor cursor = new CharCursor();
                // Output has the input's length and is filled two chars at a time at the cursor
                // position.
                char[] output = new char[input.length];
                // CharCursor holds the read position so the cached advance method can move it
                // between blocks.
                cursor.index = 0;
                char[] pair = new char[2];
                while (true) {
                    int index = cursor.index;
                    // When the cursor passes the end, the first length chars of output become the
                    // result; length must not exceed the input length or the String constructor
                    // throws.
                    if ((index < input.length ? 0 : 1) != 0) {
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    int step = decodeCounter + 97;
                    int state = step % 128;
                    decodeState = state;
                    // An odd step gives 17, so the pair is read as input[index] and input[index +
                    // 1]; the input is consumed in two-char blocks.
                    if ((step % 2 == 0 ? 23 : 17) != 23) {
                        pair[0] = input[index];
                        index++;
                        pair[1] = input[index];
                    } else {
                        pair[0] = input[index];
                        index--;
                        pair[0] = input[index];
                    }
                    state += 89;
                    decodeCounter = state % 128;
                    int stateParity = state % 2;
                    // sum starts at 58224 and drops by 40503 after each round, giving a different
                    // constant per round: 17721 in the second round and -22782 in the third.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        rounds: {
                            // Each of the 16 rounds first replaces pair[1] using a mix of pair[0],
                            // then replaces pair[0] using a mix of the new pair[1].
                            if (round < 16) {
                                int roundStep = decodeState + 9;
                                decodeCounter = roundStep % 128;
                                int roundParity = roundStep % 2;
                                char right = pair[1];
                                char left = pair[0];
                                // Because + binds tighter than ^, this is (left + sum) ^ ((left <<
                                // 4) + key), where key is the low 16 bits of firstKey XORed with
                                // the long constant.
                                int leftMix = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0x545d52803fd06dbbL);
                                int leftShift = left >>> 5;
                                char firstShift = firstShiftKey;
                                char newRight;
                                Map map;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) firstShift;
                                    args[2] = leftShift;
                                    args[1] = leftMix;
                                    args[0] = (int) right;
                                    // The step method is looked up once and stored under one fixed
                                    // int key; both halves of a round use that key, so whichever
                                    // lookup runs first fills the cache for the other.
                                    map = ClassCache.methodCache;
                                    Object method = map.get(64968576);
                                    if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        // The class arguments come from platform calls; a thread
                                        // time greater than -1 makes the first argument 1 - 1 = 0.
                                        Class loaded = (Class) ClassCache.loadClass(1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                                40 - KeyEvent.normalizeMetaState(0),
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = loaded.getMethod("", parameterTypes);
                                        map.put(64968576, method);
                                    }
                                    // The step takes four ints (the other half, the mix, the
                                    // shifted value and the shift key) and returns a Character
                                    // that becomes the new right half.
                                    newRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Reflection failures leave the round loop through the
                                    // labelled block, where the underlying cause is rethrown.
                                    error = thrown;
                                    break rounds;
                                }
                                pair[1] = newRight;
                                char oldLeft = pair[0];
                                // The same mix as the first half, built from the new right half
                                // and secondKey.
                                int rightMix = newRight + sum ^ (newRight << 4) + (char) (int) (secondKey ^ 0x545d52803fd06dbbL);
                                int rightShift = newRight >>> 5;
                                char secondShift = secondShiftKey;
                                char newLeft;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) secondShift;
                                    args[2] = rightShift;
                                    args[1] = rightMix;
                                    args[0] = (int) oldLeft;
                                    Object method = map.get(64968576);
                                    if (method == null) {
                                        // myTid() >> 22 is 0 for any thread id below 4194304.
                                        Class loaded = (Class) ClassCache.loadClass(android.os.Process.myTid() >> 22,
                                                Color.argb(0, 0, 0, 0) + 40, (char) Color.argb(0, 0, 0, 0));
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = loaded.getMethod("", parameterTypes);
                                        map.put(64968576, method);
                                    }
                                    newLeft = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break rounds;
                                }
                                pair[0] = newLeft;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the transformed pair is written at the cursor
                            // position, and the cursor is then advanced by the cached two-argument
                            // method before the next block.
                            int position = cursor.index;
                            output[position] = pair[0];
                            output[position + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ClassCache.methodCache;
                                Object method = map.get(-635095394);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    // AudioTrack.getMinVolume returns 0.0, so the first argument
                                    // is 0.
                                    method = ((Class) ClassCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39,
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-635095394, method);
                                }
                                // advances the cursor to the next pair
                                ((Method) method).invoke(null, args);
                                // Leaves the round loop so the outer loop reads the next block at
                                // the advanced cursor.
                                break;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        }
                        // Method.invoke wraps what the invoked method threw in
                        // InvocationTargetException; its cause is rethrown when present so callers
                        // see the underlying exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the four key chars read by decodeString; the static initializer calls it before the
     * first decode.
     */
    static void initKeys() {
        firstKey = '\u8b32';
        secondShiftKey = '\u242c';
        firstShiftKey = '\u7ae5';
        secondKey = '\u148d';
    }

    /**
     * Package entry point that RequestTask's readiness callback uses to resubmit a request; it
     * goes through dispatch, so the stopped check applies again.
     */
    static void dispatchRequest(AdLoader loader, ResultCallback callback, RequestProvider request) {
        int next = flowCounter + 61;
        flowState = next % 128;
        int parity = next % 2;
        loader.dispatch(callback, request);
        int after = flowCounter + 23;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Gives RequestTask the loader's DataStore; the store is returned when flowCounter is even,
     * for example 0 + 69 = 69 is odd and 0 + 19 = 19 is odd.
     */
    static DataStore getDataStoreOf(AdLoader loader) {
        int counter = flowCounter;
        int next = counter + 69;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 93 : 39;
        DataStore store = loader.dataStore;
        if (branch == 39) {
            counter += 19;
            flowState = counter % 128;
            if ((counter % 2 == 0 ? 0 : 1) == 1) {
                return store;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    final void dispatch(ResultCallback callback, RequestProvider request) {
        int next = flowState + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        // When stopped, a decoded message is logged under logTag and the request is dropped; the
        // callback is not called.
        if ((stopped ? 0 : 1) != 1) {
            String tag = logTag;
            // A minimum fling velocity below 65536 shifts to 0, giving a length of 63.
            int length = 63 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decodeString("",
                    length, result);
            Logger.logError(tag, ((String) result[0]).intern());
            int after = flowCounter + 55;
            flowState = after % 128;
            if ((after % 2 == 0 ? 88 : 60) != 60) {
                try {
                    int unreachable = 18 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // A new RequestTask is created for each request, since an AsyncTask instance can be
        // executed only once.
        TaskExecutor.execute(new RequestTask(this), callback, request);
    }

    /**
     * Requests an ad, asynchronously.
     *
     * @param type     The request type; an empty value is logged and ignored
     * @param params   The request parameters
     * @param callback The callback to call upon success or failure
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public final void requestAd(final String type, final JSONObject params, ResultCallback callback) {
        // The request path runs only when flowState + 45 is even, for example 1 + 45 = 46.
        int next = flowState + 45;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            // A null or empty type, as TextUtils.isEmpty reports it, logs a failure message under
            // logTag and returns without calling the callback.
            if ((TextUtils.isEmpty(type) ? 19 : 34) != 34) {
                int step = flowState + 87;
                flowCounter = step % 128;
                String tag;
                Object decoded;
                if (step % 2 != 0) {
                    tag = logTag;
                    // The drawing cache size times 122 is used as a shift count, which Java masks
                    // to its low five bits, so the length is 19 shifted left by that value modulo
                    // 32.
                    int length = 19 << ViewConfiguration.getMaximumDrawingCacheSize() * 122;
                    Object[] result = new Object[1];
                    decodeString("",
                            length, result);
                    decoded = result[0];
                } else {
                    tag = logTag;
                    // A drawing cache size below 2^24 shifts to 0, giving a length of 77.
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 77;
                    Object[] result = new Object[1];
                    decodeString("",
                            length, result);
                    decoded = result[0];
                }
                Logger.logFailure(tag, ((String) decoded).intern());
                return;
            }
            // Building the request is deferred until createRequest runs in RequestTask; type and
            // params are captured as final values.
            dispatch(callback, new RequestProvider() {
                @Override
                public final AdSession createRequest() {
                    return AdRequestUtils.buildRequest(params, type);
                }
            });
            return;
        }
        TextUtils.isEmpty(type);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stops the loader. After this method is called, the loader will not load any more ads.
     */
    public final void stop() {
        int next = flowCounter + 45;
        flowState = next % 128;
        if (next % 2 == 0) {}
        // The store is closed before the flag is set; after that, dispatch logs and returns
        // instead of queuing.
        dataStore.close();
        stopped = true;
    }

    /**
     * Gets the data store used by this loader.
     */
    public final DataStore getDataStore() {
        // Returns the store directly, without the parity condition that getDataStoreOf applies.
        int state = flowState;
        int next = state + 71;
        flowCounter = next % 128;
        int parity = next % 2;
        DataStore store = dataStore;
        int after = state + 27;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return store;
    }

    /**
     * Returns logTag whatever its arguments; RequestTask calls it with an empty array and a
     * time-based seed.
     */
    public static Object getLogTag(Object[] args, int key, int mask, int seed) {
        int next = flowCounter + 87;
        int state = flowState = next % 128;
        int parity = next % 2;
        String tag = logTag;
        int after = state + 79;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return tag;
    }

    /**
     * Casting to the unchecked type parameter lets checked Throwables escape methods that don't
     * declare them; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the AdSession on demand; RequestTask calls createRequest on its worker thread and
     * reports a null result through ResultTask.
     */
    interface RequestProvider {
        public AdSession createRequest();
    }
}
