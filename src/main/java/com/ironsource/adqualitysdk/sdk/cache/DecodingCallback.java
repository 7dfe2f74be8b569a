/*
 * Handles the string that StartupTask's fetch hands back and turns it into a report on the core's
 * ConfigSource. When the string is null or empty, onResult first sends two decoded strings through
 * Reporter.dispatch. It then decodes a report key, picks a payload value from the owning task,
 * builds the payload with PayloadBuilder and reports it, flushing afterwards when the task asks
 * for it. Every literal text comes from decode, which rebuilds characters from the static tables
 * using helper methods found by reflection and memoised in ReflectionCache.methodCache. Static
 * cycle and phase counters are shared by all calls, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

final class DecodingCallback implements Reporter.ResultCallback {

    /**
     * Seeds passed alongside caller values into the reflective helpers and also XOR-ed with the
     * same long constant: indexSeed feeds the start index, lengthSeed the length and appendSeed
     * the append helper.
     */
    private static int indexSeed = 1196391575;
    private static int lengthSeed = -1207415797;
    private static int appendSeed = 1240401132;
    /**
     * Read only on the branch where the converted byte table is null; otherwise the byte table
     * supplies the characters.
     */
    private static short[] shortTable;
    /**
     * Counters kept mod 128 by onResult; the parity of resultCycle plus 41 and then plus 121
     * decides whether a present key is kept.
     */
    private static int resultPhase;
    private static int resultCycle = 1;
    /**
     * Counters kept mod 128 by decode; their parity chooses between length formulas and decides
     * whether the character loop continues.
     */
    private static int cycle;
    private static int phase = 1;
    /**
     * Starts as an empty non-null array, so its converted copy is also non-null and decode takes
     * the byte paths rather than shortTable.
     */
    private static byte[] byteTable = {};

    /**
     * Task whose core, hasKey, key and flush fields onResult reads; set once by the constructor.
     */
    private StartupTask owner;

    DecodingCallback(StartupTask startupTask) {
        this.owner = startupTask;
    }

    // Decodes an obfuscated string from the static tables into result[0].
    private static void decode(short shift, byte mask, int appendArg, int start, int lengthArg, Object[] result) {
        // One outer try wraps the body so any Throwable, including one unwrapped from a reflective
        // call, leaves through sneakyThrow without a throws clause.
        try {
            // state is shared with the reflective append helper and carries the read index, the
            // current and previous character, and the loop count.
            ActualKMP state = new ActualKMP();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = DecodingCallback.lengthSeed;
            Throwable error;
            // Each failing reflective call stores its Throwable in error and breaks out of this
            // block. The code after the block rethrows error.getCause() when present, so the
            // exception raised inside the invoked method surfaces instead of its reflective
            // wrapper.
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthArg;
                    // Lookups are cached under a fixed int key, so findClass and getMethod run
                    // only on the first miss. The same key 1179080929 is reused for the
                    // start-index lookups below, so they get this same method.
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(1179080929);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.findClass(ImageFormat.getBitsPerPixel(0) + 1,
                                View.resolveSizeAndState(0, 0, 0) + 40, (char) Drawable.resolveOpacity(0, 0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        map.put(1179080929, method);
                    }
                    // The helper turns lengthArg and lengthSeed into a length; a result of -1
                    // means the length must instead be read from the tables.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                int flag;
                // flag records the table-read case; besides choosing that path, it adds 1 to the
                // starting index computed further down.
                if (length == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // Counter updates keep phase and cycle in 0..127; for example, cycle 0 gives
                    // step 27 and phase 27.
                    int step = DecodingCallback.cycle + 27;
                    DecodingCallback.phase = step % 128;
                    int parity = step % 2;
                    // Each byte is passed through a reflective byte-to-byte helper into a fresh
                    // array; only the local reference is replaced, and the static table keeps its
                    // contents.
                    byte[] table = DecodingCallback.byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int index = 0; index < size; index++) {
                            byte raw = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) raw};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1325568035);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(TextUtils.getTrimmedLength(""),
                                            40 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("", int.class);
                                    map.put(1325568035, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decoded[index] = converted;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        // With phase 27 the branch value is 106, so cycle becomes 106 and the even
                        // branch below is taken; an odd value takes the masked-shift formula
                        // instead.
                        int branch = DecodingCallback.phase + 79;
                        DecodingCallback.cycle = branch % 128;
                        int decodedLength;
                        if (branch % 2 != 0) {
                            byte[] source = DecodingCallback.byteTable;
                            int indexSeed = DecodingCallback.indexSeed;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeed;
                                args[0] = start;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1179080929);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.findClass(1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            40 - TextUtils.indexOf("", "", 0, 0),
                                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    map.put(1179080929, method);
                                }
                                // The start position comes from start and indexSeed through the
                                // same cached helper that produced the length.
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decodedLength = (byte) (int) (source[position] & 0x984501c1b8084c7dL)
                                    >> (int) (DecodingCallback.lengthSeed & 0x984501c1b8084c7dL);
                        } else {
                            byte[] source = DecodingCallback.byteTable;
                            int indexSeed = DecodingCallback.indexSeed;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeed;
                                args[0] = start;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1179080929);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.findClass(complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1,
                                            40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    map.put(1179080929, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decodedLength = (byte) (int) (source[position] ^ 0x984501c1b8084c7dL)
                                    + (int) (DecodingCallback.lengthSeed ^ 0x984501c1b8084c7dL);
                        }
                        // Truncation to byte keeps the length within -128..127, and a value of
                        // zero or below skips character building entirely.
                        length = (byte) decodedLength;
                    } else {
                        // Used only when the byte table was null after conversion; reads the
                        // length from shortTable at the seed-adjusted start.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (DecodingCallback.indexSeed ^ 0x984501c1b8084c7dL)]
                                ^ 0x984501c1b8084c7dL) + (int) (DecodingCallback.lengthSeed ^ 0x984501c1b8084c7dL));
                    }
                }
                // Only a positive length builds characters; otherwise the builder stays empty and
                // its contents are what result[0] receives.
                if ((length > 0 ? 22 : 29) == 22) {
                    int step = DecodingCallback.cycle + 3;
                    DecodingCallback.phase = step % 128;
                    int parity = step % 2;
                    // The index points at the far end of the span (start plus length, adjusted by
                    // the seed, minus 2, plus 1 in the table-length case) because characters are
                    // read backwards through index--.
                    state.index = start + length - 2 + (int) (DecodingCallback.indexSeed ^ 0x984501c1b8084c7dL)
                            + (flag != 0 ? 1 : 0);
                    int appendSeed = DecodingCallback.appendSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendSeed;
                        args[1] = appendArg;
                        args[0] = state;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-731620029);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0),
                                    40 - TextUtils.getOffsetAfter("", 0), (char) (KeyEvent.getMaxKeyCode() >> 16));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = type.getMethod("", types);
                            map.put(-731620029, method);
                        }
                        // The helper receives state, appendArg, appendSeed and builder, sets
                        // state.charAt to the first character and returns the builder, which is
                        // why its result is cast to StringBuilder.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.charAt);
                    state.previous = state.charAt;
                    // This XOR pass decides useBytes only through the nullness of its result; the
                    // loop below reads DecodingCallback.byteTable directly and applies the XOR
                    // itself.
                    byte[] table = DecodingCallback.byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int index = 0; (index < size ? 66 : 88) == 66; index++) {
                            int loopStep = DecodingCallback.cycle + 39;
                            DecodingCallback.phase = loopStep % 128;
                            int loopParity = loopStep % 2;
                            decoded[index] = (byte) (int) (table[index] ^ 0x984501c1b8084c7dL);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    // count starts at 1 since the first character is already in the builder, so
                    // the loop adds length minus 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        int current = DecodingCallback.phase;
                        int next = current + 9;
                        DecodingCallback.cycle = next % 128;
                        // Only an even next value continues; an odd one falls through to the
                        // throwing branch.
                        if (next % 2 == 0) {
                            if (useBytes != 0) {
                                byte value = (byte) (int) (DecodingCallback.byteTable[state.index--]
                                        ^ 0x984501c1b8084c7dL);
                                // Characters are chained deltas: with previous 97, (value + shift)
                                // equal to 3 and mask 0, charAt becomes 100.
                                state.charAt = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[state.index--] ^ 0x984501c1b8084c7dL);
                                state.charAt = (char) (state.previous + ((short) (value + shift) ^ mask));
                                current += 103;
                                DecodingCallback.cycle = current % 128;
                                int nextParity = current % 2;
                            }
                            builder.append(state.charAt);
                            state.previous = state.charAt;
                            state.count++;
                            continue;
                        }
                        // Trap branch that fails with a NullPointerException.
                        try {
                            throw null;
                        } catch (Throwable trap) {
                            throw trap;
                        }
                    }
                }
                // Reached only on success; the caller reads and interns result[0].
                result[0] = builder.toString();
                return;
            }
            // error is set whenever the block is left by break, since every break follows an
            // assignment to it.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs when the fetch started by StartupTask.start completes, receiving the fetched string. It
     * reports in every case that returns normally, adding the extra dispatch only when the string
     * is null or empty.
     */
    @Override
    public final void onResult(String str) {
        try {
            // The same empty flag is later passed to PayloadBuilder.build, so the payload records
            // whether the fetch returned nothing.
            boolean empty = TextUtils.isEmpty(str);
            if (empty) {
                Reporter reporter = AdQualityCore.getReporter(owner.core);
                // Each decode argument is a fixed offset plus a platform call with constant input;
                // for example, TextUtils.indexOf("", "") is 0, making start 12111638.
                short shift = (short) (121 - MotionEvent.axisFromString(""));
                byte mask = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 74);
                float complexToFloat = TypedValue.complexToFloat(0);
                int appendArg = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 236500949;
                int start = TextUtils.indexOf("", "") + 12111638;
                int lengthArg = Gravity.getAbsoluteGravity(0, 0) - 119;
                Object[] first = new Object[1];
                decode(shift, mask, appendArg, start, lengthArg, first);
                String firstText = ((String) first[0]).intern();
                short secondShift = (short) (-121 - ImageFormat.getBitsPerPixel(0));
                byte secondMask = (byte) (24 - (ViewConfiguration.getTouchSlop() >> 8));
                int secondAppendArg = 236500949 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int secondStart = 12111652 - Drawable.resolveOpacity(0, 0);
                int secondLengthArg = -119 - Color.green(0);
                Object[] second = new Object[1];
                decode(secondShift, secondMask, secondAppendArg, secondStart, secondLengthArg, second);
                // The reporter and both decoded strings go to Reporter.dispatch; the last argument
                // is the reporter's identity hash.
                Reporter.dispatch(new Object[]{reporter, firstText, ((String) second[0]).intern()}, 2101975902,
                        -2101975900,
                        ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, reporter))
                        .intValue());
            }
            // The ConfigSource comes from the core through AdQualityCore.dispatch, whose last
            // argument is the current time truncated to int.
            ConfigSource configSource = (ConfigSource) AdQualityCore.dispatch(new Object[]{owner.core}, -1961138137,
                    1961138138, (int) System.currentTimeMillis());
            Object[] keyResult = new Object[1];
            decode((short) (View.resolveSizeAndState(0, 0, 0) - 56), (byte) (71 - TextUtils.indexOf("", '0', 0)),
                    236500963 + View.combineMeasuredStates(0, 0), 12111657 - (ViewConfiguration.getTouchSlop() >> 8),
                    KeyEvent.normalizeMetaState(0) - 119, keyResult);
            String reportKey = ((String) keyResult[0]).intern();
            StartupTask task = owner;
            String value;
            // Payload value: the task's key when hasKey is set and key is non-null, a decoded
            // fallback when hasKey is set but key is null, and null when hasKey is false.
            if (task.hasKey) {
                int step = resultCycle + 41;
                int next = step % 128;
                resultPhase = next;
                int parity = step % 2;
                value = task.key;
                if (value != null) {
                    // Worked case: resultCycle 1 gives step 42 and resultPhase 42; adding 121
                    // gives 163 and resultCycle 35, and because 163 is odd the key is kept; an
                    // even value takes the throwing branch.
                    next += 121;
                    resultCycle = next % 128;
                    if ((next % 2 == 0 ? 18 : 40) != 40) {
                        // Trap branch that fails with a NullPointerException.
                        try {
                            throw null;
                        } catch (Throwable trap) {
                            throw trap;
                        }
                    }
                } else {
                    short shift = (short) (103 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    byte mask = (byte) (-38 - TextUtils.indexOf("", '0'));
                    int appendArg = TextUtils.indexOf("", "") + 236500957;
                    int start = 12111663 - android.os.Process.getGidForName("");
                    int lengthArg = -119 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] fallback = new Object[1];
                    decode(shift, mask, appendArg, start, lengthArg, fallback);
                    value = ((String) fallback[0]).intern();
                }
            } else {
                value = null;
            }
            AdUnitManager adUnitManager = (AdUnitManager) AdQualityCore.dispatch(new Object[]{owner.core}, 2140120308,
                    -2140120302, (int) System.currentTimeMillis());
            new InfoReader(AdQualityCore.getInfoSource(owner.core));
            AdQualityCore.getInfoSource(owner.core);
            // The payload combines the chosen value, the ad unit manager, the empty flag and the
            // core's settings, and is reported under the decoded key.
            configSource.report(reportKey,
                    PayloadBuilder.build(value, adUnitManager, empty, AdQualityCore.getSettings(owner.core)));
            StartupTask current = owner;
            // Flush runs only after report has returned, on a ConfigSource fetched again from the
            // core.
            if ((current.flush ? 1 : 0) != 0) {
                ((ConfigSource) AdQualityCore.dispatch(new Object[]{current.core}, -1961138137, 1961138138,
                        (int) System.currentTimeMillis())).flush();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
