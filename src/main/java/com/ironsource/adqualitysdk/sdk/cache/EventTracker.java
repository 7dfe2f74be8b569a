/*
 * Rewrites timestamp fields in event JSON objects by shifting them with clock offsets taken from a
 * reference time that ConnectionManager supplies. The constructor posts a background task that
 * reads TimeInfo, stores the start and end times through the static setters, and derives a sent
 * offset and a received offset as the reference time minus a timestamp chosen by selectTimestamp.
 * tryTrack is the entry point for each event: it skips events that isTracked flags or that arrive
 * before the task has set initialized, then applyEvent picks the sent or received offset and
 * passes that choice to writeTimestamp and updateNestedTimestamp. Every JSON key except
 * JsonKeys.TIMESTAMP is produced at runtime by decodeKey or decodeName, which call helper methods
 * found by reflection and cached in Reflector.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class EventTracker {
    /**
     * Set only by initTables; decodeKey XORs this value with a fixed constant and then with each
     * helper result, so changing it changes every key that decodeKey produces.
     */
    private static long keyLong;
    /**
     * Source characters for decodeName: its offset and length parameters index into this array,
     * and each entry may first be passed through a reflective char helper.
     */
    private static char[] charTable;
    /**
     * Like the other three counters, every assignment takes a small positive sum modulo 128, so
     * the value stays in 0..127; only its parity is used, to pick between branches.
     */
    private static int branchCounter;
    private static int decodeCounter;
    private static int decodeToggle;
    private static int branchToggle;
    /**
     * Copied from TimeInfo.getStartTime by the background task; with endTime it gives the locally
     * measured span that isWithinTolerance compares with the event's own span.
     */
    private long startTime;
    private long endTime;
    /**
     * Reference time minus the timestamp selectTimestamp returns for one selector pair; added to
     * event times on the sent path of applyEvent.
     */
    private long sentOffset;
    /**
     * Reference time minus the timestamp selectTimestamp returns for the other selector pair; used
     * on the received path of applyEvent and in writeTimestamp and updateNestedTimestamp.
     */
    private long receivedOffset;
    /**
     * Stays null until the background task runs, then becomes TRUE when the reference time was
     * nonzero and FALSE otherwise. applyEvent unboxes it, so the null check in tryTrack must come
     * before every applyEvent call.
     */
    private Boolean initialized = null;
    /**
     * Compared with an integer field of each event; a match sends applyEvent down the sent-offset
     * path without the tolerance check.
     */
    private int trackingId;

    static {
        // Both toggles start at 1 before any counter arithmetic reads them.
        branchToggle = 1;
        decodeToggle = 1;
        // Must run in the static initializer because decodeKey reads keyLong and decodeName reads
        // charTable, and both are called from instance methods.
        initTables();
        ViewConfiguration.getMaximumFlingVelocity();
        int next = branchCounter + 21;
        branchToggle = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only stores the id and posts the task, so every timing field stays zero and initialized
     * stays null until ConnectionManager runs that task.
     */
    EventTracker(int trackingId) {
        this.trackingId = trackingId;
        // Alias captured by the anonymous task so it can pass the outer instance to the static
        // setters and to selectTimestamp.
        EventTracker tracker = this;
        // Captures the reference times once the connection manager delivers them
        ConnectionManager.getInstance().post(new BackgroundTask() {
            // These three masks are each XORed with the same fixed constant at every decoded
            // character in decodeMessage, then narrowed to long, int and char respectively.
            private static long maskLong = -3638145189989180061L;
            private static int maskInt = -216498803;
            private static char maskChar = '\u1d63';
            // Counters used in the same modulo-128 parity pattern as the outer class, but separate
            // from it.
            private static int runCounter;
            private static int runToggle = 1;
            private static int cipherCounter;
            private static int cipherToggle = 1;

            // Decodes an obfuscated message into out[0]
            private static void decodeMessage(char primerMask, int tableShift, String table, String encoded,
                    String primer, Object[] out) throws Throwable {
                // A null primer stays null here, so the later primerChars.length requires a
                // non-null primer.
                char[] primerChars = (char[]) (primer != null ? primer.toCharArray() : primer);
                Object encodedValue;
                if ((encoded != null ? 76 : 44) != 76) {
                    encodedValue = encoded;
                } else {
                    encodedValue = encoded.toCharArray();
                    int next = cipherCounter + 73;
                    cipherToggle = next % 128;
                    int parity = next % 2;
                }
                char[] encodedChars = (char[]) encodedValue;
                Object tableValue;
                if (table != null) {
                    tableValue = table.toCharArray();
                    int next = cipherCounter + 37;
                    cipherToggle = next % 128;
                    int parity = next % 2;
                } else {
                    tableValue = table;
                }
                char[] tableChars = (char[]) tableValue;
                // CipherState carries index and value between the reflective helpers, which read
                // and update it; the loop reads state.value after the helpers run.
                CipherState state = new CipherState();
                int primerLength = primerChars.length;
                char[] primerCopy = new char[primerLength];
                int tableLength = tableChars.length;
                char[] tableCopy = new char[tableLength];
                // Primer and table are copied so the masking below and the writes inside the loop
                // change only the copies and never the caller's strings.
                System.arraycopy(primerChars, 0, primerCopy, 0, primerLength);
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                // Only the first primer char is masked and only the third table char is shifted,
                // so the table must hold at least three chars.
                primerCopy[0] ^= primerMask;
                tableCopy[2] += (char) tableShift;
                int length = encodedChars.length;
                char[] decoded = new char[length];
                state.index = 0;
                // The loop advances only through state.index = index + 1 at the end of a
                // successful iteration; any failure leaves through the labelled block instead.
                while (state.index < length) {
                    int next = cipherToggle + 111;
                    cipherCounter = next % 128;
                    int parity = next % 2;
                    Throwable failure;
                    failed: {
                        Map map;
                        int first;
                        int second;
                        try {
                            Object[] args = {state};
                            map = Reflector.methodCache;
                            // Each helper is looked up once through Reflector.loadClass and then
                            // cached under a fixed integer key, so later iterations and later
                            // calls skip class loading and getMethod.
                            Object method = map.get(708618042);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        40 - KeyEvent.getDeadChar(0, 0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)))).getMethod("", Object.class);
                                map.put(708618042, method);
                            }
                            // first is used as an index into tableCopy, and second as an index
                            // into both primerCopy and tableCopy, so the helpers must return
                            // values inside those arrays.
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = map.get(-136785610);
                            if (secondMethod == null) {
                                secondMethod = ((Class) Reflector.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        TextUtils.indexOf("", "", 0) + 40,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class);
                                map.put(-136785610, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The index is taken modulo 4, so the primer needs at least four
                        // characters; the product is passed to the helper together with the table
                        // char.
                        int primerMix = primerCopy[state.index % 4] * 32718;
                        char tableChar = tableCopy[first];
                        try {
                            // This helper returns nothing and is called only for its effect on the
                            // shared state, which is passed along with the two mixed values.
                            Object[] args = {state, primerMix, (int) tableChar};
                            Object method = map.get(-1688292135);
                            if (method == null) {
                                Class owner = (Class) Reflector.loadClass(TextUtils.indexOf("", "", 0),
                                        39 - android.os.Process.getGidForName(""),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                method = owner.getMethod("", Object.class, int.class, int.class);
                                map.put(-1688292135, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // second is already known here because both index helpers ran before any
                        // mixing.
                        int secondMix = primerCopy[second] * 32718;
                        char secondTableChar = tableCopy[first];
                        char charValue;
                        try {
                            Object[] args = {secondMix, (int) secondTableChar};
                            Object method = map.get(-2085831577);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) Reflector.loadClass(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        ExpandableListView.getPackedPositionType(0L) + 40,
                                        (char) KeyEvent.keyCodeFromString(""));
                                method = owner.getMethod("", int.class, int.class);
                                map.put(-2085831577, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Writing the helper's char back into tableCopy lets later positions see
                        // the updated table, so the output for each char depends on every earlier
                        // one.
                        tableCopy[second] = charValue;
                        // state.value, as left by the helpers, is stored into the primer and used
                        // as the keystream value for this position.
                        char value = primerCopy[second] = state.value;
                        int index = state.index;
                        // Each output char is state.value XOR the encoded char XOR the three
                        // masked fields; the final (char) cast keeps only the low 16 bits of the
                        // long result.
                        decoded[index] = (char) (int) (value ^ encodedChars[index] ^ (maskLong ^ 0xcd82b639b5661d63L)
                                ^ (int) (maskInt ^ 0xcd82b639b5661d63L)
                                ^ (char) (int) (maskChar ^ 0xcd82b639b5661d63L));
                        state.index = index + 1;
                        int after = cipherCounter + 95;
                        cipherToggle = after % 128;
                        int afterParity = after % 2;
                        continue;
                    }
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the helper's own exception; a lookup or access failure
                    // has no cause and is thrown as is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The result goes back through the one-element out array because the method itself
                // returns nothing.
                out[0] = new String(decoded);
            }

            @Override
            public final void execute() {
                try {
                    // Reads the connection manager's TimeInfo once; every later field value in
                    // this task is derived from it.
                    TimeInfo timeInfo = ConnectionManager.getInstance().getTimeInfo();
                    long referenceTime = timeInfo.getReferenceTime();
                    int zero = 0;
                    // A zero reference time marks the tracker FALSE, replaces the reference time
                    // and reports an error; a nonzero one marks it TRUE and keeps the value.
                    if ((referenceTime == 0L ? 0 : 1) != 1) {
                        int next = runToggle + 9;
                        runCounter = next % 128;
                        int parity = next % 2;
                        EventTracker.setInitialized(tracker, Boolean.FALSE);
                        // The replacement value comes from TimeInfo.dispatch for this timeInfo, so
                        // the offsets below are still computed when the original reference time
                        // was zero.
                        referenceTime = ((Long) TimeInfo.dispatch(new Object[]{timeInfo}, -836451559, 836451560,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, timeInfo))
                                .intValue())).longValue();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char tagMask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        int tagShift = View.resolveSize(0, 0) - 939759123;
                        Object[] tagOut = new Object[1];
                        decodeMessage(tagMask, tagShift, "",
                                "",
                                "", tagOut);
                        // intern makes equal decoded strings share one instance.
                        String tag = ((String) tagOut[0]).intern();
                        char messageMask = (char) View.MeasureSpec.getMode(0);
                        int messageShift = (byte) KeyEvent.getModifierMetaStateMask() - 1851615367;
                        Object[] messageOut = new Object[1];
                        decodeMessage(messageMask, messageShift, "",
                                "",
                                "", messageOut);
                        // Reported with no throwable attached; the task carries on and still fills
                        // in the times and offsets afterwards.
                        ErrorUtils.report(tag, ((String) messageOut[0]).intern(), null, false);
                        int after = runCounter + 117;
                        runToggle = after % 128;
                        int afterParity = after % 2;
                    } else {
                        EventTracker.setInitialized(tracker, Boolean.TRUE);
                    }
                    // Start and end times must be stored before the offsets, because
                    // selectTimestamp reads them back from the tracker.
                    EventTracker.setStartTime(tracker, timeInfo.getStartTime());
                    EventTracker.setEndTime(tracker,
                            ((Long) TimeInfo.dispatch(new Object[]{timeInfo}, -836451559, 836451560,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, timeInfo))
                            .intValue())).longValue());
                    // Example: a reference time of 10000 and a selected timestamp of 9400 give a
                    // sent offset of 600, which applyEvent then adds to the event's time.
                    EventTracker.setSentOffset(tracker,
                            referenceTime - ((Long) EventTracker.selectTimestamp(new Object[]{tracker}, 638058399,
                            -638058398, (int) System.currentTimeMillis())).longValue());
                    // Same derivation as the sent offset, but with the other selector pair passed
                    // to selectTimestamp.
                    EventTracker.setReceivedOffset(tracker,
                            referenceTime - ((Long) EventTracker.selectTimestamp(new Object[]{tracker}, -1594603660,
                            1594603660, (int) System.currentTimeMillis())).longValue());
                    int next = runCounter + 83;
                    runToggle = next % 128;
                    if ((next % 2 != 0 ? 1 : zero) == 1) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                } catch (Throwable thrown) {
                    // Any Throwable, checked or not, leaves execute through rethrow without being
                    // wrapped.
                    throw rethrow(thrown);
                }
            }

            // Casting to the type parameter lets a checked Throwable be thrown from a method that
            // does not declare it; the RuntimeException return type only lets callers write throw
            // rethrow(...) so flow analysis sees the exit.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    // Decodes an obfuscated key into out[0]
    private static void decodeKey(String s, int seed, Object[] out) {
        // Works in two passes over a shared KeyCipherState: the first turns each input char into a
        // mixed long, the second narrows those longs to output chars. The index advances only
        // through the reflective helper, never directly.
        try {
            char[] chars = (char[]) ((s != null ? 94 : 69) != 94 ? s : s.toCharArray());
            KeyCipherState state = new KeyCipherState();
            // The seed is the only per-call input besides the string, so each call site's seed
            // decides which key is produced.
            state.seed = seed;
            int length = chars.length;
            // One long per input char; the second pass reads these back in the same order.
            long[] mixed = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                Throwable failure;
                failed: {
                    if (index < chars.length) {
                        char c = chars[index];
                        Map map;
                        long longValue;
                        try {
                            Object[] args = {(int) c, state, state};
                            map = Reflector.methodCache;
                            Object method = map.get(901177273);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) Reflector.loadClass(-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        88 - AndroidCharacter.getMirror('0'),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                        .getMethod("", int.class, Object.class, Object.class);
                                map.put(901177273, method);
                            }
                            // The helper receives the char and the state, passed twice, and
                            // returns a long that depends on both.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Each value is also XORed with keyLong and a fixed constant, so every
                        // decoded key depends on the value initTables stores.
                        mixed[index] = longValue ^ (keyLong ^ 0xdfd00264f4e13722L);
                        try {
                            // This helper moves state.index forward; without it the loop would
                            // read the same position forever.
                            Object[] args = {state, state};
                            Object method = map.get(394771373);
                            if (method == null) {
                                int pidShift = android.os.Process.myPid() >> 22;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) Reflector.loadClass(pidShift,
                                        40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                map.put(394771373, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int next = decodeCounter + 11;
                        decodeToggle = next % 128;
                        int parity = next % 2;
                        continue;
                    }
                    // Second pass: reset the index and convert the stored longs into output chars.
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        // Ends once the index passes the last char and returns the decoded string
                        // through out[0].
                        if (position >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int next = decodeCounter + 3;
                        decodeToggle = next % 128;
                        if ((next % 2 == 0 ? 0 : 36) == 0) {
                            decoded[position] = (char) (int) mixed[position];
                            try {
                                Object[] args = {state, state};
                                Map map = Reflector.methodCache;
                                Object method = map.get(394771373);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                            40 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(394771373, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The (char) (int) cast keeps only the low 16 bits of each mixed long.
                        decoded[position] = (char) (int) mixed[position];
                        try {
                            Object[] args = {state, state};
                            Map map = Reflector.methodCache;
                            Object method = map.get(394771373);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(TextUtils.getOffsetBefore("", 0),
                                        40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(394771373, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
                // Unwraps an InvocationTargetException the same way decodeMessage does.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated name from the char table into out[0]; params are offset, length, shift and rotation
    private static void decodeName(boolean reverse, String s, int[] params, Object[] out) {
        // Builds the string from a slice of charTable, then applies, in order, optional char
        // chaining, rotation, reversal and shift; that order matters because each step works on
        // the previous result.
        try {
            Object bytesValue = s;
            if (s != null) {
                int next = decodeToggle + 69;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    s.getBytes("");
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The bytes of s select, per position, which of two chaining helpers is used; null
                // skips chaining altogether.
                bytesValue = s.getBytes("");
            }
            byte[] bytes = (byte[]) bytesValue;
            NameCipherState state = new NameCipherState();
            // params must hold at least four entries: offset, length, shift and rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = EventTracker.charTable;
            Throwable failure;
            failed: {
                // When charTable is present, each of its chars is first passed through a
                // reflective conversion helper into a fresh array, leaving the static table
                // unchanged.
                if ((table != null ? 78 : 86) == 78) {
                    int next = decodeToggle + 15;
                    decodeCounter = next % 128;
                    char[] converted;
                    int start;
                    int tableLength;
                    if ((next % 2 != 0 ? 31 : 25) != 31) {
                        tableLength = table.length;
                        converted = new char[tableLength];
                        start = 0;
                    } else {
                        tableLength = table.length;
                        converted = new char[tableLength];
                        start = 1;
                    }
                    for (; start < tableLength; start++) {
                        char c = table[start];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map map = Reflector.methodCache;
                            Object method = map.get(1325955318);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        TextUtils.getTrimmedLength("") + 40, (char) View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", int.class);
                                map.put(1325955318, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        converted[start] = charValue;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                // offset plus length must not exceed the table length, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                // Chaining: each output char is made from the current char and the previous output
                // char, starting from zero, so bytes must be at least length long.
                if (bytes != null) {
                    int next = decodeCounter + 75;
                    decodeToggle = next % 128;
                    int parity = next % 2;
                    char[] mixed = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = state.index;
                        if ((index < length ? 0 : 1) != 0) {
                            chars = mixed;
                            break;
                        }
                        // A byte equal to 1 picks one helper and any other value picks the other;
                        // both take the current and previous chars.
                        if (bytes[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map map = Reflector.methodCache;
                                Object method = map.get(1464183147);
                                if (method == null) {
                                    Class owner = (Class) Reflector.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            40 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1));
                                    method = owner.getMethod("", int.class, int.class);
                                    map.put(1464183147, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            mixed[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map map = Reflector.methodCache;
                                Object method = map.get(-168273106);
                                if (method == null) {
                                    Class owner = (Class) Reflector.loadClass(android.os.Process.getGidForName("") + 1,
                                            TextUtils.lastIndexOf("", '0', 0) + 41,
                                            (char) (TextUtils.indexOf("", '0') + 1));
                                    method = owner.getMethod("", int.class, int.class);
                                    map.put(-168273106, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            mixed[index] = charValue;
                        }
                        // The just-produced char becomes the previous input for the next position.
                        previous = mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            Map map = Reflector.methodCache;
                            Object method = map.get(329198202);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40,
                                        (char) KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                                map.put(329198202, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                }
                // Left rotation by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(chars, 0, rotated, 0, length);
                    // A rotation greater than length makes split negative and arraycopy throws, so
                    // 0 < rotation <= length is required.
                    int split = length - rotation;
                    System.arraycopy(rotated, 0, chars, split, rotation);
                    System.arraycopy(rotated, rotation, chars, 0, split);
                    int next = decodeToggle + 81;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                }
                // Reversal runs after rotation, so swapping the two blocks changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        state.index = index;
                        index = state.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], which equals shift, from every char; for example, with
                // shift 3 the char e (101) becomes b (98).
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        state.index = index;
                        index = state.index;
                        if (index >= length) {
                            break;
                        }
                        int next = decodeToggle + 13;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        chars[index] -= params[2];
                        index++;
                    }
                }
                // The finished string goes back through out[0].
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static setter used by the background task; stores the value and returns it.
     */
    static long setStartTime(EventTracker tracker, long startTime) {
        int next = branchToggle + 93;
        branchCounter = next % 128;
        int trap = next % 2 != 0 ? 0 : 1;
        tracker.startTime = startTime;
        if (trap == 0) {
            try {
                int unused = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return startTime;
    }

    /**
     * Reached only through selectTimestamp; the tracker is taken from args[0].
     */
    private static Object getStartTime(Object[] args) {
        EventTracker tracker = (EventTracker) args[0];
        int toggle = branchToggle;
        int next = toggle + 87;
        branchCounter = next % 128;
        long startTime;
        if ((next % 2 != 0 ? 93 : 18) != 18) {
            startTime = tracker.startTime;
            try {
                int unused = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            startTime = tracker.startTime;
        }
        toggle += 101;
        branchCounter = toggle % 128;
        int parity = toggle % 2;
        return startTime;
    }

    /**
     * Returns true when the event holds either of two decoded keys: one from decodeKey, with a
     * seed that depends on counter parity, and one from decodeName. tryTrack processes only events
     * for which this returns false.
     */
    private static boolean isTracked(JSONObject object) {
        int next = branchToggle + 29;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            // The two branches compute different seeds.
            int seed = View.MeasureSpec.makeMeasureSpec(1, 0) * 22299;
            Object[] out = new Object[1];
            decodeKey("", seed, out);
            if ((!object.has(((String) out[0]).intern()) ? 27 : 96) == 96) {
                return true;
            }
        } else {
            int seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 30403;
            Object[] out = new Object[1];
            decodeKey("", seed, out);
            if ((!object.has(((String) out[0]).intern()) ? 15 : 95) != 15) {
                return true;
            }
        }
        // The second key is checked only when the first key is absent.
        int after = branchCounter + 53;
        branchToggle = after % 128;
        if (after % 2 == 0) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeName(false, "", params, out);
            if ((object.has(((String) out[0]).intern()) ? 9 : 86) != 86) {
                return true;
            }
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeName(false, "", params, out);
            if (object.has(((String) out[0]).intern())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static setter for the received offset; stores and returns the value.
     */
    static long setReceivedOffset(EventTracker tracker, long receivedOffset) {
        int toggle = branchToggle;
        int next = toggle + 13;
        branchCounter = next % 128;
        int parity = next % 2;
        tracker.receivedOffset = receivedOffset;
        int after = toggle + 37;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return receivedOffset;
    }

    /**
     * Chooses the sent or received offset, writes the shifted time under JsonKeys.TIMESTAMP,
     * records which offset was used, flags the event when initialized is FALSE, and then rewrites
     * the dependent fields with the same choice.
     */
    private void applyEvent(JSONObject object) {
        int next = branchToggle + 111;
        branchCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        // A JSONException from any put ends the method quietly, leaving the object with whichever
        // fields were already written.
        try {
            long time;
            boolean sent;
            resolved: {
                useSent: {
                    // Both parity branches compare the same decoded field with trackingId and take
                    // the sent path on a match; they differ in the default used when the field is
                    // missing.
                    if (parity != 0) {
                        float length = PointF.length(0.0F, 2.0F);
                        int seed = (length > 2.0F ? 1 : length == 2.0F ? 0 : -1) * 57787;
                        Object[] out = new Object[1];
                        decodeKey("", seed, out);
                        if (object.optInt(((String) out[0]).intern(), 0) == trackingId) {
                            break useSent;
                        }
                    } else {
                        float length = PointF.length(0.0F, 0.0F);
                        int seed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 57787;
                        Object[] out = new Object[1];
                        decodeKey("", seed, out);
                        if ((object.optInt(((String) out[0]).intern(), 1) != trackingId ? 47 : 76) != 47) {
                            break useSent;
                        }
                    }
                    // With no id match, an event whose span agrees with the local span still takes
                    // the sent path; only a mismatch uses the received offset.
                    if (!isWithinTolerance(object)) {
                        int seed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26879;
                        Object[] out = new Object[1];
                        decodeKey("", seed, out);
                        // Received path: the event's time plus receivedOffset, and the offset
                        // itself is stored under a decoded name.
                        time = object.optLong(((String) out[0]).intern()) + this.receivedOffset;
                        int[] params = {};
                        Object[] nameOut = new Object[1];
                        decodeName(false, "", params, nameOut);
                        object.put(((String) nameOut[0]).intern(), this.receivedOffset);
                        sent = false;
                        break resolved;
                    }
                }
                // Sent path, reached on an id match or a span within tolerance: the event's time
                // plus sentOffset, with the offset stored under a decoded key.
                int seed = TextUtils.getOffsetBefore("", 0) + 51563;
                Object[] out = new Object[1];
                decodeKey("", seed, out);
                time = object.optLong(((String) out[0]).intern()) + sentOffset;
                int offsetSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30403;
                Object[] offsetOut = new Object[1];
                decodeKey("", offsetSeed, offsetOut);
                object.put(((String) offsetOut[0]).intern(), sentOffset);
                sent = true;
            }
            object.put(JsonKeys.TIMESTAMP, time);
            // Unboxing is safe only because tryTrack has already checked for null; a FALSE value
            // adds a flag entry to the event.
            if (!initialized) {
                int[] params = {};
                Object[] out = new Object[1];
                decodeName(true, "", params, out);
                object.put(((String) out[0]).intern(), false);
            }
            // Both follow-up writers receive the same sent flag, so every field of one event is
            // shifted by the same offset.
            writeTimestamp(object, sent);
            updateNestedTimestamp(object, sent);
        } catch (JSONException e) {
            return;
        }
        int after = branchToggle + 95;
        branchCounter = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Looks up a nested object and, when it has a positive value, stores a shifted copy of that
     * value under a decoded key; a missing nested object leaves the event unchanged.
     */
    private void updateNestedTimestamp(JSONObject object, boolean sent) {
        int next = branchToggle + 109;
        branchCounter = next % 128;
        int parity = next % 2;
        JSONObject nested;
        Long adjusted;
        resolved: {
            checkSent: {
                long value;
                if ((parity != 0 ? 1 : 0) != 1) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeName(false, "", params, out);
                    nested = object.optJSONObject(((String) out[0]).intern());
                    if (nested == null) {
                        return;
                    }
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeName(true, "", params, out);
                    nested = object.optJSONObject(((String) out[0]).intern());
                    if (nested == null) {
                        return;
                    }
                }
                adjusted = null;
                // Sent path: the value is read under a decoded name and shifted by sentOffset only
                // when it is positive.
                if (sent) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeName(true, "", params, out);
                    long sentValue = nested.optLong(((String) out[0]).intern());
                    if (sentValue > 0L) {
                        adjusted = sentValue + sentOffset;
                    }
                    break checkSent;
                }
                int seed = 7297 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeKey("", seed, out);
                value = nested.optLong(((String) out[0]).intern());
                // A missing or non-positive value leaves adjusted null, so nothing is written.
                if (value <= 0L) {
                    break resolved;
                }
                int after = branchToggle + 117;
                branchCounter = after % 128;
                int afterParity = after % 2;
                // On the received path, counter parity picks how receivedOffset is applied to the
                // value.
                if ((afterParity != 0 ? 20 : 44) != 44) {
                    adjusted = value - this.receivedOffset;
                    break resolved;
                }
                adjusted = value + this.receivedOffset;
                break resolved;
            }
            int after = branchCounter + 117;
            branchToggle = after % 128;
            int afterParity = after % 2;
        }
        try {
            // Only a computed adjustment is written; a JSONException here is ignored and the
            // nested object stays as it was.
            if (adjusted != null) {
                int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7297;
                Object[] out = new Object[1];
                decodeKey("", seed, out);
                nested.put(((String) out[0]).intern(), adjusted);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Fills the static decoding inputs; called from the static initializer before any decode
     * method can run.
     */
    static void initTables() {
        keyLong = -6577801683166360584L;
        charTable = new char[]{};
    }

    /**
     * Static setter for the end time, used by the background task.
     */
    static long setEndTime(EventTracker tracker, long endTime) {
        int counter = branchCounter;
        int next = counter + 65;
        branchToggle = next % 128;
        int trap = next % 2 == 0 ? 92 : 12;
        tracker.endTime = endTime;
        if (trap != 92) {
            counter += 9;
            branchToggle = counter % 128;
            if ((counter % 2 == 0 ? 49 : 64) == 64) {
                return endTime;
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

    /**
     * Static setter for the initialized flag; the task passes TRUE or FALSE depending on the
     * reference time.
     */
    static Boolean setInitialized(EventTracker tracker, Boolean initialized) {
        int next = branchCounter + 33;
        int toggle = next % 128;
        branchToggle = toggle;
        int parity = next % 2;
        int zero = 0;
        int trap = parity == 0 ? 1 : 0;
        tracker.initialized = initialized;
        if (trap == 1) {
            try {
                int unused = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        toggle += 7;
        branchCounter = toggle % 128;
        if ((toggle % 2 != 0 ? 1 : zero) != 1) {
            return initialized;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // True when the event's own time span matches the locally measured span within 10 ms
    private boolean isWithinTolerance(JSONObject object) {
        // Example: startTime 1000 and endTime 1250 give a local span of 250; event fields 5300 and
        // 5045 give 255; the difference of 5 is at most 10, so this returns true.
        int next = branchCounter + 27;
        branchToggle = next % 128;
        int parity = next % 2;
        long elapsed = endTime - startTime;
        int firstSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 26879;
        Object[] firstOut = new Object[1];
        decodeKey("", firstSeed, firstOut);
        long first = object.optLong(((String) firstOut[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int secondSeed = 51563 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] secondOut = new Object[1];
        decodeKey("", secondSeed, secondOut);
        // The comparison uses the absolute difference, so the event span may be up to 10 ms longer
        // or shorter than the local span.
        if ((Math.abs(elapsed - (first - object.optLong(((String) secondOut[0]).intern()))) <= 10L ? 54 : 58) != 54) {
            return false;
        }
        int after = branchToggle + 55;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return true;
    }

    /**
     * Static setter for the sent offset; stores and returns the value.
     */
    static long setSentOffset(EventTracker tracker, long sentOffset) {
        int next = branchCounter + 41;
        int toggle = branchToggle = next % 128;
        int parity = next % 2;
        tracker.sentOffset = sentOffset;
        int after = toggle + 5;
        branchCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return sentOffset;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rewrites one decoded field of the event, shifted by the offset for the path applyEvent
     * chose; events without that field are left unchanged.
     */
    private void writeTimestamp(JSONObject object, boolean sent) {
        int next = branchToggle + 57;
        branchCounter = next % 128;
        int parity = next % 2;
        int keySeed = (byte) KeyEvent.getModifierMetaStateMask() + 18554;
        Object[] keyOut = new Object[1];
        decodeKey("", keySeed, keyOut);
        // The presence check uses a seed that differs from the read and write seeds, so the field
        // that is checked is not necessarily the one rewritten.
        if ((object.has(((String) keyOut[0]).intern()) ? 15 : 78) != 78) {
            long time;
            long value;
            long offset;
            // On the sent path, counter parity picks how sentOffset is applied.
            if ((sent ? 1 : 0) != 0) {
                int branch = branchCounter + 121;
                branchToggle = branch % 128;
                if ((branch % 2 == 0 ? 1 : 0) != 0) {
                    int seed = Color.red(0) * 44221;
                    Object[] out = new Object[1];
                    decodeKey("", seed, out);
                    time = object.optLong(((String) out[0]).intern()) - this.sentOffset;
                } else {
                    int seed = Color.red(0) + 44221;
                    Object[] out = new Object[1];
                    decodeKey("", seed, out);
                    value = object.optLong(((String) out[0]).intern());
                    offset = this.sentOffset;
                    time = value + offset;
                }
            } else {
                // Received path: the value plus receivedOffset.
                int seed = (android.os.Process.myPid() >> 22) + 18553;
                Object[] out = new Object[1];
                decodeKey("", seed, out);
                value = object.optLong(((String) out[0]).intern());
                offset = this.receivedOffset;
                time = value + offset;
            }
            try {
                int seed = 18553 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] out = new Object[1];
                decodeKey("", seed, out);
                // A JSONException from this put is ignored and the method continues past the if
                // block.
                object.put(((String) out[0]).intern(), time);
                return;
            } catch (JSONException e) {}
        }
        int after = branchCounter + 53;
        branchToggle = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Returns the end time or, for the selector combination that evaluates to 1, the start time
    public static Object selectTimestamp(Object[] args, int selector, int check, int noise) {
        // Returns the tracker's end time unless the mixed expression of selector, check and noise
        // equals 1, in which case it returns getStartTime; the result is boxed as an Object.
        int inverted = ~selector;
        Object result;
        // noise is the current time truncated to an int at each call, so which timestamp is chosen
        // depends on how this expression combines it with the selector pair.
        if (selector * -419 + check * 421 + ~(check | noise) * 420 + (check | inverted) * -420
                + (~(inverted | ~check) | ~(check | ~noise)) * 420 != 1) {
            EventTracker tracker = (EventTracker) args[0];
            int next = branchToggle + 45;
            int counter = branchCounter = next % 128;
            int parity = next % 2;
            long endTime = tracker.endTime;
            int after = counter + 41;
            branchToggle = after % 128;
            int afterParity = after % 2;
            result = endTime;
        } else {
            result = getStartTime(args);
        }
        return result;
    }

    /**
     * Applies offsets to one event. It returns true only when the event is not flagged by
     * isTracked, the background task has set initialized, and applyEvent finishes without
     * throwing.
     */
    final boolean tryTrack(JSONObject object) {
        int next = branchToggle + 89;
        branchCounter = next % 128;
        int parity = next % 2;
        if ((!isTracked(object) ? 1 : 0) == 1) {
            int branch = branchToggle + 73;
            int counter = branch % 128;
            branchCounter = counter;
            int branchParity = branch % 2;
            // A null flag means the offsets are not yet known, so the event is rejected instead of
            // being shifted by zero offsets.
            if (initialized != null) {
                counter += 63;
                branchToggle = counter % 128;
                int path = counter % 2 == 0 ? 0 : 1;
                try {
                    // Both parity paths call applyEvent and return true.
                    if (path != 1) {
                        applyEvent(object);
                        return true;
                    }
                    applyEvent(object);
                    return true;
                } catch (Exception e) {
                    // Any exception from applyEvent is reported with the throwable attached, and
                    // the event counts as not tracked.
                    int tagSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 30817;
                    Object[] tagOut = new Object[1];
                    decodeKey("",
                            tagSeed, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int[] params = {};
                    Object[] messageOut = new Object[1];
                    decodeName(true, "",
                            params, messageOut);
                    ErrorUtils.report(tag, ((String) messageOut[0]).intern(), e, false);
                    return false;
                }
            }
        }
        // Reached for flagged events and for events that arrive before initialization.
        return false;
    }

    /**
     * Same unchecked-throw helper as the task's own, used by the static decode methods.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
