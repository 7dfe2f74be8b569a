/*
 * Starts a fetch on the core's Reporter: start decodes a request string and passes it to
 * reporter.fetch together with a DecodingCallback holding this task, which later reads the task's
 * core, hasKey, key and flush fields. decode maps each unit of its input, read in reverse, to an
 * entry of the static char table minus a shift derived from offsetSeed. Reflective helper lookups
 * are memoised in ReflectionCache.methodCache. The static cycle and phase counters change on each
 * step and are shared across calls.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

final class StartupTask extends BaseTask {

    /**
     * Source selectors for decode: useBytes is checked first and selects the raw bytes, useChars
     * selects the text chars, and codes are read only when both are false.
     */
    private static boolean useChars = true;
    private static int startCycle;
    private static int startPhase = 1;
    private static int cycle;
    private static int phase = 1;
    private static char[] table = {};
    private static boolean useBytes = true;
    /**
     * Fed to a reflective helper whose int result is subtracted from each looked-up character.
     */
    private static int offsetSeed = 146761344;

    /**
     * Read by DecodingCallback.onResult: key becomes the payload value when hasKey is set, and
     * flush asks the ConfigSource to flush after reporting.
     */
    final AdQualityCore core;
    final boolean hasKey;
    final String key;
    final boolean flush;

    StartupTask(AdQualityCore core, boolean hasKey, String key, boolean flush) {
        super();
        this.core = core;
        this.hasKey = hasKey;
        this.key = key;
        this.flush = flush;
    }

    // Decodes an obfuscated string through the static char table into result[0].
    private static void decode(int offset, String text, int[] codes, String raw, Object[] result) {
        // Failures from reflective calls break out of the labelled block below and are rethrown,
        // cause first, through sneakyThrow.
        try {
            // ISO-8859-1 gives one byte per char; a null input leaves its array null, and only the
            // array chosen by the flags is read.
            byte[] bytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            CipherIndex cursor = new CipherIndex();
            char[] table = StartupTask.table;
            Throwable error;
            decoding: {
                // Each char passes through a reflective char-to-char helper into a fresh array
                // used for this call only; the static table is left unchanged.
                if ((table != null ? 29 : 60) == 29) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int index = 0; (index < length ? 24 : 28) == 24; index++) {
                        int step = cycle + 19;
                        phase = step % 128;
                        int parity = step % 2;
                        char value = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(1325419080);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.findClass(1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        39 - ImageFormat.getBitsPerPixel(0),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
                                map.put(1325419080, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        decoded[index] = converted;
                    }
                    table = decoded;
                }
                // shift is derived once per call, before any character is produced.
                int offsetSeed = StartupTask.offsetSeed;
                int shift;
                try {
                    Object[] args = {offsetSeed};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(1325478662);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40,
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("", int.class);
                        map.put(1325478662, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                if (useBytes) {
                    // cursor.length takes the input length and position starts at 0. Nothing in
                    // the loop body advances position itself, so the loop ends only through the
                    // two-argument helper that receives the cursor.
                    char[] decoded = new char[cursor.length = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        if (position >= length) {
                            break;
                        }
                        int step = cycle + 17;
                        phase = step % 128;
                        int parity = step % 2;
                        length--;
                        // Input is read back to front: with length 3, position 0 reads bytes[2].
                        // The byte is signed and offset is added to it, so byte 5 with offset 127
                        // reads table[132].
                        decoded[position] = (char) (table[bytes[length - position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1058742116);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.findClass(
                                        1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 40,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1058742116, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        int next = phase + 121;
                        cycle = next % 128;
                        int nextParity = next % 2;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useChars) {
                    int step = phase + 105;
                    cycle = step % 128;
                    int parity = step % 2;
                    char[] decoded = new char[cursor.length = chars.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        if (position >= length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int next = phase + 51;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        length--;
                        // Unlike the byte path, the char path subtracts offset from the code
                        // before indexing.
                        decoded[position] = (char) (table[chars[length - position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1058742116);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(
                                        ExpandableListView.getPackedPositionChild(0L) + 1,
                                        ExpandableListView.getPackedPositionType(0L) + 40,
                                        (char) View.resolveSize(0, 0))).getMethod("", Object.class, Object.class);
                                map.put(-1058742116, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                }
                // The codes path advances cursor.position itself instead of calling the helper.
                char[] decoded = new char[cursor.length = codes.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int length = cursor.length;
                    if ((position < length ? 1 : 0) != 1) {
                        result[0] = new String(decoded);
                        return;
                    }
                    length--;
                    decoded[position] = (char) (table[codes[length - position] - offset] - shift);
                    position++;
                    cursor.position = position;
                }
            }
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
     * Decodes the request string with offset 127, since PointF.length(0, 0) is 0, and hands it to
     * reporter.fetch. The DecodingCallback carries this task so that its result handling can see
     * core, key and the flags.
     */
    @Override
    public final void start() {
        Reporter reporter = AdQualityCore.getReporter(this.core);
        float length = PointF.length(0.0F, 0.0F);
        int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decode(offset, null, null, "", result);
        reporter.fetch(((String) result[0]).intern(), new DecodingCallback(this));
        // Updated after fetch returns; startPhase keeps step mod 128.
        int step = startCycle + 81;
        startPhase = step % 128;
        int parity = step % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the original Throwable unchanged; the return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
