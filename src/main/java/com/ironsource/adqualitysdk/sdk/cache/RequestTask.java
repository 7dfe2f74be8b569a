/*
 * Runs one ad request on an AsyncTask worker: doInBackground takes the callback and
 * RequestProvider from its arguments and calls fetchAd. If the loader's DataStore is not ready,
 * fetchAd registers a Callback that removes itself and resubmits through AdLoader.dispatchRequest
 * once the store reports ready. Otherwise it builds the AdSession: a null session is reported
 * through ResultTask, a non-null one is logged and delivered through ListenerTask, both posted
 * with ThreadHelper.runOrPostToMain, and an Exception on that path goes straight to
 * callback.onResult with a null session. Message text comes from decodeText, which maps
 * encodedChars through cached reflective steps and then slices, mixes, rotates, reverses and
 * shifts the result.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

final class RequestTask extends AsyncTask<Object, Object, Object> {
    private static int flowCounter;
    private static int flowState = 1;
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Source table for decodeText; each call maps the whole table and then copies the slice chosen
     * by params.
     */
    private static char[] encodedChars = {};
    /**
     * The owning loader, used for its DataStore and for resubmitting deferred requests.
     */
    final AdLoader loader;

    RequestTask(AdLoader loader) {
        super();
        this.loader = loader;
    }

    /**
     * Decodes a slice of the encoded chars into result[0]; params holds offset, length, shift and rotation.
     */
    private static void decodeText(boolean reverse, String mask, int[] params, Object[] result) {
        try {
            Object data = mask;
            // The mask's chars become ISO-8859-1 bytes, one per char, used as per-position flags;
            // a null mask skips the mixing stage.
            if (mask != null) {
                data = mask.getBytes("ISO-8859-1");
                int next = decodeCounter + 69;
                decodeState = next % 128;
                int parity = next % 2;
            }
            byte[] flags = (byte[]) data;
            IndexHolder holder = new IndexHolder();
            // params must hold at least four ints (offset, length, shift, rotation), and offset +
            // length must lie within the table or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decode: {
                // Every table char goes through the cached one-int step into a new array, so the
                // static table itself is left unchanged.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char value = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Map map = ClassCache.methodCache;
                            Object method = map.get(1325955318);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ClassCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                        40 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("", int.class);
                                map.put(1325955318, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        unpacked[i] = charValue;
                    }
                    source = unpacked;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // With flags present, each position is mapped by one of two cached two-int steps,
                // picked by whether its flag byte is 1, and fed the previous output char starting
                // from '\0'; flags must be at least length bytes long.
                if ((flags != null ? 66 : 30) == 66) {
                    char[] mixed = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        if ((flags[index] == 1 ? 43 : 52) != 43) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ClassCache.methodCache;
                                Object method = map.get(-168273106);
                                if (method == null) {
                                    Class loaded = (Class) ClassCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            40 - TextUtils.getOffsetBefore("", 0),
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = loaded.getMethod("", parameterTypes);
                                    map.put(-168273106, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ClassCache.methodCache;
                                Object method = map.get(1464183147);
                                if (method == null) {
                                    int classIndex = Color.rgb(0, 0, 0) + 16777216;
                                    int classLength = 40 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class loaded = (Class) ClassCache.loadClass(classIndex, classLength,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = loaded.getMethod("", parameterTypes);
                                    map.put(1464183147, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[index] = charValue;
                        }
                        // Chains positions: the char just written becomes the previous input for
                        // the next one.
                        previous = mixed[holder.index];
                        // The loop reads its position from holder.index, so it ends only because
                        // this cached call advances the holder.
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map map = ClassCache.methodCache;
                            Object method = map.get(329198202);
                            if (method == null) {
                                method = ((Class) ClassCache.loadClass(Drawable.resolveOpacity(0, 0),
                                        40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                                map.put(329198202, method);
                            }
                            // advances the holder's index
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        int step = decodeState + 69;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                    }
                    chars = mixed;
                }
                // A positive rotation moves the first rotation chars to the end: length 5 and
                // rotation 2 turn "abcde" into "cdeab"; rotation must not exceed length.
                if ((rotation > 0 ? 0 : 1) == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    int step = decodeCounter + 75;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                }
                // Reverses the whole array, so "abc" becomes "cba".
                if (reverse) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        holder.index = index;
                        index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // With a positive shift, positions reached on an even decodeState + 71 step are
                // lowered by params[2], so 'd' with shift 3 becomes 'a'; on an odd step the char
                // is multiplied by params[3] and the same position is revisited.
                if ((shift > 0 ? 85 : 1) == 85) {
                    int index = 0;
                    while (true) {
                        holder.index = index;
                        index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        int step = decodeState + 71;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            chars[index] *= params[3];
                            index /= 1;
                            continue;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // The underlying cause of a reflective failure is rethrown when present, otherwise the
            // Throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void fetchAd(ResultCallback callback, AdLoader.RequestProvider request) {
        // Readiness is checked first: an unready store defers the request through fetchWhenReady
        // and builds nothing now.
        int branch = !AdLoader.getDataStoreOf(loader).isReady() ? 47 : 36;
        int marker = 26;
        if (branch != 36) {
            int next = flowState + 105;
            flowCounter = next % 128;
            int outcome = next % 2 != 0 ? 91 : marker;
            fetchWhenReady(callback, request);
            if (outcome != 91) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            // createRequest runs here on the worker thread, keeping request building off the
            // caller's thread.
            AdSession session = request.createRequest();
            // A null session is posted as a ResultTask, which reports it to onResult with a code
            // of -1.
            if (session == null) {
                ThreadHelper.runOrPostToMain(new ResultTask(this, session, callback));
                return;
            }
            // The session key is appended to a decoded prefix and logged under logTag before
            // delivery.
            String key = AdRequestUtils.getKey(session);
            String tag = (String) AdLoader.getLogTag(new Object[0], 691062115, -691062115, (int) System.currentTimeMillis());
            StringBuilder builder = new StringBuilder();
            int[] params = {};
            Object[] result = new Object[1];
            decodeText(true, "",
                    params, result);
            Logger.logEvent(new Object[]{tag, builder.append(((String) result[0]).intern()).append(key).toString()}, -466718745,
                    466718748, (int) System.currentTimeMillis());
            // Delivery is handed to runOrPostToMain rather than calling the callback directly from
            // the worker.
            ThreadHelper.runOrPostToMain(new ListenerTask(this, callback, session));
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int[] params = {};
            Object[] result = new Object[1];
            decodeText(true, null, params, result);
            callback.onResult(null, builder.append(((String) result[0]).intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int next = flowState + 97;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 22 : marker) == 22) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void fetchWhenReady(final ResultCallback callback, final AdLoader.RequestProvider request) {
        // The Callback removes itself from the store before resubmitting, and the resubmission
        // goes through dispatch, which rechecks stopped and starts a new RequestTask.
        AdLoader.getDataStoreOf(loader).register(new Callback() {
            @Override
            public final void onReady() {
                AdLoader.getDataStoreOf(RequestTask.this.loader).unregister(this);
                AdLoader.dispatchRequest(RequestTask.this.loader, callback, request);
            }
        });
        int next = flowCounter + 99;
        flowState = next % 128;
        int parity = next % 2;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // The parity of flowState + 83 decides the argument order: odd takes the callback from
        // args[1], even from args[0], with the provider in the other slot.
        int next = flowState + 83;
        flowCounter = next % 128;
        ResultCallback callback;
        Object request;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            callback = (ResultCallback) args[1];
            request = args[0];
        } else {
            callback = (ResultCallback) args[0];
            request = args[1];
        }
        fetchAd(callback, (AdLoader.RequestProvider) request);
        int after = flowState + 103;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 11 : 22) == 22) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same unchecked rethrow as in AdLoader, so reflective failures escape without throws clauses.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
