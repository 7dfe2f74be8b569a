/*
 * Task that, when executed, builds two strings with decode and reports them: the first to the
 * event sink through onEvent, the second through config.emit together with the key of its
 * activity. decode turns an input char array into a string by adding an offset to each char,
 * passing the sum and seedKey to a method loaded by CodeLoader and cached in
 * CodeLoader.methodCache, then optionally rotating and reversing the result. The static int fields
 * are rolling values kept modulo 128 and rewritten on each call; their parity selects branches.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

final class EventTask extends BaseTask {
    /**
     * Passed as the second int argument to the per-char method in decode.
     */
    private static int seedKey = -1520724239;
    private static int charCount;
    private static int cursor = 1;
    private static int counter;
    private static int ticker = 1;
    /**
     * Supplies the ConfigSource used in execute.
     */
    private ActivityListener outer;
    /**
     * Source of the key sent with the emitted value.
     */
    private Activity activity;

    EventTask(ActivityListener outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int length, int rotation, boolean reverse, String encoded, int offset, Object[] result) {
        try {
            // The rolling values are updated from each other modulo 128; decoding proceeds only on
            // the branch where flow is odd.
            int step = counter;
            int flow = step + 57;
            ticker = flow % 128;
            if (flow % 2 != 0) {
                Object source;
                if ((encoded != null ? 1 : 0) != 1) {
                    source = encoded;
                } else {
                    step += 39;
                    ticker = step % 128;
                    int parity = step % 2;
                    source = encoded.toCharArray();
                    int next = ticker + 93;
                    counter = next % 128;
                    int nextParity = next % 2;
                }
                // input must hold at least length chars, since each output position reads the same
                // index.
                char[] input = (char[]) source;
                // state carries the current index and char between this method and the reflected
                // helpers, which receive it as their arguments.
                CharState state = new CharState();
                char[] output = new char[length];
                state.index = 0;
                int startFlow = counter + 71;
                ticker = startFlow % 128;
                int startParity = startFlow % 2;
                Throwable error;
                // Each pass handles one position; the label lets any reflective failure leave both
                // this loop and the reverse loop below.
                decoding: while (true) {
                    int position = state.index;
                    if ((position < length ? 0 : 1) == 1) {
                        // Rotates left by rotation places by copying the first shift chars to the
                        // end and the rest to the front; with length 4 and rotation 1, chars abcd
                        // become bcda. rotation must not exceed length or the array copies fail.
                        if (rotation > 0) {
                            int rotateFlow = counter + 123;
                            ticker = rotateFlow % 128;
                            int rotateParity = rotateFlow % 2;
                            state.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(output, 0, copy, 0, length);
                            int shift = state.shift;
                            System.arraycopy(copy, 0, output, length - shift, shift);
                            int shiftBack = state.shift;
                            System.arraycopy(copy, shiftBack, output, 0, length - shiftBack);
                        }
                        // Builds the reversed array from the end of output; with length 3,
                        // reversed[0] takes output[2].
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                // state.index is not changed by this loop's own code; it is passed
                                // to the cached method after each char.
                                int reverseIndex = state.index;
                                if ((reverseIndex < length ? 1 : 0) != 1) {
                                    output = reversed;
                                    break;
                                }
                                int reverseFlow = counter + 27;
                                ticker = reverseFlow % 128;
                                int reverseParity = reverseFlow % 2;
                                reversed[reverseIndex] = output[length - reverseIndex - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = CodeLoader.methodCache;
                                    // Methods are looked up once by integer key and reused from
                                    // methodCache on later calls.
                                    Object method = cache.get(-2030108807);
                                    if (method == null) {
                                        int loadFirst = ViewConfiguration.getTouchSlop() >> 8;
                                        int loadSecond = 40 - View.MeasureSpec.getSize(0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) CodeLoader.load(loadFirst, loadSecond,
                                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(-2030108807, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decoding;
                                }
                            }
                        }
                        // Reached once every position is handled; result[0] is how the decoded
                        // string gets back to the caller.
                        result[0] = new String(output);
                        return;
                    }
                    int charFlow = counter + 95;
                    ticker = charFlow % 128;
                    int charParity = charFlow % 2;
                    // The raw char plus offset is written first and kept in state.current; with
                    // offset 231 and input char 5, the value 236 goes to the method below.
                    char mixed = output[position] = (char) (offset + (state.current = input[position]));
                    int seed = seedKey;
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) mixed;
                        cache = CodeLoader.methodCache;
                        Object method = cache.get(1606734256);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int loadFirst = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                            int loadSecond = TextUtils.indexOf("", '0', 0) + 41;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) CodeLoader.load(loadFirst, loadSecond,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = loaded.getMethod("", parameterTypes);
                            cache.put(1606734256, method);
                        }
                        // The method's return value replaces the char written above.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    output[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // After each char the same state object is passed to this cached method
                        // before the loop continues.
                        Object method = cache.get(-2030108807);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "", 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) CodeLoader.load(indexOf,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-2030108807, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // Reflective calls wrap failures in an exception whose cause holds the original
                // throwable, so the cause is preferred when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable, checked or not, leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute() {
        int flow = charCount + 47;
        cursor = flow % 128;
        int parity = flow % 2;
        // Fetched before decoding so the sink gets the first decoded value.
        EventSink sink = ConfigSource.getEventListener(this.outer.config);
        // The length, rotation and offset arguments are assembled from platform helper calls
        // rather than written as literals.
        int eventLength = 9 - TextUtils.indexOf("", '0', 0, 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        int eventRotation = 9 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int eventOffset = Color.red(0) + 231;
        Object[] eventResult = new Object[1];
        decode(eventLength, eventRotation, false, "", eventOffset, eventResult);
        // The decoded value is interned before it reaches the sink.
        sink.onEvent(((String) eventResult[0]).intern());
        ConfigSource config = this.outer.config;
        int nameLength = TextUtils.indexOf("", "", 0) + 10;
        int nameRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
        int nameOffset = TextUtils.lastIndexOf("", '0') + 232;
        Object[] nameResult = new Object[1];
        decode(nameLength, nameRotation, false, "", nameOffset, nameResult);
        // The second value is emitted with a key derived from the activity this task was built
        // with.
        config.emit(((String) nameResult[0]).intern(), ActivityListener.getActivityKey(this.activity));
        int next = charCount + 45;
        cursor = next % 128;
        if ((next % 2 == 0 ? 92 : 27) != 27) {
            try {
                int unused = 87 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the throwable passes through unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
