/*
 * Runs one request on the ConfigSource held by its DelayedCallback. If that request throws, it
 * reports the error under two strings built by decode and tells the source that the retry failed.
 * decode builds a char table, remapping it through a reflected method, and derives a shift from
 * offsetKey. It then reads its input back to front, mapping each element through the table and
 * subtracting the shift. Every reflected method is resolved once and kept in
 * ReflectionCache.methods under a fixed int key.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

final class DelayedRunnable extends BaseTask {
   /**
    * Selects the char-string input of decode; it is checked only after useBytes.
    */
   private static boolean useString = true;

   /**
    * Counters stepped modulo 128 by run; the parity of their sum picks one of two branches that
    * both call performRequest.
    */
   private static int runState;

   private static int runSeed = 1;

   private static int decodeState = 0;

   private static int decodeSeed = 1;

   /**
    * Lookup table indexed by each input element shifted by offset. decode works on a remapped
    * copy, so this array itself is not modified.
    */
   private static char[] alphabet = new char[]{};

   /**
    * Checked first by decode: when true, the encoded string's bytes are the input and the other
    * inputs are ignored.
    */
   private static boolean useBytes = true;

   /**
    * Passed through a reflected int-to-int method to get the shift that is subtracted from every
    * looked-up table entry.
    */
   private static int offsetKey = 146761428;
   /**
    * Supplies the ConfigSource whose request run performs and whose failure handler it calls.
    */
   private DelayedCallback callback;

   // Decodes an obfuscated string from bytes, chars or codes and stores it in out[0].
   private static void decode(int offset, String text, int[] codes, String encoded, Object[] out) {
      try {
         Object fallback = encoded;
         int step = decodeSeed + 37;
         decodeState = step % 128;
         if ((step % 2 != 0 ? 50 : 28) != 50) {
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : fallback);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            DecodeState state = new DecodeState();
            char[] table = alphabet;
            Throwable error;
            decoding: {
               if ((table != null ? 0 : 1) != 1) {
                  int next = decodeState + 95;
                  decodeSeed = next % 128;
                  int length;
                  char[] mapped;
                  if (next % 2 == 0) {
                     length = table.length;
                     mapped = new char[length];
                  } else {
                     length = table.length;
                     mapped = new char[length];
                  }
                  // Each table char goes through the reflected char-mapping method, and the
                  // results fill a new array.
                  for (int index = 0; index < length; index++) {
                     char symbol = table[index];
                     char charValue;
                     try {
                        Object[] args = {(int) symbol};
                        Map map = ReflectionCache.methods;
                        // The Method is taken from the shared cache by key. Only on a miss is it
                        // resolved through ReflectionCache.loadClass and getMethod, and then it is
                        // stored for reuse.
                        Object method = map.get(1325419080);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                 AndroidCharacter.getMirror('0') - 8, (char) View.getDefaultSize(0, 0)))
                                 .getMethod("", int.class);
                           map.put(1325419080, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                     }
                     mapped[index] = charValue;
                  }
                  table = mapped;
               }
               int key = offsetKey;
               int shiftValue;
               try {
                  Object[] args = {key};
                  Map map = ReflectionCache.methods;
                  Object method = map.get(1325478662);
                  if (method == null) {
                     method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                           (ViewConfiguration.getPressedStateDuration() >> 16) + 40,
                           (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                     map.put(1325478662, method);
                  }
                  // The shift subtracted from every table entry below comes from offsetKey through
                  // another cached reflected method.
                  shiftValue = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break decoding;
               }
               if ((useBytes ? 61 : 51) != 51) {
                  int next = decodeSeed + 75;
                  decodeState = next % 128;
                  int parity = next % 2;
                  char[] decoded = new char[state.length = bytes.length];
                  state.position = 0;
                  // This loop has no increment of its own: it relies on the reflected call below
                  // to move state.position forward, and it ends when position reaches length.
                  while (true) {
                     int position = state.position;
                     int length = state.length;
                     if (position >= length) {
                        out[0] = new String(decoded);
                        return;
                     }
                     length--;
                     // Input is read back to front. With three bytes, position 0 reads bytes[2]
                     // and position 2 reads bytes[0]. Each value plus offset indexes the table,
                     // and the shift is subtracted.
                     decoded[position] = (char) (table[bytes[length - position] + offset] - shiftValue);
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-1058742116);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                 View.MeasureSpec.getMode(0) + 40,
                                 (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                 .getMethod("", Object.class, Object.class);
                           map.put(-1058742116, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                     }
                  }
               }
               if (useString) {
                  char[] decoded = new char[state.length = chars.length];
                  state.position = 0;
                  int next = decodeSeed + 125;
                  decodeState = next % 128;
                  int parity = next % 2;
                  while (true) {
                     int position = state.position;
                     int length = state.length;
                     if (position >= length) {
                        out[0] = new String(decoded);
                        return;
                     }
                     length--;
                     // Same reversed read as the byte path, but the table index is the char minus
                     // offset rather than plus.
                     decoded[position] = (char) (table[chars[length - position] - offset] - shiftValue);
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-1058742116);
                        if (method == null) {
                           int indexOf = TextUtils.indexOf("", "");
                           long threadTime = SystemClock.currentThreadTimeMillis();
                           method = ((Class) ReflectionCache.loadClass(indexOf,
                                 41 - (threadTime < -1L ? -1
                                 : threadTime == -1L ? 0 : 1),
                                 (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                 .getMethod("", Object.class, Object.class);
                           map.put(-1058742116, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                     }
                  }
               }
               // Fallback when neither flag is set: it reads the int codes in reverse, minus
               // offset, and advances the position inline instead of through reflection.
               char[] decoded = new char[state.length = codes.length];
               state.position = 0;
               while (true) {
                  int position = state.position;
                  int length = state.length;
                  if (position >= length) {
                     break;
                  }
                  length--;
                  decoded[position] = (char) (table[codes[length - position] - offset] - shiftValue);
                  position++;
                  state.position = position;
               }
               out[0] = new String(decoded);
               return;
            }
            // Reflection wraps exceptions from the invoked method, so the cause is rethrown when
            // present to surface the underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         throw null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   DelayedRunnable(DelayedCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      int step = runSeed + 93;
      runState = step % 128;
      // Both branches call performRequest on the callback's ConfigSource; the parity of the
      // counter decides which one runs.
      int branch = step % 2 != 0 ? 49 : 17;

      try {
         if (branch != 49) {
            ConfigSource.performRequest(this.callback.outer);
         } else {
            ConfigSource.performRequest(this.callback.outer);
            int unused = 84 / 0;
         }
      } catch (Throwable e) {
         // Any Throwable from the request lands here. Two strings are decoded as tag and message,
         // and the error is reported with them. onRetryFailed then lets the ConfigSource react
         // before run returns, skipping the counter update below.
         float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         int tagOffset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
         Object[] tag = new Object[1];
         decode(tagOffset, null, null, "", tag);
         String tagText = ((String) tag[0]).intern();
         int messageOffset = android.os.Process.getGidForName("") + 128;
         Object[] message = new Object[1];
         decode(messageOffset, null, null, "", message);
         ErrorReporter.report(tagText, ((String) message[0]).intern(), e);
         ConfigSource.onRetryFailed(this.callback.outer);
         return;
      }

      int next = runState + 55;
      runSeed = next % 128;
      int parity = next % 2;
   }

   /**
    * Rethrows any Throwable, checked or not, without declaring it, because the generic cast is
    * unchecked at runtime.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
