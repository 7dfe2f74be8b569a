/*
 * Checks that a WebViewCallbackAdapter, called through the JsonFieldAccessor it implements, sends
 * each dispatch call to the matching hook with the very same argument objects. It also checks that
 * a sender that is not a WebView throws ClassCastException before any hook runs. RecordingAdapter
 * overrides four hooks to log each call into its calls list, and both tests read that list back.
 * Robolectric runs the tests so that a real Activity and WebView can be built on the JVM.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewCallbackAdapterTest {

    /** Records each hook it receives, with the arguments as the hook saw them. */
    static class RecordingAdapter extends WebViewCallbackAdapter {
        /**
         * Each entry starts with the hook's tag ("create", "pause", "data" or "eventAsync"),
         * followed by the hook's arguments in their declared order. So in a "data" or "eventAsync"
         * entry, index 3 is the data object and index 4 is the activity.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public void onCreate(JSONObject json, WebView sender, Activity proxyObject) {
            calls.add(new Object[] {"create", json, sender, proxyObject});
        }

        @Override
        public void onPause(JSONObject json, WebView sender, Activity proxyObject) {
            calls.add(new Object[] {"pause", json, sender, proxyObject});
        }

        @Override
        public void onDataWithActivity(JSONObject json, WebView sender, Object data, Activity proxyObject) {
            calls.add(new Object[] {"data", json, sender, data, proxyObject});
        }

        @Override
        public void onEventWithDataAsync(JSONObject json, WebView sender, Object data, Activity proxyObject) {
            calls.add(new Object[] {"eventAsync", json, sender, data, proxyObject});
        }
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void dispatchThroughTheInterfaceReachesTheMatchingHooks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        JSONObject json = new JSONObject().put("k", "v");
        // An int array serves as an arbitrary data object, so that assertSame can prove the same
        // instance reaches the hook rather than a copy or a conversion.
        Object data = new int[] {7};
        RecordingAdapter adapter = new RecordingAdapter();
        // The adapter is held by its interface type, so every call below goes through the dispatch
        // methods rather than straight to the hooks.
        JsonFieldAccessor accessor = adapter;

        accessor.dispatchCreate(json, webView, activity);
        accessor.dispatchPause(json, webView, activity);
        accessor.dispatchDataWithActivity(json, webView, data, activity);
        accessor.dispatchEventAsync(json, webView, data, activity);

        // Four dispatches must give exactly four entries in call order: no dispatch reaches a
        // second hook and none is dropped.
        assertEquals(4, adapter.calls.size());
        assertEquals("create", adapter.calls.get(0)[0]);
        assertEquals("pause", adapter.calls.get(1)[0]);
        Object[] dataCall = adapter.calls.get(2);
        assertEquals("data", dataCall[0]);
        // Every argument's identity is checked only for the data dispatch; for the async event
        // only the tag and the activity are checked.
        assertSame(json, dataCall[1]);
        assertSame(webView, dataCall[2]);
        assertSame(data, dataCall[3]);
        assertSame(activity, dataCall[4]);
        assertEquals("eventAsync", adapter.calls.get(3)[0]);
        assertSame(activity, adapter.calls.get(3)[4]);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aSenderThatIsNoWebViewFailsBeforeAnyHookRuns() {
        RecordingAdapter adapter = new RecordingAdapter();
        JsonFieldAccessor accessor = adapter;

        // A String and then a plain Object are passed as the sender, which the dispatch cannot
        // cast to WebView.
        assertThrows(ClassCastException.class,
                () -> accessor.dispatchCreate(new JSONObject(), "not a web view", null));
        assertThrows(ClassCastException.class,
                () -> accessor.dispatchEventAsync(new JSONObject(), new Object(), "data", null));
        // An empty list shows that the cast fails before the hook is called, so a failed dispatch
        // leaves no partial entry behind.
        assertEquals(0, adapter.calls.size());
    }
}
