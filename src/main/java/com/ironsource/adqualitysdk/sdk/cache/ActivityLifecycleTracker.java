/*
 * Turns Android activity lifecycle callbacks into named events sent to a Context2 sender. Most
 * callbacks first ask Context2.access$4100 about the activity and the pending argument list. They
 * then build an event name with decodeString or decodeChars and pass an args array to route, which
 * picks dispatchActivityEvent or handleBundleEvent from two integer keys; onActivityCreated calls
 * dispatchWithBundle directly instead. Both handlers end in dispatchEvent, which sends the event
 * once inline and once more on a ThreadHelper task. The decoders look up their helper methods by
 * reflection and cache them in ReflectionCache.methods under integer keys, while static counters
 * shared by all instances are advanced on every call and their parity chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ActivityLifecycleTracker extends ActivityCallbacks {

	/**
	 * decodeString XORs each of the four key chars with the same long constant and narrows the
	 * result to char. firstKey and thirdKey feed the two mixing sums, and secondKey and fourthKey
	 * are passed as the last argument of the reflective round method.
	 */
	private static char thirdKey = '\u6d71';
	private static char fourthKey = '\u4919';
	private static char firstKey = '\ucb5a';
	private static char secondKey = '\u1d8c';
	/**
	 * Counters shared by every instance and every callback, with the callDepth pair used by the
	 * callbacks and the decodeCount pair by the decoders. Each update stores a value modulo 128,
	 * and in several methods the parity of the sum before the modulo picks which branch runs.
	 */
	private static int callDepthA;
	private static int callDepthB = 1;
	private static int decodeCountA;
	private static int decodeCountB = 1;
	/**
	 * Source table for decodeChars, read starting at the caller's offset, so offset + length must
	 * stay within the table.
	 */
	private static char[] encodedTable = {};
	/**
	 * Passed unchanged to the per-char mixing method in decodeChars, together with the position
	 * and the key.
	 */
	private static long seed = 350129771070469806L;
	/**
	 * Receiver of every event; sendToSender hands it to Context2.access$3600.
	 */
	private Context2 eventSender;
	/**
	 * Passed with the activity to Context2.access$4100, whose boolean result decides whether a
	 * callback produces an event.
	 */
	private List pendingArgs;

	/**
	 * Stores both references as given; the list is not copied, so changes the owner makes to it
	 * later are seen by every later check.
	 */
	ActivityLifecycleTracker(Context2 eventSender, List pendingArgs) {
		this.eventSender = eventSender;
		this.pendingArgs = pendingArgs;
	}

	/**
	 * Routes the activity without the access$4100 check used by most other callbacks. The key pair
	 * -1005405414 and 1005405414 sums to 0, so route sends it to dispatchActivityEvent.
	 */
	@Override
	public final void onActivityPreCreated(Activity activity) {
		try {
			int counter = callDepthA + 57;
			callDepthB = counter % 128;
			if ((counter % 2 == 0 ? 0 : 1) != 0) {
				// getDefaultSize(0, 0) returns the size, 0, for an unspecified spec, so length is
				// 21; the other branch computes 4 << getDefaultSize(1, 0), which is 4 << 1 = 8.
				int length = 21 - View.getDefaultSize(0, 0);
				Object[] result = new Object[1];
				decodeString("",
						length, result);
				// The tracker goes first because dispatchActivityEvent is static and casts args[0]
				// back to the tracker, then args[1] to the name and args[2] to the activity.
				route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
						(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
			} else {
				int length = 4 << View.getDefaultSize(1, 0);
				Object[] result = new Object[1];
				decodeString("",
						length, result);
				route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
						(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
			}
		} catch (Throwable thrown) {
			// Rethrows the checked reflection exceptions from getMethod and invoke without
			// declaring them.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Like onActivityPreCreated, it routes every activity without an access$4100 check, but it
	 * declares the reflection exceptions instead of wrapping them.
	 */
	@Override
	public final void onActivityPostCreated(Activity activity) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		int counter = callDepthB + 13;
		callDepthA = counter % 128;
		int parity = counter % 2;
		// makeMeasureSpec(0, 0) is 0, so length is 25.
		int length = 25 - View.MeasureSpec.makeMeasureSpec(0, 0);
		Object[] result = new Object[1];
		decodeString("",
				length, result);
		route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
				(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
		int counterAfter = callDepthA + 93;
		callDepthB = counterAfter % 128;
		int parityAfter = counterAfter % 2;
	}

	/**
	 * Calls dispatchWithBundle directly rather than going through route, so the saved-state bundle
	 * travels as a second event parameter. Only the branch for an even counter sum can emit an
	 * event, and only when access$4100 returns true.
	 */
	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		int counter = callDepthB + 55;
		callDepthA = counter % 128;
		if ((counter % 2 != 0 ? 43 : 22) == 22) {
			if ((Context2.access$4100(activity, pendingArgs) ? 0 : 1) != 1) {
				// myTid() >> 22 is 0 for any thread id below 2^22, giving length 17. A positive
				// thread CPU time gives key 0, and a positive elapsedRealtime gives offset 0.
				int length = (android.os.Process.myTid() >> 22) + 17;
				long threadTime = SystemClock.currentThreadTimeMillis();
				char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
				long elapsedRealtime = SystemClock.elapsedRealtime();
				int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
				Object[] result = new Object[1];
				decodeChars(length, key, offset, result);
				dispatchWithBundle(((String) result[0]).intern(), activity, savedInstanceState);
				int counterAfter = callDepthA + 9;
				callDepthB = counterAfter % 128;
				int parityAfter = counterAfter % 2;
			}
			return;
		}
		Context2.access$4100(activity, pendingArgs);
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Routes only when access$4100 returns true, which yields branch value 95; otherwise it only
	 * advances the counters.
	 */
	@Override
	public final void onActivityResumed(Activity activity) {
		try {
			int counter = callDepthA + 41;
			callDepthB = counter % 128;
			int parity = counter % 2;
			int branch = Context2.access$4100(activity, pendingArgs) ? 95 : 99;
			int zero = 0;
			if (branch == 95) {
				float scrollFriction = ViewConfiguration.getScrollFriction();
				// getScrollFriction returns a positive constant, so the sign term is 1 and length
				// is 17.
				int length = 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
				Object[] result = new Object[1];
				decodeString("",
						length, result);
				route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
						(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
			}
			int counterAfter = callDepthB + 15;
			callDepthA = counterAfter % 128;
			if ((counterAfter % 2 != 0 ? 1 : zero) == 0) {
				return;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The only routed callback whose name comes from decodeChars rather than decodeString. It
	 * still goes through route with a key pair summing to 0.
	 */
	@Override
	public final void onActivityPaused(Activity activity) {
		try {
			int counter = callDepthB + 55;
			callDepthA = counter % 128;
			int parity = counter % 2;
			if ((Context2.access$4100(activity, pendingArgs) ? 1 : 0) != 0) {
				int innerCounter = callDepthB + 1;
				callDepthA = innerCounter % 128;
				int innerParity = innerCounter % 2;
				int length = 15 - TextUtils.indexOf("", '0', 0, 0);
				char key = (char) (android.os.Process.getGidForName("") + 46337);
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				// A positive zoom-controls timeout makes the sign term 1, so offset is 17, the
				// first index read from encodedTable.
				int offset = 18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
				Object[] result = new Object[1];
				decodeChars(length, key, offset, result);
				route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
						(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
				int counterAfter = callDepthA + 3;
				callDepthB = counterAfter % 128;
				int parityAfter = counterAfter % 2;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The labeled dispatch block lets a false access$4100 result break past the decode and route
	 * steps straight to the counter update.
	 */
	@Override
	public final void onActivityStarted(Activity activity) {
		try {
			int counter = callDepthA + 107;
			callDepthB = counter % 128;
			dispatch: {
				if ((counter % 2 == 0 ? 28 : 77) != 77) {
					boolean tracked = Context2.access$4100(activity, pendingArgs);
					int flag;
					try {
						int crash = 24 / 0;
						flag = tracked ? 67 : 44;
					} catch (Throwable e) {
						throw e;
					}
					if (flag == 44) {
						break dispatch;
					}
				} else if (!Context2.access$4100(activity, pendingArgs)) {
					break dispatch;
				}
				int length = KeyEvent.keyCodeFromString("") + 17;
				Object[] result = new Object[1];
				decodeString("",
						length, result);
				route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
						(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
			}
			int counterAfter = callDepthB + 57;
			callDepthA = counterAfter % 128;
			if (counterAfter % 2 == 0) {
				return;
			}
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns early and sends nothing when access$4100 returns false; otherwise it decodes a name
	 * and routes as the other callbacks do.
	 */
	@Override
	public final void onActivityStopped(Activity activity) {
		try {
			int counter = callDepthB + 83;
			callDepthA = counter % 128;
			if (counter % 2 != 0) {
				boolean tracked = Context2.access$4100(activity, pendingArgs);
				int flag;
				try {
					int crash = 44 / 0;
					flag = tracked ? 0 : 1;
				} catch (Throwable e) {
					throw e;
				}
				if (flag == 1) {
					return;
				}
			} else if ((Context2.access$4100(activity, pendingArgs) ? 0 : 42) != 0) {
				return;
			}
			// resolveOpacity returns the shared value when both arguments are equal, here 0, so
			// length is 17.
			int length = 17 - Drawable.resolveOpacity(0, 0);
			Object[] result = new Object[1];
			decodeString("",
					length, result);
			route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
					(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
			int counterAfter = callDepthB + 63;
			callDepthA = counterAfter % 128;
			int parityAfter = counterAfter % 2;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Passes no name here. The key pair 2040865376 and -2040865375 sums to 1, so route calls
	 * handleBundleEvent, which does its own access$4100 check and decodes the name itself; the
	 * args order tracker, activity, bundle matches the casts there.
	 */
	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		try {
			route(new Object[]{this, activity, outState}, 2040865376, -2040865375,
					(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		try {
			int counter = callDepthA + 121;
			callDepthB = counter % 128;
			int parity = counter % 2;
			if ((Context2.access$4100(activity, pendingArgs) ? 49 : 79) != 79) {
				// complexToFloat(0) is 0.0, so the sign term is 0 and length is 19.
				float complexToFloat = TypedValue.complexToFloat(0);
				int length = 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
				Object[] result = new Object[1];
				decodeString("",
						length, result);
				route(new Object[]{this, ((String) result[0]).intern(), activity}, -1005405414, 1005405414,
						(Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this));
			}
			int counterAfter = callDepthB + 41;
			callDepthA = counterAfter % 128;
			int parityAfter = counterAfter % 2;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Puts the activity and the bundle, in that order, into a fixed-size list so both sends carry
	 * the saved state. The bundle may be null when an activity is created fresh, and Arrays.asList
	 * keeps that null as an element.
	 */
	private void dispatchWithBundle(final String name, final Activity activity, final Bundle savedInstanceState) {
		int counter = callDepthA + 117;
		callDepthB = counter % 128;
		int parity = counter % 2;
		dispatchEvent(name, Arrays.asList(activity, savedInstanceState));
		int counterAfter = callDepthA + 99;
		callDepthB = counterAfter % 128;
		if ((counterAfter % 2 == 0 ? 15 : 63) != 63) {
			try {
				int crash = 33 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Reached through route when first + second is not 1. It wraps the lone activity in an
	 * immutable single-element list for dispatchEvent, and its null result is ignored by route's
	 * callers.
	 */
	private static Object dispatchActivityEvent(Object[] args) {
        ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) args[0];
        String name = (String) args[1];
        Activity activity = (Activity) args[2];
        int counter = callDepthB + 3;
        callDepthA = counter % 128;
        int even = counter % 2 == 0 ? 1 : 0;
        tracker.dispatchEvent(name, Collections.singletonList(activity));
        if (even == 1) {
            int counterAfter = callDepthB + 47;
            callDepthA = counterAfter % 128;
            int parityAfter = counterAfter % 2;
            return null;
        }
        throw null;
    }

	/**
	 * Reports each event twice: first inline with isConsumed true, then on a task given to
	 * ThreadHelper.execute that calls access$2900, which sends the same name and list with false.
	 * Both sends share the same list object.
	 */
	private void dispatchEvent(final String name, final List<Object> params) {
		sendToSender(name, true, params);
		// Kept in a local because inside the anonymous EventTask, this would refer to the task
		// rather than the tracker.
		final ActivityLifecycleTracker tracker = this;
		ThreadHelper.execute(new EventTask() {
			@Override
			public final void run() { access$2900(tracker, name, params); }
		});
		int counter = callDepthA + 79;
		callDepthB = counter % 128;
		int parity = counter % 2;
	}

	/**
	 * Prepends a decoded prefix to the event name and passes the combined name, the isConsumed
	 * flag, a constant false and the parameters to Context2.access$3600 on eventSender.
	 */
	private void sendToSender(String name, boolean isConsumed, List<Object> params) {
		Context2 sender = this.eventSender;
		StringBuilder eventName = new StringBuilder();
		// getMirror('0') returns '0' (48) because digits have no mirrored form, so length is 18.
		int length = AndroidCharacter.getMirror('0') - 30;
		Object[] result = new Object[1];
		decodeString("",
				length, result);
		Context2.access$3600(sender, eventName.append(((String) result[0]).intern()).append(name).toString(), isConsumed, false, params);
		int counter = callDepthA + 21;
		callDepthB = counter % 128;
		int parity = counter % 2;
	}

	/**
	 * Reached through route from onActivitySaveInstanceState. It returns null without sending when
	 * access$4100 returns false; otherwise it decodes the event name and passes the activity and
	 * bundle to dispatchWithBundle.
	 */
	private static Object handleBundleEvent(Object[] args) {
        ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) args[0];
        Activity activity = (Activity) args[1];
        Bundle bundle = (Bundle) args[2];
        int counter = callDepthA + 45;
        callDepthB = counter % 128;
        if (counter % 2 == 0) {
            Context2 sender = tracker.eventSender;
            boolean tracked = Context2.access$4100(activity, tracker.pendingArgs);
            int flag;
            try {
                int crash = 1 / 0;
                flag = tracked ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 1) {
                return null;
            }
        } else {
            Context2 sender = tracker.eventSender;
            if ((Context2.access$4100(activity, tracker.pendingArgs) ? 86 : 81) != 86) {
                return null;
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume() is 0.0, so length is 27; getEdgeSlop() >> 16 is 0 for any slop under
        // 65536, so offset is 33.
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27;
        char key = (char) (51984 - TextUtils.indexOf("", "", 0, 0));
        int offset = 33 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        decodeChars(length, key, offset, result);
        tracker.dispatchWithBundle(((String) result[0]).intern(), activity, bundle);
        int counterAfter = callDepthA + 85;
        callDepthB = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return null;
    }

	/**
	 * Static bridge that lets the background task in dispatchEvent reach the private sendToSender;
	 * it sends the second copy of the event, with isConsumed false.
	 */
	static void access$2900(ActivityLifecycleTracker tracker, String name, List list) {
		int counter = callDepthA + 109;
		callDepthB = counter % 128;
		int parity = counter % 2;
		tracker.sendToSender(name, false, list);
		int counterAfter = callDepthA + 21;
		callDepthB = counterAfter % 128;
		if ((counterAfter % 2 == 0 ? 89 : 77) != 89) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Picks the handler from the arithmetic of the three keys.
	public static Object route(Object[] args, int first, int second, int third) {
        // The bitwise terms reduce to first + second: for every bit combination of the three
        // inputs, the three OR groups add up to the first and second bits, so the total is
        // -167(first + second) + 168(first + second). The pair -1005405414 and 1005405414 gives 0
        // and reaches dispatchActivityEvent; 2040865376 and -2040865375 gives 1 and reaches
        // handleBundleEvent. The third argument never changes the outcome.
        int notFirst = ~first;
        int notSecond = ~second;
        int notFirstOrSecond = notFirst | notSecond;
        int notThird = ~third;
        return first * -167 + second * -167 + (~notFirstOrSecond | ~(notSecond | notThird)) * 168 + ~(notFirstOrSecond | third) * 168
                + (~(first | notSecond | third) | (~(second | notFirst) | ~(notFirst | notThird))) * 168 != 1 ? dispatchActivityEvent(args) : handleBundleEvent(args);
    }

	// Decrypts the encoded text two chars at a time through reflectively loaded cipher rounds.
	private static void decodeString(String encoded, int length, Object[] result) {
		// Each pair gets 16 rounds. In each round the right char is replaced by a reflective call
		// on it, a mixed value, left >>> 5 and a key, then the left char by the same call on the
		// new right char. The result string is the first length chars of the decoded buffer.
		try {
			int counter = decodeCountA + 79;
			decodeCountB = counter % 128;
			int parity = counter % 2;
			char[] source = (char[]) ((encoded != null ? 43 : 98) != 98 ? encoded.toCharArray() : encoded);
			CharCipherState state = new CharCipherState();
			char[] decoded = new char[source.length];
			state.index = 0;
			// Scratch space for the current pair, with the left half at index 0 and the right at
			// index 1, so the source must supply chars in pairs.
			char[] pair = new char[2];
			while (true) {
				int position = state.index;
				if ((position < source.length ? 52 : 33) != 52) {
					String text = new String(decoded, 0, length);
					int endCounter = decodeCountA + 95;
					decodeCountB = endCounter % 128;
					int endParity = endCounter % 2;
					result[0] = text;
					return;
				}
				int loopCounter = decodeCountB + 125;
				decodeCountA = loopCounter % 128;
				int loopParity = loopCounter % 2;
				pair[0] = source[position];
				position++;
				pair[1] = source[position];
				// sum starts at 58224 and falls by 40503 per round, giving 17721 after one round
				// and -22782 after two.
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable error;
					failure: {
						if ((round < 16 ? 0 : 1) == 0) {
							char right = pair[1];
							char left = pair[0];
							// Because + binds tighter than ^, this is (left + sum) ^ ((left << 4)
							// + k), where k is the low 16 bits of firstKey XOR the constant.
							int mixed = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0x545d52803fd06dbbL);
							int shifted = left >>> 5;
							char key = secondKey;
							Map methods;
							char charValue;
							try {
								Object[] callArgs = new Object[4];
								callArgs[3] = (int) key;
								callArgs[2] = shifted;
								callArgs[1] = mixed;
								callArgs[0] = (int) right;
								// The resolved Method is stored in ReflectionCache.methods under
								// 64968576, so the class and method are looked up only on the
								// first call; both halves of a round share that entry.
								methods = ReflectionCache.methods;
								Object method = methods.get(64968576);
								if (method == null) {
									long threadTime = SystemClock.currentThreadTimeMillis();
									Class cipherClass = (Class) ReflectionCache.resolveClass((threadTime < -1L ? -1
											: threadTime == -1L ? 0 : 1) - 1,
											(android.os.Process.myTid() >> 22) + 40, (char) View.resolveSize(0, 0));
									Class[] types = new Class[4];
									Class<Integer> intType = int.class;
									types[0] = intType;
									types[1] = intType;
									types[2] = intType;
									types[3] = intType;
									method = cipherClass.getMethod("", types);
									methods.put(64968576, method);
								}
								// invoke wraps any exception thrown by the target in
								// InvocationTargetException, which is caught below as error.
								charValue = (Character) ((Method) method).invoke(null, callArgs);
							} catch (Throwable thrown) {
								error = thrown;
								break failure;
							}
							pair[1] = charValue;
							char updatedLeft = pair[0];
							int mixedNext = charValue + sum ^ (charValue << 4) + (char) (int) (thirdKey ^ 0x545d52803fd06dbbL);
							int shiftedNext = charValue >>> 5;
							char nextKey = fourthKey;
							char nextValue;
							try {
								Object[] callArgs = new Object[4];
								callArgs[3] = (int) nextKey;
								callArgs[2] = shiftedNext;
								callArgs[1] = mixedNext;
								callArgs[0] = (int) updatedLeft;
								Object method = methods.get(64968576);
								if (method == null) {
									Class cipherClass = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 1,
											40 - TextUtils.indexOf("", ""),
											(char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
									Class[] types = new Class[4];
									Class<Integer> intType = int.class;
									types[0] = intType;
									types[1] = intType;
									types[2] = intType;
									types[3] = intType;
									method = cipherClass.getMethod("", types);
									methods.put(64968576, method);
								}
								nextValue = (Character) ((Method) method).invoke(null, callArgs);
							} catch (Throwable thrown) {
								error = thrown;
								break failure;
							}
							pair[0] = nextValue;
							sum -= 40503;
							round++;
							continue;
						}
						// After 16 rounds the pair is written at state.index. The loop never
						// changes that index itself; it only moves on if the reflective call that
						// receives the state changes it.
						int target = state.index;
						decoded[target] = pair[0];
						decoded[target + 1] = pair[1];
						try {
							Object[] callArgs = new Object[2];
							callArgs[1] = state;
							callArgs[0] = state;
							Map methods = ReflectionCache.methods;
							Object method = methods.get(-635095394);
							if (method == null) {
								int scrollBits = ViewConfiguration.getScrollBarSize() >> 8;
								float maxVolume = AudioTrack.getMaxVolume();
								long uptimeMillis = SystemClock.uptimeMillis();
								method = ((Class) ReflectionCache.resolveClass(scrollBits, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39,
										(char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
										.getMethod("", Object.class, Object.class);
								methods.put(-635095394, method);
							}
							((Method) method).invoke(null, callArgs);
							break;
						} catch (Throwable thrown) {
							error = thrown;
						}
					}
					// Unwraps InvocationTargetException so the invoked method's own exception
					// propagates; a reflection failure with no cause is rethrown as it is.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Builds a string from the encoded table, each char passed through reflectively loaded cipher steps.
	private static void decodeChars(int length, char key, int offset, Object[] result) {
		// Works in two passes over length positions. The first maps encodedTable[offset +
		// position] to a long through one reflective method, mixes it with the position, seed and
		// key through a second, and stores the result. The second narrows each long to a char.
		// Both passes depend on the call keyed -1482388838 to advance state.index, which is reset
		// to 0 between them.
		try {
			LongCipherState state = new LongCipherState();
			// A zero length skips both loops and yields an empty string without any reflective
			// call.
			long[] values = new long[length];
			state.index = 0;
			while (true) {
				int position = state.index;
				Throwable error;
				failure: {
					if ((position < length ? 0 : 1) != 0) {
						char[] chars = new char[length];
						state.index = 0;
						while (true) {
							int current = state.index;
							if ((current < length ? 97 : 26) != 97) {
								String text = new String(chars);
								int counter = decodeCountB + 7;
								decodeCountA = counter % 128;
								if ((counter % 2 != 0 ? 0 : 1) != 1) {
									try {
										int crash = 21 / 0;
										result[0] = text;
										return;
									} catch (Throwable e) {
										throw e;
									}
								}
								result[0] = text;
								return;
							}
							// The cast keeps only the low 16 bits of the mixed long.
							chars[current] = (char) (int) values[current];
							try {
								Object[] callArgs = new Object[2];
								callArgs[1] = state;
								callArgs[0] = state;
								Map methods = ReflectionCache.methods;
								Object method = methods.get(-1482388838);
								if (method == null) {
									method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
											40 - (ViewConfiguration.getPressedStateDuration() >> 16),
											(char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
											.getMethod("", Object.class, Object.class);
									methods.put(-1482388838, method);
								}
								((Method) method).invoke(null, callArgs);
							} catch (Throwable thrown) {
								error = thrown;
								break;
							}
							int loopCounter = decodeCountB + 19;
							decodeCountA = loopCounter % 128;
							int loopParity = loopCounter % 2;
						}
					} else {
						int counter = decodeCountA + 59;
						decodeCountB = counter % 128;
						int parity = counter % 2;
						// The offset shifts the read window, so position p reads table entry
						// offset + p.
						char encodedChar = encodedTable[offset + position];
						Map methods;
						long longValue;
						try {
							Object[] callArgs = {(int) encodedChar};
							methods = ReflectionCache.methods;
							Object method = methods.get(1325359498);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
										View.resolveSizeAndState(0, 0, 0) + 40,
										(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
										.getMethod("", int.class);
								methods.put(1325359498, method);
							}
							longValue = (Long) ((Method) method).invoke(null, callArgs);
						} catch (Throwable thrown) {
							error = thrown;
							break failure;
						}
						// The position is widened to long to match the long parameter of the
						// mixing method.
						long currentIndex = state.index;
						long seedValue = seed;
						long mixedValue;
						try {
							Object[] callArgs = new Object[4];
							callArgs[3] = (int) key;
							callArgs[2] = seedValue;
							callArgs[1] = currentIndex;
							callArgs[0] = longValue;
							Object method = methods.get(-1642589160);
							if (method == null) {
								Class cipherClass = (Class) ReflectionCache.resolveClass(ViewConfiguration.getWindowTouchSlop() >> 8,
										40 - (ViewConfiguration.getScrollBarSize() >> 8),
										(char) (android.os.Process.myPid() >> 22));
								Class[] types = new Class[4];
								Class<Long> longType = long.class;
								types[0] = longType;
								types[1] = longType;
								types[2] = longType;
								types[3] = int.class;
								method = cipherClass.getMethod("", types);
								methods.put(-1642589160, method);
							}
							mixedValue = (Long) ((Method) method).invoke(null, callArgs);
						} catch (Throwable thrown) {
							error = thrown;
							break failure;
						}
						values[position] = mixedValue;
						try {
							Object[] callArgs = new Object[2];
							callArgs[1] = state;
							callArgs[0] = state;
							Object method = methods.get(-1482388838);
							if (method == null) {
								int start = -1 - TextUtils.indexOf("", '0', 0, 0);
								float maxVolume = AudioTrack.getMaxVolume();
								method = ((Class) ReflectionCache.resolveClass(start, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39,
										(char) (TextUtils.indexOf("", '0') + 1)))
										.getMethod("", Object.class, Object.class);
								methods.put(-1482388838, method);
							}
							((Method) method).invoke(null, callArgs);
							continue;
						} catch (Throwable thrown) {
							error = thrown;
						}
					}
				}
				// Unwraps as in decodeString, so the target's own exception is rethrown rather
				// than the reflection wrapper.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * T is inferred as RuntimeException at each call site, so the unchecked cast lets a checked
	 * Throwable leave methods that do not declare it. The method never returns; its return type
	 * only lets callers write throw sneakyThrow(...) so the compiler treats that path as ended.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
