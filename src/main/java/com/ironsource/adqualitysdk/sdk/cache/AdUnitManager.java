/*
 * Coordinates loading, tracking and reporting of ad units: init schedules setup once,
 * loadNextPlacement walks a list of data keys, and each key's placements go through loadPlacement,
 * which asks AdLoader2 for data and posts a load-timeout task alongside. Loaded data becomes an
 * AdUnit built around the shared RequestSender, RequestFactory and SessionState, and the adUnits
 * list is read by sendQueuedReports, reportWithData and destroy. Per-key stats sit in adUnitStats
 * and per-name failures in errorLog; getStatsJson and buildSummaryJson turn them into JSON.
 * Several private helpers are reached only through the static dispatch router, and the access$
 * methods let task classes read or reset manager state. Work moves between the main thread and a
 * worker through ThreadHelper, and the getters for the shared collections are synchronized on the
 * manager.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdUnitManager {
    /**
     * Lookup table that decodeText maps every input value through; filled by initStatics, which
     * must run before any decodeText call.
     */
    private static char[] charTable;
    /**
     * Seed handed to a reflective helper in decodeText to get the shift subtracted from every
     * output character.
     */
    private static int keySeed;
    /**
     * When true, and preferPath is false, decodeText reads its characters from the text argument.
     */
    private static boolean fastPath;
    /**
     * Checked first in decodeText; while true, decodeText reads from the bytesText argument and
     * returns from that branch, so the fastPath and codes branches are not reached.
     */
    private static boolean preferPath;
    /**
     * Seed for StringCipher.expand and for each per-character step in decodeKey.
     */
    private static long timeSeed;
    /**
     * Counter that most instance and access$ methods move forward modulo 128, paired with
     * callIndex; the parity of each sum picks which branch runs, so it holds no manager data.
     */
    static int callCounter = 1;
    /**
     * lastIndex and nextIndex are the same kind of modulo-128 branch counters, used by the
     * decodeText and decodeKey helpers.
     */
    private static int lastIndex;
    private static int nextIndex = 1;
    /**
     * Partner of callCounter; each method writes one counter from the other plus a constant,
     * reduced modulo 128.
     */
    static int callIndex;
    /**
     * Set once init has scheduled setup, so later init calls only run their callback.
     */
    private boolean initStarted = false;
    /**
     * Live list shared with task classes through getAdUnits and access$5100; iterating code works
     * on a copyAdUnits snapshot because sendQueuedReports and destroy remove from or clear this
     * list.
     */
    private List<AdUnit> adUnits = new ArrayList<>();
    /**
     * Returned as is by getPlacements, so callers share this list with the manager.
     */
    private List<Placement> placements = new ArrayList<>();
    /**
     * Per data key JSON stats: storeStats adds an entry holding the placement config key,
     * markReported adds a flag to an entry, and statsToJson builds the outgoing report from all of
     * them.
     */
    private Map<String, JSONObject> adUnitStats = new HashMap<>();
    /**
     * Maps a placement name to the text form of the exception that stopped its download;
     * buildSummaryJson copies it into the summary JSON.
     */
    private Map<String, String> errorLog = new HashMap<>();
    /**
     * One factory shared by every AdUnit that createAdUnit builds.
     */
    private RequestFactory requestFactory = new RequestFactory();
    /**
     * Session state made once per manager through SessionState.create and passed to every
     * AdUnitSource; access$6100 sets it to null during destroy.
     */
    private SessionState sessionState = (SessionState) SessionState.create(new Object[0], 563333276, -563333276,
            (int) System.currentTimeMillis());
    /**
     * Name to loader callback map read by isLoaded; bindLoaders replaces the whole map instead of
     * merging into it.
     */
    private Map<String, AdLoaderCallback> loaders = new HashMap<>();
    /**
     * Set to true only by dispatch case 6; notifyInitResult reports failure only when this is true
     * and the event sink is inactive.
     */
    private boolean isReady = false;
    /**
     * Source of ad data; loadPlacement calls its load method and keeps the returned request id for
     * the timeout task.
     */
    private AdLoader2 adLoader;
    /**
     * Sender built in the constructor on the worker handler; shared by every AdUnit and holds the
     * ad listener set through setAdListener.
     */
    private RequestSender requestSender;
    /**
     * App key passed to each loader's isReady check in isLoaded.
     */
    String appKey;
    /**
     * Receives phase and result events; destroy sets it to null, so code running later on a worker
     * checks it first.
     */
    AdEventSink eventSink;
    /**
     * Listener told of init success or failure by notifyInitResult.
     */
    private ISAdQualityInitListener initListener;

    static {
        // Static tables and seeds are set before anything else in the class can call decodeText or
        // decodeKey.
        initStatics();
        // These three platform calls use fixed arguments and their results are dropped.
        View.MeasureSpec.makeMeasureSpec(0, 0);
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", "", 0);
        // callCounter starts at 1, so next is 54, callIndex becomes 54 and the even sum skips the
        // division block below.
        int next = callCounter + 53;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int unused = 84 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Stores the loader, builds the RequestSender, installs a JsonCallback on it and then keeps
     * the app key, sink and listener; any throwable is passed on unchanged through sneakyThrow.
     */
    public AdUnitManager(AdLoader2 adLoader, AdEventManager adEventManager, String appKey, AdEventSink eventSink,
            ISAdQualityInitListener initListener) {
        try {
            this.adLoader = adLoader;
            // The sender posts its work on ThreadHelper's worker handler and reports through the
            // given AdEventManager.
            this.requestSender = new RequestSender(ThreadHelper.getWorkerHandler(), adEventManager);
            ErrorUtils.dispatch(new Object[]{this.requestSender}, -879350410, 879350411,
                    (int) System.currentTimeMillis());
            RequestSender sender = this.requestSender;
            AdUnitManager manager = this;
            // The callback answers one key with this manager's stats and returns null for every
            // other key, so it holds a reference to the manager for the sender's lifetime.
            RequestSender.setJsonCallback(new Object[]{sender, new JsonCallback() {
                // offsetKey, baseKey and stepKey feed the index, length and step arithmetic in
                // decode; the counter fields only pick branches.
                private static int offsetKey = -647456896;
                private static int baseKey = -1207415733;
                private static int stepKey = 1779324211;
                private static short[] shortTable;
                private static int branchIndex;
                private static int branchCounter = 1;
                private static int loopIndex;
                private static int loopCounter = 1;
                private static byte[] byteTable = {};

                // Decodes an obfuscated string into out[0].
                private static void decode(short shift, byte mask, int charKey, int start, int lengthKey,
                        Object[] out) {
                    // state carries the read index, the current and previous characters and the
                    // output count across the reflective helper calls.
                    DecodeState state = new DecodeState();
                    StringBuilder builder = new StringBuilder();
                    int key = baseKey;
                    Throwable error;
                    decoding: {
                        int length;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = lengthKey;
                            // Each reflective method is looked up once and stored in
                            // MethodCache.methods under its integer key, so later calls reuse the
                            // stored Method.
                            Map map = MethodCache.methods;
                            Object method = map.get(1179080929);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        ExpandableListView.getPackedPositionGroup(0L) + 40,
                                        (char) TextUtils.getOffsetBefore("", 0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = type.getMethod("", types);
                                map.put(1179080929, method);
                            }
                            // The returned length decides the mode: -1 selects the byteTable path,
                            // any other value is used directly as the character count.
                            length = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        int fromBytes;
                        if (length == -1) {
                            int next = loopIndex + 101;
                            loopCounter = next % 128;
                            int parity = next % 2;
                            fromBytes = 1;
                        } else {
                            fromBytes = 0;
                        }
                        if (fromBytes != 0) {
                            // Each table byte is passed through a reflective helper and the
                            // results replace the table copy used below.
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                int count = bytes.length;
                                byte[] decoded = new byte[count];
                                for (int index = 0; index < count; index++) {
                                    int next = loopIndex + 45;
                                    loopCounter = next % 128;
                                    int parity = next % 2;
                                    byte value = bytes[index];
                                    byte byteValue;
                                    try {
                                        Object[] args = {(int) value};
                                        Map map = MethodCache.methods;
                                        Object method = map.get(1325568035);
                                        if (method == null) {
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            method = ((Class) MethodCache.loadClass(
                                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 40,
                                                    (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                                    .getMethod("", int.class);
                                            map.put(1325568035, method);
                                        }
                                        byteValue = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decoding;
                                    }
                                    decoded[index] = byteValue;
                                }
                                bytes = decoded;
                            }
                            // With a table present, the count comes from the table entry at a
                            // computed index combined with baseKey; without one it comes from
                            // shortTable instead.
                            if (bytes != null) {
                                int next = loopCounter + 33;
                                loopIndex = next % 128;
                                int parity = next % 2;
                                byte[] table = byteTable;
                                int offset = offsetKey;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = offset;
                                    args[0] = start;
                                    Map map = MethodCache.methods;
                                    Object method = map.get(1179080929);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class type = (Class) MethodCache.loadClass(
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                                40 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (char) KeyEvent.normalizeMetaState(0));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod("", types);
                                        map.put(1179080929, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                length = (byte) ((byte) (int) (table[tableIndex] ^ 0x984501c1b8084c7dL)
                                        + (int) (baseKey ^ 0x984501c1b8084c7dL));
                                int next2 = loopIndex + 83;
                                loopCounter = next2 % 128;
                                int parity2 = next2 % 2;
                            } else {
                                length = (short) ((short) (int) (shortTable[start
                                        + (int) (offsetKey ^ 0x984501c1b8084c7dL)] ^ 0x984501c1b8084c7dL)
                                        + (int) (baseKey ^ 0x984501c1b8084c7dL));
                            }
                        }
                        // Only a positive count produces characters; with zero or a negative count
                        // nothing is appended and out[0] receives the builder's empty text.
                        if ((length > 0 ? 0 : 1) == 0) {
                            int index = loopIndex;
                            int next = index + 7;
                            loopCounter = next % 128;
                            int parity = next % 2;
                            // Reading starts near the end of the span and walks backwards, one
                            // extra slot further along on the byte path.
                            int position = start + length - 2 + (int) (offsetKey ^ 0x984501c1b8084c7dL);
                            int extra;
                            if ((fromBytes != 0 ? 0 : 1) != 1) {
                                index += 125;
                                loopCounter = index % 128;
                                int parity2 = index % 2;
                                extra = 1;
                            } else {
                                extra = 0;
                            }
                            state.index = position + extra;
                            int step = stepKey;
                            Object result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = step;
                                args[1] = charKey;
                                args[0] = state;
                                Map map = MethodCache.methods;
                                Object method = map.get(-731620029);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass(
                                            ViewConfiguration.getJumpTapTimeout() >> 16,
                                            40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    Class[] types = new Class[4];
                                    types[0] = Object.class;
                                    types[2] = types[1] = int.class;
                                    types[3] = Object.class;
                                    method = type.getMethod("", types);
                                    map.put(-731620029, method);
                                }
                                // The helper writes the first character into state and returns the
                                // builder, which then gets that character appended.
                                result = ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            ((StringBuilder) result).append(state.current);
                            state.previous = state.current;
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                int count = bytes.length;
                                byte[] decoded = new byte[count];
                                for (int i = 0; i < count; i++) {
                                    decoded[i] = (byte) (int) (bytes[i] ^ 0x984501c1b8084c7dL);
                                }
                                bytes = decoded;
                            }
                            int hasBytes = bytes != null ? 1 : 0;
                            state.count = 1;
                            // Each later character is the previous one plus the table value with
                            // shift added and mask applied, so every output depends on the one
                            // before it and the table is read from high index to low.
                            while (state.count < length) {
                                int next2 = loopCounter + 103;
                                loopIndex = next2 % 128;
                                int parity2 = next2 % 2;
                                if ((hasBytes != 0 ? 0 : 1) != 0) {
                                    short value = (short) (int) (shortTable[state.index--] ^ 0x984501c1b8084c7dL);
                                    state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                                } else {
                                    byte value = (byte) (int) (byteTable[state.index--] ^ 0x984501c1b8084c7dL);
                                    state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.count++;
                            }
                        }
                        out[0] = builder.toString();
                        return;
                    }
                    // Reflection wraps failures in the invoked method, so the cause is rethrown
                    // when present and the wrapper only otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }

                @Override
                public final JSONObject onJson(String key, JSONObject object) {
                    int next = branchCounter + 59;
                    branchIndex = next % 128;
                    int parity = next % 2;
                    short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int charKey = TextUtils.lastIndexOf("", '0', 0) + 771352359;
                    int start = ExpandableListView.getPackedPositionChild(0L) - 1633737724;
                    int lengthKey = TextUtils.getOffsetBefore("", 0) - 46;
                    Object[] out = new Object[1];
                    // The mask is -98 adjusted by the sign of the global action key timeout: one
                    // lower when it is positive, one higher when it is negative.
                    decode(shift, (byte) (-98 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                            charKey, start, lengthKey, out);
                    if ((!key.equals(((String) out[0]).intern()) ? 1 : 0) != 1) {
                        int next2 = branchCounter + 65;
                        branchIndex = next2 % 128;
                        int parity2 = next2 % 2;
                        return manager.getStatsJson();
                    }
                    return null;
                }
            }}, 1408960283, -1408960283,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, sender)).intValue());
            this.appKey = appKey;
            this.eventSink = eventSink;
            this.initListener = initListener;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the manager's adUnits field to null and returns null; destroy's worker task calls it
     * after clearing the list.
     */
    static List access$2900(AdUnitManager manager) {
        int next = callCounter + 59;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 49 : 8;
        manager.adUnits = null;
        if (branch == 49) {
            try {
                int unused = 55 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return null;
    }

    /**
     * ScheduleInitTask receives the manager, context and follow-up task, and runs on the main
     * thread at once or after posting.
     */
    private void scheduleInit(Context context, EventTask afterInit) {
        ThreadHelper.runOrPostToMain(new AdUnitManager$ScheduleInitTask(this, context, afterInit));
        int next = callIndex + 37;
        callCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts a worker task that logs the data key and loads every placement; if loading throws, a
     * FAILURE result goes to the sink, the exception text is stored in errorLog under name, and
     * the error is reported.
     */
    private void downloadPlacements(Context context, String name, String dataKey, List<Placement> placements,
            EventTask afterDownload) {
        AdUnitManager manager = this;
        ThreadHelper.postOnWorker(new Object[]{new EventTask() {
            private static long seed = 4167489289653715771L;
            private static int branchIndex;
            private static int branchCounter = 1;
            private static int loopIndex;
            private static int loopCounter = 1;

            // Decodes an obfuscated string into out[0].
            private static void decode(String text, int key, Object[] out) {
                Object chars;
                if ((text != null ? 0 : 1) != 1) {
                    chars = text.toCharArray();
                    int next = loopCounter + 67;
                    loopIndex = next % 128;
                    int parity = next % 2;
                } else {
                    chars = text;
                }
                char[] input = (char[]) chars;
                StringCipher cipher = new StringCipher();
                // expand turns the input into a buffer whose first four characters serve as a key
                // block; the loop starts at index 4 and rewrites each later character in place.
                char[] decoded = StringCipher.expand(seed ^ 0xd364545be2d93346L, input, key);
                cipher.index = 4;
                while (true) {
                    int index = cipher.index;
                    if (index < decoded.length) {
                        int next = loopIndex + 9;
                        loopCounter = next % 128;
                        int parity = next % 2;
                        int offset = cipher.offset = index - 4;
                        // Each character is mixed with one of the four key characters, chosen by
                        // index modulo 4, before the helper also gets its position and the seed.
                        long mixed = decoded[index] ^ decoded[index % 4];
                        long position = offset;
                        long seedValue = seed;
                        Throwable error;
                        step: {
                            Map map;
                            char charValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = seedValue;
                                args[1] = position;
                                args[0] = mixed;
                                map = MethodCache.methods;
                                Object method = map.get(973370636);
                                if (method == null) {
                                    int pidShift = android.os.Process.myPid() >> 22;
                                    float minVolume = AudioTrack.getMinVolume();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) MethodCache.loadClass(pidShift,
                                            40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                    Class[] types = new Class[3];
                                    Class<Long> longType = long.class;
                                    types[0] = longType;
                                    types[1] = longType;
                                    types[2] = longType;
                                    method = type.getMethod("", types);
                                    map.put(973370636, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break step;
                            }
                            decoded[index] = charValue;
                            // A second helper receives the cipher object for both arguments and
                            // moves cipher.index on; the loop has no other increment.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipher;
                                args[0] = cipher;
                                Object method = map.get(453271449);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(android.os.Process.getGidForName("") + 1,
                                            88 - AndroidCharacter.getMirror('0'),
                                            (char) View.combineMeasuredStates(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(453271449, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw sneakyThrow(cause);
                        }
                        throw sneakyThrow(error);
                    }
                    // The four key characters are dropped, so a nine-character buffer yields a
                    // five-character string.
                    String result = new String(decoded, 4, decoded.length - 4);
                    int next = loopCounter + 21;
                    loopIndex = next % 128;
                    if ((next % 2 != 0 ? 0 : 1) == 1) {
                        out[0] = result;
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public final void run() {
                int key = -MotionEvent.axisFromString("");
                Object[] out = new Object[1];
                decode("", key, out);
                String tag = ((String) out[0]).intern();
                StringBuilder builder = new StringBuilder();
                int key2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                Object[] out2 = new Object[1];
                decode("", key2, out2);
                // The log message is a fixed prefix followed by the data key.
                ErrorReporter.log(tag, builder.append(((String) out2[0]).intern()).append(dataKey).toString());
                try {
                    // Placements load on this worker thread, so an exception from any of them ends
                    // the remaining loads for this key and goes to the catch below.
                    AdUnitManager.access$4300(manager, context, name, dataKey, placements, afterDownload);
                    return;
                } catch (Throwable e) {
                    // destroy can set eventSink to null before this task runs, so the sink is read
                    // and checked before a FAILURE result is posted.
                    if (AdUnitManager.access$4500(manager) != null) {
                        AdEventSink sink = AdUnitManager.access$4500(manager);
                        String failedKey = dataKey;
                        EventType.Result result = EventType.Result.FAILURE;
                        ThreadHelper.runOrPostToMain(new AdEventSink$ResultTask(sink, failedKey, result));
                    }
                    // A later failure under the same name overwrites the earlier description.
                    AdUnitManager.access$5700(manager).put(name, ErrorUtils.describe(e).toString());
                    int key3 = KeyEvent.keyCodeFromString("") + 1;
                    Object[] out3 = new Object[1];
                    decode("", key3, out3);
                    String tag2 = ((String) out3[0]).intern();
                    StringBuilder builder2 = new StringBuilder();
                    int key4 = 1 - Gravity.getAbsoluteGravity(0, 0);
                    Object[] out4 = new Object[1];
                    decode("", key4, out4);
                    // The three true flags go to ErrorUtils.report with the exception and the
                    // key-tagged message.
                    ErrorUtils.report(tag2, builder2.append(((String) out4[0]).intern()).append(dataKey).toString(),
                            e, true, true, true);
                    int next = branchCounter + 17;
                    branchIndex = next % 128;
                    if ((next % 2 != 0 ? 4 : 13) == 13) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
        }}, -1277742338, 1277742338, (int) System.currentTimeMillis());
        int next = callIndex + 61;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 13 : 58) != 58) {
            try {
                int unused = 28 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Takes keys from the front of dataKeys, so the caller's list shrinks as it goes; a null or
     * empty list runs onDone at once.
     */
    private void loadNextPlacement(Context context, List<String> dataKeys, Runnable onDone) {
        while (dataKeys != null && (dataKeys.size() > 0 ? 94 : 79) == 94) {
            int zero = 0;
            // Invalid keys are dropped and the loop moves on; for keys ["x","y"] with x invalid, x
            // is removed and y is checked next.
            String dataKey = dataKeys.remove(0);
            if ((PlacementUtils.isValid(dataKey) ? 8 : 27) != 27) {
                int next = callCounter + 21;
                callIndex = next % 128;
                int parity = next % 2;
                List<Placement> parsed = PlacementUtils.parse(dataKey);
                String firstPlacement = firstPlacementName(parsed);
                // A key whose parsed list is null, empty or starts with null yields no name, so
                // nothing is posted and the method recurses on the remaining keys.
                if (firstPlacement != null) {
                    eventSink.onLoadStarted(firstPlacement);
                    // The download task receives the remaining dataKeys and onDone, so the rest of
                    // the list travels with it.
                    ThreadHelper.postOnMain(new AdUnitManager$DownloadTask(this, firstPlacement, context, dataKey,
                            parsed, dataKeys, onDone));
                    // When online the method returns after posting; when offline it goes on
                    // straight away with the remaining keys.
                    if ((isConnected() ? 1 : zero) != 0) {
                        return;
                    }
                }
                loadNextPlacement(context, dataKeys, onDone);
                return;
            }
            int next = callCounter + 67;
            callIndex = next % 128;
            int parity = next % 2;
        }
        onDone.run();
    }

    /**
     * Posts a START phase for name to the sink, then, when stats is non-null, adds a true flag to
     * that stats object under a fixed key.
     */
    final void markReported(String name, JSONObject stats) {
        AdEventSink sink = eventSink;
        EventType.Phase phase = EventType.Phase.START;
        ThreadHelper.runOrPostToMain(new AdEventSink$PhaseTask(sink, name, phase));
        if ((stats != null ? 1 : 0) != 0) {
            int next = callCounter + 91;
            callIndex = next % 128;
            int branch = next % 2 != 0 ? 71 : 31;
            try {
                String key;
                if (branch != 71) {
                    int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
                    Object[] out = new Object[1];
                    decodeText(offset, null, null, "", out);
                    key = (String) out[0];
                } else {
                    int offset = ViewConfiguration.getKeyRepeatDelay() % 53 + 103;
                    Object[] out = new Object[1];
                    decodeText(offset, null, null, "", out);
                    key = (String) out[0];
                }
                stats.put(key.intern(), true);
            } catch (JSONException ignored) {}
        }
    }

    static boolean access$3600(AdUnitManager manager, String name) {
        int next = callIndex + 39;
        callCounter = next % 128;
        int parity = next % 2;
        // access$3600 returns isLoaded for the name; the rest is counter bookkeeping.
        boolean loaded = manager.isLoaded(name);
        int next2 = callIndex + 25;
        callCounter = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 1) {
            return loaded;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns null for null data; otherwise wraps the data in an AdUnitSource bound to the shared
     * session state and builds an AdUnit with the shared sender, factory and the placement's
     * config.
     */
    private AdUnit createAdUnit(Context context, String data, PlacementConfig config) {
        int next = callIndex + 49;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 73 : 51) == 51) {
            if (data != null) {
                AdUnitSource source = new AdUnitSource(data, sessionState);
                AdUnit adUnit = new AdUnit(context, source, requestSender, requestFactory, config);
                int next2 = callIndex + 19;
                callCounter = next2 % 128;
                int parity = next2 % 2;
                return adUnit;
            }
            return null;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Expects args[0] as the manager and args[1] as the replacement loader map, which becomes the
     * manager's loaders field.
     */
    private static Object bindLoaders(Object[] args) {
        int zero = 0;
        AdUnitManager manager = (AdUnitManager) args[0];
        Map map = (Map) args[1];
        int next = callCounter + 3;
        int index = next % 128;
        callIndex = index;
        int branch = next % 2 != 0 ? 0 : 1;
        manager.loaders = map;
        if (branch == 1) {
            index += 83;
            callCounter = index % 128;
            if ((index % 2 == 0 ? 1 : zero) != 1) {
                return map;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Hands out a snapshot of the ad units, so callers can iterate while the live list changes.
     */
    static List access$4100(AdUnitManager manager) {
        int next = callIndex + 47;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            List<AdUnit> list = manager.copyAdUnits();
            int next2 = callIndex + 75;
            callCounter = next2 % 128;
            if ((next2 % 2 == 0 ? 60 : 91) != 60) {
                return list;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        manager.copyAdUnits();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Resets the decode tables and seeds; the static initializer runs it before anything else in
     * the class.
     */
    static void initStatics() {
        fastPath = true;
        charTable = new char[]{};
        preferPath = true;
        keySeed = 146761301;
        timeSeed = 4809556216740187168L;
    }

    /**
     * Passes manager and context to dispatch; -319186679 plus 319186687 is 8, which selects the
     * case that logs the SDK version and starts init.
     */
    static void access$4200(AdUnitManager manager, Context context) {
        try {
            int next = callIndex + 89;
            callCounter = next % 128;
            if ((next % 2 == 0 ? 33 : 53) != 33) {
                dispatch(new Object[]{manager, context}, -319186679, 319186687,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, manager))
                        .intValue());
            } else {
                dispatch(new Object[]{manager, context}, -319186679, 319186687,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, manager))
                        .intValue());
                try {
                    int unused = 0 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int next2 = callIndex + 63;
            callCounter = next2 % 128;
            int parity = next2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to loadAllPlacements; downloadPlacements' worker task reaches it through this
     * method.
     */
    static void access$4300(AdUnitManager manager, Context context, String name, String dataKey, List placements,
            EventTask afterLoad) {
        int next = callCounter + 21;
        callIndex = next % 128;
        int parity = next % 2;
        manager.loadAllPlacements(context, name, dataKey, placements, afterLoad);
        int next2 = callCounter + 91;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Forwards to reportAdUnit for task classes outside this type.
     */
    static void access$4400(AdUnitManager manager, AdUnit adUnit, String report) {
        int counter = AdUnitManager.callCounter;
        int fallback = 37;
        int next = counter + 37;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        manager.reportAdUnit(adUnit, report);
        if (branch != 0) {
            int next2 = AdUnitManager.callCounter + 13;
            callIndex = next2 % 128;
            if ((next2 % 2 == 0 ? 56 : fallback) == 56) {
                return;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns true when version equals a fixed string, false when it is empty, and otherwise true
     * only when it lies within the unit's min and max versions inclusive.
     */
    static boolean isVersionSupported(AdUnit adUnit, String version) {
        int next = callIndex + 57;
        callCounter = next % 128;
        int parity = next % 2;
        int key = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] out = new Object[1];
        decodeKey("", key, out);
        if ((!((String) out[0]).intern().equals(version) ? 79 : 50) != 50) {
            if (!TextUtils.isEmpty(version)) {
                int next2 = callIndex + 71;
                callCounter = next2 % 128;
                int parity2 = next2 % 2;
                // The min check needs compare to be zero or above; with min "1.0", max "3.0" and
                // version "2.0", both checks pass and the result is true.
                if ((VersionUtils.compare(version, adUnit.getMinVersion()) >= 0 ? 0 : 1) != 1) {
                    int next3 = callCounter + 95;
                    callIndex = next3 % 128;
                    int parity3 = next3 % 2;
                    int comparison = VersionUtils.compare(version, adUnit.getMaxVersion());
                    if (parity3 != 0) {
                        try {
                            int unused = 79 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (comparison <= 0) {
                            return true;
                        }
                    } else if (comparison <= 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * True only when a loader is registered under name and that loader reports ready for this
     * manager's appKey; a name with no loader gives false without calling anything.
     */
    final boolean isLoaded(String name) {
        if (loaders.containsKey(name)) {
            int next = callCounter + 35;
            callIndex = next % 128;
            if (next % 2 != 0) {
                loaders.get(name).isReady(appKey);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
            if ((loaders.get(name).isReady(appKey) ? 1 : 0) == 1) {
                int next2 = callIndex + 27;
                callCounter = next2 % 128;
                int parity = next2 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the current sink, which is null once destroy has run.
     */
    static AdEventSink access$4500(AdUnitManager manager) {
        int index = AdUnitManager.callIndex;
        int next = index + 3;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 14 : 80;
        AdEventSink sink = manager.eventSink;
        if (branch != 80) {
            try {
                int unused = 60 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        index += 13;
        callCounter = index % 128;
        int parity = index % 2;
        return sink;
    }

    /**
     * Reads args[0] as an AdUnit and returns FALSE only when the unit names an SDK version and the
     * running SDK version compares below it; a null requirement passes.
     */
    private static Object checkSdkVersion(Object[] args) {
        int zero = 0;
        AdUnit adUnit = (AdUnit) args[0];
        int next = callIndex + 49;
        callCounter = next % 128;
        int parity = next % 2;
        String sdkVersion = adUnit.getSdkVersion();
        if ((sdkVersion != null ? 13 : 14) == 13) {
            int next2 = callCounter + 87;
            callIndex = next2 % 128;
            int parity2 = next2 % 2;
            if (VersionUtils.compare(IronSourceAdQuality.getSDKVersion(), sdkVersion) < 0) {
                return Boolean.FALSE;
            }
        }
        int next3 = callIndex + 93;
        callCounter = next3 % 128;
        if ((next3 % 2 != 0 ? 1 : zero) == 1) {
            return Boolean.TRUE;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Stores the config's stats for dataKey, posts an END phase, asks adLoader for data of the
     * placement's ad type, and posts a timeout task with a 2000L delay.
     */
    final void loadPlacement(Context context, String name, String dataKey, Placement placement, EventTask onDone) {
        AdTypes.Type adType = placement.getAdType();
        PlacementConfig config = placement.getConfig();
        storeStats(dataKey, config);
        AdEventSink sink = eventSink;
        EventType.Phase phase = EventType.Phase.END;
        ThreadHelper.runOrPostToMain(new AdEventSink$PhaseTask(sink, dataKey, phase));
        // The callback builds an AdUnit through dispatch case 2 (-1477638799 plus 1477638801),
        // then passes it on with isMediation false to access$4600.
        String requestId = adLoader.load(adType, new LoadCallback() {
            @Override
            public final void onLoaded(String data) {
                AdUnit adUnit = (AdUnit) AdUnitManager.dispatch(
                        new Object[]{AdUnitManager.this, context, data, config}, -1477638799, 1477638801,
                        (int) System.currentTimeMillis());
                AdUnitManager.access$4600(AdUnitManager.this, context, name, dataKey, placement, adUnit, false,
                        config, onDone);
            }
        });
        // The timeout task gets the request id returned by load along with everything needed to
        // retry or finish the same placement.
        ThreadHelper.postDelayedOnWorker(new AdUnitManager$LoadTimeoutTask(this, context, requestId, config, name,
                dataKey, placement, onDone), 2000L);
        int next = callCounter + 13;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Calls loadPlacement for each placement in list order, all with the same name, data key and
     * follow-up task.
     */
    private void loadAllPlacements(Context context, String name, String dataKey, List<Placement> placements,
            EventTask afterLoad) {
        int next = callCounter + 91;
        callIndex = next % 128;
        if (next % 2 == 0) {
            Iterator<Placement> iterator = placements.iterator();
            while ((iterator.hasNext() ? 65 : 95) != 95) {
                int next2 = callIndex + 47;
                callCounter = next2 % 128;
                if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                    loadPlacement(context, name, dataKey, iterator.next(), afterLoad);
                    continue;
                }
                loadPlacement(context, name, dataKey, iterator.next(), afterLoad);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int next3 = callCounter + 113;
            callIndex = next3 % 128;
            int parity = next3 % 2;
            return;
        }
        placements.iterator();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Boxes isMediation and sends all nine values to dispatch; -1667140159 plus 1667140164 is 5,
     * which selects startPlacementLoad.
     */
    static void access$4600(AdUnitManager manager, Context context, String name, String dataKey,
            Placement placement, AdUnit adUnit, boolean isMediation, PlacementConfig config, EventTask onDone) {
        try {
            int next = callCounter + 1;
            callIndex = next % 128;
            int parity = next % 2;
            dispatch(new Object[]{manager, context, name, dataKey, placement, adUnit, Boolean.valueOf(isMediation),
                    config, onDone}, -1667140159, 1667140164,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, manager)).intValue());
            int next2 = callCounter + 77;
            callIndex = next2 % 128;
            int parity2 = next2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets task classes start another loadPlacement for the same name and data key.
     */
    static void access$4700(AdUnitManager manager, Context context, String name, String dataKey,
            Placement placement, EventTask onDone) {
        int next = callCounter + 117;
        callIndex = next % 128;
        int parity = next % 2;
        manager.loadPlacement(context, name, dataKey, placement, onDone);
        int next2 = callCounter + 111;
        callIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 54 : 45) == 45) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Forwards to markReported for task classes outside this type.
     */
    static void access$4800(AdUnitManager manager, String name, JSONObject stats) {
        int next = callIndex + 95;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        manager.markReported(name, stats);
        if (branch != 1) {
            int next2 = callIndex + 107;
            callCounter = next2 % 128;
            int parity = next2 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * -1366476194 plus 1366476194 is 0, which matches no case, so dispatch falls to its default
     * checkAdUnitReady and the Boolean result is unboxed here.
     */
    static boolean access$4900(AdUnit adUnit) {
        return (Boolean) dispatch(new Object[]{adUnit}, -1366476194, 1366476194, (int) System.currentTimeMillis());
    }

    static boolean access$5000(AdUnit adUnit, String version) {
        int next = callIndex + 121;
        callCounter = next % 128;
        int parity = next % 2;
        boolean supported = isVersionSupported(adUnit, version);
        int next2 = callIndex + 101;
        callCounter = next2 % 128;
        if ((next2 % 2 == 0 ? 0 : 1) != 0) {
            return supported;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reads args[0] as the AdUnit and returns isAdUnitReady's answer boxed.
     */
    private static Object checkAdUnitReady(Object[] args) {
        AdUnit adUnit = (AdUnit) args[0];
        int next = callCounter + 93;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        boolean ready = isAdUnitReady(adUnit);
        if (branch == 0) {
            try {
                int unused = 99 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return ready;
    }

    /**
     * Returns the live list itself, so destroy's clear through this method empties the manager's
     * list.
     */
    static List access$5100(AdUnitManager manager) {
        int next = callIndex + 119;
        callCounter = next % 128;
        int parity = next % 2;
        List<AdUnit> list = manager.getAdUnits();
        int next2 = callIndex + 75;
        callCounter = next2 % 128;
        int parity2 = next2 % 2;
        return list;
    }

    // Decodes an obfuscated string into out[0], reading from bytesText, text or codes depending on the mode flags.
    private static void decodeText(int offset, String text, int[] codes, String bytesText, Object[] out) {
        try {
            // Reading bytesText before the mode checks means a null bytesText leaves bytes null.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("") : bytesText);
            Object chars;
            if ((text != null ? 0 : 1) != 0) {
                chars = text;
            } else {
                int next = nextIndex + 73;
                lastIndex = next % 128;
                int parity = next % 2;
                chars = text.toCharArray();
            }
            char[] input = (char[]) chars;
            CipherIndex cursor = new CipherIndex();
            // Every table entry is passed through a reflective helper and the results replace the
            // table used for lookups below.
            char[] table = AdUnitManager.charTable;
            Throwable error;
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    int index = 0;
                    while (index < length) {
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = MethodCache.methods;
                            Object method = map.get(1325419080);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(KeyEvent.keyCodeFromString(""),
                                        40 - View.MeasureSpec.getMode(0),
                                        (char) Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                                map.put(1325419080, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decoded[index] = charValue;
                        index++;
                        int next = lastIndex + 117;
                        nextIndex = next % 128;
                        int parity = next % 2;
                    }
                    table = decoded;
                }
                // The shift subtracted from every output character comes from keySeed through
                // another reflective helper.
                int seed = AdUnitManager.keySeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Map map = MethodCache.methods;
                    Object method = map.get(1325478662);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40, (char) Color.argb(0, 0, 0, 0)))
                                .getMethod("", int.class);
                        map.put(1325478662, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // Output is filled front to back from input read back to front: for three input
                // bytes, position 0 reads bytes[2], position 1 reads bytes[1], position 2 reads
                // bytes[0].
                if (preferPath) {
                    int next = lastIndex + 75;
                    nextIndex = next % 128;
                    char[] result;
                    if ((next % 2 == 0 ? 29 : 31) != 29) {
                        result = new char[cursor.length = bytes.length];
                        cursor.index = 0;
                    } else {
                        result = new char[cursor.length = bytes.length];
                        cursor.index = 1;
                    }
                    while (true) {
                        int position = cursor.index;
                        int end = cursor.length;
                        if ((position < end ? 83 : 0) != 83) {
                            out[0] = new String(result);
                            return;
                        }
                        end--;
                        // Each character is the table entry at the input value plus offset, minus
                        // shift.
                        result[position] = (char) (table[bytes[end - position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = MethodCache.methods;
                            Object method = map.get(-1058742116);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) MethodCache.loadClass(
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        40 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1058742116, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                // Reached only when preferPath is false; uses the same reversed walk over text's
                // characters but subtracts offset from each value.
                if (fastPath) {
                    char[] result = new char[cursor.length = input.length];
                    cursor.index = 0;
                    int next = lastIndex + 23;
                    nextIndex = next % 128;
                    int parity = next % 2;
                    while (true) {
                        int position = cursor.index;
                        int end = cursor.length;
                        if ((position < end ? 0 : 1) == 1) {
                            out[0] = new String(result);
                            return;
                        }
                        end--;
                        result[position] = (char) (table[input[end - position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = MethodCache.methods;
                            Object method = map.get(-1058742116);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 40,
                                        (char) (android.os.Process.getGidForName("") + 1)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1058742116, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                // Last mode, reached only when both flags are false; reads the int codes reversed
                // and advances the cursor here.
                char[] result = new char[cursor.length = codes.length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    int end = cursor.length;
                    if (position >= end) {
                        break;
                    }
                    end--;
                    result[position] = (char) (table[codes[end - position] - offset] - shift);
                    position++;
                    cursor.index = position;
                }
                out[0] = new String(result);
                return;
            }
            // Failures from reflective calls leave the loops early; the wrapped cause is thrown
            // when there is one.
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
     * Builds the JSON for one ad unit on behalf of task classes.
     */
    static JSONObject access$5200(AdUnitManager manager, AdUnit adUnit) {
        int next = callCounter + 21;
        callIndex = next % 128;
        int parity = next % 2;
        JSONObject json = buildAdUnitJson(adUnit);
        int next2 = callCounter + 97;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
        return json;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeKey(String text, int key, Object[] out) {
        try {
            int last = AdUnitManager.lastIndex;
            int next = last + 93;
            nextIndex = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 0) {
                Object chars;
                if (text != null) {
                    last += 49;
                    nextIndex = last % 128;
                    int parity = last % 2;
                    chars = text.toCharArray();
                } else {
                    chars = text;
                }
                char[] input = (char[]) chars;
                StringCipher cipher = new StringCipher();
                // Same four-character key block scheme as downloadPlacements' inner helper, but
                // seeded from timeSeed.
                char[] decoded = StringCipher.expand(AdUnitManager.timeSeed ^ 0xd364545be2d93346L, input, key);
                cipher.index = 4;
                Throwable error;
                while (true) {
                    int index = cipher.index;
                    if ((index < decoded.length ? 79 : 31) != 79) {
                        String result = new String(decoded, 4, decoded.length - 4);
                        int next2 = nextIndex + 125;
                        AdUnitManager.lastIndex = next2 % 128;
                        int parity = next2 % 2;
                        out[0] = result;
                        return;
                    }
                    int offset = cipher.offset = index - 4;
                    // Each character is mixed with key character index modulo 4 before the helper
                    // also gets its position and the seed.
                    long mixed = decoded[index] ^ decoded[index % 4];
                    long position = offset;
                    long seed = AdUnitManager.timeSeed;
                    Map map;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        map = MethodCache.methods;
                        Object method = map.get(973370636);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40,
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = type.getMethod("", types);
                            map.put(973370636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = map.get(453271449);
                        if (method == null) {
                            int defaultSize = View.getDefaultSize(0, 0);
                            int classKey = 40 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) MethodCache.loadClass(defaultSize, classKey,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                                    .getMethod("", Object.class, Object.class);
                            map.put(453271449, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a JSON object holding a key string taken from the ad unit, then adds the unit's
     * details; if adding details throws JSONException, the error is reported and the object is
     * returned without them.
     */
    static JSONObject buildAdUnitJson(AdUnit adUnit) {
        try {
            int next = callCounter + 123;
            callIndex = next % 128;
            int parity = next % 2;
            // The inner AdUnit.dispatch yields the string, and dispatch case 9 (829906371 minus
            // 829906362) wraps it as a one-entry object.
            JSONObject json = (JSONObject) dispatch(new Object[]{(String) AdUnit.dispatch(new Object[]{adUnit},
                    -153297962, 153297964,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, adUnit)).intValue())},
                    829906371, -829906362, (int) System.currentTimeMillis());
            try {
                json.put(JsonKeys.AD_UNIT_INFO, adUnit.getDetails());
            } catch (JSONException e) {
                int offset = Color.rgb(0, 0, 0) + 16777343;
                Object[] out = new Object[1];
                decodeText(offset, null, null, "", out);
                String tag = ((String) out[0]).intern();
                int key = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] out2 = new Object[1];
                decodeKey("", key, out2);
                ErrorReporter.reportError(tag, ((String) out2[0]).intern(), e);
                return json;
            }
            int next2 = callCounter + 11;
            callIndex = next2 % 128;
            int parity2 = next2 % 2;
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives task classes the app key, which can be null if the constructor was given null.
     */
    static String access$5300(AdUnitManager manager) {
        int next = callCounter + 23;
        int index = callIndex = next % 128;
        int parity = next % 2;
        String key = manager.appKey;
        int next2 = index + 21;
        callCounter = next2 % 128;
        int parity2 = next2 % 2;
        return key;
    }

    /**
     * Posts a FAILURE_PHASE for the unit's name, then a ReportTask carrying the report text; both
     * go through runOrPostToMain in that order.
     */
    final void reportAdUnit(AdUnit adUnit, String report) {
        String adUnitName = adUnit.getName();
        AdEventSink sink = eventSink;
        EventType.Phase phase = EventType.Phase.FAILURE_PHASE;
        ThreadHelper.runOrPostToMain(new AdEventSink$PhaseTask(sink, adUnitName, phase));
        ThreadHelper.runOrPostToMain(new AdUnitManager$ReportTask(this, adUnit, adUnitName, report));
        int next = callCounter + 89;
        callIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Copies the live list, so loops over the copy tolerate additions and removals on the
     * original.
     */
    private List<AdUnit> copyAdUnits() {
        ArrayList list = new ArrayList<>(getAdUnits());
        int next = callCounter + 27;
        callIndex = next % 128;
        int parity = next % 2;
        return list;
    }

    /**
     * Gives task classes the live stats map.
     */
    static Map access$5400(AdUnitManager manager) {
        int next = callCounter + 91;
        callIndex = next % 128;
        int parity = next % 2;
        Map<String, JSONObject> map = manager.getAdUnitStats();
        int next2 = callIndex + 97;
        callCounter = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            int unused = 89 / 0;
            return map;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Asks the shared ConnectionManager whether the device is online; synchronized on the manager
     * like the other state getters.
     */
    final synchronized boolean isConnected() {
        int next = callCounter + 21;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return ConnectionManager.getInstance().isOnline();
        }
        ConnectionManager.getInstance().isOnline();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reports success when isReady is false or the sink is active; only when isReady is true and
     * the sink is inactive does the listener get CONNECTOR_LOAD_TIMEOUT with a fixed message.
     */
    final synchronized void notifyInitResult() {
        int next = callIndex + 33;
        callCounter = next % 128;
        int parity = next % 2;
        if ((isReady ? 57 : 51) != 57 || (!eventSink.isActive() ? 0 : 1) != 0) {
            getInitListener().adQualitySdkInitSuccess();
            int next2 = callIndex + 77;
            callCounter = next2 % 128;
            int parity2 = next2 % 2;
            return;
        }
        ISAdQualityInitListener listener = getInitListener();
        ISAdQualityInitError initError = ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT;
        int key = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] out = new Object[1];
        decodeKey("", key, out);
        listener.adQualitySdkInitFailed(initError, ((String) out[0]).intern());
    }

    /**
     * Returns the placements list for task classes.
     */
    static List access$5500(AdUnitManager manager) {
        int next = callCounter + 3;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        List<Placement> list = manager.getPlacements();
        if (branch == 1) {
            try {
                int unused = 18 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return list;
    }

    /**
     * Returns the live placements list, not a copy.
     */
    final synchronized List<Placement> getPlacements() {
        int next = callCounter + 27;
        int index = next % 128;
        callIndex = index;
        int parity = next % 2;
        int one = 1;
        List<Placement> result;
        if ((parity != 0 ? 0 : 1) != 1) {
            result = placements;
            try {
                int unused = 88 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            result = placements;
        }
        index += 21;
        callCounter = index % 128;
        if ((index % 2 == 0 ? 0 : one) != 0) {
            return result;
        }
        try {
            int unused = 20 / 0;
            return result;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Online check for task classes.
     */
    static boolean access$5600(AdUnitManager manager) {
        int next = callCounter + 1;
        callIndex = next % 128;
        int parity = next % 2;
        boolean connected = manager.isConnected();
        int next2 = callIndex + 61;
        callCounter = next2 % 128;
        int parity2 = next2 % 2;
        return connected;
    }

    /**
     * Returns the live list under the manager's lock; callers that keep using it after the call do
     * so without the lock.
     */
    final synchronized List<AdUnit> getAdUnits() {
        int index = AdUnitManager.callIndex;
        int next = index + 13;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 37 : 76) == 76) {
            List<AdUnit> result = adUnits;
            index += 19;
            callCounter = index % 128;
            if ((index % 2 == 0 ? 96 : 17) != 96) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Gives downloadPlacements' worker task the live error map so it can record failures.
     */
    static Map access$5700(AdUnitManager manager) {
        int next = callCounter + 89;
        callIndex = next % 128;
        int parity = next % 2;
        Map<String, String> map = manager.getErrorLog();
        int next2 = callCounter + 17;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
        return map;
    }

    /**
     * Returns the live error map; buildSummaryJson copies its keys before iterating.
     */
    final synchronized Map<String, String> getErrorLog() {
        int next = callCounter + 15;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 56 : 58) == 58) {
            return errorLog;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * -302034993 plus 302034999 is 6, which selects the case that sets isReady to true and returns
     * TRUE.
     */
    static boolean access$5800(AdUnitManager manager) {
        return (Boolean) dispatch(new Object[]{manager}, -302034993, 302034999, (int) System.currentTimeMillis());
    }

    /**
     * Returns the live stats map; storeStats writes to it and statsToJson copies its keys before
     * iterating.
     */
    final synchronized Map<String, JSONObject> getAdUnitStats() {
        int counter = AdUnitManager.callCounter;
        int next = counter + 79;
        callIndex = next % 128;
        int parity = next % 2;
        Map<String, JSONObject> result = adUnitStats;
        int next2 = counter + 41;
        callIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Lets task classes run sendQueuedReports.
     */
    static void access$5900(AdUnitManager manager) {
        int next = callIndex + 11;
        callCounter = next % 128;
        int parity = next % 2;
        manager.sendQueuedReports();
        int next2 = callCounter + 123;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Reads args[0] as a string and returns an object holding it under JsonKeys.KEY; if put
     * throws, the error is reported and the empty object is returned.
     */
    private static Object buildJsonPair(Object[] args) {
        String key = (String) args[0];
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.KEY, key);
        } catch (JSONException e) {
            int offset = Color.alpha(0) + 127;
            Object[] out = new Object[1];
            decodeText(offset, null, null, "", out);
            String tag = ((String) out[0]).intern();
            int keyIndex = -1 - TextUtils.indexOf("", '0');
            Object[] out2 = new Object[1];
            decodeKey("", keyIndex, out2);
            ErrorReporter.reportError(tag, ((String) out2[0]).intern(), e);
        }
        int next = callIndex + 27;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 52 : 8) != 52) {
            return json;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Works in two passes: first collects, from a snapshot, every unit whose loader is ready, then
     * for each collected unit logs it, marks its stats, posts a load on the worker and removes it
     * from the live list.
     */
    final void sendQueuedReports() {
        // Collecting first means the removals in the second pass never touch the list being
        // iterated.
        List cachedAdUnits = new ArrayList<>();
        Iterator<AdUnit> iterator = copyAdUnits().iterator();
        while (true) {
            if ((iterator.hasNext() ? 96 : 44) != 96) {
                Iterator queued = cachedAdUnits.iterator();
                while (true) {
                    boolean hasNext = queued.hasNext();
                    int one = 1;
                    if (hasNext) {
                        AdUnit adUnit = (AdUnit) queued.next();
                        int offset = KeyEvent.keyCodeFromString("") + 127;
                        Object[] out = new Object[1];
                        decodeText(offset, null, null, "", out);
                        String tag = ((String) out[0]).intern();
                        StringBuilder builder = new StringBuilder();
                        int offset2 = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] out2 = new Object[1];
                        decodeText(offset2, null, null, "", out2);
                        // The log message is a fixed prefix, the unit's ad info and a fixed
                        // suffix.
                        StringBuilder message = builder.append(((String) out2[0]).intern()).append(adUnit.getAdInfo());
                        int key = Gravity.getAbsoluteGravity(0, 0);
                        Object[] out3 = new Object[1];
                        decodeKey("", key, out3);
                        ErrorReporter.report(tag, message.append(((String) out3[0]).intern()).toString());
                        String name = adUnit.getName();
                        // Stats are looked up by the unit's name; a missing entry passes null and
                        // markReported then only posts the START phase.
                        markReported(name, (JSONObject) getAdUnitStats().get(name));
                        ThreadHelper.postOnWorker(new Object[]{new EventTask() {
                            @Override
                            public final void run() {
                                // The load call runs later on the worker, after the unit has
                                // already been removed from the live list below.
                                adUnit.load();
                            }
                        }}, -1277742338, 1277742338, (int) System.currentTimeMillis());
                        getAdUnits().remove(adUnit);
                        continue;
                    }
                    int next = callCounter + 21;
                    callIndex = next % 128;
                    if ((next % 2 != 0 ? 0 : one) != 0) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
            int next = callIndex + 41;
            callCounter = next % 128;
            int parity = next % 2;
            AdUnit adUnit = iterator.next();
            // A unit is collected only when its loader's isReady is true for this app key.
            if (isLoaded(adUnit.getName())) {
                int next2 = callCounter + 119;
                callIndex = next2 % 128;
                int parity2 = next2 % 2;
                cachedAdUnits.add(adUnit);
                int next3 = callCounter + 57;
                callIndex = next3 % 128;
                int parity3 = next3 % 2;
            }
        }
    }

    /**
     * Lets task classes report the init outcome.
     */
    static void access$6000(AdUnitManager manager) {
        int next = callIndex + 77;
        callCounter = next % 128;
        int parity = next % 2;
        manager.notifyInitResult();
        int next2 = callCounter + 39;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Sets the manager's session state to null; destroy's second worker task calls this.
     */
    static SessionState access$6100(AdUnitManager manager) {
        int counter = AdUnitManager.callCounter;
        int next = counter + 17;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 28 : 39;
        manager.sessionState = null;
        if (branch != 28) {
            counter += 47;
            callIndex = counter % 128;
            if ((counter % 2 != 0 ? 12 : 3) == 3) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Expects args as manager, context, data string and placement config, and returns
     * createAdUnit's result, null for null data.
     */
    private static Object createAdUnitFromArgs(Object[] args) {
        AdUnitManager manager = (AdUnitManager) args[0];
        Context context = (Context) args[1];
        String data = (String) args[2];
        PlacementConfig config = (PlacementConfig) args[3];
        int next = callCounter + 105;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            AdUnit adUnit = manager.createAdUnit(context, data, config);
            int next2 = callIndex + 121;
            callCounter = next2 % 128;
            int parity = next2 % 2;
            return adUnit;
        }
        manager.createAdUnit(context, data, config);
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns the name of the first placement, or null for a null list, an empty list or a null
     * first entry.
     */
    private static String firstPlacementName(List<Placement> placements) {
        int one = 1;
        if ((placements != null ? 79 : 9) != 9 && (!placements.isEmpty() ? 20 : 71) == 20) {
            int next = callIndex + 111;
            callCounter = next % 128;
            int parity = next % 2;
            if ((placements.get(0) != null ? 1 : 0) == 1) {
                return placements.get(0).getName();
            }
        }
        int next = callCounter + 79;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            return null;
        }
        try {
            int unused = 80 / 0;
            return null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Copies the stats keys into a set, puts each entry into one object under the lower-cased key,
     * and nests that object under a fixed key.
     */
    private static JSONObject statsToJson(Map<String, JSONObject> stats) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject app = new JSONObject();
        Iterator iterator = new HashSet<>(stats.keySet()).iterator();
        int next = callCounter + 29;
        callIndex = next % 128;
        int parity = next % 2;
        while ((iterator.hasNext() ? 95 : 71) == 95) {
            int next2 = callIndex + 113;
            callCounter = next2 % 128;
            int parity2 = next2 % 2;
            String key = (String) iterator.next();
            JSONObject appStats = stats.get(key);
            // Keys differing only by case collide here, and the one put last wins; set order
            // decides which.
            app.put(key.toLowerCase(), appStats);
        }
        int keyIndex = android.os.Process.myTid() >> 22;
        Object[] out = new Object[1];
        decodeKey("", keyIndex, out);
        json.put(((String) out[0]).intern(), app);
        return json;
    }

    /**
     * Does nothing for a null config; otherwise stores, under dataKey, a fresh object holding the
     * config key, replacing any earlier entry for that key.
     */
    private void storeStats(String dataKey, PlacementConfig config) {
        int next = callCounter + 113;
        int index = next % 128;
        callIndex = index;
        int parity = next % 2;
        if ((config != null ? 32 : 95) == 32) {
            index += 81;
            callCounter = index % 128;
            int parity2 = index % 2;
            String key = config.getKey();
            getAdUnitStats().put(dataKey, (JSONObject) dispatch(new Object[]{key}, 829906371, -829906362,
                    (int) System.currentTimeMillis()));
            int next2 = callIndex + 81;
            callCounter = next2 % 128;
            int parity3 = next2 % 2;
        }
    }

    private static boolean isAdUnitReady(AdUnit adUnit) {
        // 224408414 minus 224408413 is 1, so this runs checkSdkVersion for the unit.
        return (Boolean) dispatch(new Object[]{adUnit}, 224408414, -224408413, (int) System.currentTimeMillis());
    }

    /**
     * Expects args in the order manager, context, name, dataKey, placement, adUnit, isMediation,
     * config, onDone, and posts all of them to the worker in one StartLoadTask; returns null.
     */
    private static Object startPlacementLoad(Object[] args) {
        AdUnitManager manager = (AdUnitManager) args[0];
        Context context = (Context) args[1];
        String name = (String) args[2];
        String dataKey = (String) args[3];
        Placement placement = (Placement) args[4];
        AdUnit adUnit = (AdUnit) args[5];
        boolean isMediation = (Boolean) args[6];
        PlacementConfig config = (PlacementConfig) args[7];
        EventTask onDone = (EventTask) args[8];
        ThreadHelper.postOnWorker(new Object[]{new StartLoadTask(manager, adUnit, placement, dataKey, isMediation,
                onDone, name, config, context)}, -1277742338, 1277742338, (int) System.currentTimeMillis());
        int next = callIndex + 19;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 18 : 92) != 18) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Routes to one of the helpers above; the case is derived from the three key arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        int either = notFirst | notSecond;
        int notThird = ~third;
        Object result = null;
        // The bitwise terms add up, bit by bit, to first plus second, so the selector is -167
        // times that sum plus 168 times it, which is first plus second, and third has no effect;
        // for example 829906371 and -829906362 give 9.
        switch (first * -167 + second * -167 + (~either | ~(notSecond | notThird)) * 168 + ~(either | third) * 168
                + (~(first | notSecond | third) | (~(second | notFirst) | ~(notFirst | notThird))) * 168) {
            case 1:
                result = checkSdkVersion(args);
                break;
            case 2:
                result = createAdUnitFromArgs(args);
                break;
            case 3:
                result = bindLoaders(args);
                break;
            case 4:
                {
                    // Case 4 expects manager, context, data key list and onDone, and runs
                    // loadNextPlacement with them.
                    AdUnitManager manager = (AdUnitManager) args[0];
                    Context context = (Context) args[1];
                    List dataKeys = (List) args[2];
                    Runnable onDone = (Runnable) args[3];
                    int next = callCounter + 115;
                    callIndex = next % 128;
                    int parity = next % 2;
                    manager.loadNextPlacement(context, dataKeys, onDone);
                    int next2 = callCounter + 3;
                    callIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    break;
                }
            case 5:
                result = startPlacementLoad(args);
                break;
            case 6:
                {
                    AdUnitManager manager = (AdUnitManager) args[0];
                    int next = callIndex + 117;
                    int index = callCounter = next % 128;
                    int parity = next % 2;
                    // Case 6 marks the manager ready for notifyInitResult and returns TRUE.
                    manager.isReady = true;
                    int next2 = index + 89;
                    callIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    result = Boolean.TRUE;
                    break;
                }
            case 7:
                {
                    // Case 7 expects manager, context, name, data key, placement list and
                    // follow-up task, and starts downloadPlacements.
                    AdUnitManager manager = (AdUnitManager) args[0];
                    Context context = (Context) args[1];
                    String name = (String) args[2];
                    String dataKey = (String) args[3];
                    List placements = (List) args[4];
                    EventTask afterDownload = (EventTask) args[5];
                    int next = callIndex + 17;
                    callCounter = next % 128;
                    int parity = next % 2;
                    manager.downloadPlacements(context, name, dataKey, placements, afterDownload);
                    int next2 = callIndex + 71;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                    break;
                }
            case 8:
                {
                    // Case 8 logs a message holding the SDK version, posts an init timeout task on
                    // the worker delayed by ConnectionManager's queue value, then runs InitTask on
                    // the main thread.
                    AdUnitManager manager = (AdUnitManager) args[0];
                    Context context = (Context) args[1];
                    int key = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] out = new Object[1];
                    decodeKey("", key, out);
                    String tag = ((String) out[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    int key2 = ViewConfiguration.getTouchSlop() >> 8;
                    Object[] out2 = new Object[1];
                    decodeKey("", key2, out2);
                    StringBuilder message = builder.append(((String) out2[0]).intern())
                            .append(IronSourceAdQuality.getSDKVersion());
                    int offset = Color.rgb(0, 0, 0) + 16777343;
                    Object[] out3 = new Object[1];
                    decodeText(offset, null, null, "", out3);
                    ErrorReporter.report(tag, message.append(((String) out3[0]).intern()).toString());
                    // The timeout is posted before InitTask, so it is already pending when init
                    // work starts.
                    ThreadHelper.postDelayedOnWorker(new InitTimeoutTask(manager),
                            ConnectionManager.getInstance().getQueue());
                    ThreadHelper.runOrPostToMain(new InitTask(manager, context));
                    int next = callCounter + 85;
                    callIndex = next % 128;
                    int parity = next % 2;
                    break;
                }
            case 9:
                result = buildJsonPair(args);
                break;
            default:
                result = checkAdUnitReady(args);
                break;
        }
        return result;
    }

    /**
     * Builds the stats report from the live stats map; a JSONException is reported and an empty
     * object returned.
     */
    public final JSONObject getStatsJson() {
        int next = callCounter + 103;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        try {
            if (branch == 0) {
                return statsToJson(getAdUnitStats());
            }
            statsToJson(getAdUnitStats());
        } catch (JSONException e) {
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
            Object[] out = new Object[1];
            decodeText(offset, null, null, "", out);
            String tag = ((String) out[0]).intern();
            int key = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            Object[] out2 = new Object[1];
            decodeKey("", key, out2);
            ErrorReporter.reportError(tag, ((String) out2[0]).intern(), e);
            return new JSONObject();
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Hands name and data to every unit in a snapshot through AdUnit.dispatch, one unit at a time;
     * any throwable, including a reflective failure, escapes through sneakyThrow and skips the
     * remaining units.
     */
    public final void reportWithData(String name, List<Object> data) {
        try {
            int next = callCounter + 79;
            callIndex = next % 128;
            if ((next % 2 != 0 ? 67 : 73) != 67) {
                Iterator<AdUnit> iterator = copyAdUnits().iterator();
                while (iterator.hasNext()) {
                    int next2 = callCounter + 117;
                    callIndex = next2 % 128;
                    if ((next2 % 2 != 0 ? 97 : 18) != 18) {
                        AdUnit adUnit = iterator.next();
                        AdUnit.dispatch(new Object[]{adUnit, name, data}, 1074367178, -1074367177,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, adUnit))
                                .intValue());
                        try {
                            int unused = 94 / 0;
                            continue;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    AdUnit adUnit = iterator.next();
                    AdUnit.dispatch(new Object[]{adUnit, name, data}, 1074367178, -1074367177,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, adUnit))
                            .intValue());
                }
                return;
            }
            copyAdUnits().iterator();
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first call schedules setup with a task that will later run onComplete; every later call
     * just runs onComplete on the main thread; synchronized so two callers cannot both schedule.
     */
    public final synchronized void init(Context context, Runnable onComplete) {
        int next = callIndex + 45;
        callCounter = next % 128;
        int parity = next % 2;
        if (!initStarted) {
            scheduleInit(context, new AdUnitManager$InitCompleteTask(this, onComplete, context));
            // The flag is set after scheduling but still under the lock, so no other init call can
            // see it unset meanwhile.
            initStarted = true;
            return;
        }
        ThreadHelper.runOrPostToMain(new EventTask() {
            @Override
            public final void run() {
                onComplete.run();
            }
        });
        int next2 = callCounter + 119;
        callIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int unused = 24 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Sends the event to every unit with a new empty data list.
     */
    public final void reportEvent(String name) {
        reportWithData(name, new ArrayList<>());
        int next = callCounter + 83;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns the listener passed to the constructor, which may be null.
     */
    public final synchronized ISAdQualityInitListener getInitListener() {
        int next = callCounter + 41;
        int index = callIndex = next % 128;
        int parity = next % 2;
        ISAdQualityInitListener listener = initListener;
        int next2 = index + 43;
        callCounter = next2 % 128;
        int parity2 = next2 % 2;
        return listener;
    }

    /**
     * Copies each error log entry into an errors object and nests it under a fixed key; if a put
     * throws JSONException, the error is reported and the object built so far is returned.
     */
    public final JSONObject buildSummaryJson() {
        JSONObject json = new JSONObject();
        JSONObject errors = new JSONObject();
        JSONException error;
        // Keys are copied first so that writes to the error log from the worker do not disturb
        // this loop.
        Iterator iterator = new HashSet<>(getErrorLog().keySet()).iterator();
        int next = callIndex + 25;
        callCounter = next % 128;
        int parity = next % 2;
        while (true) {
            try {
                if ((iterator.hasNext() ? 39 : 7) == 7) {
                    int offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeText(offset, null, null, "", out);
                    json.put(((String) out[0]).intern(), errors);
                    return json;
                }
            } catch (JSONException e) {
                error = e;
                break;
            }
            int next2 = callCounter + 43;
            callIndex = next2 % 128;
            int parity2 = next2 % 2;
            try {
                String key = (String) iterator.next();
                errors.put(key, (String) getErrorLog().get(key));
            } catch (JSONException e) {
                error = e;
                break;
            }
        }
        int offset = 127 - View.MeasureSpec.getSize(0);
        Object[] out = new Object[1];
        decodeText(offset, null, null, "", out);
        String tag = ((String) out[0]).intern();
        int key = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] out2 = new Object[1];
        decodeKey("", key, out2);
        ErrorReporter.reportError(tag, ((String) out2[0]).intern(), error);
        return json;
    }

    /**
     * Passes the listener to the sender shared by all ad units.
     */
    public final void setAdListener(ISAdQualityAdListener listener) {
        int next = callIndex + 73;
        callCounter = next % 128;
        int parity = next % 2;
        requestSender.setListener(listener);
        int next2 = callCounter + 17;
        callIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 86 : 1) != 86) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Posts a worker task that calls load on each unit in a snapshot, clears the live list and
     * sets it to null, deregisters the sink on the main thread, sets eventSink to null at once,
     * then posts a second worker task that sets the session state to null.
     */
    public final synchronized void destroy() {
        AdUnitManager manager = this;
        ThreadHelper.postOnWorker(new Object[]{new EventTask() {
            @Override
            public final void run() {
                // The snapshot is taken before the clear, so every unit present when the task runs
                // gets its load call.
                for (Iterator iterator = AdUnitManager.access$4100(manager).iterator(); iterator.hasNext();) {
                    AdUnit adUnit = (AdUnit) iterator.next();
                    adUnit.load();
                }
                AdUnitManager.access$5100(manager).clear();
                AdUnitManager.access$2900(manager);
            }
        }}, -1277742338, 1277742338, (int) System.currentTimeMillis());
        AdEventSink sink = eventSink;
        ThreadHelper.runOrPostToMain(new AdEventSink$DeregisterTask(sink));
        // eventSink becomes null here, before the worker tasks run, so code that runs later sees
        // null and must check for it.
        eventSink = null;
        ThreadHelper.postOnWorker(new Object[]{new EventTask() {
            @Override
            public final void run() throws Exception {
                AdUnitManager.access$6100(manager);
            }
        }}, -1277742338, 1277742338, (int) System.currentTimeMillis());
        int next = callCounter + 81;
        callIndex = next % 128;
        int parity = next % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so the cast does nothing at run time and any throwable, checked or
        // not, leaves without a throws clause; the RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
