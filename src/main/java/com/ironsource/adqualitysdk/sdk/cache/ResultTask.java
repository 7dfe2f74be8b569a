/*
 * Reports a request outcome through onResult when run: the stored AdSession, null when RequestTask
 * got none, is passed with a decoded message followed by a status code, which is -1 for a null
 * session and otherwise the session info's code. decodeChunk builds the message: a cached
 * reflective call yields a char count, the encoded values are then read backwards from a computed
 * start index, and each char is the previous char plus a base-and-mask adjusted value. A non-null
 * encodedBytes selects byte input over encodedShorts, and the static key ints feed the count,
 * start and append steps.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

final class ResultTask extends EventTask {
    /**
     * The three key ints are passed as seeds to the reflective steps or XORed with the long
     * constant, where the cast back to int keeps only the low 32 bits.
     */
    private static int offsetKey = -320632472;
    private static int lengthKey = -1207415708;
    private static int appendKey = 428287068;
    /**
     * Source of encoded values when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int flowCounter;
    private static int flowState = 1;
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Preferred source of encoded values whenever it is not null.
     */
    private static byte[] encodedBytes = {};
    /**
     * Stored with the session and callback when the task is built.
     */
    private RequestTask task;
    private AdSession session;
    private ResultCallback callback;

    ResultTask(RequestTask task, AdSession session, ResultCallback callback) {
        super();
        this.task = task;
        this.session = session;
        this.callback = callback;
    }

    /**
     * Decodes a run of the encoded shorts or bytes into result[0].
     */
    private static void decodeChunk(short base, byte mask, int appendSeed, int offset, int seed, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = lengthKey;
            Throwable error;
            decode: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = seed;
                    Map map = ClassCache.methodCache;
                    // The first cached call combines seed and lengthKey into a char count; -1
                    // means the count must be read from the encoded tables instead.
                    Object method = map.get(1179080929);
                    if (method == null) {
                        int classIndex = Color.rgb(0, 0, 0) + 16777216;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loaded = (Class) ClassCache.loadClass(classIndex, 41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) TextUtils.indexOf("", "", 0));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaded.getMethod("", parameterTypes);
                        map.put(1179080929, method);
                    }
                    charCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int useBytes;
                if (charCount == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        // Each byte goes through the cached one-int step into a fresh array,
                        // leaving encodedBytes unchanged.
                        byte[] unpacked = new byte[length];
                        int index = 0;
                        while ((index < length ? 1 : 0) == 1) {
                            int step = decodeCounter + 89;
                            decodeState = step % 128;
                            int stepParity = step % 2;
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map map = ClassCache.methodCache;
                                Object method = map.get(1325568035);
                                if (method == null) {
                                    int size = View.MeasureSpec.getSize(0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ClassCache.loadClass(size, 41 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class);
                                    map.put(1325568035, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            unpacked[index] = byteValue;
                            index++;
                            int next = decodeCounter + 75;
                            decodeState = next % 128;
                            int nextParity = next % 2;
                        }
                        bytes = unpacked;
                    }
                    // Without a byte table the count is read from encodedShorts at offset plus a
                    // key-derived adjustment; otherwise a cached call maps offset to a position in
                    // encodedBytes whose value gives the count.
                    if ((bytes != null ? 66 : 97) != 66) {
                        charCount = (short) ((short) (int) (encodedShorts[offset + (int) (offsetKey ^ 0x984501c1b8084c7dL)]
                                ^ 0x984501c1b8084c7dL) + (int) (lengthKey ^ 0x984501c1b8084c7dL));
                    } else {
                        byte[] source = encodedBytes;
                        int offsetSeed = offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = offset;
                            Map map = ClassCache.methodCache;
                            Object method = map.get(1179080929);
                            if (method == null) {
                                Class loaded = (Class) ClassCache.loadClass(View.resolveSize(0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 40,
                                        (char) Color.argb(0, 0, 0, 0));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = loaded.getMethod("", parameterTypes);
                                map.put(1179080929, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        charCount = (byte) ((byte) (int) (source[position] ^ 0x984501c1b8084c7dL)
                                + (int) (lengthKey ^ 0x984501c1b8084c7dL));
                    }
                }
                // A count of zero or less leaves the builder empty, so the result is the empty
                // string.
                if ((charCount > 0 ? 1 : 0) != 0) {
                    int step = decodeCounter + 97;
                    decodeState = step % 128;
                    int start;
                    int extra;
                    // The step parity picks one of the two start formulas; when the count came
                    // from the tables, extra shifts the start one position higher.
                    if ((step % 2 == 0 ? 83 : 79) != 83) {
                        start = offset + charCount - 2 + (int) (offsetKey ^ 0x984501c1b8084c7dL);
                        if (useBytes == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        start = offset * charCount * 4 % (int) (offsetKey - -7474566075023602563L);
                        if (useBytes == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    state.index = start + extra;
                    int appendSeedKey = appendKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendSeedKey;
                        args[1] = appendSeed;
                        args[0] = state;
                        Map map = ClassCache.methodCache;
                        Object method = map.get(-731620029);
                        if (method == null) {
                            Class loaded = (Class) ClassCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    40 - View.getDefaultSize(0, 0), (char) Color.argb(0, 0, 0, 0));
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = loaded.getMethod("", parameterTypes);
                            map.put(-731620029, method);
                        }
                        // The cached four-argument step sets state from the seeds; its return
                        // value is cast to StringBuilder and receives state.current as the first
                        // char.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if ((bytes != null ? 45 : 77) == 45) {
                        int length = bytes.length;
                        byte[] unpacked = new byte[length];
                        int next = decodeState + 15;
                        decodeCounter = next % 128;
                        int nextParity = next % 2;
                        int index = 0;
                        while (index < length) {
                            unpacked[index] = (byte) (int) (bytes[index] ^ 0x984501c1b8084c7dL);
                            index++;
                            int loopStep = decodeState + 17;
                            decodeCounter = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        bytes = unpacked;
                    }
                    // hasBytes is 1 exactly when encodedBytes is not null.
                    int hasBytes = bytes != null ? 1 : 0;
                    // The first char already counts, so the loop below adds charCount - 1 more.
                    state.emitted = 1;
                    // each char is the previous one plus the next encoded value read backwards
                    while ((state.emitted < charCount ? 1 : 0) != 0) {
                        if ((hasBytes != 0 ? 1 : 0) != 0) {
                            // The index is post-decremented, so with charCount 3 and a start of 5
                            // the loop reads positions 5 and 4; the start must be at least
                            // charCount - 2 to stay in bounds.
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x984501c1b8084c7dL);
                            // value + base is cut to a byte before the XOR with mask; if that
                            // result is 1, a previous 'a' gives 'b'.
                            state.current = (char) (state.previous + ((byte) (value + base) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x984501c1b8084c7dL);
                            state.current = (char) (state.previous + ((short) (value + base) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.emitted++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void run() throws Exception {
        int counter = flowCounter;
        int next = counter + 75;
        flowState = next % 128;
        // The work runs only when flowCounter + 75 is odd, for example 0 + 75 = 75.
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            AdSession current = session;
            int code;
            // A null session gives code -1; otherwise the code comes from the session's info.
            if ((current != null ? 31 : 67) != 31) {
                code = -1;
            } else {
                counter += 45;
                flowState = counter % 128;
                int parity = counter % 2;
                code = current.getInfo().getCode();
            }
            ResultCallback target = callback;
            AdSession reported = session;
            StringBuilder builder = new StringBuilder();
            // The digit '0' has no mirror, so getMirror returns it and base is 0; Color.red(0) is
            // 0, so mask is -22.
            short base = (short) (AndroidCharacter.getMirror('0') - 48);
            byte mask = (byte) (Color.red(0) - 22);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int appendSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1584437286;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = -1424737556 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int seed = -26 - TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            decodeChunk(base, mask, appendSeed, offset, seed, result);
            // The message is the decoded text followed by the code, and the stored session is
            // passed to onResult unchanged.
            target.onResult(reported, builder.append(((String) result[0]).intern()).append(code).toString());
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
