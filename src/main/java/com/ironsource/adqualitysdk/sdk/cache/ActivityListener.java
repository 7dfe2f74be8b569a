package com.ironsource.adqualitysdk.sdk.cache;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityListener implements ActivityCallbacks {
   private static long longKey = -3638145189989180061L;
   private static int intKey = -1251599005;
   private static char charKey = '\u4f64';
   final ConfigSource outer;

   static int branchState;

   static int branchSeed = 1;

   private static int decodeState = 0;

   private static int decodeSeed = 1;

   ActivityListener(ConfigSource outer) {
      this.outer = outer;
   }

   // Decodes an obfuscated string and stores the result in out[0].
   private static void decode(char mask, int shift, String table, String data, String key, Object[] out) {
      try {
         int step = decodeState + 35;
         decodeSeed = step % 128;
         Object keyChars;
         if (step % 2 == 0) {
            int hasKey;
            try {
               int unused = 74 / 0;
               hasKey = key != null ? 1 : 0;
            } catch (Throwable e) {
               throw e;
            }
            if (hasKey != 1) {
               keyChars = key;
            } else {
               keyChars = key.toCharArray();
            }
         } else if (key == null) {
            keyChars = key;
         } else {
            keyChars = key.toCharArray();
         }
         char[] keyArray = (char[]) keyChars;
         char[] dataArray = (char[]) ((data != null ? 89 : 0) != 0 ? data.toCharArray() : data);
         Object tableChars;
         if ((table != null ? 22 : 47) != 47) {
            int next = decodeSeed + 91;
            decodeState = next % 128;
            int parity = next % 2;
            tableChars = table.toCharArray();
            int after = decodeState + 117;
            decodeSeed = after % 128;
            int afterParity = after % 2;
         } else {
            tableChars = table;
         }
         char[] tableArray = (char[]) tableChars;
         KeyStreamState state = new KeyStreamState();
         int keyLength = keyArray.length;
         char[] keyCopy = new char[keyLength];
         int tableLength = tableArray.length;
         char[] tableCopy = new char[tableLength];
         System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
         System.arraycopy(tableArray, 0, tableCopy, 0, tableLength);
         keyCopy[0] ^= mask;
         tableCopy[2] += (char) shift;
         int dataLength = dataArray.length;
         char[] result = new char[dataLength];
         state.index = 0;

         while (state.index < dataLength) {
            Throwable error;
            decodeStep: {
               Map map;
               int first;
               int second;
               try {
                  Object[] args = {state};
                  map = ReflectionCache.methods;
                  Object method = map.get(708618042);
                  if (method == null) {
                     method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                           (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40,
                           (char) KeyEvent.keyCodeFromString(""))).getMethod("", Object.class);
                     map.put(708618042, method);
                  }
                  first = (Integer) ((Method) method).invoke(null, args);
                  Object[] secondArgs = {state};
                  Object secondMethod = map.get(-136785610);
                  if (secondMethod == null) {
                     secondMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                           View.MeasureSpec.getMode(0) + 40, (char) TextUtils.getOffsetAfter("", 0)))
                           .getMethod("", Object.class);
                     map.put(-136785610, secondMethod);
                  }
                  second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
               } catch (Throwable thrown) {
                  error = thrown;
                  break decodeStep;
               }
               int scaledKey = keyCopy[state.index % 4] * 32718;
               char tableChar = tableCopy[first];
               try {
                  Object[] args = new Object[3];
                  args[2] = (int) tableChar;
                  args[1] = scaledKey;
                  args[0] = state;
                  Object method = map.get(-1688292135);
                  if (method == null) {
                     long uptimeMillis = SystemClock.uptimeMillis();
                     Class owner = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                           39 - android.os.Process.getGidForName(""),
                           (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                     Class[] parameterTypes = new Class[3];
                     parameterTypes[0] = Object.class;
                     parameterTypes[2] = parameterTypes[1] = int.class;
                     method = owner.getMethod("", parameterTypes);
                     map.put(-1688292135, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break decodeStep;
               }
               int scaledSecond = keyCopy[second] * 32718;
               char firstChar = tableCopy[first];
               char charValue;
               try {
                  Object[] args = new Object[2];
                  args[1] = (int) firstChar;
                  args[0] = scaledSecond;
                  Object method = map.get(-2085831577);
                  if (method == null) {
                     Class owner = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                           40 - TextUtils.indexOf("", "", 0, 0), (char) View.combineMeasuredStates(0, 0));
                     Class[] parameterTypes = new Class[2];
                     parameterTypes[1] = parameterTypes[0] = int.class;
                     method = owner.getMethod("", parameterTypes);
                     map.put(-2085831577, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break decodeStep;
               }
               tableCopy[second] = charValue;
               char streamChar = keyCopy[second] = state.current;
               int position = state.index;
               result[position] = (char) (int) (streamChar ^ dataArray[position] ^ (longKey ^ 0xcd82b639b5661d63L)
                     ^ (int) (intKey ^ 0xcd82b639b5661d63L) ^ (char) (int) (charKey ^ 0xcd82b639b5661d63L));
               state.index = position + 1;
               continue;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }

         out[0] = new String(result);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static JSONObject activityInfo(Activity activity) {
      JSONObject object = new JSONObject();

      try {
         char mask = (char) ExpandableListView.getPackedPositionType(0L);
         int shift = 513944671 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
         Object[] key = new Object[1];
         decode(mask, shift, "\u0000\u0000\u0000\u0000", "", "", key);
         object.put(((String) key[0]).intern(), activity.getClass().getName());
      } catch (JSONException e) {
         float maxVolume = AudioTrack.getMaxVolume();
         char tagMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
         int tagShift = -471475087 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
         Object[] tag = new Object[1];
         decode(tagMask, tagShift, "\u0000\u0000\u0000\u0000", "", "", tag);
         String tagText = ((String) tag[0]).intern();
         float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         char messageMask = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 35124);
         int messageShift = ViewConfiguration.getFadingEdgeLength() >> 16;
         Object[] message = new Object[1];
         decode(messageMask, messageShift, "\u0000\u0000\u0000\u0000", "", "", message);
         ErrorReporter.report(tagText, ((String) message[0]).intern());
      }

      int step = branchSeed + 3;
      branchState = step % 128;
      int parity = step % 2;
      return object;
   }

   static JSONObject accessActivityInfo(Activity activity) {
      int step = branchSeed + 123;
      branchState = step % 128;
      int parity = step % 2;
      JSONObject object = activityInfo(activity);
      int next = branchSeed + 65;
      branchState = next % 128;
      if ((next % 2 != 0 ? 0 : 1) == 1) {
         return object;
      }
      throw null;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      ThreadHelper.runOrPostToWorker(new EventTask(this, activity));
      int step = branchState + 57;
      branchSeed = step % 128;
      int parity = step % 2;
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      ThreadHelper.runOrPostToWorker(new IdleEventTask(this, activity));
      int step = branchState + 59;
      int next = step % 128;
      int parity = step % 2;
      branchSeed = next;
      if (parity == 0) {
         throw null;
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
