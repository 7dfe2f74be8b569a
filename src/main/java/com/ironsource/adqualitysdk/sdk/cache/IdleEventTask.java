/*
 * Task that, when executed, decodes two strings and reports them: the first to the event sink
 * through onEvent, the second through config.emit with the activity's key. decode treats each pair
 * of ints in data as a block with a 32-bit left and right half and runs a keyed round transform
 * over it. Round keys come from the keys table after each entry is mapped through a cached
 * reflected method, and BlockState.flipKeys is applied to them before and after each block. Each
 * block yields four output chars, and the final string is cut to outputLength.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

final class IdleEventTask extends BaseTask {
    /**
     * Rolling values kept modulo 128 and rewritten on each call; their parity selects branches.
     */
    private static int counter;
    private static int charCount = 1;
    private static int ticker;
    private static int cursor = 1;
    /**
     * Source table for the round keys; the transform reads indexes up to 17, so it needs at least
     * 18 entries.
     */
    private static int[] keys = {};
    private ActivityListener outer;
    private Activity activity;

    IdleEventTask(ActivityListener outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    // Decodes an obfuscated block cipher payload and stores the string in result[0].
    private static void decode(int[] data, int outputLength, Object[] result) {
        try {
            // state holds the block position and the two halves, and is passed to the reflected
            // helpers so they can read and update it.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Two data ints give four chars, so output has twice as many slots as data has ints;
            // outputLength must not exceed that.
            char[] output = new char[data.length * 2];
            int[] keyTable = keys;
            Throwable error;
            decoding: {
                // When keys is set, each entry is mapped through the method cached under
                // 1325657408 and the mapped values replace the table.
                if ((keyTable != null ? 90 : 15) == 90) {
                    int flow = cursor + 19;
                    ticker = flow % 128;
                    int parity = flow % 2;
                    int count = keyTable.length;
                    int[] converted = new int[count];
                    for (int index = 0; (index < count ? 1 : 0) == 1; index++) {
                        int key = keyTable[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map cache = CodeLoader.methodCache;
                            Object method = cache.get(1325657408);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Method loaded = ((Class) CodeLoader.load(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        View.MeasureSpec.getMode(0) + 40,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                                cache.put(1325657408, loaded);
                                method = loaded;
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        converted[index] = intValue;
                    }
                    int next = cursor + 13;
                    ticker = next % 128;
                    int nextParity = next % 2;
                    keyTable = converted;
                }
                // keyCount comes from the mapped table, and roundKeys gets that many entries
                // copied from sourceKeys.
                int keyCount = keyTable.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = keys;
                // sourceKeys is mapped entry by entry through the same cached method, apart from
                // the table mapped above.
                if ((sourceKeys != null ? 1 : 0) != 0) {
                    int sourceCount = sourceKeys.length;
                    int[] convertedKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map cache = CodeLoader.methodCache;
                            Object method = cache.get(1325657408);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) CodeLoader.load(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (android.os.Process.myTid() >> 22) + 40,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", int.class);
                                cache.put(1325657408, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        convertedKeys[index] = intValue;
                    }
                    sourceKeys = convertedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    int position = state.index;
                    // Once every data word is handled, the output is cut to outputLength and
                    // returned through result[0].
                    if ((position < data.length ? 15 : 95) != 15) {
                        result[0] = new String(output, 0, outputLength);
                        return;
                    }
                    int word = data[position];
                    // Each int splits into a high and a low 16-bit char; word 0x00010002 gives
                    // 0x0001 and 0x0002, which recombine below into 0x00010002.
                    char high = block[0] = (char) (word >> 16);
                    char low = block[1] = (char) word;
                    char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                    // position moves to the second int of the pair, which supplies both the high
                    // and the low half of the right word.
                    position++;
                    char nextLow = block[3] = (char) data[position];
                    state.left = (high << 16) + low;
                    state.right = (nextHigh << 16) + nextLow;
                    // The key order is flipped before the rounds and flipped again after the
                    // block, so each block starts from the same order.
                    BlockState.flipKeys(roundKeys);
                    int round = 0;
                    // Up to 16 rounds; in each one the left half is combined with that round's
                    // key, mixed by BlockState.roundFunction, and passed with state to a cached
                    // method whose result becomes the new right half.
                    while ((round < 16 ? 0 : 1) == 0) {
                        int flow = cursor + 45;
                        ticker = flow % 128;
                        if ((flow % 2 != 0 ? 0 : 1) != 0) {
                            // On this branch the key is combined with XOR.
                            int mixed = BlockState.roundFunction(state.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = CodeLoader.methodCache;
                                Object method = cache.get(-525958063);
                                if (method == null) {
                                    int loadFirst = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                    int loadSecond = 40 - View.combineMeasuredStates(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) CodeLoader.load(loadFirst, loadSecond,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-525958063, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            // The halves swap: the old right becomes left and the method's result
                            // becomes right.
                            state.left = state.right;
                            state.right = intValue;
                            round++;
                            continue;
                        }
                        // On this branch the key is combined with AND and round then grows by 51,
                        // so one pass here leaves the 16-round loop.
                        int mixed = BlockState.roundFunction(state.left &= roundKeys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map cache = CodeLoader.methodCache;
                            Object method = cache.get(-525958063);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) CodeLoader.load(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 40,
                                        (char) Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                cache.put(-525958063, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        round += 51;
                    }
                    int left = state.left;
                    int right = state.right;
                    // After the rounds the halves swap once more, each combined with XOR against
                    // keys 16 and 17.
                    int newRight = left ^ roundKeys[16];
                    state.right = newRight;
                    int newLeft = right ^ roundKeys[17];
                    state.left = newLeft;
                    // The new halves are split back into four 16-bit chars.
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlockState.flipKeys(roundKeys);
                    int blockIndex = state.index;
                    // Each block's chars are written starting at twice state.index, the index of
                    // its first data int, so block order is kept in output.
                    output[blockIndex * 2] = block[0];
                    output[blockIndex * 2 + 1] = block[1];
                    output[blockIndex * 2 + 2] = block[2];
                    output[blockIndex * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map cache = CodeLoader.methodCache;
                        // After each block, state goes to the method cached under this key before
                        // the loop reads state.index again; this code itself never moves the
                        // index.
                        Object method = cache.get(1483138216);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) CodeLoader.load(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    40 - Color.argb(0, 0, 0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1483138216, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                }
            }
            // Failures from reflected calls are unwrapped to their cause when there is one, then
            // rethrown unchecked by sneakyThrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute() {
        int flow = counter + 123;
        charCount = flow % 128;
        int parity = flow % 2;
        // The sink is fetched first and gets the first decoded value.
        EventSink sink = ConfigSource.getEventListener(this.outer.config);
        int[] eventData = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // Both output lengths are built by adding a sign test on a platform value to a constant.
        int eventLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13;
        Object[] eventResult = new Object[1];
        decode(eventData, eventLength, eventResult);
        // Decoded values are interned before use.
        sink.onEvent(((String) eventResult[0]).intern());
        ConfigSource config = this.outer.config;
        int[] nameData = {};
        float pointLength = PointF.length(0.0F, 0.0F);
        int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 14;
        Object[] nameResult = new Object[1];
        decode(nameData, nameLength, nameResult);
        // The second value is emitted with the activity's key, like in EventTask.
        config.emit(((String) nameResult[0]).intern(), ActivityListener.getActivityKey(this.activity));
        int next = charCount + 11;
        counter = next % 128;
        if ((next % 2 != 0 ? 69 : 22) == 22) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any throwable passes through without being
        // declared.
        throw (T) thrown;
    }
}
