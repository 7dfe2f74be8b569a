/*
 * Builds a JSONObject of device, app, user and settings fields, starting from a copy of an
 * optional input object. Every key name is produced at run time by one of two private string
 * routines, pad and decodePairs, which each write their result into a one-element Object array.
 * Values come from DeviceSettings, Build, the default calendar time zone and the AppInfo and
 * DeviceExtras helpers. The static counters stateA to stateD are shared by every method and
 * stepped modulo 128 on many paths. The static initializer runs initConstants before any routine
 * can read xorKey, padChar or charTable, and throwables are rethrown unchecked through
 * sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Key for pad: before each decipher call it is XORed with a fixed long, and the raw value is
     * also passed to the per-character reflective call.
     */
    private static long xorKey;
    /**
     * Substitution grid read by decodePairs. Before use, each char is mapped through a cached
     * reflective method into a fresh array. initConstants sets it to an empty array, so that
     * mapping loop runs zero times.
     */
    private static char[] charTable;
    /**
     * Mapped through the same reflective method as the grid chars to give the grid width.
     * decodePairs uses it in every row * width + col index.
     */
    private static char padChar;
    /**
     * Each update to these four counters adds a constant to another counter and takes the result
     * modulo 128, so every stored value stays in 0..127.
     */
    private static int stateB = 1;
    private static int stateC;
    private static int stateD = 1;
    private static int stateA;
    /**
     * Passed to AppInfo and DeviceExtras so they can add app, network, screen and battery fields
     * in buildInfo.
     */
    private Context context;
    /**
     * Source of the user id, advertising id, install id, locale, carrier and extras JSON that
     * buildInfo writes.
     */
    private DeviceSettings settings;
    private InfoReader infoReader;

    static {
        // Runs first so that xorKey, padChar and charTable hold their values before any pad or
        // decodePairs call in this class.
        initConstants();
        Color.rgb(0, 0, 0);
        // stateB starts at 1, so next is 54 and stateA becomes 54 % 128 = 54.
        int next = stateB + 53;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Keeps the context and settings that buildInfo reads, and builds an InfoReader from the same
     * context.
     */
    public DeviceInfoCollector(Context context, DeviceSettings settings) {
        this.context = context;
        this.settings = settings;
        this.infoReader = new InfoReader(context);
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void pad(String text, int shift, Object[] out) {
        try {
            // Reads stateC and sets stateD to (stateC + 7) % 128. For example, stateC 120 gives
            // 127.
            int counter = stateC;
            int next = counter + 7;
            stateD = next % 128;
            int parity = next % 2;
            Object chars;
            // Non-null text is turned into a char array. A null reference is passed on unchanged
            // as the input.
            if ((text != null ? 0 : 1) != 1) {
                counter += 75;
                stateD = counter % 128;
                if (counter % 2 == 0) {
                    text.toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                chars = text.toCharArray();
            } else {
                chars = text;
            }
            char[] input = (char[]) chars;
            StringCipher cipher = new StringCipher();
            // decipher receives the key XORed with a fixed constant, the input chars and the
            // shift. The loop below treats the first four chars of its result as a repeating key.
            char[] decoded = StringCipher.decipher(xorKey ^ 0xd364545be2d93346L, input, shift);
            // Output starts at index 4 because chars 0..3 are only key material. Each later char
            // at position p is XORed with decoded[p % 4]; for example, position 9 uses decoded[1].
            cipher.position = 4;
            Throwable failure;
            while (true) {
                int position = cipher.position;
                // The loop stops once position reaches the array length. The result is everything
                // from index 4 onward, so a decoded array of length 10 yields a 6-char string.
                if ((position < decoded.length ? 0 : 1) != 0) {
                    out[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                int step = stateD + 73;
                stateC = step % 128;
                int stepParity = step % 2;
                // index is the offset within the output string. It is stored in the cipher object
                // and passed with the XORed value and xorKey to the reflective call.
                int index = cipher.index = position - 4;
                long value = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long key = xorKey;
                Map map;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = indexValue;
                    args[0] = value;
                    // ReflectionCache.methods holds resolved Method objects keyed by int. The
                    // class lookup and getMethod run only on a cache miss, and later iterations
                    // and calls reuse the stored Method.
                    map = ReflectionCache.methods;
                    Object method = map.get(973370636);
                    if (method == null) {
                        int offset = ImageFormat.getBitsPerPixel(0) + 1;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float length = PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(offset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        Class[] types = new Class[3];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        method = type.getMethod("", types);
                        map.put(973370636, method);
                    }
                    // The returned Character overwrites decoded[position]. That slot is later
                    // copied into the output string.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipher;
                    args[0] = cipher;
                    // Nothing else in the loop changes cipher.position, so this call, given the
                    // cipher object twice, is what moves the loop forward before continue.
                    Object method = map.get(453271449);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0), (KeyEvent.getMaxKeyCode() >> 16) + 40,
                                (char) KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                        map.put(453271449, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException. The
            // underlying cause is rethrown when present, otherwise the reflective failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow, so pad declares
            // no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a pairwise-substituted string and stores the result in out[0].
    private static void decodePairs(byte delta, int count, String text, Object[] out) {
        try {
            Object chars;
            // Same conversion as in pad: non-null text becomes a char array, and null passes
            // through as is.
            if (text != null) {
                int next = stateC + 125;
                stateD = next % 128;
                if (next % 2 == 0) {
                    text.toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                chars = text.toCharArray();
            } else {
                chars = text;
            }
            char[] input = (char[]) chars;
            CipherState state = new CipherState();
            char[] table = charTable;
            Throwable failure;
            failed: {
                // When the grid is non-null, each char is mapped into a new array, so charTable
                // itself keeps its stored chars. A failed mapping jumps to the failure handling
                // after the labelled block.
                if ((table != null ? 12 : 25) != 25) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int index = 0; (index < length ? 4 : 54) == 4; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(1324316813);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                        40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class);
                                map.put(1324316813, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        converted[index] = charValue;
                    }
                    int next = stateC + 77;
                    stateD = next % 128;
                    int parity = next % 2;
                    table = converted;
                }
                // The width comes from padChar through the same cached method, key 1324316813. All
                // grid indexes below are row * width + col.
                char padValue = padChar;
                char width;
                try {
                    Object[] args = {(int) padValue};
                    Map map = ReflectionCache.methods;
                    Object method = map.get(1324316813);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""), TextUtils.indexOf("", "", 0) + 40,
                                (char) Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                        map.put(1324316813, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // The output length is count, not the input length, so the input must hold at
                // least count chars.
                char[] result = new char[count];
                int pairEnd;
                // With an odd count the last char has no partner and is decoded alone by
                // subtracting delta. For example, count 5 gives pairEnd 4: result[4] = input[4] -
                // delta, and the pairs are (0,1) and (2,3).
                if ((count % 2 != 0 ? 0 : 1) != 1) {
                    pairEnd = count - 1;
                    result[pairEnd] = (char) (input[pairEnd] - delta);
                } else {
                    pairEnd = count;
                }
                // The pair loop runs only when there is at least one full pair, that is, when
                // pairEnd is 2 or more.
                if ((pairEnd > 1 ? 30 : 2) == 30) {
                    int entryStep = stateD + 49;
                    stateC = entryStep % 128;
                    if (entryStep % 2 != 0) {}
                    state.pos = 0;
                    while (true) {
                        int pos = state.pos;
                        if (pos >= pairEnd) {
                            break;
                        }
                        char first = input[pos];
                        state.charA = first;
                        char second = input[pos + 1];
                        state.charB = second;
                        // Two identical chars skip the grid and are each shifted down by delta.
                        // The pos++ here only moves the local copy; state.pos advances at the end
                        // of the loop.
                        if (first == second) {
                            result[pos] = (char) (first - delta);
                            pos++;
                            result[pos] = (char) (second - delta);
                        } else {
                            Map map;
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                map = ReflectionCache.methods;
                                // The 13-argument reflective call receives the state and the
                                // width. Its integer result is compared with state.col2, and the
                                // row and column fields read below are taken from state after this
                                // call.
                                Object method = map.get(99306951);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(Color.alpha(0), 40 - Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = type.getMethod("", types);
                                    map.put(99306951, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            int col2 = state.col2;
                            // When the returned column equals col2, the first output char uses an
                            // index from a second reflective call, and the second uses row2 *
                            // width + col2. With width 5, row2 2 and col2 3 that is table[13].
                            if ((column == col2 ? 0 : 1) != 1) {
                                int step = stateC + 91;
                                stateD = step % 128;
                                int stepParity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = map.get(1820826055);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(Color.blue(0),
                                                40 - ExpandableListView.getPackedPositionGroup(0L),
                                                (char) TextUtils.indexOf("", "", 0));
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = type.getMethod("", types);
                                        map.put(1820826055, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondIndex = state.row2 * width + state.col2;
                                int current = state.pos;
                                result[current] = table[firstIndex];
                                result[current + 1] = table[secondIndex];
                            } else {
                                int row1 = state.row1;
                                int row2 = state.row2;
                                // With different rows, each char takes its partner's column in its
                                // own row. With width 5, row1 1, col1 0, row2 3 and col2 4, the
                                // outputs are table[9] and table[15].
                                if ((row1 == row2 ? 75 : 33) != 75) {
                                    int secondIndex = row2 * width + state.col1;
                                    int current = state.pos;
                                    result[current] = table[row1 * width + col2];
                                    result[current + 1] = table[secondIndex];
                                } else {
                                    int step = stateC + 119;
                                    stateD = step % 128;
                                    int stepParity = step % 2;
                                    // same row: both columns move one step back, wrapping around
                                    int newCol1 = state.col1 = (state.col1 + width - 1) % width;
                                    int newCol2 = state.col2 = (col2 + width - 1) % width;
                                    int current = state.pos;
                                    result[current] = table[row1 * width + newCol1];
                                    result[current + 1] = table[row2 * width + newCol2];
                                }
                            }
                        }
                        // Every pair branch ends here, so the shared position advances by exactly
                        // two per pair.
                        state.pos += 2;
                    }
                }
                int next = stateD + 5;
                stateC = next % 128;
                int parity = next % 2;
                // After substitution, every output char, including an odd trailing one, is XORed
                // with the same 16-bit constant.
                for (int k = 0; k < count; k++) {
                    int step = stateD + 21;
                    stateC = step % 128;
                    int stepParity = step % 2;
                    result[k] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Failures from any reflective step arrive here. As in pad, the wrapped cause is
            // preferred over the reflective exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the three static inputs for pad and decodePairs. Calling it again restores the same
     * values.
     */
    static void initConstants() {
        xorKey = 6451875643792063344L;
        padChar = '\ue5a7';
        charTable = new char[]{};
    }

    /**
     * Works on the object returned by JsonUtils.copyOf, or on a new empty object when json is
     * null. The settings field and a non-empty user id are always added, and everything else needs
     * fullInfo.
     */
    public JSONObject buildInfo(JSONObject json, boolean extended, boolean fullInfo, boolean isHighQuality) throws JSONException {
        try {
            JSONObject source;
            if (json == null) {
                source = new JSONObject();
                int next = stateA + 37;
                stateB = next % 128;
                int parity = next % 2;
            } else {
                source = json;
            }
            JSONObject jsonObject = JsonUtils.copyOf(source);
            int settingsShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] settingsKeyOut = new Object[1];
            pad("", settingsShift, settingsKeyOut);
            String settingsKey = ((String) settingsKeyOut[0]).intern();
            DeviceSettings settings = this.settings;
            // The value for the first key comes from DeviceSettings.dispatch, given the settings
            // object, two fixed ints and an int from a reflective System call on settings. It is
            // written before any flag is checked.
            jsonObject.put(settingsKey,
                    (String) DeviceSettings.dispatch(new Object[]{settings}, -1625843060, 1625843061,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, settings)).intValue()));
            // The user id key is added only for a non-empty id, so both null and "" leave it out.
            String userId = this.settings.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                int next = stateB + 49;
                stateA = next % 128;
                int parity = next % 2;
                byte delta = (byte) (2 - View.getDefaultSize(0, 0));
                int count = 4 - KeyEvent.normalizeMetaState(0);
                Object[] userIdKey = new Object[1];
                decodePairs(delta, count, "", userIdKey);
                jsonObject.put(((String) userIdKey[0]).intern(), userId);
            }
            // When fullInfo is false, the method returns after the settings and user id fields. It
            // then skips every device field and the extras parse.
            if (fullInfo) {
                byte advertisingIdDelta = (byte) (53 - View.resolveSizeAndState(0, 0, 0));
                int advertisingIdCount = 5 - Color.red(0);
                Object[] advertisingIdKey = new Object[1];
                decodePairs(advertisingIdDelta, advertisingIdCount, "", advertisingIdKey);
                jsonObject.put(((String) advertisingIdKey[0]).intern(), this.settings.getAdvertisingId());
                int installIdShift = -1 - TextUtils.indexOf("", '0', 0, 0);
                Object[] installIdKey = new Object[1];
                pad("", installIdShift, installIdKey);
                jsonObject.put(((String) installIdKey[0]).intern(), this.settings.getInstallId());
                byte localeDelta = (byte) (80 - (ViewConfiguration.getTapTimeout() >> 16));
                float minVolume = AudioTrack.getMinVolume();
                int localeCount = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] localeKey = new Object[1];
                decodePairs(localeDelta, localeCount, "", localeKey);
                jsonObject.put(((String) localeKey[0]).intern(), this.settings.getLocale());
                int carrierShift = Color.green(0);
                Object[] carrierKey = new Object[1];
                pad("", carrierShift, carrierKey);
                jsonObject.put(((String) carrierKey[0]).intern(), this.settings.getCarrier());
                int offsetShift = -1 - TextUtils.indexOf("", '0', 0);
                Object[] offsetKey = new Object[1];
                pad("", offsetShift, offsetKey);
                // raw UTC offset in hours
                TimeZone timeZone = Calendar.getInstance().getTimeZone();
                jsonObject.put(((String) offsetKey[0]).intern(), (((double) timeZone.getRawOffset()) / (60 * 60 * 1000)));
                int sdkVersionShift = ViewConfiguration.getEdgeSlop() >> 16;
                Object[] sdkVersionKey = new Object[1];
                pad("", sdkVersionShift, sdkVersionKey);
                jsonObject.put(((String) sdkVersionKey[0]).intern(), IronSourceAdQuality.getSDKVersion());
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int packageNameShift = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] packageNameKey = new Object[1];
                pad("", packageNameShift, packageNameKey);
                jsonObject.put(((String) packageNameKey[0]).intern(), AppInfo.getPackageName());
                int modelShift = MotionEvent.axisFromString("") + 1;
                Object[] modelKey = new Object[1];
                pad("", modelShift, modelKey);
                jsonObject.put(((String) modelKey[0]).intern(), Build.MODEL);
                int manufacturerShift = ViewConfiguration.getTouchSlop() >> 8;
                Object[] manufacturerKey = new Object[1];
                pad("",
                        manufacturerShift, manufacturerKey);
                jsonObject.put(((String) manufacturerKey[0]).intern(), Build.MANUFACTURER);
                // Both the key and the value of this entry come from decodePairs with fixed
                // parameters, so no runtime data goes into it.
                byte nameDelta = (byte) (73 - MotionEvent.axisFromString(""));
                int nameCount = ExpandableListView.getPackedPositionType(0L) + 8;
                Object[] constantKey = new Object[1];
                decodePairs(nameDelta, nameCount, "", constantKey);
                String constantName = ((String) constantKey[0]).intern();
                byte valueDelta = (byte) (109 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                int valueCount = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                Object[] constantValue = new Object[1];
                decodePairs(valueDelta, valueCount, "", constantValue);
                jsonObject.put(constantName, ((String) constantValue[0]).intern());
                int extraShift = ImageFormat.getBitsPerPixel(0) + 1;
                Object[] extraKey = new Object[1];
                pad("", extraShift, extraKey);
                jsonObject.put(((String) extraKey[0]).intern(), DeviceExtras.getExtraValue());
                // These helpers write into the same jsonObject. Because JSONObject.put replaces
                // existing keys, a helper that reuses a key overwrites the earlier value.
                AppInfo.addInfo(context, jsonObject);
                DeviceExtras.addNetwork(context, jsonObject);
                DeviceExtras.addScreen(context, jsonObject, isHighQuality);
                DeviceExtras.addTimezone(jsonObject);
                DeviceExtras.addLocale(jsonObject);
                int extendedShift = Color.alpha(0);
                Object[] extendedKey = new Object[1];
                pad("", extendedShift, extendedKey);
                // The extended flag is stored as a boolean. Only the fullInfo path writes it.
                jsonObject.put(((String) extendedKey[0]).intern(), extended);
                DeviceExtras.addBattery(context, jsonObject);
                DeviceExtras.addStorage(jsonObject);
                Exception error;
                failed: {
                    JSONObject extraData;
                    try {
                        // An extras string that parses to an empty object returns without adding a
                        // key. A parse failure is caught and reported below instead of
                        // propagating.
                        extraData = new JSONObject(this.settings.getExtrasJson());
                        if ((extraData.length() > 0 ? 1 : 0) != 1) {
                            return jsonObject;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // The parity of the stepped counter selects one of two decodePairs parameter
                    // sets for the extras key.
                    int next = stateB + 59;
                    stateA = next % 128;
                    int parity = next % 2;
                    try {
                        String extrasKey;
                        if (parity != 0) {
                            byte delta = (byte) (70 / AndroidCharacter.getMirror('w'));
                            int count = 2 << View.getDefaultSize(0, 0);
                            Object[] out = new Object[1];
                            decodePairs(delta, count, "", out);
                            extrasKey = ((String) out[0]).intern();
                        } else {
                            byte delta = (byte) (AndroidCharacter.getMirror('0') + 68);
                            int count = View.getDefaultSize(0, 0) + 4;
                            Object[] out = new Object[1];
                            decodePairs(delta, count, "", out);
                            extrasKey = ((String) out[0]).intern();
                        }
                        // putOpt stores the parsed extras object as a nested object under the
                        // decoded key, and the method returns at once.
                        jsonObject.putOpt(extrasKey, extraData);
                        return jsonObject;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Reached only on an extras failure. A tag and a message built by pad are passed
                // with the exception to ErrorReporter.report, and the object is still returned
                // with every field added before the failure.
                int tagShift = View.MeasureSpec.getSize(0);
                Object[] tagOut = new Object[1];
                pad("",
                        tagShift, tagOut);
                String tag = ((String) tagOut[0]).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int messageShift = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                Object[] messageOut = new Object[1];
                pad("",
                        messageShift, messageOut);
                ErrorReporter.report(tag, ((String) messageOut[0]).intern(), error);
            }
            return jsonObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Steps stateA from stateB and returns settings when stateB + 3 is even. For example, stateB 1
     * gives 4, which is even, so settings is returned.
     */
    public final DeviceSettings getSettings() {
        int next = stateB + 3;
        stateA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return settings;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at run time, so the throwable passes through
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t), so
        // the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
